package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's offset helpers under the name the code calls them by. */
public final class ViewOffsets {
    private ViewOffsets() {}

    public static void offsetTopAndBottom(View view, int offset) {
        ViewCompat.offsetTopAndBottom(view, offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
