package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.FollowListFragment;
import app.ui2.WithdrawsFragment;

/**
 * Endless paging of a list screen: when the list is scrolled to its last row and no page is in
 * flight, the owner loads its next page. Kind 2 is FollowListFragment, kind 3 WithdrawsFragment.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public ScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (dy <= 0 || adapter == null) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        if (this.kind == 2) {
            FollowListFragment fragment = (FollowListFragment) this.owner;
            if (!fragment.loading && atEnd(fragment.layoutManager, last)) {
                fragment.loadPage();
            }
        } else {
            WithdrawsFragment fragment = (WithdrawsFragment) this.owner;
            if (!fragment.loading && atEnd(fragment.layoutManager, last)) {
                fragment.loadWithdraws();
            }
        }
    }

    private static boolean atEnd(LinearLayoutManager manager, int last) {
        return manager != null && last >= 0 && manager.findLastVisibleItemPosition() >= last;
    }
}
