/*
 * Holds the views of the withdraw form: three CEditText inputs, four CTextView labels and the
 * submit button. Its simple name matches binding.MainBinding, so the import decides which class a
 * caller gets.
 */
package bindings;

import android.widget.FrameLayout;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_withdraw, written by hand.
 */
public final class MainBinding {

    public final FrameLayout rootView;
    public final ActionButton submitButton;
    public final CEditText cardNumberInput;
    public final CEditText fullNameInput;
    public final CEditText ibanInput;
    public final CTextView amountView;
    public final CTextView errorView;
    public final CTextView infoView;
    public final CTextView titleView;

    /**
     * The three inputs share a type, as do the four labels, so passing them out of order still
     * compiles yet can bind, for example, the IBAN field to cardNumberInput.
     */
    public MainBinding(FrameLayout rootView, ActionButton submitButton, CEditText cardNumberInput, CEditText fullNameInput, CEditText ibanInput, CTextView amountView, CTextView errorView, CTextView infoView, CTextView titleView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cardNumberInput = cardNumberInput;
        this.fullNameInput = fullNameInput;
        this.ibanInput = ibanInput;
        this.amountView = amountView;
        this.errorView = errorView;
        this.infoView = infoView;
        this.titleView = titleView;
    }
}
