/*
 * Holds the views of the sign-up screen so that code reaches each one through a field rather than
 * looking it up: the root frame, the submit button, four text inputs and three text labels.
 */
package databinding;

import android.widget.FrameLayout;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

/**
 * View binding of layout/sign_up, written by hand.
 */
public final class SettingsBinding {

    public final FrameLayout rootView;
    public final ActionButton signUpButton;
    public final TextInput phoneInput;
    public final TextInput passwordInput;
    public final TextInput referenceCodeInput;
    public final TextInput usernameInput;
    public final CTextView alreadyHaveAccountText;
    public final CTextView privacyPolicyText;
    public final CTextView statusText;

    /**
     * Only stores the references it is given. It inflates nothing, finds no views and checks none
     * of them for null, so each field holds exactly what the caller passed.
     */
    public SettingsBinding(FrameLayout rootView, ActionButton signUpButton, TextInput phoneInput, TextInput passwordInput, TextInput referenceCodeInput, TextInput usernameInput, CTextView alreadyHaveAccountText, CTextView privacyPolicyText, CTextView statusText) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.referenceCodeInput = referenceCodeInput;
        this.usernameInput = usernameInput;
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.privacyPolicyText = privacyPolicyText;
        this.statusText = statusText;
    }
}
