/*
 * Animated three-circle spinner. The attribute color tints each circle with SRC_IN, and a
 * `ValueAnimator` from 0 to 2π feeds an `AnimatorUpdateHandler` bound to this view. The animator
 * is started on layout, cancelled on detach, and started again when the view is reattached and
 * laid out.
 */
package ir.calmenix.app.views;

import app.animation.AnimatorUpdateHandler;

import internal.Checks;

import ir.calmenix.app.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import attrs.Styleables;

public final class Loader extends FrameLayout {
    public static final int DEFAULT_SIZE = 0;
    public final ArrayList<ImageView> circles;
    public final ValueAnimator animator;
    public int color;

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is the packed ARGB value for opaque white, the color used when the attribute is
        // absent.
        this.color = -1;
        Checks.parameterNotNull("context", context);
        View view = View.inflate(getContext(), R.layout.view_loader, null);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.LOADER);
        Checks.expressionNotNull("obtainStyledAttributes(...)", a);
        this.circles = new ArrayList<>();
        this.circles.add(view.findViewById(R.id.iv_circle1));
        this.circles.add(view.findViewById(R.id.iv_circle2));
        this.circles.add(view.findViewById(R.id.iv_circle3));
        // `setColor` stores the color and tints the circles; attribute index 0 of `LOADER`
        // defaults to -1.
        setColor(a.getColor(0, -1));
        tintCircles(this.color);
        addView(view);

        // One full turn per second, repeated forever
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, (float) Math.PI * 2);
        Checks.expressionNotNull("ofFloat(...)", ofFloat);
        this.animator = ofFloat;
        // The handler receives each animated value in the range 0 to 2π.
        ofFloat.addUpdateListener(new AnimatorUpdateHandler(0, this));
        this.animator.setDuration(1000L);
        this.animator.setInterpolator(new LinearInterpolator());
        // Each turn starts again from 0.
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);

        ((TypedArray) a).recycle();
    }

    /**
     * SRC_IN keeps each circle's shape (its alpha) and replaces its color with `i`. Every circle
     * in the list gets the same color.
     */
    public final void tintCircles(int i) {
        int size = this.circles.size();
        for (int index = 0; index < size; index++) {
            ((ImageView) this.circles.get(index)).setColorFilter(i, PorterDuff.Mode.SRC_IN);
        }
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // The animation starts only after layout, and only if it is not already running.
        if (!this.animator.isStarted()) {
            // Layout runs repeatedly, so the `isStarted` guard keeps the running animation from
            // restarting on each pass.
            this.animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A loader attached again is laid out again, which restarts the animation.
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite animator while the view is off screen; `isStarted` is then
        // false, so the next `onLayout` starts it again.
        this.animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * The stored color and the circle tint are changed together.
     */
    public final void setColor(int i) {
        this.color = i;
        tintCircles(i);
    }
}
