/*
 * Radio button that applies the `AppStrings` typeface before measuring and after each `setText`.
 * Both steps are skipped in the layout editor.
 */
package ir.calmenix.app.views;

import internal.Checks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import widget.BaseRadioButton;

import app.resources.AppStrings;

public final class CRadioButton extends BaseRadioButton {
    public CRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.parameterNotNull("context", context);
        Checks.parameterNotNull("attrs", attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setting the face before `super.onMeasure` makes the measured width match the font that
        // is drawn.
        if (!isInEditMode()) {
            setTypeface(AppStrings.getTypeface());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // The typeface is applied after the text is replaced.
        super.setText(text, type);
        if (!isInEditMode()) {
            setTypeface(AppStrings.getTypeface());
        }
    }
}
