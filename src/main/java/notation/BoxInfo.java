package notation;

import app.timesig.glyph.BoundsRect;

/**
 * Plain holder; callers set every field except boxRect.
 */
public final class BoxInfo {
    public BoundsRect boxRect;
    public float gap;
    public float topVal;
    public float bottomVal;

    public boolean filled;

    public BoxInfo() {
        boxRect = new BoundsRect();
    }

    // leaves boxRect unset
    public BoxInfo(int ignored) {}
}
