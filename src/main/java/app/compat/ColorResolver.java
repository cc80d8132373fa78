package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Thin form of the helpers under this name (only getColor is here); the fuller class replaces it. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
