/*
 * Holds the views of the note editor screen. inflate builds them from layout/fragment_note_editor
 * and looks each one up by id; the constructor also accepts views found elsewhere. Besides the
 * tool and bottom bars, score and overlay images, name texts and TutorialView, it holds seven
 * notation buttons. Three views are exposed again under other names: scoreImage, overlayImage and
 * notationDuration.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ir.calmenix.app.R;
import ir.calmenix.app.views.TutorialView;

/**
 * View binding of layout/fragment_note_editor, written by hand.
 */
public final class EditorCanvasBinding {

    /**
     * The inflated FrameLayout that all the other views were found under when inflate is used.
     */
    public final FrameLayout rootView;
    public final LinearLayout toolBar;
    public final LinearLayout bottomBar;
    /**
     * Also exposed as tabImage.
     */
    public final ImageView scoreImage;
    /**
     * Also exposed as bottomImage.
     */
    public final ImageView overlayImage;
    public final TextView songNameText;
    public final TextView noteNameText;
    public final TutorialView tutorialView;
    /**
     * Name kept as it stands. It is filled from R.id.notation_rest_button in inflate.
     */
    public final ImageView notaionRestButton;
    public final ImageView notationBarButton;
    /**
     * Also exposed as indicatorView.
     */
    public final ImageView notationDuration;
    public final ImageView notationDot;
    public final ImageView notationRestLong;
    public final ImageView notationRestShort;
    public final ImageView notationExtraButton;

    // the same views under the names other callers use
    public final ImageView tabImage;
    public final ImageView bottomImage;
    public final ImageView indicatorView;

    /**
     * Takes the 15 primary views in field order and stores them with no null checks.
     */
    public EditorCanvasBinding(FrameLayout rootView, LinearLayout toolBar, LinearLayout bottomBar, ImageView scoreImage, ImageView overlayImage, TextView songNameText, TextView noteNameText, TutorialView tutorialView, ImageView notaionRestButton, ImageView notationBarButton, ImageView notationDuration, ImageView notationDot, ImageView notationRestLong, ImageView notationRestShort, ImageView notationExtraButton) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.bottomBar = bottomBar;
        this.scoreImage = scoreImage;
        this.overlayImage = overlayImage;
        this.songNameText = songNameText;
        this.noteNameText = noteNameText;
        this.tutorialView = tutorialView;
        this.notaionRestButton = notaionRestButton;
        this.notationBarButton = notationBarButton;
        this.notationDuration = notationDuration;
        this.notationDot = notationDot;
        this.notationRestLong = notationRestLong;
        this.notationRestShort = notationRestShort;
        this.notationExtraButton = notationExtraButton;
        // Copied from the parameters after the primary fields, so each alias equals its source.
        this.tabImage = scoreImage;
        this.bottomImage = overlayImage;
        this.indicatorView = notationDuration;
    }

    /**
     * Returns the same FrameLayout passed as rootView. Callers attach or return this view as the
     * screen.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout, then builds the binding from views found under its root. The view tree
     * and the binding are created together here.
     */
    public static EditorCanvasBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root is not attached anywhere
        // until the caller adds it. The cast throws ClassCastException if the layout's root is not
        // a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_note_editor, null, false);
        // findViewById returns null for an id not present under root, and that null is stored as
        // is. A view of another type throws ClassCastException at its cast.
        return new EditorCanvasBinding(root,
                (LinearLayout) root.findViewById(R.id.editor_tool_bar),
                (LinearLayout) root.findViewById(R.id.editor_bottom_bar),
                (ImageView) root.findViewById(R.id.editor_score_image),
                (ImageView) root.findViewById(R.id.editor_overlay_image),
                (TextView) root.findViewById(R.id.editor_song_name),
                (TextView) root.findViewById(R.id.editor_note_name),
                (TutorialView) root.findViewById(R.id.editor_tutorial),
                (ImageView) root.findViewById(R.id.notation_rest_button),
                (ImageView) root.findViewById(R.id.notation_bar_button),
                (ImageView) root.findViewById(R.id.notation_duration),
                (ImageView) root.findViewById(R.id.notation_dot),
                (ImageView) root.findViewById(R.id.notation_rest_long),
                (ImageView) root.findViewById(R.id.notation_rest_short),
                (ImageView) root.findViewById(R.id.notation_extra_button));
    }
}
