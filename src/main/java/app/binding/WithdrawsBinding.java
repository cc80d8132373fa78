/*
 * Holds five views of the reset-password layout: a root, an ActionButton, two TextInput fields and
 * a label. Each is stored once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

/**
 * View binding of layout/fragment_reset_password, written by hand.
 */
public final class WithdrawsBinding {

    public final FrameLayout rootView;
    public final ActionButton button;
    public final TextInput firstInput;
    public final TextInput secondInput;
    public final CTextView label;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public WithdrawsBinding(FrameLayout rootView, ActionButton button, TextInput firstInput, TextInput secondInput, CTextView label) {
        this.rootView = rootView;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.label = label;
    }
}
