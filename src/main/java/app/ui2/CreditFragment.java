/*
 * Builds and refreshes a credit screen. createView inflates the layout once, checks each required
 * child view, stores them in a CreditBinding and caches the root, then wires the seek bar and the
 * deposit and free-credit buttons. refreshUi fills the localized labels, posts a ScrollTask to the
 * seek bar and shows the user's credit, while showDepositAmount maps the seek bar position to an
 * amount from creditAmounts. Every method after createView reads the binding field, so createView
 * must run first or the Kotlin lateinit check throws.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.core.AppUtils;
import app.credit.CreditBinding;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.tasks.ScrollTask;
import ir.calmenix.app.R;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;

public final class CreditFragment extends BaseFragment {
    /**
     * Holds the views found in createView and stays null until then; each read is guarded by a
     * check that throws UninitializedPropertyAccessException naming "b".
     */
    public CreditBinding binding;
    /**
     * Deposit choices indexed by seek bar progress, so progress 0 selects 20,000 and progress 7
     * selects 200,000; a progress outside 0..7 would throw ArrayIndexOutOfBoundsException in
     * showDepositAmount.
     */
    public final int[] creditAmounts = {
            20_000, 25_000, 30_000, 50_000, 70_000, 100_000, 150_000, 200_000
    };

    @Override
    public final void refreshUi() {
        // Nothing is updated before createView has set root; once root is set the binding is set
        // too, because createView assigns binding before root.
        if (this.root == null) return;
        CreditBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        Typeface typeface = AppStrings.poppinsRegular;
        String string = AppStrings.getString(TextKey.Credit);
        CTextView cTextView = (CTextView) binding.creditText;
        cTextView.setText(string);
        CreditBinding binding2 = this.binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        // The deposit label and the deposit button both read TextKey.Deposit.
        String string2 = AppStrings.getString(TextKey.Deposit);
        CTextView cTextView2 = (CTextView) binding2.depositText;
        cTextView2.setText(string2);
        CreditBinding binding3 = this.binding;
        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string3 = AppStrings.getString(TextKey.Deposit);
        ActionButton actionButton = (ActionButton) binding3.depositButton;
        actionButton.setText(string3);
        CreditBinding binding4 = this.binding;
        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string4 = AppStrings.getString(TextKey.GetFreeCredit);
        ActionButton actionButton2 = (ActionButton) binding4.freeCreditButton;
        actionButton2.setText(string4);
        CreditBinding binding5 = this.binding;
        if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) binding5.seekBar;
        // View.post queues the task to run later on the UI thread, after refreshUi has returned,
        // not during this call.
        appCompatSeekBar.post(new ScrollTask(14, this));
        // The credit text is rebuilt on every refresh, so a changed user credit shows the next
        // time refreshUi runs.
        showCurrentCredit();
    }

    /**
     * Sets the deposit button's loading flag to false; it reads the binding, so it must not run
     * before createView.
     */
    public final void hideLoading() {
        CreditBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        ((ActionButton) binding.depositButton).setLoading(false);
    }

    /** Run before the gateway page opens (ResponseCallback 0): the deposit request is over. */
    public final void beforeOpenLink() {
        hideLoading();
    }

    /**
     * Builds the text "<CurrentCredit label>: <credit>", with the user's credit formatted by
     * AppUtils.formatPriceToman.
     */
    public final void showCurrentCredit() {
        CreditBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        Typeface typeface = AppStrings.poppinsRegular;
        String string = AppStrings.getString(TextKey.CurrentCredit);
        User user = this.appHost.user;
        // The screen needs a signed-in user; a null appHost.user makes checkNotNull throw
        // NullPointerException here.
        Intrinsics.checkNotNull(user);
        String string2 = string + ": " + AppUtils.formatPriceToman(user.getCredit());
        CTextView cTextView = (CTextView) binding.currentCreditText;
        cTextView.setText(string2);
    }

    /**
     * Shows the amount picked on the seek bar after the SelectDeposit label, for example progress
     * 4 gives creditAmounts[4] = 70,000, formatted by AppUtils.formatPriceOrFree.
     */
    public final void showDepositAmount() {
        CreditBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) binding.seekBar;
        int progress = appCompatSeekBar.getProgress();
        int i = this.creditAmounts[progress];
        CreditBinding binding2 = this.binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        Typeface typeface = AppStrings.poppinsRegular;
        String str = AppStrings.getString(TextKey.SelectDeposit) + ": " + AppUtils.formatPriceOrFree(i);
        CTextView cTextView = (CTextView) binding2.selectDepositText;
        cTextView.setText(str);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated only on the first call; later calls skip to refreshUi and return
        // the cached root, so the same views and listeners are reused.
        if (this.root == null) {
            View inflate = i().inflate(R.layout.credit, null, false);
            // Each lookup is null-checked in turn and i records the ID being looked up, so if one
            // comes back null the exception below names that view's resource.
            int i = R.id.deposit_button;
            ActionButton actionButton = (ActionButton) androidx.fragment.app.u_2.t(inflate, R.id.deposit_button);
            if (actionButton != null) {
                i = R.id.free_credit_button;
                ActionButton actionButton2 = (ActionButton) androidx.fragment.app.u_2.t(inflate, R.id.free_credit_button);
                if (actionButton2 != null) {
                    i = R.id.increaseCreditSeekBar;
                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) androidx.fragment.app.u_2.t(inflate, R.id.increaseCreditSeekBar);
                    if (appCompatSeekBar != null) {
                        i = R.id.txtCredit;
                        CTextView cTextView = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtCredit);
                        if (cTextView != null) {
                            i = R.id.txtCurrentCredit;
                            CTextView cTextView2 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtCurrentCredit);
                            if (cTextView2 != null) {
                                i = R.id.txtIncreaseCredit;
                                CTextView cTextView3 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtIncreaseCredit);
                                if (cTextView3 != null) {
                                    i = R.id.txtSelectDeposit;
                                    CTextView cTextView4 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtSelectDeposit);
                                    if (cTextView4 != null) {
                                        CreditBinding binding = new CreditBinding((FrameLayout) inflate, actionButton, actionButton2, appCompatSeekBar, cTextView, cTextView2, cTextView3, cTextView4);
                                        this.binding = binding;
                                        // root is set before refreshUi runs below, because
                                        // refreshUi returns early while root is null.
                                        this.root = (FrameLayout) inflate;
                                        Intrinsics.checkNotNull(this.root);
                                        CreditBinding binding2 = this.binding;
                                        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                        SeekBarHandler seekBarHandler = new SeekBarHandler(this, 0);
                                        ((AppCompatSeekBar) binding2.seekBar).setOnSeekBarChangeListener(seekBarHandler);
                                        CreditBinding binding3 = this.binding;
                                        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                        // The two buttons share the DepositTask type and differ
                                        // only in mode: 0 for the deposit button, 1 for the
                                        // free-credit button.
                                        DepositTask depositTask = new DepositTask(this, 0);
                                        ActionButton actionButton3 = (ActionButton) binding3.depositButton;
                                        actionButton3.onClick = depositTask;
                                        CreditBinding binding4 = this.binding;
                                        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                        DepositTask depositTask2 = new DepositTask(this, 1);
                                        ActionButton actionButton4 = (ActionButton) binding4.freeCreditButton;
                                        actionButton4.onClick = depositTask2;
                                        // First fill of the labels and the credit, now that
                                        // binding and root are both set.
                                        refreshUi();
                                        View rootView = this.root;
                                        return rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the stored ID into
            // its resource name for the message.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Repeat visit: the views already exist, so only their texts and the credit are refreshed.
        refreshUi();
        View rootView2 = this.root;
        return rootView2;
    }
}
