/*
 * Finds the six views of a priced song card once in the constructor and keeps them as public final
 * fields for the adapter to fill. Unlike the shop big card, it has a title_initial text view where
 * that card has an image, and it has no owner label. A tap anywhere on the card goes to the shared
 * click listener.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;



import ir.calmenix.app.R;

/**
 * Song card with its price (family 6); a tap opens the song.
 */
public final class SongPriceViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TextView initialView;
    public final TextView titleView;
    public final TextView difficultyView;
    public final TextView scoreView;
    public final TextView priceView;

    public SongPriceViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // A missing id makes Intrinsics throw NullPointerException during construction, and a view
        // of another class fails the cast.
        View containerFound = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerFound, "findViewById(...)");
        this.container = (FrameLayout) containerFound;
        View initialViewFound = view.findViewById(R.id.title_initial);
        Intrinsics.checkNotNullExpressionValue(initialViewFound, "findViewById(...)");
        this.initialView = (TextView) initialViewFound;
        View titleViewFound = view.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(titleViewFound, "findViewById(...)");
        this.titleView = (TextView) titleViewFound;
        View difficultyViewFound = view.findViewById(R.id.difficulty_text);
        Intrinsics.checkNotNullExpressionValue(difficultyViewFound, "findViewById(...)");
        this.difficultyView = (TextView) difficultyViewFound;
        View scoreViewFound = view.findViewById(R.id.score_text);
        Intrinsics.checkNotNullExpressionValue(scoreViewFound, "findViewById(...)");
        this.scoreView = (TextView) scoreViewFound;
        View priceViewFound = view.findViewById(R.id.price_text);
        Intrinsics.checkNotNullExpressionValue(priceViewFound, "findViewById(...)");
        this.priceView = (TextView) priceViewFound;
        // Code 13 sets this card apart from the other codes, 11 to 16, that holders here pass to
        // the shared ClickListener class.
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 13));
    }
}
