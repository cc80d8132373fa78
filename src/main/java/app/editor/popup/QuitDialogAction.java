package app.editor.popup;

import app.core.PopupController;
import task.Task;

import kotlin.Unit;

/**
 * Kind 0 is "yes" and any other kind is "no". The flag is set before hiding because
 * QuitDialog.onVisibilityChanged reads it.
 */
public final class QuitDialogAction implements Task {
    public final int kind;
    public final QuitDialog owner;

    public QuitDialogAction(QuitDialog quitDialog, int kind) {
        this.kind = kind;
        this.owner = quitDialog;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                QuitDialog quitDialog = this.owner;
                quitDialog.confirmed = true;
                ((PopupController) quitDialog.controller).setVisible(false);
                return Unit.INSTANCE;
            default:
                ((PopupController) this.owner.controller).setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
