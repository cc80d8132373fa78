/*
 * Builds and refreshes a withdraw form: a title, info text, the user's income as the amount,
 * inputs for full name, card number and IBAN, an error line and a submit button. onCreateView
 * inflates the layout only on first use, collects its nine views into binding, wires input
 * callbacks and a WithdrawSubmitTask, and calls refreshUi; later calls reuse root and only
 * refresh. refreshUi fills every text from AppStrings and hides the error. showError and hideError
 * toggle the error line that WithdrawSubmitTask fills when a check fails.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.u_2;
import app.core.AppUtils;
import app.resources.AppStrings;
import app.resources.TextKey;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;
import bindings.MainBinding;

/**
 * Uses root, appHost and busyGuard from BaseFragment; WithdrawSubmitTask reads binding directly.
 */
public final class WithdrawFragment extends BaseFragment {
    /**
     * Set once in onCreateView; reading it before then throws UninitializedPropertyAccessException
     * named b.
     */
    public MainBinding binding;

    @Override
    public final void refreshUi() {
        // root is null until the first onCreateView, when there are no views to fill yet, so this
        // returns.
        if (this.root == null) {
            return;
        }
        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Typeface typeface = AppStrings.poppinsRegular;
        ((CTextView) mainBinding.titleView).setText(AppStrings.getString(TextKey.Withdraw));
        MainBinding mainBinding2 = this.binding;
        if (mainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) mainBinding2.infoView).setText(AppStrings.getString(TextKey.WithdrawInfo));
        MainBinding mainBinding3 = this.binding;
        if (mainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The amount line is the localized label, a colon and the income from formatPriceToman;
        // appHost.user must be non-null here.
        String string2 = AppStrings.getString(TextKey.Amount);
        User user = this.appHost.user;
        Intrinsics.checkNotNull(user);
        mainBinding3.amountView.setText(string2 + ": " + AppUtils.formatPriceToman(user.getIncome()));
        MainBinding mainBinding4 = this.binding;
        if (mainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CEditText) mainBinding4.fullNameInput).setHint(AppStrings.getString(TextKey.FullName));
        MainBinding mainBinding5 = this.binding;
        if (mainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CEditText) mainBinding5.cardNumberInput).setHint(AppStrings.getString(TextKey.CardNumber));
        MainBinding mainBinding6 = this.binding;
        if (mainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CEditText) mainBinding6.ibanInput).setHint(AppStrings.getString(TextKey.IBAN));
        MainBinding mainBinding7 = this.binding;
        if (mainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((ActionButton) mainBinding7.submitButton).setText(AppStrings.getString(TextKey.Withdraw));
        // Ending with hideError clears any error left from an earlier submit whenever the form is
        // refreshed.
        hideError();
    }

    /**
     * GONE also removes the line from layout, not only from view.
     */
    public final void hideError() {
        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) mainBinding.errorView).setVisibility(View.GONE);
    }

    public final void showError(String str) {
        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) mainBinding.errorView).setVisibility(View.VISIBLE);
        MainBinding mainBinding2 = this.binding;
        if (mainBinding2 != null) {
            ((CTextView) mainBinding2.errorView).setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The passed inflater is only null-checked; inflation uses getLayoutInflater() with no
        // parent and no attach.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // root doubles as a created-once flag: when it is set, the old views and listeners are
        // kept.
        if (this.root == null) {
            View viewInflate = getLayoutInflater().inflate(2131427396, (ViewGroup) null, false);
            // i always holds the id being looked up, so when a lookup returns null and the chain
            // falls through, the exception below names that view's resource.
            int i = 2131230758;
            ActionButton actionButton = (ActionButton) u_2.t(viewInflate, 2131230758);
            if (actionButton != null) {
                i = 2131230932;
                CEditText cEditText = (CEditText) u_2.t(viewInflate, 2131230932);
                if (cEditText != null) {
                    i = 2131230933;
                    CEditText cEditText2 = (CEditText) u_2.t(viewInflate, 2131230933);
                    if (cEditText2 != null) {
                        i = 2131230934;
                        CEditText cEditText3 = (CEditText) u_2.t(viewInflate, 2131230934);
                        if (cEditText3 != null) {
                            i = 2131231376;
                            CTextView cTextView = (CTextView) u_2.t(viewInflate, 2131231376);
                            if (cTextView != null) {
                                i = 2131231397;
                                CTextView cTextView2 = (CTextView) u_2.t(viewInflate, 2131231397);
                                if (cTextView2 != null) {
                                    i = 2131231411;
                                    CTextView cTextView3 = (CTextView) u_2.t(viewInflate, 2131231411);
                                    if (cTextView3 != null) {
                                        i = 2131231459;
                                        CTextView cTextView4 = (CTextView) u_2.t(viewInflate, 2131231459);
                                        if (cTextView4 != null) {
                                            // All nine views were found; binding and root are set
                                            // together from the same inflated FrameLayout.
                                            this.binding = new MainBinding((FrameLayout) viewInflate, actionButton, cEditText, cEditText2, cEditText3, cTextView, cTextView2, cTextView3, cTextView4);
                                            this.root = (FrameLayout) viewInflate;
                                            Intrinsics.checkNotNull(viewInflate);
                                            MainBinding mainBinding = this.binding;
                                            if (mainBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                                throw null;
                                            }
                                            ((CEditText) mainBinding.fullNameInput).listener = new ActivateCodeCallback(this, 0);
                                            MainBinding mainBinding2 = this.binding;
                                            if (mainBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                                throw null;
                                            }
                                            ((CEditText) mainBinding2.cardNumberInput).listener = new ActivateCodeCallback(this, 1);
                                            MainBinding mainBinding3 = this.binding;
                                            if (mainBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                                throw null;
                                            }
                                            ((CEditText) mainBinding3.ibanInput).listener = new ActivateCodeCallback(this, 2);
                                            MainBinding mainBinding4 = this.binding;
                                            if (mainBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                                throw null;
                                            }
                                            ((ActionButton) mainBinding4.submitButton).onClick = new WithdrawSubmitTask(this, 0);
                                            // refreshUi runs after root is set, since it returns
                                            // early while root is null.
                                            refreshUi();
                                            return this.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns the id left in i into its
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
        refreshUi();
        return this.root;
    }
}
