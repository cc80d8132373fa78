/*
 * Holds the views of a list screen as fields fixed at construction: a loader, the recycler and an
 * empty-state text.
 */
package listbinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

/**
 * View binding of layout/fragment_user_list, written by hand.
 */
public final class SongListBinding {

    public final LinearLayout rootView;
    public final Loader loader;
    public final RecyclerView recycler;
    public final CTextView emptyText;

    /**
     * Views are stored as given, so the caller must find them in the inflated layout first.
     */
    public SongListBinding(LinearLayout rootView, Loader loader, RecyclerView recycler, CTextView emptyText) {
        this.rootView = rootView;
        this.loader = loader;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }
}
