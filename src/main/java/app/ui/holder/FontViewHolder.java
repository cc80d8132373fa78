/*
 * Binds the root frame and name label of one instrument row in a MultiTypeAdapter list, and sends
 * a tap on the row to ClickListener kind 4, which opens the song list for that row's instrument.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import ir.calmenix.app.R;


public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;
    public final TextView label;

    public FontViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.frame = (FrameLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        TextView textView = (TextView) findViewById2;
        this.label = textView;
        // The label font is read from the app assets each time a holder is created; if the asset
        // is missing, Typeface.createFromAsset throws.
        textView.setTypeface(Typeface.createFromAsset(adapter.host.getActivity().getAssets(), "fonts/Poppins-Regular.ttf"));
        itemView.setOnClickListener(new ClickListener(adapter, this, 4));
    }
}
