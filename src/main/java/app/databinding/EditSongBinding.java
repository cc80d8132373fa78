/*
 * Holds the views of the save-song screen in final fields set once by the constructor. They cover
 * the English and Persian name inputs, three difficulty radios, the instrument and tag lists, the
 * price seek bar, and the texts for scale, tempo, time signature, status, errors, publishing info
 * and terms. The constructor does no lookups; its caller supplies all 22 views. The publish button
 * and the terms checkbox are also exposed under other names.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CRadioButton;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_save_song, written by hand.
 */
public final class EditSongBinding {

    /**
     * Container for the whole screen.
     */
    public final FrameLayout rootView;
    /**
     * Also exposed as uploadButton.
     */
    public final ActionButton publishButton;
    /**
     * Also exposed as both termsCheckBox and acceptTermsBox. All three names refer to one
     * checkbox, so checking it through any of them checks it for all.
     */
    public final AppCompatCheckBox acceptTermsCheckBox;
    public final CEditText englishNameInput;
    public final CEditText persianNameInput;
    /**
     * The three difficulty choices are separate fields; this class does not tie them into a group.
     */
    public final CRadioButton easyRadio;
    public final CRadioButton hardRadio;
    public final CRadioButton intermediateRadio;
    public final RecyclerView instrumentsList;
    public final RecyclerView tagsList;
    /**
     * The caller maps the progress of this seek bar to a price; this class holds only the view.
     */
    public final AppCompatSeekBar priceSeekBar;
    public final CTextView difficultyTitle;
    public final CTextView errorText;
    public final CTextView instrumentsTitle;
    public final CTextView scaleText;
    public final CTextView priceText;
    public final CTextView publishInfoText;
    public final CTextView statusText;
    public final CTextView tagsTitle;
    public final CTextView tempoText;
    public final CTextView termsText;
    public final CTextView timeSignatureText;

    // the same views under the names other callers use
    public final ActionButton uploadButton;
    public final AppCompatCheckBox termsCheckBox;
    public final AppCompatCheckBox acceptTermsBox;

    /**
     * Takes 22 views in field order. None is null-checked, so a null argument is stored and copied
     * into any alias of it.
     */
    public EditSongBinding(FrameLayout rootView, ActionButton publishButton, AppCompatCheckBox acceptTermsCheckBox, CEditText englishNameInput, CEditText persianNameInput, CRadioButton easyRadio, CRadioButton hardRadio, CRadioButton intermediateRadio, RecyclerView instrumentsList, RecyclerView tagsList, AppCompatSeekBar priceSeekBar, CTextView difficultyTitle, CTextView errorText, CTextView instrumentsTitle, CTextView scaleText, CTextView priceText, CTextView publishInfoText, CTextView statusText, CTextView tagsTitle, CTextView tempoText, CTextView termsText, CTextView timeSignatureText) {
        this.rootView = rootView;
        this.publishButton = publishButton;
        this.acceptTermsCheckBox = acceptTermsCheckBox;
        this.englishNameInput = englishNameInput;
        this.persianNameInput = persianNameInput;
        this.easyRadio = easyRadio;
        this.hardRadio = hardRadio;
        this.intermediateRadio = intermediateRadio;
        this.instrumentsList = instrumentsList;
        this.tagsList = tagsList;
        this.priceSeekBar = priceSeekBar;
        this.difficultyTitle = difficultyTitle;
        this.errorText = errorText;
        this.instrumentsTitle = instrumentsTitle;
        this.scaleText = scaleText;
        this.priceText = priceText;
        this.publishInfoText = publishInfoText;
        this.statusText = statusText;
        this.tagsTitle = tagsTitle;
        this.tempoText = tempoText;
        this.termsText = termsText;
        this.timeSignatureText = timeSignatureText;
        // Set after the primary fields and from the same parameters, so each alias equals its
        // source.
        this.uploadButton = publishButton;
        this.termsCheckBox = acceptTermsCheckBox;
        this.acceptTermsBox = acceptTermsCheckBox;
    }
}
