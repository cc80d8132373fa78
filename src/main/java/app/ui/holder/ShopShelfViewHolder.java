/*
 * Finds a shop shelf's title, its more label and its nested RecyclerView once. It makes the nested
 * list scroll horizontally and sends only taps on the more label to the shared click listener.
 */
package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import ir.calmenix.app.R;

/**
 * Shop shelf row (family 5, type 1): title, a "more" label and a horizontal list of song cards.
 */
public final class ShopShelfViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView moreButton;
    public final RecyclerView listView;

    public ShopShelfViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View titleViewFound = view.findViewById(R.id.shelfTitle);
        Intrinsics.checkNotNullExpressionValue(titleViewFound, "findViewById(...)");
        this.titleView = (TextView) titleViewFound;
        View moreButtonFound = view.findViewById(R.id.shelfMore);
        Intrinsics.checkNotNullExpressionValue(moreButtonFound, "findViewById(...)");
        this.moreButton = (TextView) moreButtonFound;
        View listViewFound = view.findViewById(R.id.list_view);
        Intrinsics.checkNotNullExpressionValue(listViewFound, "findViewById(...)");
        this.listView = (RecyclerView) listViewFound;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal, not
        // reversed, order. The layout manager is set once per holder, not once per bind.
        this.listView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        // Only moreButton gets a listener, with code 12. The row itself and the nested list get
        // none from this holder.
        this.moreButton.setOnClickListener(new ClickListener(multiTypeAdapter, this, 12));
    }
}
