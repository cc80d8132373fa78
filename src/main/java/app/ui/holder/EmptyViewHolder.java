package app.ui.holder;

import android.view.View;

import recycler.SearchCallback;

/**
 * Keeps the view as it is, with no child lookups and no click listener.
 */
public final class EmptyViewHolder extends SearchCallback {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
