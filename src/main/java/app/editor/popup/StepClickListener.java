/*
 * Moves a MusicRefPopup one option back (kind 0) or forward (any other kind) and redisplays it
 * through showReference.
 */
package app.editor.popup;

import android.view.View;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicRefPopup popup;

    public StepClickListener(MusicRefPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int direction = kind;
        MusicRefPopup popup = this.popup;
        if (direction == 0) {
            // Move to previous step
            int currentIndex = popup.index;
            // Moving back stops at 0, and then the display is left untouched.
            if (currentIndex > 0) {
                currentIndex--;
                popup.index = currentIndex;
                popup.showReference(currentIndex);
            }
        } else {

            int lastIndex = ((String[]) popup.options).length - 1;
            int nextIndex = popup.index;
            // Moving forward stops at the last index. With seven options, a click at 6 finds 6 < 6
            // false and does nothing, while a click at 3 moves to 4 and shows IJ.
            if (nextIndex < lastIndex) {
                nextIndex++;
                popup.index = nextIndex;
                popup.showReference(nextIndex);
            }
        }
    }
}
