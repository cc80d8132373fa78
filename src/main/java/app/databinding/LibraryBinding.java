/*
 * Groups a frame root, a progress bar and a recycler list exactly as the caller passes them; it
 * inflates nothing, and getRoot hands back the same frame stored as rootView.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout/library and layout/fragment_home, written by hand.
 */
public final class LibraryBinding {

    public final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public LibraryBinding(FrameLayout rootView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
