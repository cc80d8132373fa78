/*
 * Edit text that forces the app typeface from `AppStrings` before each measure and after each text
 * change, except in the layout editor. A `FieldTextWatcher` bound to this view is attached at
 * construction.
 */
package ir.calmenix.app.views;

import app.animation.FieldTextWatcher;

import tasks.Callback1;

import internal.Checks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import widget.BaseEditText;

import app.resources.AppStrings;

public final class CEditText extends BaseEditText {

    public O1.l_2 listener;

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.parameterNotNull("context", context);
        Checks.parameterNotNull("attrs", attrs);
        // Mode 0 selects the watcher behaviour for this view; `TextInput` uses mode 1.
        addTextChangedListener(new FieldTextWatcher(0, this));
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (!isInEditMode()) {
            // The face is set before `super.onMeasure`, so the measured size reflects it.
            setTypeface(AppStrings.getTypeface());
        }
        super.onMeasure(i, i2);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // The typeface is reapplied after the text is set, so each text change keeps the app face.
        super.setText(text, type);
        if (!isInEditMode()) {
            setTypeface(AppStrings.getTypeface());
        }
    }
}
