/*
 * Runs the confirm or cancel task of SignatureEditor, picked by kind. Kind 0 writes the editor's
 * key signature into every measure of the current song, passes it to the editor's chosenItem
 * listener and hides the popup. Any other kind only hides it.
 */
package app.editor.popup;

import app.core.AppUtils;
import app.core.PopupController;
import score.render.SongHistory;
import task.Task;
import app.ui2.SongEditListener;

import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Song;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class KeySigApplyAction implements Task {
    public final int kind;
    public final SignatureEditor editor;

    public KeySigApplyAction(SignatureEditor signatureEditor, int kind) {
        this.kind = kind;
        this.editor = signatureEditor;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                KeySig keySig = this.editor.keySig;
                Song song = AppUtils.currentSong;
                Intrinsics.checkNotNull(song);
                MeasureGroup measureGroup = song.getMeasureGroups().get(0);
                // Only the first measure of the first group is compared. The song is rewritten
                // when its type differs from the chosen one or when the chosen type is 115, and
                // history is pushed only in that case.
                if (keySig.getType() != measureGroup.getMeasures().get(0).getKeySig().getType() || keySig.getType() == 115) {
                    SongHistory.push(song.getCopy());
                    Iterator groupIterator = song.getMeasureGroups().iterator();
                    while (groupIterator.hasNext()) {
                        Iterator measureIterator = ((MeasureGroup) groupIterator.next()).getMeasures().iterator();
                        while (measureIterator.hasNext()) {
                            ((Measure) measureIterator.next()).setKeySig(keySig);
                        }
                    }
                }
                // The listener is called even when nothing was rewritten, and skipped only when it
                // is null.
                SongEditListener songEditListener = this.editor.chosenItem;
                if (songEditListener != null) {
                    songEditListener.invoke(this.editor.keySig);
                }
                ((PopupController) this.editor.controller).setVisible(false);
                return unit;
            default:
                ((PopupController) this.editor.controller).setVisible(false);
                return unit;
        }
    }
}
