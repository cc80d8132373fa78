package app.ui.holder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.SearchCallback;

import P1.h_2;

import ir.calmenix.app.R;

/**
 * Shop shelf row (family 5, type 1): title, a "more" label and a horizontal list of song cards.
 */
public final class ShopShelfViewHolder extends SearchCallback {
    public final TextView titleView;
    public final TextView moreButton;
    public final RecyclerView listView;

    public ShopShelfViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View titleViewFound = view.findViewById(R.id.shelfTitle);
        h_2.e("findViewById(...)", titleViewFound);
        this.titleView = (TextView) titleViewFound;
        View moreButtonFound = view.findViewById(R.id.shelfMore);
        h_2.e("findViewById(...)", moreButtonFound);
        this.moreButton = (TextView) moreButtonFound;
        View listViewFound = view.findViewById(R.id.list_view);
        h_2.e("findViewById(...)", listViewFound);
        this.listView = (RecyclerView) listViewFound;
        this.listView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        this.moreButton.setOnClickListener(new ClickListener(multiTypeAdapter, this, 12));
    }
}
