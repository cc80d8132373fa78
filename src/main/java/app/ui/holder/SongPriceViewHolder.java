package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.SearchCallback;

import P1.h_2;

import ir.calmenix.app.R;

/**
 * Song card with its price (family 6); a tap opens the song.
 */
public final class SongPriceViewHolder extends SearchCallback {
    public final FrameLayout container;
    public final TextView initialView;
    public final TextView titleView;
    public final TextView difficultyView;
    public final TextView scoreView;
    public final TextView priceView;

    public SongPriceViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View containerFound = view.findViewById(R.id.container);
        h_2.e("findViewById(...)", containerFound);
        this.container = (FrameLayout) containerFound;
        View initialViewFound = view.findViewById(R.id.title_initial);
        h_2.e("findViewById(...)", initialViewFound);
        this.initialView = (TextView) initialViewFound;
        View titleViewFound = view.findViewById(R.id.title_text);
        h_2.e("findViewById(...)", titleViewFound);
        this.titleView = (TextView) titleViewFound;
        View difficultyViewFound = view.findViewById(R.id.difficulty_text);
        h_2.e("findViewById(...)", difficultyViewFound);
        this.difficultyView = (TextView) difficultyViewFound;
        View scoreViewFound = view.findViewById(R.id.score_text);
        h_2.e("findViewById(...)", scoreViewFound);
        this.scoreView = (TextView) scoreViewFound;
        View priceViewFound = view.findViewById(R.id.price_text);
        h_2.e("findViewById(...)", priceViewFound);
        this.priceView = (TextView) priceViewFound;
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 13));
    }
}
