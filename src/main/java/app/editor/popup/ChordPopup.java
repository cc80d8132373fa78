/*
 * Holds the five text parts of a chord being edited and renders them into tvChord. Option
 * listeners write the parts, and ChordSaveAction later reads the rendered text back as the chosen
 * chord.
 */
package app.editor.popup;

import android.widget.TextView;

import app.callbacks.ChordCallback;
import app.core.PopupController;
import app.ui.base.PopupBase;
import app.util.Intrinsics;

import ir.calmenix.app.views.ActionButton;

public final class ChordPopup extends PopupBase {
    public String accidental;
    public ActionButton abSave;
    public ActionButton abCancel;
    public ActionButton abClear;
    public String alteration;
    public String extension;
    public ChordCallback onConfirm;
    public String quality;
    public String root;
    public TextView tvChord;

    public final void updateChordText() {
        // Only extension 7 combined with alteration dim swaps the order, so the label reads like
        // Cdim7 rather than C7dim. Every other mix joins in slot order, so C, #, m, 7, sus4 gives
        // C#m7sus4.
        if (Intrinsics.isEqual(extension, "7") && Intrinsics.isEqual(alteration, "dim")) {
            TextView tv = tvChord;
            if (tv != null) {
                tv.setText(root + accidental + quality + alteration + extension);
                return;
            }
            Intrinsics.throwUninit("tvChord");
            throw null;
        } else {
            TextView tv2 = tvChord;
            if (tv2 != null) {
                tv2.setText(root + accidental + quality + extension + alteration);
            } else {
                Intrinsics.throwUninit("tvChord");
                throw null;
            }
        }
    }

    public ChordPopup(PopupController popupManager) {
        super(popupManager);
    }
}
