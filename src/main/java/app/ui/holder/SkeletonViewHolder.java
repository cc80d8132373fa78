/*
 * Placeholder row holder that finds its container, a SkeletonLayout, a text view and a placeholder
 * container, starts the skeleton effect at once and routes clicks on the whole row to a
 * ClickListener with code 10.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.faltenreich.skeletonlayout.SkeletonLayout;


import ir.calmenix.app.R;

public final class SkeletonViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final FrameLayout placeholderContainer;
    public final SkeletonLayout skeletonLayout;
    public final TextView titleView;

    public SkeletonViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = (FrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.skeletonLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        SkeletonLayout skeletonLayout = (SkeletonLayout) findViewById2;
        this.skeletonLayout = skeletonLayout;
        View findViewById3 = view.findViewById(R.id.listViewExtra);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        // titleView is read from the listViewExtra id, the same id SongViewHolder uses for
        // extraView, so layouts for this holder must define it.
        this.titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.placeholderContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.placeholderContainer = (FrameLayout) findViewById4;
        // The skeleton is shown from construction, so a new holder displays it before anything is
        // bound.
        skeletonLayout.showSkeleton();
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 10));
    }
}
