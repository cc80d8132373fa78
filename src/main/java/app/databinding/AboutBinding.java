package app.databinding;

import android.widget.FrameLayout;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_about, written by hand.
 */
public final class AboutBinding {

    public final FrameLayout rootView;
    public final CTextView aboutText;
    public final CTextView titleText;

    // the same views under the names other callers use
    public final CTextView content;
    public final CTextView title;

    public AboutBinding(FrameLayout rootView, CTextView aboutText, CTextView titleText) {
        this.rootView = rootView;
        this.aboutText = aboutText;
        this.titleText = titleText;
        this.content = aboutText;
        this.title = titleText;
    }
}
