package app.tasks;

import app.ui2.CreditFragment;
import app.ui2.SearchFragment;

/**
 * A Runnable that a screen posts on one of its views from refreshUi, so that it runs once the
 * view is laid out. The kind picks the screen:
 * 14, CreditFragment (posted on the seek bar): shows the deposit amount for the bar's position,
 * which the seek bar listener otherwise shows only when the position changes;
 * 15, SearchFragment (posted on the search field): takes the focus off the field, so the keyboard
 * opens only when the user taps it.
 */
public final class ScrollTask implements Runnable {

    public final int kind;

    public final Object target;

    public ScrollTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                CreditFragment credit = (CreditFragment) this.target;
                if (credit.binding != null) credit.showDepositAmount();
                return;
            case 15:
                SearchFragment search = (SearchFragment) this.target;
                if (search.binding != null) search.binding.searchInput.clearFocus();
                return;
            default:
                throw new IllegalArgumentException("ScrollTask kind " + this.kind);
        }
    }
}
