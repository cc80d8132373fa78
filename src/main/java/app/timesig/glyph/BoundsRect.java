/*
 * Holds a mutable rectangle as four public float edges. Width is right minus left and height is
 * bottom minus top, so both come out positive when top is numerically above bottom, as in a y-down
 * canvas.
 */
package app.timesig.glyph;

public final class BoundsRect {
    public float bottom;
    public float left;
    public float right;
    public float top;

    public final float getWidth() {
        return this.right - this.left;
    }

    public final float getHeight() {
        // A rectangle whose bottom lies above its top gives a negative height rather than an
        // error.
        return this.bottom - this.top;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getTop() {
        return this.top;
    }

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * All four edges start at zero, so width and height are zero.
     */
    public BoundsRect() {
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    public final float width() {
        return getWidth();
    }

    public final float height() {
        return getHeight();
    }
}
