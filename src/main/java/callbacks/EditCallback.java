package callbacks;

import app.callbacks.ChordCallback;
import app.core.SettingsStore;
import app.editor.SongEditor;
import app.ui2.NoteEditorFragment;
import ir.calmenix.app.base.Chord;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.MusicRef;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Silent;

/**
 * What the score editor's popups hand back: kind 2 sets the chosen chord symbol on the tapped note
 * or rest, kind 3 fills every measure of the tapped group with the chosen A/B reference. Both
 * push an undo snapshot first and redraw the note editor, since the popup answers after the tap
 * has been handled.
 */
public final class EditCallback implements ChordCallback {
    public final SongEditor editor;
    public final int kind;
    public final Object target;

    public EditCallback(SongEditor editor, int kind, Object target) {
        this.editor = editor;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        this.editor.pushUndoState();
        if (this.kind == 2) {
            if (this.target instanceof Note) {
                ((Note) this.target).setChord((Chord) value);
            } else {
                ((Silent) this.target).setChord((Chord) value);
            }
        } else {
            for (Measure measure : ((MeasureGroup) this.target).getMeasures()) {
                measure.getMusicObjects().clear();
                measure.getMusicObjects().add(((MusicRef) value).getCopy());
            }
        }
        Object screen = SettingsStore.instance.getActivity().currentFragment;
        if (screen instanceof NoteEditorFragment) {
            ((NoteEditorFragment) screen).refreshScore();
        }
        return kotlin.Unit.INSTANCE;
    }
}
