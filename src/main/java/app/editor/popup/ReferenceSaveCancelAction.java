/*
 * Performs the Save (kind 0) and Cancel (any other kind) actions of a MusicRefPopup. Both close
 * the popup, and Save first delivers the selected value to onSelect.
 */
package app.editor.popup;

import app.callbacks.ChordCallback;
import app.core.PopupController;
import app.task.Task;
import app.util.Intrinsics;
import app.util.Unit;

import ir.calmenix.app.base.MusicRef;

public final class ReferenceSaveCancelAction implements Task {
    public final int kind;
    public final MusicRefPopup popup;

    public ReferenceSaveCancelAction(MusicRefPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                // SAVE action
                ChordCallback callback = (ChordCallback) popup.onSelect;
                // With no onSelect set, Save behaves like Cancel. With one set, selected must be a
                // non-null MusicRef, and the callback runs before the popup closes.
                if (callback != null) {
                    MusicRef musicRef = (MusicRef) popup.selected;
                    Intrinsics.checkNotNull(musicRef);
                    callback.invoke(musicRef);
                }
                ((PopupController) popup.controller).setVisible(false);
                break;
            default:
                // CANCEL action

                ((PopupController) popup.controller).setVisible(false);
                break;
        }
        return Unit.instance;
    }
}
