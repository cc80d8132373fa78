/*
 * Holds the root frame and the six views of a login form as final fields, so callers reach them
 * without repeated lookups. The constructor only stores each argument and checks nothing, so a
 * null passed in stays null in its field.
 */
package binding;

import android.widget.FrameLayout;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

/**
 * View binding of layout/fragment_login_form, written by hand.
 */
public final class LoginBinding {

    public final FrameLayout rootView;
    public final ActionButton loginButton;
    public final TextInput passwordInput;
    public final TextInput phoneInput;
    public final CTextView errorText;
    public final CTextView forgotPasswordText;
    public final CTextView registerText;

    // the same views under the names other callers use
    public final TextInput usernameInput;

    public LoginBinding(FrameLayout rootView, ActionButton loginButton, TextInput passwordInput, TextInput phoneInput, CTextView errorText, CTextView forgotPasswordText, CTextView registerText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
        // Both final fields point to the same TextInput object, so reading usernameInput always
        // gives the phone input.
        this.usernameInput = phoneInput;
    }
}
