/*
 * Runs one of three chord popup actions chosen by kind. Kind 0 closes the popup, 1 resets the
 * chord to a plain C, and any other kind hands the displayed chord to onConfirm and then closes.
 */
package app.editor.popup;

import android.widget.TextView;

import app.callbacks.ChordCallback;
import app.core.PopupController;
import app.task.Task;
import app.util.Intrinsics;
import app.util.Unit;

import ir.calmenix.app.base.Chord;

public final class ChordSaveAction implements Task {
    public final int kind;
    public final ChordPopup popup;

    public ChordSaveAction(ChordPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                ((PopupController) popup.controller).setVisible(false);
                break;
            case 1:
                // Every part is set, not just the root, so updateChordText renders exactly C with
                // no leftover accidental, quality, extension or alteration.
                popup.root = "C";
                popup.accidental = "";
                popup.quality = "";
                popup.extension = "";
                popup.alteration = "";
                popup.updateChordText();
                break;
            default:
                ChordCallback callback = popup.onConfirm;
                String chord = null;
                if (callback != null) {
                    TextView tv = popup.tvChord;
                    if (tv != null) {
                        // The chord is read from the label, so it is whatever updateChordText
                        // rendered last, including the dim7 reordering. With no onConfirm set, the
                        // popup only closes.
                        chord = tv.getText().toString();
                        Chord chord2 = new Chord(chord);
                        callback.invoke(chord2);
                    } else {
                        Intrinsics.throwUninit("tvChord");
                        throw null;
                    }
                }

                ((PopupController) popup.controller).setVisible(false);

                break;
        }

        return Unit.instance;
    }
}
