/*
 * Thin static wrappers that forward each call straight to the matching Android framework or widget
 * method and return its result unchanged, with no API level checks or fallbacks of their own. The
 * one method with logic copies a layer's gravity, size and insets from one LayerDrawable to
 * another.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import widget.PopupHost;
import widget.SearchCallback;

/**
 * Abstract and holds only static members, so callers use it without creating an instance.
 */
public abstract class CompatUtils {
  public static int getLineBreakStrategy(SearchCallback searchCallback) {
    return searchCallback.getBreakStrategy();
  }

  public static Drawable getButtonDrawable(CompoundButton compoundButton) {
    return compoundButton.getButtonDrawable();
  }

  /**
   * Resolves the color through the context's theme, and an unknown resource id makes the framework
   * throw Resources.NotFoundException.
   */
  public static int getColorCompat(Context context, int i) {
    return context.getColor(i);
  }

  public static int getHyphenationFrequency(SearchCallback searchCallback) {
    return searchCallback.getHyphenationFrequency();
  }

  public static int getLayoutDirection(Drawable drawable) {
    return drawable.getLayoutDirection();
  }

  /**
   * The result is typed as Object, so callers cast it to InputMethodManager, and the framework can
   * return null when the service is unavailable.
   */
  public static Object getInputMethodManager(Context context) {
    return context.getSystemService(InputMethodManager.class);
  }

  public static String getInputMethodServiceName(Context context) {
    return context.getSystemServiceName(InputMethodManager.class);
  }

  public static boolean hasGlyph(TextPaint textPaint, String str) {
    return textPaint.hasGlyph(str);
  }

  public static void setBreakStrategy(SearchCallback searchCallback, int i) {
    searchCallback.setBreakStrategy(i);
  }

  public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
    textView.setCompoundDrawableTintList(colorStateList);
  }

  public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
    textView.setCompoundDrawableTintMode(mode);
  }

  public static void setHyphenationFrequency(SearchCallback searchCallback, int i) {
    searchCallback.setHyphenationFrequency(i);
  }

  /**
   * The framework returns true when the new direction changed how the drawable looks and it needs
   * redrawing.
   */
  public static boolean setLayoutDirection(Drawable drawable, int i) {
    return drawable.setLayoutDirection(i);
  }

  public static void setOverlapAnchor(PopupHost popupHost, boolean z) {
    popupHost.setOverlapAnchor(z);
  }

  public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
    popupWindow.setWindowLayoutType(i);
  }

  /**
   * Reads from the first drawable and writes into the second at the same layer index, which must
   * exist in both; only gravity, width, height and the six insets are copied, not the layer's
   * drawable or id.
   */
  public static void copyLayerProperties(LayerDrawable layerDrawable, LayerDrawable layerDrawable2, int i) {
    layerDrawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
    layerDrawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
    layerDrawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
    layerDrawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
    layerDrawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
    layerDrawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
    layerDrawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
    layerDrawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
    layerDrawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
  }
}
