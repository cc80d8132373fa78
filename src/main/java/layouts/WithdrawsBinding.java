/*
 * Holds the views of the withdrawals screen as public final fields, so the fragment reaches each
 * one directly instead of looking it up by id.
 */
package layouts;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

/**
 * View binding of layout/fragment_withdraws, written by hand.
 */
public final class WithdrawsBinding {

    public final LinearLayout rootView;
    public final Loader loader;
    public final RecyclerView list;
    public final CTextView newRequest;
    public final CTextView title;

    /**
     * Stores each view as passed, so the caller must find them in the inflated layout first.
     */
    public WithdrawsBinding(LinearLayout rootView, Loader loader, RecyclerView list, CTextView newRequest, CTextView title) {
        this.rootView = rootView;
        this.loader = loader;
        this.list = list;
        this.newRequest = newRequest;
        this.title = title;
    }
}
