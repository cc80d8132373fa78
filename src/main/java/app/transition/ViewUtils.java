/*
 * Picks one ViewUtilsBase implementation by SDK level when the class loads (29+, 23+, 22+, else
 * the base) and forwards layout and transition-visibility calls to it.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import compat.ViewUtilsBase;

public abstract class ViewUtils {

  public static final BillingEvents translationAlphaProperty;

  static {
    int i = Build.VERSION.SDK_INT;
    if (i >= 29) {
      impl = new ViewUtilsApi29();
    } else if (i >= 23) {
      impl = new ViewUtilsApi23();
    } else if (i >= 22) {
      impl = new ViewUtilsApi22();
    } else {
      impl = new ViewUtilsBase();
    }
    translationAlphaProperty = new BillingEvents("translationAlpha", Float.class, 5);
    new BillingEvents("clipBounds", Rect.class, 6);
  }

  /**
   * This field has no initializer, so the value assigned in the static block above is kept rather
   * than reset.
   */
  public static ViewUtilsBase impl;

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    impl.setLeftTopRightBottom(view, left, top, right, bottom);
  }

  public static void setTransitionVisibility(View view, int visibility) {
    impl.setTransitionVisibility(view, visibility);
  }
}
