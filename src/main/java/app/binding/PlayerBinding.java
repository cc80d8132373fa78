/*
 * Holds the views of the player screen in final fields that the constructor sets once. It does no
 * view lookups itself, so whoever builds it must pass in every view already found. Three of the
 * views also appear under extra names: the overlay, the cursor image, the page image and the seek
 * bar each back one or two alias fields.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * View binding of layout/fragment_player, written by hand.
 */
public final class PlayerBinding {

    /**
     * Outer container of the screen; the overlay and every bar below sit under it.
     */
    public final FrameLayout rootView;
    public final FrameLayout overlay;
    public final ImageView playButton;
    public final ImageView ownerButton;
    public final ImageView editButton;
    public final ImageView menuButton;
    public final ImageView fullScreenButton;
    /**
     * Backs both playheadView and overlayView.
     */
    public final ImageView cursorImage;
    /**
     * Backs both waveformView and scoreView.
     */
    public final ImageView pageImage;
    public final ImageView previousPageButton;
    public final ImageView nextPageButton;
    public final LinearLayout decreaseSongButton;
    public final LinearLayout increaseSongButton;
    public final LinearLayout decreaseTuneButton;
    public final LinearLayout increaseTuneButton;
    public final LinearLayout fitSongButton;
    public final LinearLayout controlsBar;
    public final LinearLayout menuPanel;
    public final LinearLayout headerBar;
    /**
     * Backs both waveformContainer and progressBar.
     */
    public final AppCompatSeekBar seekBar;
    public final TextView songName;

    // the same views under the names other callers use
    public final FrameLayout loadingView;
    /**
     * Each alias below refers to an object passed once to the constructor. A change made through
     * an alias, such as a new image on playheadView, shows on the primary field too.
     */
    public final ImageView playheadView;
    public final ImageView overlayView;
    public final ImageView waveformView;
    public final ImageView scoreView;
    public final AppCompatSeekBar waveformContainer;
    public final AppCompatSeekBar progressBar;

    /**
     * Takes the 21 primary views in field order. No argument is null-checked, so a null stays null
     * in its field and in every alias built from it.
     */
    public PlayerBinding(FrameLayout rootView, FrameLayout overlay, ImageView playButton, ImageView ownerButton, ImageView editButton, ImageView menuButton, ImageView fullScreenButton, ImageView cursorImage, ImageView pageImage, ImageView previousPageButton, ImageView nextPageButton, LinearLayout decreaseSongButton, LinearLayout increaseSongButton, LinearLayout decreaseTuneButton, LinearLayout increaseTuneButton, LinearLayout fitSongButton, LinearLayout controlsBar, LinearLayout menuPanel, LinearLayout headerBar, AppCompatSeekBar seekBar, TextView songName) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.playButton = playButton;
        this.ownerButton = ownerButton;
        this.editButton = editButton;
        this.menuButton = menuButton;
        this.fullScreenButton = fullScreenButton;
        this.cursorImage = cursorImage;
        this.pageImage = pageImage;
        this.previousPageButton = previousPageButton;
        this.nextPageButton = nextPageButton;
        this.decreaseSongButton = decreaseSongButton;
        this.increaseSongButton = increaseSongButton;
        this.decreaseTuneButton = decreaseTuneButton;
        this.increaseTuneButton = increaseTuneButton;
        this.fitSongButton = fitSongButton;
        this.controlsBar = controlsBar;
        this.menuPanel = menuPanel;
        this.headerBar = headerBar;
        this.seekBar = seekBar;
        this.songName = songName;
        // Aliases are copied from the same parameters after the primary fields, so each alias
        // equals its primary field.
        this.loadingView = overlay;
        this.playheadView = cursorImage;
        this.overlayView = cursorImage;
        this.waveformView = pageImage;
        this.scoreView = pageImage;
        this.waveformContainer = seekBar;
        this.progressBar = seekBar;
    }
}
