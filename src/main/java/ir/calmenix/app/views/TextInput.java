/*
 * Labelled text field built around an inflated `EditText`. Styled attributes give the hint (index
 * 0) and an input kind (index 1). Typed text reaches a `FieldTextWatcher` in mode 1. `runDelayed`,
 * reached also through `clearError`, `reset` and `clear`, hands a `SwitchedTask` in mode 0 to a
 * `CountdownTimer`. `setAllCaps` edits the field's filter list in place.
 */
package ir.calmenix.app.views;

import android.text.InputType;
import app.core.CountdownTimer;

import app.animation.FieldTextWatcher;
import app.animation.SwitchedTask;

import collections.EmptyValues;

import tasks.Callback1;

import internal.Checks;

import ir.calmenix.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import attrs.Styleables;

public final class TextInput extends FrameLayout {
    public static final int DEFAULT_INPUT_TYPE = 0;
    public final EditText editText;
    public O1.l_2 textListener;

    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.parameterNotNull("context", context);
        View view = View.inflate(this.getContext(), R.layout.view_text_input, null);
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, Styleables.TEXT_INPUT);
        Checks.expressionNotNull("obtainStyledAttributes(...)", a);
        View findViewById = view.findViewById(R.id.et_text);
        Checks.expressionNotNull("findViewById(...)", findViewById);
        this.editText = (EditText) findViewById;
        // If the hint attribute is absent, `getString` gives null and the field shows no hint.
        this.editText.setHint(a.getString(0));
        TextView input = this.editText;
        if (input != null) {
            input.addTextChangedListener(new FieldTextWatcher(1, this));
            // 0: text, 1: phone, 2: password
            int inputType = a.getInt(1, 0);
            if (inputType != 0) {
                if (inputType != 1) {
                    // Any value other than 0, 1 or 2 leaves the input type from the layout
                    // unchanged.
                    if (inputType == 2) {
                        input = this.editText;
                        if (input != null) {
                            // The transformation method masks the typed characters.
                            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            input = this.editText;
                            if (input != null) {
                                input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            } else {
                                Checks.uninitialized("etText");
                                throw null;
                            }
                        } else {
                            Checks.uninitialized("etText");
                            throw null;
                        }
                    }
                } else {
                    input = this.editText;
                    if (input != null) {
                        input.setInputType(InputType.TYPE_CLASS_PHONE);
                    } else {
                        Checks.uninitialized("etText");
                        throw null;
                    }
                }
            } else {
                input = this.editText;
                if (input != null) {
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    Checks.uninitialized("etText");
                    throw null;
                }
            }

            ((TypedArray) a).recycle();
            this.addView(view);
        } else {
            Checks.uninitialized("etText");
            throw null;
        }
    }

    public final void runDelayed() {
        // A new timer is created and started on every call, so repeated calls each schedule their
        // own run of the task.
        new CountdownTimer(10L, new SwitchedTask(0, this)).start();
    }

    /** Other names the screens call runDelayed by. */
    public final void clearError() {
        runDelayed();
    }

    public final void reset() {
        runDelayed();
    }

    public final void clear() {
        runDelayed();
    }

    public final String getHint() {
        return this.editText.getHint().toString();
    }

    public final String getText() {
        return this.editText.getText().toString();
    }

    /**
     * Removes every existing `AllCaps` filter and keeps the others in order, then appends one new
     * `AllCaps` only when `flags` is true. For example, [LengthFilter, AllCaps] becomes
     * [LengthFilter, AllCaps] for true and [LengthFilter] for false. Repeated calls therefore
     * never stack duplicate caps filters.
     */
    public final void setAllCaps(boolean flags) {
        InputFilter[] filters = this.editText.getFilters();
        Collection kept;
        if (filters != null) {
            List newFilters = new ArrayList();
            kept = newFilters;
            for (InputFilter inputFilter : filters) {
                if (!(inputFilter instanceof InputFilter.AllCaps)) {
                    newFilters.add(inputFilter);
                }
            }
        } else {
            // With no filter array, `kept` starts empty, so the result is either just `AllCaps` or
            // no filters at all.
            kept = EmptyValues.EMPTY_LIST;
        }

        EditText target = this.editText;
        InputFilter[] updated;
        if (flags) {
            InputFilter.AllCaps caps = new InputFilter.AllCaps();
            // The capacity is sized for the kept filters plus the one caps filter.
            List newFilters = new ArrayList(kept.size() + 1);
            newFilters.addAll(kept);
            newFilters.add(caps);
            updated = (InputFilter[]) newFilters.toArray(new InputFilter[0]);
        } else {
            updated = (InputFilter[]) kept.toArray(new InputFilter[0]);
        }

        target.setFilters(updated);
    }

    public final void setHint(String value) {
        Checks.parameterNotNull("value", value);
        this.editText.setHint(value);
    }

    public final void setText(String value) {
        Checks.parameterNotNull("value", value);
        // Setting text on the `EditText` fires its `TextWatcher`s, so the mode-1 watcher also sees
        // text set in code.
        this.editText.setText(value);
    }
}
