package notation;

import app.timesig.glyph.BoundsRect;

/**
 * Plain holder; callers set every field except bounds.
 */
public final class BoxInfo {
    public BoundsRect bounds;
    public float gap;
    public float top;
    public float bottom;

    public boolean filled;

    public BoxInfo() {
        bounds = new BoundsRect();
    }

    // leaves bounds unset
    public BoxInfo(int ignored) {}

    // Stem geometry from NoteRenderer.layoutNote: x of the stem, its two ends, its side, the head.

    public float getStemX() {
        return top;
    }

    public float getStemStartY() {
        return bottom;
    }

    public float getStemEndY() {
        return gap;
    }

    public boolean getStemUp() {
        return filled;
    }

    public BoundsRect getHeadBounds() {
        return bounds;
    }
}
