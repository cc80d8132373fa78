/*
 * Handles the two buttons of a SongPopup. Kind 0 marks the popup confirmed and hides it; any other
 * kind only hides it.
 */
package app.editor.popup;

import app.core.PopupController;
import app.task.Task;
import app.util.Unit;

public final class ConfirmFlagAction implements Task {
    public final int kind;
    public final SongPopup popup;

    public ConfirmFlagAction(SongPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                // The flag is set before the hide call because SongPopup.onVisibilityChanged acts
                // only when the popup is hidden and confirmed is true.
                popup.confirmed = true;
                ((PopupController) popup.controller).setVisible(false);
                break;
            default:
                ((PopupController) popup.controller).setVisible(false);
                break;
        }
        return Unit.instance;
    }
}
