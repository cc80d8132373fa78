package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.SearchCallback;

import com.faltenreich.skeletonlayout.SkeletonLayout;

import P1.h_2;

import ir.calmenix.app.R;

public final class SkeletonViewHolder extends SearchCallback {
    public final FrameLayout container;
    public final FrameLayout placeholderContainer;
    public final SkeletonLayout skeletonLayout;
    public final TextView titleView;

    public SkeletonViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        h_2.e("findViewById(...)", findViewById);
        this.container = (FrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.skeletonLayout);
        h_2.e("findViewById(...)", findViewById2);
        // Kept in a local as well as the field so the call below uses the same instance.
        SkeletonLayout skeletonLayout = (SkeletonLayout) findViewById2;
        this.skeletonLayout = skeletonLayout;
        // The title comes from R.id.listViewExtra, not listViewTitle, so this layout's title id
        // differs from the song rows.
        View findViewById3 = view.findViewById(R.id.listViewExtra);
        h_2.e("findViewById(...)", findViewById3);
        this.titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.placeholderContainer);
        h_2.e("findViewById(...)", findViewById4);
        this.placeholderContainer = (FrameLayout) findViewById4;
        skeletonLayout.showSkeleton();
        // The whole row gets a listener with code 10, so taps are handled while this holder is on
        // screen.
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 10));
    }
}
