/*
 * Finds a song row's six child views once in the constructor and keeps them in public final
 * fields, so the adapter can fill them without looking them up again for each row. The constructor
 * also sets one click listener on the whole row, tied to the adapter and this holder.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

/**
 * Song row of a song list (family 9); a tap opens the song.
 */
public final class InstrumentSongViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TextView initialView;
    public final TextView titleView;
    public final TextView instrumentView;
    public final TextView difficultyView;
    public final TextView roundScoreView;

    public InstrumentSongViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Each lookup is checked at once. A layout without the id makes Intrinsics throw
        // NullPointerException while the holder is built, not later during binding, and a view of
        // another class fails the cast.
        View containerFound = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerFound, "findViewById(...)");
        this.container = (FrameLayout) containerFound;
        View initialViewFound = view.findViewById(R.id.title_initial);
        Intrinsics.checkNotNullExpressionValue(initialViewFound, "findViewById(...)");
        this.initialView = (TextView) initialViewFound;
        View titleViewFound = view.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(titleViewFound, "findViewById(...)");
        this.titleView = (TextView) titleViewFound;
        View instrumentViewFound = view.findViewById(R.id.instrument_text);
        Intrinsics.checkNotNullExpressionValue(instrumentViewFound, "findViewById(...)");
        this.instrumentView = (TextView) instrumentViewFound;
        View difficultyViewFound = view.findViewById(R.id.difficulty_text);
        Intrinsics.checkNotNullExpressionValue(difficultyViewFound, "findViewById(...)");
        this.difficultyView = (TextView) difficultyViewFound;
        View roundScoreViewFound = view.findViewById(R.id.score_text);
        Intrinsics.checkNotNullExpressionValue(roundScoreViewFound, "findViewById(...)");
        this.roundScoreView = (TextView) roundScoreViewFound;
        // The listener goes on the whole item view, not on container, and gets code 16; the other
        // holders in this package pass 11 to 15 to the same ClickListener class.
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 16));
    }
}
