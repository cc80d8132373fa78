/*
 * Handles clicks on SignatureEditor's buttons, with kind choosing the action. Kind 0 steps
 * currentIndex back, kinds 1 to 7 call increment with letters A to G, kinds 8 to 14 call decrement
 * with the same letters, and any other kind steps currentIndex forward. Each step updates the
 * index before showKeySig redraws that entry.
 */
package app.editor.popup;

import android.view.View;

import ir.calmenix.app.base.KeySig;

public final class KeySigClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 15 and above, like negative ones, fall into the default branch
     * and step forward.
     */
    public final int kind;
    public final SignatureEditor editor;

    public KeySigClickListener(SignatureEditor signatureEditor, int kind) {
        this.kind = kind;
        this.editor = signatureEditor;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignatureEditor signatureEditor = this.editor;
                int i = signatureEditor.currentIndex;
                // The index never goes below 0; a click at 0 does nothing.
                if (i > 0) {
                    signatureEditor.currentIndex = i - 1;
                    signatureEditor.showKeySig(i - 1);
                    break;
                }
                break;
            case 1:
                this.editor.increment("A");
                break;
            case 2:
                this.editor.increment("B");
                break;
            case 3:
                this.editor.increment("C");
                break;
            case 4:
                this.editor.increment("D");
                break;
            case 5:
                this.editor.increment("E");
                break;
            case 6:
                this.editor.increment("F");
                break;
            case 7:
                this.editor.increment("G");
                break;
            case 8:
                this.editor.decrement("A");
                break;
            case 9:
                this.editor.decrement("B");
                break;
            case 10:
                this.editor.decrement("C");
                break;
            case 11:
                this.editor.decrement("D");
                break;
            case 12:
                this.editor.decrement("E");
                break;
            case 13:
                this.editor.decrement("F");
                break;
            case 14:
                this.editor.decrement("G");
                break;
            default:
                SignatureEditor signatureEditor2 = this.editor;
                // The index stops at the last position of KeySig's map. With a map of 5 entries it
                // goes no higher than 4, and a click there does nothing.
                if (signatureEditor2.currentIndex < KeySig.Companion.getMap().size() - 1) {
                    signatureEditor2.currentIndex++;
                    signatureEditor2.showKeySig(signatureEditor2.currentIndex);
                    break;
                }
                break;
        }
    }
}
