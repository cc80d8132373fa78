/*
 * Holds the song detail screen's views in final fields set once by the constructor. These include
 * the bookmark, purchase, free and owned indicators, the rating bar with its send button, the
 * instrument and tag lists, and the title, owner, difficulty, score and status texts. The
 * constructor does not look anything up; its caller supplies all thirty views. Three views are
 * also exposed under a second name for other callers: buyButton, contentLoader and sendButton.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;
import ir.calmenix.app.views.RatingBar;

/**
 * View binding of layout/fragment_song_detail, written by hand.
 */
public final class RatingBinding {

    /**
     * Container for the whole screen; every other field is a view passed in beside it.
     */
    public final FrameLayout rootView;
    /**
     * Also exposed as rateButton.
     */
    public final ActionButton sendButton;
    public final FrameLayout backLayout;
    public final FrameLayout instrumentsSection;
    public final FrameLayout shareLayout;
    public final FrameLayout purchaseLayout;
    public final FrameLayout freeLayout;
    public final FrameLayout tagsSection;
    public final ImageView addBookmark;
    public final ImageView removeBookmark;
    public final ImageView buyIcon;
    public final ImageView freeIcon;
    public final ImageView ownedIcon;
    public final ImageView playButton;
    /**
     * A separate Loader from contentLoader. Only contentLoader is aliased as purchaseProgress, so
     * showing or hiding one loader leaves the other untouched.
     */
    public final Loader loadingLoader;
    /**
     * Also exposed as purchaseProgress.
     */
    public final Loader contentLoader;
    public final RatingBar ratingBar;
    public final RecyclerView instrumentsList;
    public final RecyclerView tagsList;
    public final TextView titleInitial;
    public final CTextView difficultyText;
    public final CTextView instrumentsTitle;
    public final CTextView titleText;
    public final CTextView ownerText;
    /**
     * Also exposed as buyView.
     */
    public final CTextView buyButton;
    public final CTextView freeButton;
    public final CTextView scoreText;
    public final CTextView statusText;
    public final CTextView tagsTitle;
    public final CTextView ratingTitle;

    // the same views under the names other callers use
    public final CTextView buyView;
    public final Loader purchaseProgress;
    public final ActionButton rateButton;

    /**
     * Takes thirty views in the order the fields are declared. None is null-checked, so a null
     * argument is stored as is and also reaches any alias built from it.
     */
    public RatingBinding(FrameLayout rootView, ActionButton sendButton, FrameLayout backLayout, FrameLayout instrumentsSection, FrameLayout shareLayout, FrameLayout purchaseLayout, FrameLayout freeLayout, FrameLayout tagsSection, ImageView addBookmark, ImageView removeBookmark, ImageView buyIcon, ImageView freeIcon, ImageView ownedIcon, ImageView playButton, Loader loadingLoader, Loader contentLoader, RatingBar ratingBar, RecyclerView instrumentsList, RecyclerView tagsList, TextView titleInitial, CTextView difficultyText, CTextView instrumentsTitle, CTextView titleText, CTextView ownerText, CTextView buyButton, CTextView freeButton, CTextView scoreText, CTextView statusText, CTextView tagsTitle, CTextView ratingTitle) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.backLayout = backLayout;
        this.instrumentsSection = instrumentsSection;
        this.shareLayout = shareLayout;
        this.purchaseLayout = purchaseLayout;
        this.freeLayout = freeLayout;
        this.tagsSection = tagsSection;
        this.addBookmark = addBookmark;
        this.removeBookmark = removeBookmark;
        this.buyIcon = buyIcon;
        this.freeIcon = freeIcon;
        this.ownedIcon = ownedIcon;
        this.playButton = playButton;
        this.loadingLoader = loadingLoader;
        this.contentLoader = contentLoader;
        this.ratingBar = ratingBar;
        this.instrumentsList = instrumentsList;
        this.tagsList = tagsList;
        this.titleInitial = titleInitial;
        this.difficultyText = difficultyText;
        this.instrumentsTitle = instrumentsTitle;
        this.titleText = titleText;
        this.ownerText = ownerText;
        this.buyButton = buyButton;
        this.freeButton = freeButton;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.tagsTitle = tagsTitle;
        this.ratingTitle = ratingTitle;
        // Set from the constructor parameters after the primary fields, so each alias equals its
        // source field.
        this.buyView = buyButton;
        this.purchaseProgress = contentLoader;
        this.rateButton = sendButton;
    }
}
