/*
 * Binds the root frame, name label and icon of one instrument entry in a ConnectionConfig list,
 * and sends a tap on the row to ClickListener kind 2. That kind reads the entry at this holder's
 * position as an InstrumentChoice and, by its mode, opens the edit dialog for the named instrument
 * or the InstrumentPopup.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import ir.calmenix.app.R;


public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;
    public final TextView label;
    public final ImageView image;

    public ImageViewHolder(ConnectionConfig adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.frame = (FrameLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.label = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.image = (ImageView) findViewById3;
        itemView.setOnClickListener(new ClickListener(adapter, this, 2));
    }
}
