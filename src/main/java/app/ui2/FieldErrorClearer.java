/*
 * Text-change listener for the two reset-password inputs: whatever text arrives and whichever mode
 * it was built with, it hides the fragment's error label and returns Unit.
 */
package app.ui2;

import kotlin.Unit;

public final class FieldErrorClearer implements O1.l_2 {
    public final int mode;
    public final ResetPasswordFragment fragment;

    public FieldErrorClearer(ResetPasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        CharSequence charSequence = (CharSequence) obj;
        ResetPasswordFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.clearError();
                return Unit.INSTANCE;
            default:
                fragment.clearError();
                return Unit.INSTANCE;
        }
    }
}
