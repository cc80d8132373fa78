/*
 * Binds the root frame and name label of one entry in a ConnectionConfig list. A tap goes to
 * ClickListener kind 1, which reads the entry at this holder's position as a TagItem2 and gives it
 * to the adapter's callback, if one is set.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import ir.calmenix.app.R;


public final class FrameLabelViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;
    public final TextView label;

    public FrameLabelViewHolder(ConnectionConfig adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.frame = (FrameLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.label = (TextView) findViewById2;
        itemView.setOnClickListener(new ClickListener(adapter, this, 1));
    }
}
