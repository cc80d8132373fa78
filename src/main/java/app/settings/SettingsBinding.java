/*
 * Holds the settings screen's root frame and its radio buttons and text views as final fields, set
 * once through the constructor, so callers read each view by field.
 */
package app.settings;

import android.widget.FrameLayout;
import ir.calmenix.app.views.CRadioButton;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/settings, written by hand.
 */
public final class SettingsBinding {

    public final FrameLayout rootView;
    public final CRadioButton englishRadio;
    public final CRadioButton persianRadio;
    public final CTextView languageText;
    public final CTextView privacyPolicyText;
    public final CTextView termsText;
    public final CTextView reviewAppText;
    public final CTextView aboutText;
    public final CTextView logoutText;

    /**
     * Takes the views in field order and stores each without checks, so a null argument becomes a
     * null field that later reads must allow for.
     */
    public SettingsBinding(FrameLayout rootView, CRadioButton englishRadio, CRadioButton persianRadio, CTextView languageText, CTextView privacyPolicyText, CTextView termsText, CTextView reviewAppText, CTextView aboutText, CTextView logoutText) {
        this.rootView = rootView;
        this.englishRadio = englishRadio;
        this.persianRadio = persianRadio;
        this.languageText = languageText;
        this.privacyPolicyText = privacyPolicyText;
        this.termsText = termsText;
        this.reviewAppText = reviewAppText;
        this.aboutText = aboutText;
        this.logoutText = logoutText;
    }
}
