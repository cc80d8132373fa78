package app.animation;

import android.content.Context;
import android.view.View;

import app.timesig.glyph.BoundsRect;

/**
 * Small placement helpers. v is a position, b a glyph box and d the share of the box to move by
 * (2 for half): the "minus" helpers move back by b's width or height over d, the "plus" helpers
 * forward.
 */
public final class BoundsMath {
    private BoundsMath() {
    }

    public static float offsetX(BoundsRect b, float d, float v) {
        return v - b.getWidth() / d;
    }

    public static float offsetY(BoundsRect b, float d, float v) {
        return v - b.getHeight() / d;
    }

    public static float centeredX(BoundsRect b, float d, float v) {
        return v - b.getWidth() / d;
    }

    public static float centeredY(BoundsRect b, float d, float v) {
        return v - b.getHeight() / d;
    }

    public static float alignLeft(BoundsRect b, float d, float v) {
        return v - b.getWidth() / d;
    }

    public static float alignY(BoundsRect b, float d, float v) {
        return v - b.getHeight() / d;
    }

    public static float stemX(BoundsRect b, float d, float v) {
        return v - b.getWidth() / d;
    }

    public static float subtractWidthShare(BoundsRect b, float d, float v) {
        return v - b.getWidth() / d;
    }

    public static float alignRight(BoundsRect b, float d, float v) {
        return v + b.getWidth() / d;
    }

    public static float addWidthShare(BoundsRect b, float d, float v) {
        return v + b.getWidth() / d;
    }

    public static float labelX(BoundsRect b, float d, float v) {
        return v + b.getWidth() / d;
    }

    /** dp to pixels for the view's screen; message is the null-check text of the caller. */
    public static float toPixels(View view, String message, int dp) {
        return toPixels(view.getContext(), message, dp);
    }

    public static float toPixels(Context context, String message, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Name of an instrument part: the instrument name followed by its suffix. */
    public static String resolveIndex(String name, String suffix) {
        return name + suffix;
    }
}
