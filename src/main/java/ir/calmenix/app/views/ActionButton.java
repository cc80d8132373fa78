/*
 * Button view inflated from a layout, showing either a label or a `Loader` spinner behind a
 * background view. Styled attributes supply the label at index 1 and an optional background
 * resource at index 0. `setLoading` swaps which of the label and spinner is visible. `setDisabled`
 * only changes the alpha.
 */
package ir.calmenix.app.views;

import app.core.ClickHandler;

import tasks.Task;

import internal.Checks;

import attrs.Styleables;

import ir.calmenix.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ActionButton extends FrameLayout {

    public final TextView textView;
    public final Loader loader;
    public final View backView;
    public O1.a_2 onClick;
    public boolean disabled;
    public boolean loading;
    public String text;

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before any call that reads it, so `getText` never returns null.
        this.text = "";
        Checks.parameterNotNull("context", context);
        View view = View.inflate(getContext(), R.layout.view_action_button, null);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.ACTION_BUTTON);
        Checks.expressionNotNull("obtainStyledAttributes(...)", a);
        View findViewById = view.findViewById(R.id.tv_text);
        Checks.expressionNotNull("findViewById(...)", findViewById);
        this.textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.lv_loader);
        Checks.expressionNotNull("findViewById(...)", findViewById2);
        this.loader = (Loader) findViewById2;
        View findViewById3 = view.findViewById(R.id.v_back);
        Checks.expressionNotNull("findViewById(...)", findViewById3);
        this.backView = findViewById3;
        // Attribute index 1 of `ACTION_BUTTON` is the label; if it is missing, the `notNull` check
        // fails and construction stops.
        String stringValue = a.getString(1);
        Checks.notNull(stringValue);
        // This must come after `textView` is assigned above, or `setText` would reach its
        // uninitialized branch and throw.
        setText(stringValue);
        // Attribute index 0 is an optional background resource; if it is absent, `bg_button` is
        // used.
        backView.setBackgroundResource(a.getResourceId(0, R.drawable.bg_button));
        setOnClickListener(new ClickHandler(1, this));
        ((TypedArray) a).recycle();
        // The inflated view was inflated with a null parent, so it only enters the hierarchy here.
        addView((View) view);
    }

    public final boolean getDisabled() {
        return this.disabled;
    }

    public final String getText() {
        return this.text;
    }

    public final void setDisabled(boolean z) {
        this.disabled = z;
        // A disabled button is drawn at half opacity, 0.5, and an enabled one at full opacity.
        setAlpha(z ? 0.5f : 1.0f);
    }

    /**
     * The label and the spinner are mutually exclusive: `true` hides the text and shows the
     * loader, and `false` does the reverse. `throw null` raises a NullPointerException.
     */
    public final void setLoading(boolean flags) {
        this.loading = flags;
        if (this.loading) {
            if (textView == null) {
                Checks.uninitialized("tvText");
                throw null;
            }
            textView.setVisibility(GONE);
            if (loader == null) {
                Checks.uninitialized("lvLoader");
                throw null;
            }
            loader.setVisibility(VISIBLE);
            return;
        }
        if (textView == null) {
            Checks.uninitialized("tvText");
            throw null;
        }
        textView.setVisibility(VISIBLE);
        if (loader == null) {
            Checks.uninitialized("lvLoader");
            throw null;
        }
        loader.setVisibility(GONE);
    }

    /**
     * Keeps the `text` field and the visible label in step; a null value is rejected before either
     * changes.
     */
    public final void setText(String value) {
        Checks.parameterNotNull("value", value);
        this.text = value;
        if (textView == null) {
            Checks.uninitialized("tvText");
            throw null;
        }
        textView.setText(value);
    }
}
