package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.SearchCallback;

import P1.h_2;

import ir.calmenix.app.R;

/**
 * Tag chip of the song detail screen (family 7); a tap lists the songs with that tag.
 */
public final class PlayerScreen extends SearchCallback {
    public final FrameLayout frame;
    public final TextView label;

    public PlayerScreen(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View frameFound = view.findViewById(R.id.root);
        h_2.e("findViewById(...)", frameFound);
        this.frame = (FrameLayout) frameFound;
        View labelFound = view.findViewById(R.id.name);
        h_2.e("findViewById(...)", labelFound);
        this.label = (TextView) labelFound;
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 14));
    }
}
