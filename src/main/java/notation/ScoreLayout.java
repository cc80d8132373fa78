/*
 * Abstract base that holds the drawing target, a scale and the sizes derived from it: spacing at
 * 20*scale and columnGap at 200*scale. It owns three scale-dependent helpers, a ScoreBounds, a
 * ScoreSheetDrawer and its own TimeSigGlyphs, separate from the one inside ScoreBounds.
 */
package notation;

import android.content.Context;
import android.graphics.Canvas;

import app.timesig.glyph.ScoreSheetDrawer;
import app.timesig.glyph.TimeSigGlyphs;

public abstract class ScoreLayout {
    public final Canvas canvas;
    public final Context context;
    public float scale;
    public float spacing;
    public float columnGap;
    public final ScoreBounds scoreBounds;
    public final ScoreSheetDrawer painter;
    public final TimeSigGlyphs metrics;

    public ScoreLayout(float scale, Canvas canvas, Context context) {
        this.scale = scale;
        this.spacing = 20f * scale;
        this.columnGap = 200f * scale;
        this.canvas = canvas;
        this.context = context;
        this.scoreBounds = new ScoreBounds(scale);
        this.painter = new ScoreSheetDrawer(scale, canvas, context);
        this.metrics = new TimeSigGlyphs(scale);
    }

    public float getScale() {
        return scale;
    }

    /**
     * The helpers are resized from getScale(), so a subclass that overrides getScale also changes
     * what they receive here.
     */
    public void setScale(float scale) {
        this.scale = scale;
        // فاصله‌ها و ابعاد اصلی معمولاً با مقیاس وابسته‌اند
        this.spacing = getScale() * 20f;
        this.columnGap = getScale() * 200f;
        this.scoreBounds.setScale(getScale());
        this.painter.setScale(getScale());
        this.metrics.setScale(getScale());
    }

    public final TimeSigGlyphs getGlyphs() {
        return metrics;
    }
}
