/*
 * Serves as one TextWatcher for several unrelated input fields, with the constructor's mode
 * choosing the field type and the reaction. Modes 0 and 1 pass each change to a custom view's
 * listener. Mode 2 checks the profile about text against a length limit. Mode 3 drives a delayed
 * search on the search screen. Any other mode clears an instrument dialog's error in
 * afterTextChanged. beforeTextChanged does nothing in any mode, and target must be of the type its
 * mode casts to, or the cast throws.
 */
package app.animation;

import app.checks.NullChecks;

import app.core.PopupController;

import app.function.Callback1;

import app.editor.popup.InstrumentDialog;

import app.resources.AppStrings;
import app.resources.TextKey;

import app.ui2.ProfileFragment;
import app.ui2.SearchFragment;

import app.layouts.SearchBinding;

import app.databinding.ProfileBinding;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.TextInput;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Values are 0 for CEditText, 1 for TextInput, 2 for ProfileFragment, 3 for SearchFragment,
     * and anything else for InstrumentDialog. The matching cast is applied to target.
     */
    public final int mode;
    public final Object target;

    public FieldTextWatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the default mode reacts after the edit. Modes 0-3 do all their work in
        // onTextChanged instead.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            case 3:
                return;
            default:
                // Any edit clears the dialog's error: the controller offset is set to 90 and
                // errorView is hidden. An unset errorView throws instead.
                InstrumentDialog this_ = (InstrumentDialog) this.target;
                ((PopupController) this_.controller).setOffset(90);
                View view = this_.errorView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                NullChecks.throwUninitialized("tvError");
                throw null;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Each change is forwarded to listener. With no listener set, the change is
                // ignored.
                CEditText this_2 = (CEditText) obj;
                O1.l_2 callback1 = this_2.listener;
                if (callback1 != null) {
                    callback1.invoke(s);
                    return;
                }
                return;
            case 1:
                // Same as mode 0, but the listener lives in the TextInput's textListener field. A
                // null listener drops the change silently.
                TextInput this_3 = (TextInput) obj;
                O1.l_2 callback12 = this_3.textListener;
                if (callback12 != null) {
                    callback12.invoke(s);
                    return;
                }
                return;
            case 2:
                ProfileFragment this_4 = (ProfileFragment) obj;
                // The fragment's binding must exist by the time the user types. If it is null,
                // throwUninitialized reports it under the name "b".
                ProfileBinding binding = this_4.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("b");
                    throw null;
                }
                Editable text = binding.aboutInput.getText();
                NullChecks.checkNotNull(text);
                String aboutText = text.toString();
                NullChecks.checkParameter("about", aboutText);
                String text2;
                // The limit is 299 characters. A 299-character text leaves text2 null, while 300
                // or more loads the InvalidAbout message.
                if (aboutText.length() < 300) {
                    text2 = null;
                } else {
                    Typeface font = AppStrings.font;
                    text2 = AppStrings.getString(TextKey.InvalidAbout);
                }
                // A non-null text2 means the text is too long, so the error view is shown with the
                // message. Otherwise the view is hidden, which clears the error again once the
                // user shortens the text.
                if (text2 != null) {
                    ProfileBinding binding2 = this_4.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    binding2.aboutError.setVisibility(View.VISIBLE);
                    ProfileBinding binding3 = this_4.binding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    binding3.aboutError.setText(text2);
                } else {
                    ProfileBinding binding2 = this_4.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    binding2.aboutError.setVisibility(View.GONE);
                }
                return;
            case 3:
                SearchFragment search = (SearchFragment) obj;
                // Cancelling on every keystroke, and restarting only in the branch below, restarts
                // the countdown each time. The timer therefore finishes only after the typing
                // pauses.
                CountDownTimer timer = search.searchTimer;
                if (timer != null) {
                    timer.cancel();
                }
                search.hideEmptyView();
                SearchBinding searchBinding = search.binding;
                if (searchBinding == null) {
                    NullChecks.throwUninitialized("b");
                    throw null;
                }
                ((RecyclerView) searchBinding.resultList).setVisibility(View.GONE);
                NullChecks.checkNotNull(s);
                // Queries of three or more characters start the delayed search
                if (s.length() >= 3) {
                    SearchBinding searchBinding2 = search.binding;
                    if (searchBinding2 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    ((RecyclerView) searchBinding2.historyList).setVisibility(View.GONE);
                    SearchBinding searchBinding3 = search.binding;
                    if (searchBinding3 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    ((FrameLayout) searchBinding3.progressFrame).setVisibility(View.VISIBLE);
                    // For example, typing "abc" hides the history, shows the progress frame,
                    // stores "abc" here and restarts the timer.
                    search.query = s.toString();
                    CountDownTimer timer2 = search.searchTimer;
                    if (timer2 != null) {
                        timer2.start();
                    }
                } else {
                    // Texts of 0-2 characters bring the history list back and hide the loading
                    // indicator. The timer stays cancelled, so no search runs for them. Deleting
                    // "abc" down to "ab" takes this path.
                    SearchBinding searchBinding2 = search.binding;
                    if (searchBinding2 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    ((RecyclerView) searchBinding2.historyList).setVisibility(View.VISIBLE);
                    search.hideLoading();
                }
                return;
            default:
                return;
        }
    }

    private final void onSequenceStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void resetState(Editable editable) {
    }

    private final void onSequenceEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void flushEdits(Editable editable) {
    }

    private final void onSequenceChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSequenceUpdated(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSequenceTyped(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSequenceCommitted(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void notifyEdit(Editable editable) {
    }

    private void clearPending(Editable editable) {
    }
}
