/*
 * Builds the editor's drawing surfaces after Android has laid out their image views, when their
 * real pixel sizes are known. Kind 0 sets up the tab area: a bitmap and canvas matching tabImage,
 * a SongRenderer for the current instrument that draws into that canvas, and a SongEditor over the
 * song and that renderer. ActionClickListener later redraws through the same renderer and bitmap.
 * Any other kind sets up the bottom area: a bitmap and canvas matching bottomImage and a
 * BitmapRenderer for the whole song. Both kinds use the fragment's staffLineSpacing and store
 * everything they build on NoteEditorFragment.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewTreeObserver;

import mapping.InstrumentMapper;
import app.databinding.EditorCanvasBinding;
import score.render.BitmapRenderer;
import app.editor.SongEditor;
import ir.calmenix.app.base.Song;
import runtime.Checks;
import app.score.render.SongRenderer;
import notation.StaffRenderer;

public final class LayoutCaptureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Branch selector fixed at construction: 0 for the tab image, any other value for the bottom
     * image.
     */
    public final int kind;
    /**
     * Fragment that owns the bindings, bitmaps and renderers this listener creates.
     */
    public final NoteEditorFragment owner;

    public LayoutCaptureListener(NoteEditorFragment owner2, int i) {
        this.kind = i;
        this.owner = owner2;
    }

    /**
     * A global layout listener can be called on many layout passes; the guards below decide
     * whether a given pass does any work.
     */
    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        final NoteEditorFragment owner2 = this.owner;
        switch (i) {
            case 0:
                // Creates the tab bitmap and the score presenter once the view has been laid out
                EditorCanvasBinding editorCanvasBinding = owner2.binding;
                if (editorCanvasBinding == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                int width = editorCanvasBinding.tabImage.getWidth();
                EditorCanvasBinding editorCanvasBinding2 = owner2.binding;
                if (editorCanvasBinding2 == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                int height = editorCanvasBinding2.tabImage.getHeight();
                // There are two guards. A null tabBitmap limits setup to the first qualifying
                // pass, and width > height skips passes where the view is not yet wider than tall,
                // such as a 0 by 0 view. A 1080 by 400 view yields a 1080 by 400 ARGB_8888 bitmap.
                if (owner2.tabBitmap == null && width > height) {
                    owner2.tabBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Bitmap bitmap = owner2.tabBitmap;
                    Checks.checkNotNull(bitmap);
                    Canvas canvas = new Canvas(bitmap);
                    owner2.tabCanvas = canvas;
                    EditorCanvasBinding editorCanvasBinding3 = owner2.binding;
                    if (editorCanvasBinding3 != null) {
                        // The view's current appearance is drawn into the new bitmap first, so the
                        // bitmap starts from what tabImage already shows before the score is drawn
                        // on top.
                        editorCanvasBinding3.tabImage.draw(canvas);
                        InstrumentMapper shareCallback = owner2.instrumentMapper;
                        Checks.checkNotNull(shareCallback);
                        // The renderer starts from the part for instrumentIndex, taken through
                        // instrumentAt. It draws into tabCanvas, so everything it renders lands in
                        // tabBitmap.
                        Song instrumentSong = shareCallback.instrumentAt(owner2.instrumentIndex);
                        float spacing = owner2.staffLineSpacing;
                        Canvas canvas2 = owner2.tabCanvas;
                        Checks.checkNotNull(canvas2);
                        owner2.scorePresenter = new SongRenderer(instrumentSong, spacing, canvas2, owner2.requireContext());
                        StaffRenderer staffRenderer = owner2.scorePresenter.staffRenderer;
                        Checks.checkNotNull(staffRenderer);
                        // The single-line staff and bar numbers are configured here, before
                        // layoutLines runs further down.
                        staffRenderer.singleLine = true;
                        SongRenderer pageInfo = owner2.scorePresenter;
                        Checks.checkNotNull(pageInfo);
                        pageInfo.showBarNumbers = true;
                        SongRenderer pageInfo2 = owner2.scorePresenter;
                        Checks.checkNotNull(pageInfo2);
                        StaffRenderer staffRenderer2 = pageInfo2.staffRenderer;
                        Checks.checkNotNull(staffRenderer2);
                        // Page width and height are set to the view's pixel size before
                        // layoutLines, so the lines are laid out to fit the visible area.
                        staffRenderer2.pageWidth = width;
                        staffRenderer2.pageHeight = height;
                        SongRenderer pageInfo3 = owner2.scorePresenter;
                        Checks.checkNotNull(pageInfo3);
                        pageInfo3.layoutLines();
                        SongRenderer pageInfo4 = owner2.scorePresenter;
                        Checks.checkNotNull(pageInfo4);
                        // The page drawn is the fragment's current page value.
                        pageInfo4.drawPage(owner2.page);
                        Song song = owner2.song;
                        Checks.checkNotNull(song);
                        SongRenderer pageInfo5 = owner2.scorePresenter;
                        Checks.checkNotNull(pageInfo5);
                        // The editor is built only after scorePresenter exists, because it takes
                        // that renderer together with the full song.
                        owner2.scoreEditor = new SongEditor(song, pageInfo5);
                        EditorCanvasBinding editorCanvasBinding4 = owner2.binding;
                        if (editorCanvasBinding4 != null) {
                            // Handing the filled bitmap to tabImage makes the drawn page visible.
                            editorCanvasBinding4.tabImage.setImageBitmap(owner2.tabBitmap);
                        } else {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                }
                return;
            default:
                // Creates the bottom bitmap and its note renderer
                try {
                    EditorCanvasBinding editorCanvasBinding5 = owner2.binding;
                    if (editorCanvasBinding5 != null) {
                        int width2 = editorCanvasBinding5.bottomImage.getWidth();
                        EditorCanvasBinding editorCanvasBinding6 = owner2.binding;
                        if (editorCanvasBinding6 != null) {
                            int height2 = editorCanvasBinding6.bottomImage.getHeight();
                            // This branch has no null check on bottomBitmap, so every pass with
                            // width greater than height replaces the bitmap, canvas and renderer
                            // with new ones sized to the current view. A pass where width is not
                            // greater than height returns and keeps what already exists.
                            if (width2 > height2) {
                                owner2.bottomBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
                                Bitmap bitmap2 = owner2.bottomBitmap;
                                Checks.checkNotNull(bitmap2);
                                owner2.bottomCanvas = new Canvas(bitmap2);
                                EditorCanvasBinding editorCanvasBinding7 = owner2.binding;
                                if (editorCanvasBinding7 != null) {
                                    editorCanvasBinding7.bottomImage.draw(owner2.bottomCanvas);
                                    EditorCanvasBinding editorCanvasBinding8 = owner2.binding;
                                    if (editorCanvasBinding8 != null) {
                                        // The bitmap is shown on bottomImage before the renderer
                                        // is created, and the renderer gets the whole song rather
                                        // than one instrument's part.
                                        editorCanvasBinding8.bottomImage.setImageBitmap(owner2.bottomBitmap);
                                        Song song2 = owner2.song;
                                        Checks.checkNotNull(song2);
                                        float spacing2 = owner2.staffLineSpacing;
                                        Canvas canvas3 = owner2.bottomCanvas;
                                        Checks.checkNotNull(canvas3);
                                        BitmapRenderer bitmapRenderer = new BitmapRenderer(song2, spacing2, canvas3, owner2.requireContext());
                                        owner2.noteRenderer = bitmapRenderer;
                                        // The renderer's dimensions are taken from the view, so
                                        // its drawing is sized to bottomImage.
                                        bitmapRenderer.width = width2;
                                        bitmapRenderer.height = height2;
                                        return;
                                    }
                                    Checks.throwUninitialized("b");
                                    throw null;
                                }
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            return;
                        }
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    Checks.throwUninitialized("b");
                    throw null;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
