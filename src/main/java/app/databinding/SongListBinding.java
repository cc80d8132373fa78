/*
 * Holds the song-list screen's root column, its Loader, its list and its title view, exactly as
 * passed to the constructor; it has no getRoot, so callers read rootView directly.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

/**
 * View binding of layout/fragment_song_list, written by hand.
 */
public final class SongListBinding {

    public final LinearLayout rootView;
    public final Loader loader;
    public final RecyclerView recyclerView;
    public final CTextView title;

    public SongListBinding(LinearLayout rootView, Loader loader, RecyclerView recyclerView, CTextView title) {
        this.rootView = rootView;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
