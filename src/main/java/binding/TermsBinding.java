/*
 * Keeps the root frame and two CTextViews of the terms screen. Both text arguments share a type,
 * so their order alone decides which one becomes the title.
 */
package binding;

import android.widget.FrameLayout;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_terms, written by hand.
 */
public final class TermsBinding {

    public final FrameLayout rootView;
    public final CTextView messageText;
    public final CTextView titleText;

    public TermsBinding(FrameLayout rootView, CTextView messageText, CTextView titleText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
