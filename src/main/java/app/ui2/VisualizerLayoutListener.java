/*
 * Global-layout callback that, once views are measured, builds the off-screen bitmaps and canvases
 * the player draws on. Kind 0 handles the score view: it creates the score bitmap and
 * progressCanvas and constructs the SongRenderer with its painter and instrument mapper. It then
 * sizes the page to the view, lays out and draws the current page, and records start offsets. Any
 * other kind handles the overlay view, creating pBitmap and waveCanvas. All state lives on the
 * owner PlayerFragment, where needsLayout and needsSeek act as one-shot flags that gate each pass.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewTreeObserver;

import app.binding.PlayerBinding;
import app.timesig.glyph.ScoreSheetDrawer;
import notation.StaffRenderer;
import app.score.render.SongRenderer;
import mapping.InstrumentMapper;

import ir.calmenix.app.base.Song;

public final class VisualizerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 selects the score pass; any other value selects the overlay pass.
     */
    public final int kind;
    public final PlayerFragment owner;

    public VisualizerLayoutListener(PlayerFragment ownerVal, int kindVal) {
        this.kind = kindVal;
        this.owner = ownerVal;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // needsLayout is cleared before any work, so the repeating global-layout callback
                // runs the pass once per request. A throw later in the pass still leaves the flag
                // false.
                if (this.owner.needsLayout) {
                    this.owner.needsLayout = false;
                    // The painter below draws on waveCanvas, so a pending overlay pass runs first.
                    new VisualizerLayoutListener(this.owner, 1).onGlobalLayout();
                    // The nested overlay pass only does work when needsSeek is set; otherwise
                    // waveCanvas keeps whatever an earlier pass built.
                    PlayerBinding visualizerBinding = this.owner.binding;
                    if (visualizerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    int width = visualizerBinding.scoreView.getWidth();
                    PlayerBinding visualizerBinding2 = this.owner.binding;
                    if (visualizerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Bitmap.createBitmap throws IllegalArgumentException for a zero width or
                    // height, so the score view must already be measured with a non-empty size.
                    Bitmap createBitmap = Bitmap.createBitmap(width, visualizerBinding2.scoreView.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                    this.owner.bitmap = createBitmap;
                    PlayerFragment playerFragment = this.owner;
                    Bitmap bitmap = playerFragment.bitmap;
                    if (bitmap != null) {
                        playerFragment.progressCanvas = new Canvas(bitmap);
                        PlayerBinding visualizerBinding3 = this.owner.binding;
                        if (visualizerBinding3 != null) {
                            // Drawing the view into the new canvas copies its current appearance
                            // into the bitmap, so later drawing on progressCanvas lands over that
                            // snapshot.
                            visualizerBinding3.scoreView.draw(this.owner.progressCanvas);
                            Song song = this.owner.song;
                            if (song == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("song");
                                throw null;
                            }
                            float f = this.owner.initialVolume;
                            Canvas canvas = this.owner.progressCanvas;
                            if (canvas == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                                throw null;
                            }
                            // The renderer receives progressCanvas and the owner's initial volume.
                            // It is stored on the owner before the painter and state are attached
                            // to it.
                            SongRenderer songRenderer = new SongRenderer(song, f, canvas, this.owner.E());
                            this.owner.player = songRenderer;
                            PlayerFragment playerFragment2 = this.owner;
                            // waveCanvas is built by the overlay pass run above.
                            Canvas canvas2 = playerFragment2.waveCanvas;
                            // If no overlay pass has ever built waveCanvas, the pass throws here,
                            // after player has already been replaced.
                            if (canvas2 != null) {
                                Context context = playerFragment2.E();
                                // The painter gets waveCanvas, the overlay's canvas, not the
                                // progressCanvas passed to the renderer.
                                songRenderer.painter = new ScoreSheetDrawer(songRenderer.scale, canvas2, context);
                                songRenderer.state = new InstrumentMapper(songRenderer.song, 22);
                                SongRenderer songRenderer2 = this.owner.player;
                                Intrinsics.checkNotNull(songRenderer2);
                                PlayerBinding visualizerBinding4 = this.owner.binding;
                                if (visualizerBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                float width2 = (float) visualizerBinding4.scoreView.getWidth();
                                PlayerBinding visualizerBinding5 = this.owner.binding;
                                if (visualizerBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                float height = (float) visualizerBinding5.scoreView.getHeight();
                                StaffRenderer staffRenderer = songRenderer2.spacing;
                                Intrinsics.checkNotNull(staffRenderer);
                                // The page size comes from the measured score view and is set
                                // before layoutLines runs and before the page at the owner's
                                // position is drawn.
                                staffRenderer.pageWidth = width2;
                                staffRenderer.pageHeight = height;
                                SongRenderer songRenderer3 = this.owner.player;
                                Intrinsics.checkNotNull(songRenderer3);
                                songRenderer3.layoutLines();
                                SongRenderer songRenderer4 = this.owner.player;
                                Intrinsics.checkNotNull(songRenderer4);
                                songRenderer4.drawPage(this.owner.position);
                                SongRenderer songRenderer5 = this.owner.player;
                                Intrinsics.checkNotNull(songRenderer5);
                                PlayerFragment playerFragment3 = this.owner;
                                int size = songRenderer5.song.getInstruments().size();
                                float f2;
                                // Fewer than three instruments count as four for the vertical
                                // ratio: 2 instruments call fitRatio(4), while 5 instruments call
                                // fitRatio(5).
                                if (size < 3) {
                                    StaffRenderer staffRenderer2 = songRenderer5.spacing;
                                    Intrinsics.checkNotNull(staffRenderer2);
                                    f2 = staffRenderer2.fitRatio(4);
                                } else {
                                    StaffRenderer staffRenderer3 = songRenderer5.spacing;
                                    Intrinsics.checkNotNull(staffRenderer3);
                                    f2 = staffRenderer3.fitRatio(songRenderer5.song.getInstruments().size());
                                }
                                playerFragment3.startY = f2;
                                SongRenderer songRenderer6 = this.owner.player;
                                Intrinsics.checkNotNull(songRenderer6);
                                PlayerFragment playerFragment4 = this.owner;
                                StaffRenderer staffRenderer4 = songRenderer6.spacing;
                                Intrinsics.checkNotNull(staffRenderer4);
                                // The horizontal start uses the fixed argument 16 whatever the
                                // song.
                                playerFragment4.startX = staffRenderer4.fitRatio(16);
                                PlayerBinding visualizerBinding6 = this.owner.binding;
                                if (visualizerBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                Bitmap bitmap2 = this.owner.bitmap;
                                if (bitmap2 != null) {
                                    // The bitmap is attached to the view only after the layout and
                                    // the first page draw above.
                                    visualizerBinding6.scoreView.setImageBitmap(bitmap2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pCanvas");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                }
                return;
            default:
                // needsSeek is cleared first, so the overlay pass also runs once per request.
                if (this.owner.needsSeek) {
                    this.owner.needsSeek = false;
                    PlayerBinding visualizerBinding7 = this.owner.binding;
                    if (visualizerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    int width3 = visualizerBinding7.overlayView.getWidth();
                    PlayerBinding visualizerBinding8 = this.owner.binding;
                    if (visualizerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Same sizing rule as the score pass: the overlay view must have a non-zero
                    // width and height.
                    Bitmap createBitmap2 = Bitmap.createBitmap(width3, visualizerBinding8.overlayView.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(...)");
                    this.owner.pBitmap = createBitmap2;
                    PlayerFragment playerFragment5 = this.owner;
                    Bitmap bitmap3 = playerFragment5.pBitmap;
                    if (bitmap3 != null) {
                        playerFragment5.waveCanvas = new Canvas(bitmap3);
                        PlayerBinding visualizerBinding9 = this.owner.binding;
                        if (visualizerBinding9 != null) {
                            // Snapshots the overlay's current look into pBitmap; waveCanvas then
                            // stays on the owner for the painter built in the score pass.
                            visualizerBinding9.overlayView.draw(this.owner.waveCanvas);
                            PlayerBinding visualizerBinding10 = this.owner.binding;
                            if (visualizerBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            Bitmap bitmap4 = this.owner.pBitmap;
                            if (bitmap4 != null) {
                                // Shows pBitmap, the bitmap behind waveCanvas, in the overlay
                                // view.
                                visualizerBinding10.overlayView.setImageBitmap(bitmap4);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pBitmap");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pBitmap");
                        throw null;
                    }
                }
                return;
        }
    }
}
