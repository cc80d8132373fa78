/*
 * Builds and refreshes the reset-password screen. onCreateView inflates the layout once and binds
 * a button, two text inputs and an error label. It wires the button to ResetPasswordTask and each
 * input to FieldErrorClearer. refreshUi resets both inputs, sets their hints and the button text
 * from AppStrings, stops the loading state and hides the error. clearError and showError toggle
 * that label. Every method that touches the binding throws if it is still unset, so onCreateView
 * must run before any of them.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.WithdrawsBinding;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

public final class ResetPasswordFragment extends BaseFragment {
    /**
     * Set once in onCreateView; the uninitialized-property check reports it under the name "b".
     */
    public WithdrawsBinding binding;

    @Override
    public final void refreshUi() {
        // Without a root no views have been built yet, so there is nothing to reset, and returning
        // here keeps the binding check below from throwing before onCreateView.
        if (root == null) return;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((TextInput) binding.firstInput).reset();
        WithdrawsBinding binding2 = binding;
        ((TextInput) binding2.firstInput).setHint(AppStrings.getString(TextKey.VerificationCode));
        ((TextInput) binding.secondInput).reset();
        ((TextInput) binding.secondInput).setHint(AppStrings.getString(TextKey.NewPassword));
        ((ActionButton) binding.button).setText(AppStrings.getString(TextKey.ResetPassword));
        ((ActionButton) binding.button).setLoading(false);
        // Hides any message left from an earlier attempt, so coming back to the screen starts
        // clean.
        clearError();
    }

    public final void clearError() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) binding.label).setVisibility(View.GONE);
    }

    public final void showError(String err) {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) binding.label).setVisibility(View.VISIBLE);
        ((CTextView) binding.label).setText(err);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates only on the first call; later calls reuse the cached root and just refresh it.
        if (root == null) {
            View view = getInflater().inflate(2131427385, null, false);
            // id tracks the view currently being looked up, so a failed lookup can name its
            // resource in the exception below.
            int id = 2131230750;
            ActionButton button = (ActionButton) androidx.fragment.app.u_2.t(view, 2131230750);
            if (button != null) {
                id = 2131231347;
                TextInput codeInput = (TextInput) androidx.fragment.app.u_2.t(view, 2131231347);
                if (codeInput != null) {
                    id = 2131231348;
                    TextInput passwordInput = (TextInput) androidx.fragment.app.u_2.t(view, 2131231348);
                    if (passwordInput != null) {
                        id = 2131231397;
                        CTextView errorView = (CTextView) androidx.fragment.app.u_2.t(view, 2131231397);
                        if (errorView != null) {
                            FrameLayout layout = (FrameLayout) view;
                            this.binding = new WithdrawsBinding(layout, button, codeInput, passwordInput, errorView);
                            // root is set before refreshUi is called, so refreshUi's early return
                            // does not skip the reset.
                            root = layout;
                            Intrinsics.checkNotNull(layout);
                            WithdrawsBinding wB = this.binding;
                            if (wB == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ((ActionButton) wB.button).onClick = new ResetPasswordTask(this, 0);
                            ((TextInput) wB.firstInput).textListener = new FieldErrorClearer(this, 0);
                            ((TextInput) wB.secondInput).textListener = new FieldErrorClearer(this, 1);
                            refreshUi();
                            return root;
                        }
                    }
                }
            }
            // Reached only when one of the four view lookups returned null.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        refreshUi();
        return root;
    }


}
