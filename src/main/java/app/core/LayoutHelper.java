/*
 * Static wrappers that forward to StaticLayout.Builder and LayerDrawable setters; these platform
 * methods exist only from API level 23.
 */
package app.core;

import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class LayoutHelper {
    public static StaticLayout.Builder obtainBuilder(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        // Lays out the text from index 0 up to i, wrapped to width i2.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    public static void withAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void withCenterGravity(LayerDrawable layerDrawable) {
        // Affects only the layer at index 1, the second layer; gravity 17 is Gravity.CENTER.
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void withEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void withHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static void withIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }

    public static void withLayerSize(LayerDrawable layerDrawable, int i, int i2) {
        // Sets width i and height i2 for the layer at index 1 only.
        layerDrawable.setLayerSize(1, i, i2);
    }

    public static void withLineSpacing(StaticLayout.Builder builder, float f) {
        // Adds no extra spacing and uses f as the line-height multiplier, e.g. 1.5 spaces lines at
        // one and a half times their height.
        builder.setLineSpacing(0.0f, f);
    }

    public static void withMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void withTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
