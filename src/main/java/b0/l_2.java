package b0;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.FollowListFragment;
import app.ui2.SongListFragment;

/**
 * Paging scroll listener: when the last row comes into view and no request is running, it asks
 * the list for its next page. Kind 1: SongListFragment (tag, instrument, user and search lists;
 * shop and library lists arrive whole). Kind 2: FollowListFragment.
 */
public final class l_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public l_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (manager == null || adapter == null
                || manager.findLastVisibleItemPosition() < adapter.getItemCount() - 1) {
            return;
        }
        if (this.kind == 1) {
            SongListFragment list = (SongListFragment) this.owner;
            if (list.loading || list.endReached) {
                return;
            }
            switch (list.listType) {
                case Tag:
                    list.loadTagSongs();
                    break;
                case Instrument:
                    list.loadInstrumentSongs();
                    break;
                case User:
                    list.loadUserSongs();
                    break;
                case Search:
                    list.loadSearchResults();
                    break;
                default:
                    break;
            }
        } else {
            FollowListFragment list = (FollowListFragment) this.owner;
            if (!list.loading) {
                list.loadPage();
            }
        }
    }
}
