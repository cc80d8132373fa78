package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.SearchCallback;

import P1.h_2;

import ir.calmenix.app.R;

/**
 * Shop big card (family 5, type 2) showing a shelf's first song; a tap opens that song.
 */
public final class ShopItemViewHolder extends SearchCallback {
    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView ownerView;
    public final TextView difficultyView;
    public final TextView scoreView;
    public final TextView priceView;

    public ShopItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View containerFound = view.findViewById(R.id.container);
        h_2.e("findViewById(...)", containerFound);
        this.container = (FrameLayout) containerFound;
        View imageViewFound = view.findViewById(R.id.icon);
        h_2.e("findViewById(...)", imageViewFound);
        this.imageView = (ImageView) imageViewFound;
        View nameViewFound = view.findViewById(R.id.title_text);
        h_2.e("findViewById(...)", nameViewFound);
        this.nameView = (TextView) nameViewFound;
        View ownerViewFound = view.findViewById(R.id.owner_text);
        h_2.e("findViewById(...)", ownerViewFound);
        this.ownerView = (TextView) ownerViewFound;
        View difficultyViewFound = view.findViewById(R.id.difficulty_text);
        h_2.e("findViewById(...)", difficultyViewFound);
        this.difficultyView = (TextView) difficultyViewFound;
        View scoreViewFound = view.findViewById(R.id.score_text);
        h_2.e("findViewById(...)", scoreViewFound);
        this.scoreView = (TextView) scoreViewFound;
        View priceViewFound = view.findViewById(R.id.price_text);
        h_2.e("findViewById(...)", priceViewFound);
        this.priceView = (TextView) priceViewFound;
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 11));
    }
}
