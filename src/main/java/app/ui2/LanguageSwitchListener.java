/*
 * Reacts to the two language switches on the settings screen. When a switch turns on for a
 * language that is not already active, it sets AppStrings to that language. It then records the
 * language's ordinal in the host settings, saves the "language" setting and rebinds the settings
 * view.
 */
package app.ui2;

import android.widget.CompoundButton;

import app.core.SettingsStore;
import app.resources.AppLanguage;
import app.resources.AppStrings;

/**
 * kind 0 switches to English and kind 1 to Persian.
 */
public final class LanguageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Held as Object and cast to SettingsFragment only when a switch fires. Any other type fails
     * there with ClassCastException.
     */
    public final Object target;

    public LanguageSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean truthy) {
        // Kinds other than 0 and 1 fall through and do nothing.
        switch (this.kind) {
            case 1:
                // Turning a switch off, or on for the language already active, does nothing, so no
                // save or rebind happens.
                if (truthy && AppStrings.language != AppLanguage.Persian) {
                    AppStrings.setLanguage(AppLanguage.Persian);
                    SettingsFragment binder2 = (SettingsFragment) this.target;
                    // The ordinal is read after setLanguage, so it is the new language's. Because
                    // the stored code is an ordinal, reordering AppLanguage changes what saved
                    // codes mean.
                    int currentCode = AppStrings.language.ordinal();
                    binder2.appHost.language = currentCode;
                    SettingsStore frag = binder2.appHost;
                    // The language field is assigned before saveSetting("language") is called.
                    // bindSettings then runs with AppStrings already switched.
                    frag.saveSetting("language");
                    binder2.bindSettings();
                }
                return;
            case 0:
                if (truthy && AppStrings.language != AppLanguage.English) {
                    AppStrings.setLanguage(AppLanguage.English);
                    SettingsFragment binderCopy = (SettingsFragment) this.target;
                    int currentCode2 = AppStrings.language.ordinal();
                    binderCopy.appHost.language = currentCode2;
                    SettingsStore frag = binderCopy.appHost;
                    frag.saveSetting("language");
                    binderCopy.bindSettings();
                }
                return;
        }
    }
}
