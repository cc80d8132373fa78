/*
 * Routes a click to one of three actions chosen by mode, each using the stored position: set a tab
 * icon or select a tab on a NoteEditorFragment, or set a rating on a RatingBar.
 */
package app.ui2;

import android.view.View;

import ir.calmenix.app.views.RatingBar;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a NoteEditorFragment for modes 0 and 1 and a RatingBar for any other mode, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;
    public final int position;

    public DispatchClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int position = this.position;
        switch (this.mode) {
            case 0:
                ((NoteEditorFragment) target).setTabIcon(position);
                return;
            case 1:
                ((NoteEditorFragment) target).selectTab(position);
                return;
            default: {
                // The rating is one above the position, so position 0 sets rating 1 and position 4
                // sets rating 5.
                position++;
                ((RatingBar) target).setRating(position);
                return;
            }
        }
    }
}
