/*
 * Stores the root frame, the activate and resend buttons, the code input and the error text of the
 * verification screen as final fields, set once by the constructor.
 */
package bindings;

import android.widget.FrameLayout;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

/**
 * View binding of layout/fragment_verification, written by hand.
 */
public final class WithdrawsBinding {

    public final FrameLayout rootView;
    public final ActionButton activateButton;
    public final ActionButton resendButton;
    public final TextInput codeInput;
    public final CTextView errorView;

    /**
     * Both buttons are ActionButtons, so only their order decides which one becomes
     * activateButton.
     */
    public WithdrawsBinding(FrameLayout rootView, ActionButton activateButton, ActionButton resendButton, TextInput codeInput, CTextView errorView) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.errorView = errorView;
    }
}
