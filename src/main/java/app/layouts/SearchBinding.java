/*
 * Holds the search screen's views as passed in. The constructor also stores three of them a second
 * time under other field names, so each pair of names always holds one object.
 */
package app.layouts;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_search, written by hand.
 */
public final class SearchBinding {

    public final FrameLayout rootView;
    public final CEditText searchInput;
    public final FrameLayout loadingLayout;
    public final RecyclerView resultsList;
    public final RecyclerView songList;
    public final CTextView emptyView;

    // the same views under the names other callers use
    public final FrameLayout progressFrame;
    /**
     * historyList is resultsList, while resultList, without the s, is songList: the near-identical
     * names point at different RecyclerViews.
     */
    public final RecyclerView historyList;
    public final RecyclerView resultList;

    public SearchBinding(FrameLayout rootView, CEditText searchInput, FrameLayout loadingLayout, RecyclerView resultsList, RecyclerView songList, CTextView emptyView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.loadingLayout = loadingLayout;
        this.resultsList = resultsList;
        this.songList = songList;
        this.emptyView = emptyView;
        this.progressFrame = loadingLayout;
        this.historyList = resultsList;
        this.resultList = songList;
    }
}
