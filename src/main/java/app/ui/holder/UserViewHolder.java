/*
 * Finds a follower row's frame, its title_initial view and its name view once, and passes taps on
 * the whole row to the shared click listener with code 15.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

/**
 * Follower or following row (family 8); a tap opens that profile.
 */
public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TextView initialView;
    public final TextView nameView;

    public UserViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View containerFound = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerFound, "findViewById(...)");
        this.container = (FrameLayout) containerFound;
        View initialViewFound = view.findViewById(R.id.title_initial);
        Intrinsics.checkNotNullExpressionValue(initialViewFound, "findViewById(...)");
        this.initialView = (TextView) initialViewFound;
        // The name view uses R.id.name, the same id TagViewHolder uses for its label. Like the
        // other lookups here, a missing id throws NullPointerException at construction.
        View nameViewFound = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(nameViewFound, "findViewById(...)");
        this.nameView = (TextView) nameViewFound;
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 15));
    }
}
