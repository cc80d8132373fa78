/*
 * Builds and refreshes a settings screen. createView inflates the layout once, checks each
 * required child, stores them in a SettingsBinding and caches the root, then attaches language
 * listeners to the two radio buttons and click handlers to five text rows. Once the root exists,
 * refreshUi runs bindSettings, which fills the labels from AppStrings and checks the radio button
 * that matches AppStrings.language. The binding field is shared by all methods and is set only in
 * createView, so that must run before any refresh.
 */
package app.ui2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.resources.AppStrings;
import app.resources.TextKey;
import app.settings.SettingsBinding;
import ir.calmenix.app.R;
import ir.calmenix.app.views.CRadioButton;
import ir.calmenix.app.views.CTextView;

public final class SettingsFragment extends BaseFragment {
    /**
     * Set in createView; reading it earlier hits the lateinit check, which throws
     * UninitializedPropertyAccessException naming "b".
     */
    public SettingsBinding binding;

    @Override
    public final void refreshUi() {
        // Skips the refresh until createView has assigned root, which also means binding is set.
        if (this.root == null) return;
        bindSettings();
    }

    /**
     * Writes each label from AppStrings.getString with its TextKey, then checks the radio button
     * that matches AppStrings.language.
     */
    public final void bindSettings() {
        this.appHost.app().settings().select(4);
        SettingsBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        Typeface typeface = AppStrings.poppinsRegular;
        String string = AppStrings.getString(TextKey.Language);
        CTextView cTextView = (CTextView) binding.languageText;
        cTextView.setText(string);
        SettingsBinding binding2 = this.binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string2 = AppStrings.getString(TextKey.English);
        CRadioButton cRadioButton = (CRadioButton) binding2.englishRadio;
        cRadioButton.setText(string2);
        SettingsBinding binding3 = this.binding;
        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string3 = AppStrings.getString(TextKey.Persian);
        CRadioButton cRadioButton2 = (CRadioButton) binding3.persianRadio;
        cRadioButton2.setText(string3);
        SettingsBinding binding4 = this.binding;
        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string4 = AppStrings.getString(TextKey.PrivacyPolicy);
        CTextView cTextView2 = (CTextView) binding4.privacyPolicyText;
        cTextView2.setText(string4);
        SettingsBinding binding5 = this.binding;
        if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string5 = AppStrings.getString(TextKey.Terms);
        CTextView cTextView3 = (CTextView) binding5.termsText;
        cTextView3.setText(string5);
        SettingsBinding binding6 = this.binding;
        if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string6 = AppStrings.getString(TextKey.ReviewApp);
        CTextView cTextView4 = (CTextView) binding6.reviewAppText;
        cTextView4.setText(string6);
        SettingsBinding binding7 = this.binding;
        if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string7 = AppStrings.getString(TextKey.About);
        CTextView cTextView5 = (CTextView) binding7.aboutText;
        cTextView5.setText(string7);
        SettingsBinding binding8 = this.binding;
        if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
        String string8 = AppStrings.getString(TextKey.Logout);
        CTextView cTextView6 = (CTextView) binding8.logoutText;
        cTextView6.setText(string8);
        // The language ordinal decides which button is checked: 0 checks English, 1 checks
        // Persian, and any other ordinal throws NoWhenBranchMatchedException, so a new language
        // value needs its own branch here.
        int ordinal = AppStrings.language.ordinal();
        if (ordinal == 0) {
            // Because createView attaches the listeners before the first refresh, this setChecked
            // reaches the button's LanguageSwitchListener whenever it changes the checked state.
            SettingsBinding binding9 = this.binding;
            if (binding9 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
            ((CRadioButton) binding9.englishRadio).setChecked(true);
        } else if (ordinal != 1) {
            // Thrown after all labels are already written, so the screen keeps its new texts and
            // this call checks neither radio button.
            throw new NoWhenBranchMatchedException();
        } else {
            SettingsBinding binding10 = this.binding;
            if (binding10 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
            ((CRadioButton) binding10.persianRadio).setChecked(true);
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates only on the first call; later calls refresh and return the cached root with its
        // existing listeners.
        if (this.root == null) {
            View inflate = i().inflate(R.layout.settings, null, false);
            // Views are looked up one at a time and i keeps the ID of the current lookup, so a
            // null result leads to an exception naming that view.
            int i = R.id.english_radio;
            CRadioButton cRadioButton = (CRadioButton) androidx.fragment.app.u_2.t(inflate, R.id.english_radio);
            if (cRadioButton != null) {
                i = R.id.persian_radio;
                CRadioButton cRadioButton2 = (CRadioButton) androidx.fragment.app.u_2.t(inflate, R.id.persian_radio);
                if (cRadioButton2 != null) {
                    i = R.id.txtLanguage;
                    CTextView cTextView = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtLanguage);
                    if (cTextView != null) {
                        i = R.id.txtPrivacyPolicy;
                        CTextView cTextView2 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtPrivacyPolicy);
                        if (cTextView2 != null) {
                            i = R.id.txtTerms;
                            CTextView cTextView3 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtTerms);
                            if (cTextView3 != null) {
                                i = R.id.txtReviewApp;
                                CTextView cTextView4 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtReviewApp);
                                if (cTextView4 != null) {
                                    i = R.id.txtAboutApp;
                                    CTextView cTextView5 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtAboutApp);
                                    if (cTextView5 != null) {
                                        i = R.id.txtLogout;
                                        CTextView cTextView6 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtLogout);
                                        if (cTextView6 != null) {
                                            SettingsBinding binding = new SettingsBinding((FrameLayout) inflate, cRadioButton, cRadioButton2, cTextView, cTextView2, cTextView3, cTextView4, cTextView5, cTextView6);
                                            this.binding = binding;
                                            // root must be set before refreshUi below, since
                                            // refreshUi does nothing while root is null.
                                            this.root = (FrameLayout) inflate;
                                            Intrinsics.checkNotNull(this.root);
                                            SettingsBinding binding2 = this.binding;
                                            if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            // Index 0 goes to the English button and index 1 to
                                            // the Persian one, the same pairing bindSettings uses
                                            // for language ordinals.
                                            LanguageSwitchListener languageSwitchListener = new LanguageSwitchListener(0, this);
                                            ((CRadioButton) binding2.englishRadio).setOnCheckedChangeListener(languageSwitchListener);
                                            SettingsBinding binding3 = this.binding;
                                            if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            LanguageSwitchListener languageSwitchListener2 = new LanguageSwitchListener(1, this);
                                            ((CRadioButton) binding3.persianRadio).setOnCheckedChangeListener(languageSwitchListener2);
                                            SettingsBinding binding4 = this.binding;
                                            if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            // ClickHandler modes 0 to 4 go, in order, to the
                                            // privacy policy, terms, review, about and logout
                                            // rows.
                                            ClickHandler clickHandler = new ClickHandler(this, 0);
                                            ((CTextView) binding4.privacyPolicyText).setOnClickListener(clickHandler);
                                            SettingsBinding binding5 = this.binding;
                                            if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            ClickHandler clickHandler2 = new ClickHandler(this, 1);
                                            ((CTextView) binding5.termsText).setOnClickListener(clickHandler2);
                                            SettingsBinding binding6 = this.binding;
                                            if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            ClickHandler clickHandler3 = new ClickHandler(this, 2);
                                            ((CTextView) binding6.reviewAppText).setOnClickListener(clickHandler3);
                                            SettingsBinding binding7 = this.binding;
                                            if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            ClickHandler clickHandler4 = new ClickHandler(this, 3);
                                            binding7.aboutText.setOnClickListener(clickHandler4);
                                            SettingsBinding binding8 = this.binding;
                                            if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                                            ClickHandler clickHandler5 = new ClickHandler(this, 4);
                                            ((CTextView) binding8.logoutText).setOnClickListener(clickHandler5);
                                            // First fill of the labels and radio state, run after
                                            // every listener is attached.
                                            refreshUi();
                                            View rootView = this.root;
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only if a lookup returned null; the resource name of the stored ID goes into
            // the NullPointerException message.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Repeat call with the views already built: labels and radio state are rewritten from
        // AppStrings.
        refreshUi();
        View rootView2 = this.root;
        return rootView2;
    }
}
