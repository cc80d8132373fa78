/*
 * Song row holder that finds a container and four text views, sets the title font from a bundled
 * asset and sends clicks on the whole row to a ClickListener with code 5.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TextView durationView;
    public final TextView extraView;
    public final TextView subtitleView;
    public final TextView titleView;

    public SongViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = (FrameLayout) findViewById;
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
        // Typeface.createFromAsset reads the font file on every holder creation and throws if the
        // asset is missing; the host's activity must be non-null when the holder is built.
        this.titleView.setTypeface(Typeface.createFromAsset(multiTypeAdapter.host.getActivity().getAssets(), "fonts/Monoton-Regular.ttf"));
        // Code 5 separates song-row clicks from TitleViewHolder, which builds the same listener
        // with 6 over the same view ids.
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 5));
    }
}
