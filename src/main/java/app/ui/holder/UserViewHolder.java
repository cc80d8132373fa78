package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.SearchCallback;

import P1.h_2;

import ir.calmenix.app.R;

/**
 * Follower or following row (family 8); a tap opens that profile.
 */
public final class UserViewHolder extends SearchCallback {
    public final FrameLayout container;
    public final TextView initialView;
    public final TextView nameView;

    public UserViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View containerFound = view.findViewById(R.id.container);
        h_2.e("findViewById(...)", containerFound);
        this.container = (FrameLayout) containerFound;
        View initialViewFound = view.findViewById(R.id.title_initial);
        h_2.e("findViewById(...)", initialViewFound);
        this.initialView = (TextView) initialViewFound;
        View nameViewFound = view.findViewById(R.id.name);
        h_2.e("findViewById(...)", nameViewFound);
        this.nameView = (TextView) nameViewFound;
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 15));
    }
}
