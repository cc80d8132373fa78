/*
 * Finds a tag chip's frame and label once and sends taps on the whole chip to the shared click
 * listener with code 14.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

/**
 * Tag chip of the song detail screen (family 7); a tap lists the songs with that tag.
 */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;
    public final TextView label;

    public TagViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // The frame comes from R.id.root and the label from R.id.name. If either is missing,
        // NullPointerException is thrown when the holder is made, and a view of another class
        // fails the cast.
        View frameFound = view.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(frameFound, "findViewById(...)");
        this.frame = (FrameLayout) frameFound;
        View labelFound = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(labelFound, "findViewById(...)");
        this.label = (TextView) labelFound;
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 14));
    }
}
