/*
 * Holds the profile screen's views as public final fields, set once by the constructor and read
 * directly by callers. Four fields have no constructor argument of their own: each is a second
 * name for a view passed under another name. Both names always hold the same object, so a change
 * made through one shows through the other. The class keeps no other state and does no lookup or
 * inflation itself.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_profile, written by hand.
 */
public final class ProfileBinding {

    public final FrameLayout rootView;
    public final ActionButton followButton;
    public final CEditText aboutText;
    public final FrameLayout increaseFrame;
    public final FrameLayout editAboutButton;
    public final FrameLayout withdrawFrame;
    public final ImageView saveIcon;
    public final ImageView editIcon;
    public final LinearLayout creditLayout;
    public final LinearLayout followersLayout;
    public final LinearLayout followingLayout;
    public final LinearLayout songsLayout;
    public final ProgressBar progressBar;
    public final TextView avatarLetter;
    public final CTextView creditText;
    public final CTextView messageText;
    public final CTextView followersLabel;
    public final CTextView followersCount;
    public final CTextView followingLabel;
    public final CTextView followingCount;
    public final CTextView incomeText;
    public final CTextView increaseLabel;
    public final CTextView nameText;
    public final CTextView songsLabel;
    public final CTextView songsCount;
    public final CTextView statusText;
    public final CTextView withdrawLabel;

    // the same views under the names other callers use
    public final CEditText aboutInput;
    /**
     * aboutError is the messageText view itself, not a separate error label, so filling or hiding
     * it on an error path also replaces or hides the profile's message text.
     */
    public final CTextView aboutError;
    /**
     * editButton is the ImageView editIcon, not the FrameLayout editAboutButton; a click listener
     * set on one of these two does not reach the other.
     */
    public final ImageView editButton;
    public final ImageView saveButton;

    /**
     * The 27 arguments are positional, and many share a type (thirteen CTextViews in a row, and
     * saveIcon just before editIcon), so swapping two of them still compiles but wires the wrong
     * view; the four aliases inherit any such mix-up.
     */
    public ProfileBinding(FrameLayout rootView, ActionButton followButton, CEditText aboutText, FrameLayout increaseFrame, FrameLayout editAboutButton, FrameLayout withdrawFrame, ImageView saveIcon, ImageView editIcon, LinearLayout creditLayout, LinearLayout followersLayout, LinearLayout followingLayout, LinearLayout songsLayout, ProgressBar progressBar, TextView avatarLetter, CTextView creditText, CTextView messageText, CTextView followersLabel, CTextView followersCount, CTextView followingLabel, CTextView followingCount, CTextView incomeText, CTextView increaseLabel, CTextView nameText, CTextView songsLabel, CTextView songsCount, CTextView statusText, CTextView withdrawLabel) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.aboutText = aboutText;
        this.increaseFrame = increaseFrame;
        this.editAboutButton = editAboutButton;
        this.withdrawFrame = withdrawFrame;
        this.saveIcon = saveIcon;
        this.editIcon = editIcon;
        this.creditLayout = creditLayout;
        this.followersLayout = followersLayout;
        this.followingLayout = followingLayout;
        this.songsLayout = songsLayout;
        this.progressBar = progressBar;
        this.avatarLetter = avatarLetter;
        this.creditText = creditText;
        this.messageText = messageText;
        this.followersLabel = followersLabel;
        this.followersCount = followersCount;
        this.followingLabel = followingLabel;
        this.followingCount = followingCount;
        this.incomeText = incomeText;
        this.increaseLabel = increaseLabel;
        this.nameText = nameText;
        this.songsLabel = songsLabel;
        this.songsCount = songsCount;
        this.statusText = statusText;
        this.withdrawLabel = withdrawLabel;
        // The aliases copy the parameters rather than the fields, but both hold the same
        // references, so the order of these last four assignments does not matter.
        this.aboutInput = aboutText;
        this.aboutError = messageText;
        this.editButton = editIcon;
        this.saveButton = saveIcon;
    }
}
