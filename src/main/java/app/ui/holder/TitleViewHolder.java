/*
 * Row holder built like SongViewHolder over the same view ids, except that the container is not
 * stored; it sets the title font from an asset and routes whole-row clicks to a ClickListener with
 * code 6.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView durationView;
    public final TextView extraView;
    public final TextView subtitleView;
    public final TextView titleView;

    public TitleViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        // The check still makes construction fail if the layout has no container id, even though
        // the view is not kept.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The container is looked up and cast but not kept.
        FrameLayout container = (FrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.listViewTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.listViewSubTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.listViewDuration);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.durationView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.listViewExtra);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.extraView = (TextView) findViewById5;
        // Loads the font file again for each new holder; a missing asset or a null activity from
        // the host makes the constructor throw.
        this.titleView.setTypeface(Typeface.createFromAsset(multiTypeAdapter.host.getActivity().getAssets(), "fonts/Monoton-Regular.ttf"));
        // Code 6 is what separates these clicks from SongViewHolder's, which pass 5.
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 6));
    }
}
