/*
 * Maps a numeric button kind to one part of a ChordPopup's chord. Each click overwrites one slot
 * (root, accidental, quality, extension or alteration), keeps the other slots, and asks the popup
 * to rebuild its chord text.
 */
package app.editor.popup;

import android.view.View;

/**
 * One instance is attached per option button, so the kind given at construction fixes which slot
 * and value that button writes.
 */
public final class ChordOptionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 16 each pick a specific part; any other value, including a negative one, falls to
     * the add9 default.
     */
    public final int kind;
    public final ChordPopup popup;

    public ChordOptionClickListener(ChordPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 set the root A to G, 7 and 8 the accidental, 9, 11 and 12 the extension, 10
        // the quality, and 13 onward the alteration. Example: after a reset to C, kinds 8, 10 and
        // 11 give C#m7. A slot is only replaced here, never cleared, so sus4 after dim swaps the
        // alteration.
        switch (kind) {
            case 0:
                popup.root = "A";
                popup.updateChordText();
                break;
            case 1:
                popup.root = "B";
                popup.updateChordText();
                break;
            case 2:
                popup.root = "C";
                popup.updateChordText();
                break;
            case 3:
                popup.root = "D";
                popup.updateChordText();
                break;
            case 4:
                popup.root = "E";
                popup.updateChordText();
                break;
            case 5:
                popup.root = "F";
                popup.updateChordText();
                break;
            case 6:
                popup.root = "G";
                popup.updateChordText();
                break;
            case 7:
                popup.accidental = "b";
                popup.updateChordText();
                break;
            case 8:
                popup.accidental = "#";
                popup.updateChordText();
                break;
            case 9:
                popup.extension = "6";
                popup.updateChordText();
                break;
            case 10:
                popup.quality = "m";
                popup.updateChordText();
                break;
            case 11:
                popup.extension = "7";
                popup.updateChordText();
                break;
            case 12:
                popup.extension = "M7";
                popup.updateChordText();
                break;
            case 13:
                popup.alteration = "dim";
                popup.updateChordText();
                break;
            case 14:
                popup.alteration = "aug";
                popup.updateChordText();
                break;
            case 15:
                popup.alteration = "sus2";
                popup.updateChordText();
                break;
            case 16:
                popup.alteration = "sus4";
                popup.updateChordText();
                break;
            default:
                popup.alteration = "add9";
                popup.updateChordText();
                break;
        }
    }
}
