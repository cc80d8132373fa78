/*
 * Builds a reset-password screen with one text input, one action button and one error label, and
 * keeps it for reuse. onCreateView inflates the layout only while root is null. It looks up the
 * three views, stores them in a SongHelper holder, wires the button to step 0 of
 * ResetPasswordCallable and the input to an ActionCallback, then calls refreshUi. Later calls skip
 * inflation and return the same root after refreshUi. refreshUi clears the input, sets the phone
 * hint and the reset label, ends the button's loading state and hides the error label, so each
 * showing starts blank.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.u_2;

import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

import app.callbacks.ActionCallback;
import app.music.SongHelper;
import app.resources.AppStrings;
import app.resources.TextKey;
import util.Checks;

public final class ForgotPasswordFragment extends BaseFragment {

    /**
     * Holder for the three bound views. It stays null until onCreateView first inflates the
     * layout, and each access throws through Checks.throwUninitialized while it is unset.
     */
    public SongHelper views;

    @Override
    public final void refreshUi() {
        // Before the first onCreateView there are no views to reset, so the call does nothing.
        if (root == null) {
            return;
        }
        SongHelper views1 = views;
        if (views1 == null) {
            Checks.throwUninitialized("b");
            throw null;
        }
        ((TextInput) views1.input).setText("");
        SongHelper views2 = views;
        if (views2 == null) {
            Checks.throwUninitialized("b");
            throw null;
        }
        ((TextInput) views2.input).setHint(AppStrings.getString(TextKey.Phone));
        SongHelper views3 = views;
        if (views3 == null) {
            Checks.throwUninitialized("b");
            throw null;
        }
        ((ActionButton) views3.button).setText(AppStrings.getString(TextKey.ResetPassword));
        SongHelper views4 = views;
        if (views4 == null) {
            Checks.throwUninitialized("b");
            throw null;
        }
        ((ActionButton) views4.button).setLoading(false);
        SongHelper views5 = views;
        if (views5 == null) {
            Checks.throwUninitialized("b");
            throw null;
        }
        ((CTextView) views5.errorText).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.requireParameter("inflater", inflater);
        // Inflation happens only once; a later call falls through to refreshUi and returns the
        // stored root.
        if (root == null) {
            View inflatedLayout = getLayoutInflater().inflate(2131427377, null, false);
            // layoutId holds the ID of the view being looked up, so a failed lookup is named in
            // the message below. For example, a found button but a missing input reports the
            // input's ID.
            int layoutId = 2131230750;

            ActionButton button = (ActionButton) u_2.t(inflatedLayout, 2131230750);
            if (button != null) {
                layoutId = 2131231349;

                TextInput input = (TextInput) u_2.t(inflatedLayout, 2131231349);
                if (input != null) {
                    layoutId = 2131231397;

                    CTextView age = (CTextView) u_2.t(inflatedLayout, 2131231397);
                    if (age != null) {
                        FrameLayout view = (FrameLayout) inflatedLayout;

                        SongHelper newViews = new SongHelper();
                        newViews.button = button;
                        newViews.input = input;
                        newViews.errorText = age;

                        // views is assigned before root, so the refreshUi call below finds both
                        // set.
                        this.views = newViews;
                        this.root = view;
                        Checks.requireNonNull(view);

                        SongHelper views = this.views;
                        if (views == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        // Clicking the button runs step 0 of ResetPasswordCallable, which sends
                        // the request.
                        ResetPasswordCallable listener = new ResetPasswordCallable(this, 0);
                        ((ActionButton) views.button).onClick = listener;
                        if (views == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        ActionCallback textListener = new ActionCallback(2, this);
                        ((TextInput) views.input).textListener = textListener;

                        refreshUi();
                        return root;
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            String message = "Missing required view with ID: ".concat(inflatedLayout.getResources().getResourceName(layoutId));
            throw new NullPointerException(message);
        }
        refreshUi();
        return root;
    }
}
