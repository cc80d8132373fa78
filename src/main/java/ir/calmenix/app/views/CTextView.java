/*
 * Text view whose font comes from a style attribute: 0 means the regular `AppStrings` typeface,
 * and 1 means a bold face picked by the current language. Both `onMeasure` and `setText` apply the
 * same choice. Any other style value leaves the typeface unchanged.
 */
package ir.calmenix.app.views;

import runtime.NoBranchException;

import internal.Checks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import widget.BaseTextView;

import attrs.Styleables;

import app.resources.AppStrings;

public final class CTextView extends BaseTextView {
    /**
     * Style value read from the attributes that selects the bold branch.
     */
    public final int styleBold = 1;
    public int fontStyle = 0;

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.parameterNotNull("context", context);
        Checks.parameterNotNull("attrs", attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.C_TEXT_VIEW);
        Checks.expressionNotNull("obtainStyledAttributes(...)", a);
        // Attribute index 0 of `C_TEXT_VIEW`; it defaults to 0, the regular face.
        this.fontStyle = a.getInt(0, 0);
        ((TypedArray) a).recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            Typeface typeface;
            int style = this.fontStyle;
            if (style == 0) {
                setTypeface(AppStrings.getTypeface());
            } else if (style == this.styleBold) {
                // The bold face depends on the current language
                int ordinal = AppStrings.language.ordinal();
                // Language ordinal 0 gives `poppinsBold` and ordinal 1 gives `yekanBold`. Any
                // other ordinal throws NoBranchException, so a new language needs a branch here
                // and in `setText`.
                if(ordinal != 0){
                    if(ordinal != 1)
                        throw new NoBranchException();
                    else
                        typeface = AppStrings.yekanBold;
                }
                else
                    typeface = AppStrings.poppinsBold;
                setTypeface(typeface);
            }
        }
        // Measuring after the typeface is set keeps the size consistent with the chosen font.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (!isInEditMode()) {
            Typeface typeface;
            int style = this.fontStyle;
            if (style == 0) {
                setTypeface(AppStrings.getTypeface());
                // The regular case returns early; only style 1 goes on to the language lookup.
                return;
            }
            if (style == this.styleBold) {
                int ordinal = AppStrings.language.ordinal();
                if(ordinal != 0){
                    if(ordinal != 1)
                        throw new NoBranchException();
                    else
                        typeface = AppStrings.yekanBold;
                }
                else
                    typeface = AppStrings.poppinsBold;
                setTypeface(typeface);
            }
        }
    }
}
