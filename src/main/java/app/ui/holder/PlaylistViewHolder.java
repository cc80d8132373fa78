/*
 * Shelf row holder that finds a title, a "more" text and a nested list, lays the list out
 * horizontally and sends "more" clicks to a ClickListener with code 8.
 */
package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import ir.calmenix.app.R;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView listView;
    public final TextView moreButton;
    public final TextView titleView;

    public PlaylistViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.shelfTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.shelfMore);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.moreButton = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.list_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.listView = (RecyclerView) findViewById3;
        multiTypeAdapter.host.getActivity();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps items in normal order,
        // so the nested list scrolls sideways.
        this.listView.setLayoutManager(new LinearLayoutManager(null, 0, false));
        // Code 8 separates this holder's clicks from those of AlbumViewHolder (9) and
        // ShelfViewHolder (7), which build the same listener.
        this.moreButton.setOnClickListener(new ClickListener(multiTypeAdapter, this, 8));
    }
}
