/*
 * Renders one music-notation symbol, chosen by an integer shape type, into an off-screen bitmap
 * that this image view then displays. The view is 50 dp high and takes its width from a layout
 * weight. On the first non-zero size change it builds the bitmap, a Canvas over it, a ScoreCanvas
 * painter and a TimeSigGlyphs bounds source, all sharing one scale derived from screen density.
 * drawShape records the requested type and intensity and, once the view is ready, fills the
 * background, rescales painter and glyphs for the chosen symbol, draws it around the view centre
 * and scales back. A drawShape call made before layout is kept in the fields and replayed by
 * onSizeChanged.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import app.compat.ColorResolver;
import app.timesig.glyph.BoundsRect;
import app.timesig.glyph.TimeSigGlyphs;
import androidx.appcompat.widget.AppCompatImageView;
import score.render.ScoreCanvas;

public final class BoardView extends AppCompatImageView {
    /**
     * Backing bitmap in ARGB_8888, replaced on every non-zero size change; drawShape hands it to
     * setImageBitmap after drawing, so the view shows whatever was last painted into it.
     */
    public Bitmap bitmap;
    public TimeSigGlyphs board;
    /**
     * Canvas wrapping the current bitmap; the painter draws through it, so drawing becomes visible
     * only once the bitmap is set as the image.
     */
    public Canvas canvas;
    /**
     * View height in pixels, copied from the last non-zero onSizeChanged; drawShape centres
     * symbols on half of this and half of width.
     */
    public float height;
    /**
     * Last requested intensity. Exactly 200 selects fully opaque white and one background colour;
     * any other value gives white at alpha 200 on a different background. A value of 0 also stops
     * onSizeChanged from replaying the pending symbol.
     */
    public int intensity;
    /**
     * False until the first onSizeChanged with both sides non-zero; while false, drawShape only
     * records its arguments, because painter, board and bitmap are still null.
     */
    public boolean ready;
    /**
     * Last requested symbol code; 0, the constructor value, means there is nothing for
     * onSizeChanged to replay.
     */
    public int shapeType;
    public float width;
    public ScoreCanvas painter;
    /**
     * Shared drawing scale. It stays 1.0 until onSizeChanged replaces it with a density-based
     * value. Changes should go through setScale so that painter and board stay in step with this
     * field.
     */
    public float scale = 1.0f;

    public BoardView(Context context) {
        super(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so size is 50 dp converted to pixels, e.g. 100 px
        // at density 2.0; the int cast truncates any fraction.
        int size = (int) TypedValue.applyDimension(1, 50.0f, displayMetrics);
        // Width 0 with weight 1 lets a parent LinearLayout give this view its share of the spare
        // width, while the height stays fixed at 50 dp.
        setLayoutParams(new LinearLayout.LayoutParams(0, size, 1.0f));
        // Nothing can be drawn until onSizeChanged builds the bitmap, so the view starts not ready
        // and with no pending symbol.
        this.ready = false;
        this.shapeType = 0;
        this.intensity = 0;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bitmap.createBitmap rejects a zero width or height, so a collapsed layout returns early
        // and keeps the previous bitmap, painter and ready state.
        if (w == 0 || h == 0) {
            return;
        }
        this.width = w;
        this.height = h;
        // A fresh bitmap per size change drops any earlier drawing; the replay at the end of this
        // method redraws the pending symbol on it.
        Bitmap createdBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.bitmap = createdBitmap;
        this.canvas = new Canvas(this.bitmap);
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scale is one dp in pixels divided by 2.7, so density 2.7 gives 1.0 and density 3.0 gives
        // about 1.11 (staffGap about 22.2). On the first call painter and board are still null, so
        // setScale only stores the value; on later calls it updates the old objects just before
        // they are replaced below.
        setScale(TypedValue.applyDimension(1, 1.0f, displayMetrics) / 2.7f);
        float currentScale = this.scale;
        Canvas targetCanvas = this.canvas;
        Context painterContext = getContext();
        // Painter and glyph source are created after the scale is set, so both start from the same
        // value, and the painter targets the new canvas rather than the old one.
        this.painter = new ScoreCanvas(currentScale, targetCanvas, painterContext);
        this.board = new TimeSigGlyphs(this.scale);
        // Set only after painter and board exist, because drawShape dereferences both as soon as
        // ready is true.
        this.ready = true;
        int pendingShape = this.shapeType;
        // Replays a drawShape call that arrived before layout, using the stored type and
        // intensity; with either still 0 the new bitmap stays blank until the next drawShape.
        if (pendingShape == 0 || this.intensity == 0) {
            return;
        }
        drawShape(pendingShape, this.intensity);
    }

    /**
     * Keeps the three holders of the scale in step: this field, the glyph bounds source and the
     * painter, whose scale and derived lengths are rewritten. The null checks let it run before
     * onSizeChanged has created them.
     */
    public final void setScale(float scale) {
        this.scale = scale;
        TimeSigGlyphs timeSigGlyphs = this.board;
        if (timeSigGlyphs != null) {
            timeSigGlyphs.setScale(scale);
        }
        ScoreCanvas scoreCanvas = this.painter;
        if (scoreCanvas != null) {
            float currentScale = this.scale;
            scoreCanvas.scale = currentScale;
            // Painter units follow the scale. At scale 1.5, staffGap becomes 30 and lineSpan
            // becomes 300.
            scoreCanvas.staffGap = 20.0f * currentScale;
            scoreCanvas.lineSpan = currentScale * 200.0f;
        }
    }

    public final float getScale() {
        return this.scale;
    }

    /**
     * Records the request before checking readiness so a call made before layout is not lost:
     * onSizeChanged reads shapeType and intensity back and calls this method again once ready.
     * When ready, it paints the background, draws one symbol and shows the bitmap.
     */
    public final void drawShape(int shapeType, int intensity) {
        this.shapeType = shapeType;
        this.intensity = intensity;
        if (!this.ready) {
            return;
        }
        int background;
        int argb;
        // Only the exact value 200 picks the opaque variant; for example both 100 and 255 fall to
        // white at alpha 200 with the other background colour.
        if (intensity == 200) {
            background = ColorResolver.getColor(getContext(), 2131034162);
            argb = Color.argb(255, 255, 255, 255);
        } else {
            background = ColorResolver.getColor(getContext(), 2131034161);
            argb = Color.argb(200, 255, 255, 255);
        }
        // The background is painted before the symbol so the symbol lands on top of it on the
        // shared bitmap.
        this.painter.fillBackground(background);
        // Each symbol is drawn centred at its own scale; the scale is restored afterwards.
        switch (shapeType) {
            // Symbols 100 to 121 keep the base scale (factor 1.0). Bounds come from the glyph
            // source at the current scale; the x argument is half the width minus the box's left
            // edge, and the y argument is built the same way from the height and top edge.
            case 100: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds100();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol100(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 101: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds101();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol101(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 102: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.glyphPartG();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawLargeC(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 103: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds103();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol103(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 104: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds104();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol104(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 105: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds105();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol105(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 106: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds106();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol106(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 107: {
                setScale(this.scale * 1.0f);
                // Cases 107 to 113 query bounds with two extra arguments, both passed as 0 here.
                BoundsRect bounds = this.board.symbolBounds107(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol107(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 108: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds108(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol108(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 109: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds109(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol109(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 110: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds110(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol110(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 111: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds111(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol111(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 112: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds112(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol112(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 113: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds113(0.0f, 0.0f);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol113(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 114: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds114();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol114(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 115: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds115();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol115(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 116: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds116();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol116(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 117: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds117();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol117(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 118: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds118();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol118(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 119: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds119();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol119(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 120: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds120();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol120(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 121: {
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.symbolBounds121();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol121(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 122: {
                // Cases 122 to 128 enlarge by 1.5 before querying bounds, so the box is measured
                // at the size the symbol is drawn; with a base scale of 1.0 the scale becomes 1.5
                // (staffGap 30) and is divided back afterwards.
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphBoxF();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                // This symbol is lifted 5 scaled units above the computed centre, e.g. 7.5 px at
                // scale 1.5.
                this.painter.drawSymbol122(x, y - 5 * this.scale, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 123: {
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphPartD();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawI(x, y, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 124: {
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphPartL();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawK(x, y, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 125: {
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphBoxE();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSmallR(x, y, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 126: {
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphBoxJ();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol126(x, y, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 127: {
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphBoxL();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol127(x, y, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 128: {
                setScale(this.scale * 1.5f);
                BoundsRect bounds = this.board.glyphPartN();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawN(x, y, argb);
                setScale(this.scale / 1.5f);
                break;
            }
            case 129: {
                // Back at factor 1.0; the bounds query receives 3 while the draw call takes only
                // position and colour.
                setScale(this.scale * 1.0f);
                BoundsRect bounds = this.board.glyphPartE(3);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRepeatedT(x, y, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 130: {
                // Cases 130 to 135 scale by 1.4 and pass the same variant number, 1, 2 or 3, to
                // both the bounds query and the draw call, so the measured box matches the drawn
                // variant. At base scale 1.0 this gives staffGap 28 and lineSpan 280.
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphBoxK(1);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol130(x, y, 1, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 131: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphBoxK(2);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol130(x, y, 2, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 132: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphBoxK(3);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol130(x, y, 3, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 133: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphBoxI(1);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol133(x, y, 1, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 134: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphBoxI(2);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol133(x, y, 2, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 135: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphBoxI(3);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawSymbol133(x, y, 3, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 136: {
                setScale(this.scale * 1.0f);
                // Hairpins are positioned from the view size instead of glyph bounds, spanning the
                // middle half of the width at mid-height; width 400 draws from x 100 to x 300. The
                // final flag is the only difference between cases 136 and 137.
                float w = this.width;
                float y = this.height / 2;
                this.painter.drawHairpin(w / 4.0f, w * 3.0f / 4.0f, y, argb, true);
                setScale(this.scale / 1.0f);
                break;
            }
            case 137: {
                setScale(this.scale * 1.0f);
                float w = this.width;
                float y = this.height / 2;
                this.painter.drawHairpin(w / 4.0f, w * 3.0f / 4.0f, y, argb, false);
                setScale(this.scale / 1.0f);
                break;
            }
            case 138: {
                setScale(this.scale * 1.4f);
                // Cases 138 to 145 draw numerals 1 to 8 at scale 1.4, with the same number given
                // to the bounds query and the draw call.
                BoundsRect bounds = this.board.glyphPartK(1);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 1, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 139: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(2);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 2, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 140: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(3);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 3, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 141: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(4);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 4, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 142: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(5);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 5, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 143: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(6);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 6, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 144: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(7);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 7, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 145: {
                setScale(this.scale * 1.4f);
                BoundsRect bounds = this.board.glyphPartK(8);
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawRomanNumeral(x, y, 8, argb);
                setScale(this.scale / 1.4f);
                break;
            }
            case 146: {
                // This case shrinks instead, dividing by 1.4 (about 0.714 from a base of 1.0), and
                // multiplies back at the end. The two glyphs sit 30 scaled units left and right of
                // the centred point, the second 10 units higher, and the slur runs from 25 units
                // left to 40 units right, rising 10 units; at 0.714 the 30-unit offset is about
                // 21.4 px.
                setScale(this.scale / 1.4f);
                BoundsRect bounds = this.board.glyphPartG();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawLargeC(x - this.scale * 30, y, argb);
                float secondScale = this.scale;
                this.painter.drawLargeC(30 * secondScale + x, y - secondScale * 10, argb);
                float slurScale = this.scale;
                this.painter.drawSlur(x - 25 * slurScale, y, 40 * slurScale + x, y - 10 * slurScale, argb);
                setScale(this.scale * 1.4f);
                break;
            }
            case 147: {
                setScale(this.scale * 1.0f);
                float centerX = this.width / 2;
                float centerY = this.height / 2;
                // The line runs 40 scaled units either side of the centre at mid-height; at scale
                // 1.0 and width 300 that is x 110 to 190.
                float halfLength = 40 * this.scale;
                this.painter.drawSymbol147(centerX - halfLength, centerY, halfLength + centerX, centerY, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            case 148: {
                setScale(this.scale * 1.2f);
                float centerX = this.width / 2;
                float centerY = this.height / 2;
                // At a base scale of 1.0 the factor 1.2 gives a half-length of 12 px, so the label
                // spans 24 px; cases 148 and 149 differ only in the final flag.
                float halfLength = 10 * this.scale;
                this.painter.drawDashedLabel(centerX - halfLength, halfLength + centerX, centerY, argb, true);
                setScale(this.scale / 1.2f);
                break;
            }
            case 149: {
                setScale(this.scale * 1.2f);
                float centerX = this.width / 2;
                float centerY = this.height / 2;
                float halfLength = 10 * this.scale;
                this.painter.drawDashedLabel(centerX - halfLength, halfLength + centerX, centerY, argb, false);
                setScale(this.scale / 1.2f);
                break;
            }
            case 150: {
                // Shrinks by 1.2 and draws two items of the same 80-unit width, the first 45 units
                // above centre and the second 15 units below, each with its own pair of integer
                // arguments; the scale is multiplied back at the end.
                setScale(this.scale / 1.2f);
                float centerX = this.width / 2;
                float centerY = this.height / 2;
                float firstScale = this.scale;
                float firstHalf = 40 * firstScale;
                this.painter.drawSymbol150(centerX - firstHalf, firstHalf + centerX, centerY - 45 * firstScale, 1, 3, argb);
                float secondScale = this.scale;
                float secondHalf = 40 * secondScale;
                this.painter.drawSymbol150(centerX - secondHalf, secondHalf + centerX, 15 * secondScale + centerY, 2, 1, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 151: {
                setScale(this.scale * 1.2f);
                float currentScale = this.scale;
                // Text is placed by fixed offsets rather than measured bounds: x is 25 scaled
                // units left of centre and y is 10 units below it; at scale 1.2 these are 30 px
                // and 12 px.
                float y = 10 * currentScale + this.height / 2;
                this.painter.drawAbbreviatedText(this.width / 2 - 25 * currentScale, y, "A", 1, argb);
                setScale(this.scale / 1.2f);
                break;
            }
            case 152: {
                setScale(this.scale / 1.2f);
                float currentScale = this.scale;
                float y = 15 * currentScale + this.height / 2;
                // The two-letter text uses the reduced scale with larger offsets, 50 units left
                // and 15 units below centre; from a base of 1.0 the scale is about 0.833, giving
                // about 41.7 px and 12.5 px.
                this.painter.drawAbbreviatedText(this.width / 2 - 50 * currentScale, y, "AB", 3, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 154: {
                setScale(this.scale / 1.2f);
                // Bounds are measured after the scale is divided, so the box matches the reduced
                // drawing that follows.
                BoundsRect bounds = this.board.glyphPartR();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                this.painter.drawDottedBar(x, y, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 155: {
                setScale(this.scale / 1.2f);
                float currentScale = this.scale;
                float y = 15 * currentScale + this.height / 2;
                // Cases 155 to 157 differ only in the marking index (1, 2, 3) and its left offset
                // (30, 90 and 35 scaled units); all sit 15 units below centre at the scale reduced
                // by 1.2.
                this.painter.drawDynamicMarking(this.width / 2 - 30 * currentScale, y, 1, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 156: {
                setScale(this.scale / 1.2f);
                float currentScale = this.scale;
                float y = 15 * currentScale + this.height / 2;
                this.painter.drawDynamicMarking(this.width / 2 - 90 * currentScale, y, 2, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 157: {
                setScale(this.scale / 1.2f);
                float currentScale = this.scale;
                float y = 15 * currentScale + this.height / 2;
                this.painter.drawDynamicMarking(this.width / 2 - 35 * currentScale, y, 3, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 158: {
                setScale(this.scale / 1.2f);
                BoundsRect bounds = this.board.glyphBoxB();
                float x = BoundsMath.centeredX(bounds, 2, this.width / 2 - bounds.getLeft());
                float y = BoundsMath.centeredY(bounds, 2, this.height / 2 - bounds.getTop());
                // Drawn at the scale reduced by 1.2, centred from bounds measured at that same
                // scale, then multiplied back.
                this.painter.drawJ(x, y, argb);
                setScale(this.scale * 1.2f);
                break;
            }
            case 159: {
                setScale(this.scale / 1.4f);
                float centerX = this.width / 2;
                float centerY = this.height / 2;
                float currentScale = this.scale;
                // Cases 159 and 160 share one layout at the scale divided by 1.4: a mark 100 units
                // left of and 20 units above centre, then staff lines starting 40 units left of
                // and above centre; only the first drawing call differs.
                this.painter.drawGridMark(centerX - 100 * currentScale, centerY - 20 * currentScale, argb);
                float offset = 40 * this.scale;
                this.painter.drawStaffLines(centerX - offset, centerY - offset, argb);
                setScale(this.scale * 1.4f);
                break;
            }
            case 160: {
                setScale(this.scale / 1.4f);
                float centerX = this.width / 2;
                float centerY = this.height / 2;
                float currentScale = this.scale;
                this.painter.drawBarLine(centerX - 100 * currentScale, centerY - 20 * currentScale, argb);
                float offset = 40 * this.scale;
                this.painter.drawStaffLines(centerX - offset, centerY - offset, argb);
                setScale(this.scale * 1.4f);
                break;
            }
            case 161: {
                setScale(this.scale * 1.0f);
                float centerY = this.height / 2;
                float currentScale = this.scale;
                // Placed by fixed offsets at the base scale: 50 units left of centre and 15 units
                // below it.
                this.painter.drawChordLabel(this.width / 2 - 50 * currentScale, 15 * currentScale + centerY, argb);
                setScale(this.scale / 1.0f);
                break;
            }
            // Any code without a case, including 0 if passed directly, leaves only the background
            // fill, which is still shown below.
            default:
                break;
        }
        // Runs after every ready call, including the default case, so the view always displays the
        // bitmap as just painted.
        setImageBitmap(this.bitmap);
    }
}
