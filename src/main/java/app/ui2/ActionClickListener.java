/*
 * Turns taps on the note editor's controls into changes on the owning NoteEditorFragment, with one
 * listener instance per control and the int action choosing the branch. The tool buttons only set
 * editMode and recolor the tabs. Undo, previous instrument and next instrument each rebuild the
 * displayed part and then run the same redraw on scorePresenter: setSong, layoutLines, drawPage,
 * and finally hand tabBitmap back to binding.tabImage. Those branches check scorePresenter and
 * instrumentMapper with Checks.checkNotNull, and scorePresenter is created by
 * LayoutCaptureListener kind 0 once the tab view has been laid out.
 */
package app.ui2;

import android.view.View;

import mapping.InstrumentMapper;
import app.core.AppState;
import app.databinding.EditorCanvasBinding;
import score.render.SongHistory;
import app.editor.SongEditor;
import ir.calmenix.app.base.Song;
import callbacks.Callback1;
import runtime.Checks;
import app.score.render.SongRenderer;

/**
 * Click handler for the editor's buttons. action 0 selects the select tool, 1 the eraser, 2
 * undoes, 3 and 4 step to the previous or next instrument, 5 shows the tutorial again, and any
 * other value opens song editing.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; any value outside 0 to 5, negatives included, opens
     * song editing.
     */
    public final int action;
    /**
     * Fragment whose fields every branch reads and writes; the listener keeps no state of its own.
     */
    public final NoteEditorFragment owner;

    public ActionClickListener(NoteEditorFragment owner2, int i) {
        this.action = i;
        this.owner = owner2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        boolean canAdvance = true;
        NoteEditorFragment noteEditorFragment = this.owner;
        switch (i) {
            case 0:
                // selectBottomTab runs before editMode changes, and updateTabColors is called
                // last, after editMode already holds the new tool.
                noteEditorFragment.selectBottomTab();
                noteEditorFragment.editMode = EditTool.Select;
                noteEditorFragment.updateTabColors();
                return;
            case 1:
                noteEditorFragment.selectBottomTab();
                noteEditorFragment.editMode = EditTool.Eraser;
                noteEditorFragment.updateTabColors();
                return;
            case 2:
                // Undo: restore the last song snapshot from the history
                Song song = null;
                // An empty history leaves song null, so the tap reaches the plain return below and
                // nothing is redrawn.
                if (!SongHistory.stack.isEmpty()) {
                    // The size listener is given the size the stack will have after the pop: with
                    // three snapshots it receives 2, and then the last snapshot is removed.
                    Callback1 actionCallback = SongHistory.sizeListener;
                    if (actionCallback != null) {
                        actionCallback.invoke(SongHistory.stack.size() - 1);
                    }
                    song = (Song) SongHistory.stack.removeLast();
                }
                if (song != null) {
                    // The restored snapshot replaces both the fragment's song and
                    // AppState.currentSong. The mapper and SongEditor are rebuilt over it, so
                    // later edits go to the restored song and not to the discarded one.
                    noteEditorFragment.song = song;
                    AppState.currentSong = song;
                    noteEditorFragment.instrumentMapper = new InstrumentMapper(song, 21);
                    Song song2 = noteEditorFragment.song;
                    Checks.checkNotNull(song2);
                    SongRenderer pageInfo = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo);
                    noteEditorFragment.scoreEditor = new SongEditor(song2, pageInfo);
                    SongRenderer pageInfo2 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo2);
                    InstrumentMapper shareCallback = noteEditorFragment.instrumentMapper;
                    Checks.checkNotNull(shareCallback);
                    // instrumentIndex and page are left as they were, so the view shows the same
                    // part and page of the restored song.
                    pageInfo2.setSong(shareCallback.songForInstrument(noteEditorFragment.instrumentIndex));
                    SongRenderer pageInfo3 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo3);
                    pageInfo3.layoutLines();
                    SongRenderer pageInfo4 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo4);
                    pageInfo4.drawPage(noteEditorFragment.page);
                    EditorCanvasBinding editorCanvasBinding = noteEditorFragment.binding;
                    if (editorCanvasBinding != null) {
                        // drawPage renders into tabCanvas, which wraps tabBitmap, and setting that
                        // bitmap on tabImage again shows the new drawing. A null binding is
                        // reported through Checks.throwUninitialized("b"), and the throw null
                        // after it ends the branch with a NullPointerException if that call
                        // returns.
                        editorCanvasBinding.tabImage.setImageBitmap(noteEditorFragment.tabBitmap);
                        return;
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                } else {
                    return;
                }
            case 3:
                int index = noteEditorFragment.instrumentIndex;
                // At index 0 there is no previous instrument and the tap does nothing; otherwise
                // the index drops by one, so 2 becomes 1.
                if (index > 0) {
                    noteEditorFragment.instrumentIndex = index - 1;
                    SongRenderer pageInfo5 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo5);
                    InstrumentMapper shareCallback2 = noteEditorFragment.instrumentMapper;
                    Checks.checkNotNull(shareCallback2);
                    // The shown part comes from instrumentMapper for the new index. layoutLines
                    // must run before drawPage so that the page is drawn from the new part's
                    // lines.
                    pageInfo5.setSong(shareCallback2.songForInstrument(noteEditorFragment.instrumentIndex));
                    SongRenderer pageInfo6 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo6);
                    pageInfo6.layoutLines();
                    // Switching instrument always resets page to 1 before the page is
                    // redrawn.
                    noteEditorFragment.page = 1;
                    SongRenderer pageInfo7 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo7);
                    pageInfo7.drawPage(noteEditorFragment.page);
                    EditorCanvasBinding editorCanvasBinding2 = noteEditorFragment.binding;
                    if (editorCanvasBinding2 != null) {
                        editorCanvasBinding2.tabImage.setImageBitmap(noteEditorFragment.tabBitmap);
                        return;
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                } else {
                    return;
                }
            case 4:
                int current = noteEditorFragment.instrumentIndex;
                Song song3 = noteEditorFragment.song;
                Checks.checkNotNull(song3);
                // Advancing is allowed only while current is below the last index. With 3
                // instruments, index 1 may move to 2, but index 2 gives 2 >= 2 and stops. An empty
                // instrument list gives a limit of -1, which blocks every index.
                if (current >= song3.getInstruments().size() - 1) {
                    canAdvance = false;
                }
                if (canAdvance) {
                    noteEditorFragment.instrumentIndex++;
                    SongRenderer pageInfo8 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo8);
                    InstrumentMapper shareCallback3 = noteEditorFragment.instrumentMapper;
                    Checks.checkNotNull(shareCallback3);
                    pageInfo8.setSong(shareCallback3.songForInstrument(noteEditorFragment.instrumentIndex));
                    SongRenderer pageInfo9 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo9);
                    pageInfo9.layoutLines();
                    // This is the same page reset as in the previous-instrument branch, so the new
                    // part opens on its first page.
                    noteEditorFragment.page = 1;
                    SongRenderer pageInfo10 = noteEditorFragment.scorePresenter;
                    Checks.checkNotNull(pageInfo10);
                    pageInfo10.drawPage(noteEditorFragment.page);
                    EditorCanvasBinding editorCanvasBinding3 = noteEditorFragment.binding;
                    if (editorCanvasBinding3 != null) {
                        editorCanvasBinding3.tabImage.setImageBitmap(noteEditorFragment.tabBitmap);
                        return;
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                } else {
                    return;
                }
            case 5:
                noteEditorFragment.showTutorial();
                return;
            default:
                // The fragment's song and mSong are written to AppState before showFragment is
                // called, so both are in place when EditSongFragment is created.
                AppState.currentSong = noteEditorFragment.song;
                AppState.currentMSong = noteEditorFragment.mSong;
                noteEditorFragment.appHost.getActivity().showFragment(new EditSongFragment());
                return;
        }
    }
}
