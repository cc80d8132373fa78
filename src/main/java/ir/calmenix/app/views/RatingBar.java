/*
 * Horizontal row of five star image views with a rating taken from a style attribute. Each star
 * gets equal width and 5dp side margins from one shared `LayoutParams`. `setRating` repaints every
 * star as filled or bordered from the stored value. Each star gets a `DispatchClickListener`
 * carrying its index, so a tap can be mapped to a star position.
 */
package ir.calmenix.app.views;

import app.compat.ColorResolver;

import app.core.SettingsStore;

import app.ui2.DispatchClickListener;

import internal.Checks;

import ir.calmenix.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import attrs.Styleables;

public final class RatingBar extends LinearLayout {

    public static final int DEFAULT_RATING = 0;
    /**
     * Always five entries, one per star position 0..4.
     */
    public final ImageView[] stars;
    public int rating;

    public RatingBar(Context context, AttributeSet attrs){
        super(context,attrs);
        Checks.parameterNotNull("context", context);
        TypedArray a  = getContext().obtainStyledAttributes(attrs, Styleables.RATING_BAR);
        Checks.expressionNotNull("obtainStyledAttributes(...)", a);
        setOrientation(LinearLayout.HORIZONTAL);
        // Forcing LTR keeps star 0 leftmost even when the locale lays out right to left.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        this.stars = new ImageView[5];
        // Width 0 with weight 1 splits the row's width equally among the five stars.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        Context context1 = this.getContext();
        Checks.expressionNotNull("getContext(...)", context1);
        DisplayMetrics displayMetrics = context1.getResources().getDisplayMetrics();
        Checks.expressionNotNull("getDisplayMetrics(...)", displayMetrics);
        // 5dp becomes pixels for this screen; for example, a density of 2.0 gives 10, and the cast
        // truncates any fraction.
        int applyDimension = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
        params.leftMargin = applyDimension;
        Context context2 = this.getContext();
        Checks.expressionNotNull("getContext(...)", context2);
        DisplayMetrics displayMetrics2 = context2.getResources().getDisplayMetrics();
        Checks.expressionNotNull("getDisplayMetrics(...)", displayMetrics2);
        int applyDimension2 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics2);
        params.rightMargin = applyDimension2;
        // All five stars share one `LayoutParams` instance, so they keep the same weight and
        // margins.
        for (int i = 0; i < 5; i++) {
            ImageView[] imageViewArr = this.stars;
            Checks.notNull(imageViewArr);
            imageViewArr[i] = new ImageView(this.getContext());
            ImageView[] imageViewArr2 = this.stars;
            Checks.notNull(imageViewArr2);
            View view = imageViewArr2[i];
            Checks.notNull(view);
            view.setLayoutParams(params);
            // The tint is applied only at runtime; the layout editor draws stars with their
            // drawable colors.
            if (!this.isInEditMode()) {
                ImageView[] imageViewArr3 = this.stars;
                Checks.notNull(imageViewArr3);
                ImageView star = imageViewArr3[i];
                Checks.notNull(star);
                star.setColorFilter(
                        ColorResolver.getColor(SettingsStore.INSTANCE.getActivity(),
                                        R.color.layerHighlight));
            }
            addView(this.stars[i]);
        }
        // This must run after the loop, because `setRating` writes an image into every array
        // entry. Attribute index 0 defaults to 0, which leaves all stars bordered.
        this.setRating(a.getInt(0,0));
        for (int i = 0; i < 5; i++) {
            ImageView[] imageViewArr4 = this.stars;
            Checks.notNull(imageViewArr4);
            View view2 = imageViewArr4[i];
            Checks.notNull(view2);
            // The value 2 selects the listener's mode, and i identifies the tapped star.
            view2.setOnClickListener(new DispatchClickListener(this, i, 2));
        }
        ((TypedArray) a).recycle();
    }

    public final int getRating() {
        return this.rating;
    }

    /**
     * Star k is filled only when `rating > k`. For example, rating 3 fills stars 0, 1 and 2 and
     * borders 3 and 4. A value of 0 or less borders all five, and a value above 5 fills all five.
     * The value is stored without clamping.
     */
    public final void setRating(int rating){
        this.rating = rating;
        for (int rate = 0; rate < 5; rate++) {
            if (rating > rate) {
                ImageView[] imageViewArr = this.stars;
                Checks.notNull(imageViewArr);
                ImageView imageView = imageViewArr[rate];
                Checks.notNull(imageView);
                imageView.setImageResource(R.drawable.ic_star_filled);
            } else {
                ImageView[] imageViewArr2 = this.stars;
                Checks.notNull(imageViewArr2);
                ImageView imageView2 = imageViewArr2[rate];
                Checks.notNull(imageView2);
                imageView2.setImageResource(R.drawable.ic_star_border);
            }
        }

    }
}
