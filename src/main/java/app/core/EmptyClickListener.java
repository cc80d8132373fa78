/*
 * Click listener whose onClick ignores the click for every kind value, leaving the view with a
 * listener that does nothing.
 */
package app.core;

import android.view.View;


public final class EmptyClickListener implements View.OnClickListener {
    public final int kind;

    public EmptyClickListener(int i) {
        this.kind = i;
    }

    private final void handleClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
