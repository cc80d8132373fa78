/*
 * Holds the seven child views of a shop big card, found once in the constructor and kept as public
 * final fields for the adapter to fill with a shelf's first song. Beside the song-card fields it
 * keeps an image view and an owner label. A click listener for the whole card is attached last.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;



import ir.calmenix.app.R;

/**
 * Shop big card (family 5, type 2) showing a shelf's first song; a tap opens that song.
 */
public final class ShopItemViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView ownerView;
    public final TextView difficultyView;
    public final TextView scoreView;
    public final TextView priceView;

    public ShopItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Each lookup throws NullPointerException through Intrinsics when its id is missing, so a
        // wrong layout fails when the holder is created, not on its first bind.
        View containerFound = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerFound, "findViewById(...)");
        this.container = (FrameLayout) containerFound;
        // icon is cast to ImageView. If the layout uses another view class for that id,
        // construction fails with ClassCastException.
        View imageViewFound = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(imageViewFound, "findViewById(...)");
        this.imageView = (ImageView) imageViewFound;
        View nameViewFound = view.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(nameViewFound, "findViewById(...)");
        this.nameView = (TextView) nameViewFound;
        View ownerViewFound = view.findViewById(R.id.owner_text);
        Intrinsics.checkNotNullExpressionValue(ownerViewFound, "findViewById(...)");
        this.ownerView = (TextView) ownerViewFound;
        View difficultyViewFound = view.findViewById(R.id.difficulty_text);
        Intrinsics.checkNotNullExpressionValue(difficultyViewFound, "findViewById(...)");
        this.difficultyView = (TextView) difficultyViewFound;
        View scoreViewFound = view.findViewById(R.id.score_text);
        Intrinsics.checkNotNullExpressionValue(scoreViewFound, "findViewById(...)");
        this.scoreView = (TextView) scoreViewFound;
        View priceViewFound = view.findViewById(R.id.price_text);
        Intrinsics.checkNotNullExpressionValue(priceViewFound, "findViewById(...)");
        this.priceView = (TextView) priceViewFound;
        // The whole card takes taps, not just container. Code 11 sets it apart from the codes 12
        // to 16 that the other holders here pass to the same ClickListener class.
        view.setOnClickListener(new ClickListener(multiTypeAdapter, this, 11));
    }
}
