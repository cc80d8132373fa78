/*
 * Holds the credit screen's views in final fields set once by the constructor. The views are
 * deposit and free-credit buttons, a seek bar, and four texts showing the credit, the current
 * credit and the deposit choice.
 */
package app.credit;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/credit, written by hand.
 */
public final class CreditBinding {

    public final FrameLayout rootView;
    public final ActionButton depositButton;
    public final ActionButton freeCreditButton;
    /**
     * The only input view here. The caller reads its progress to choose a deposit amount.
     */
    public final AppCompatSeekBar seekBar;
    public final CTextView creditText;
    public final CTextView currentCreditText;
    public final CTextView depositText;
    public final CTextView selectDepositText;

    /**
     * Takes the eight views in field order and stores them with no null checks.
     */
    public CreditBinding(FrameLayout rootView, ActionButton depositButton, ActionButton freeCreditButton, AppCompatSeekBar seekBar, CTextView creditText, CTextView currentCreditText, CTextView depositText, CTextView selectDepositText) {
        this.rootView = rootView;
        this.depositButton = depositButton;
        this.freeCreditButton = freeCreditButton;
        this.seekBar = seekBar;
        this.creditText = creditText;
        this.currentCreditText = currentCreditText;
        this.depositText = depositText;
        this.selectDepositText = selectDepositText;
    }
}
