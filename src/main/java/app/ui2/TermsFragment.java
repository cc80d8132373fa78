/*
 * Screen that shows the terms of use, with the title taken from the string table and the body from
 * the terms lists in appHost.configs for the current language. createView inflates the layout once
 * and binds its two text views; refreshUi fills them, and joinTerms turns a list into bulleted
 * text.
 */
package app.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.calmenix.app.R;
import ir.calmenix.app.models.Configs;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;

import app.core.SettingsStore;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;

import binding.TermsBinding;

public final class TermsFragment extends BaseFragment {
    public TermsBinding binding;

    // Joins the terms into a bulleted list, one item per line
    public static String joinTerms(ArrayList arrayList) {
        // Example: ["A", "B"] gives "• A\n• B"; the newline goes only between items, so a single
        // item has none and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append("• ");
            // Elements are cast to String, so a list holding any other type throws
            // ClassCastException here.
            sb.append((String) arrayList.get(i));
            if (i < arrayList.size() - 1) {
                sb.append('\n');
            }
        }
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public final void refreshUi() {
        // No-op until createView has set root and binding.
        if (this.root != null) {
            TermsBinding termsBinding = this.binding;
            Typeface typeface = AppStrings.poppinsRegular;
            String string = AppStrings.getString(TextKey.Terms);
            termsBinding.titleText.setText(string);
            AppLanguage appLanguage = AppStrings.language;
            AppLanguage appLanguage2 = AppLanguage.English;
            SettingsStore settingsStore = this.appHost;
            // Only English and Persian are handled; under any other language the title updates but
            // the message keeps its earlier text.
            if (appLanguage == appLanguage2) {
                TermsBinding termsBinding2 = this.binding;
                Configs configs = settingsStore.configs;
                // configs is dereferenced without a check, so it must be set on appHost before
                // this screen refreshes.
                String joinTerms = joinTerms(configs.getTerms().getEnglish());
                termsBinding2.messageText.setText(joinTerms);
                return;
            }
            if (appLanguage == AppLanguage.Persian) {
                TermsBinding termsBinding3 = this.binding;
                Configs configs2 = settingsStore.configs;
                String joinTerms2 = joinTerms(configs2.getTerms().getPersian());
                termsBinding3.messageText.setText(joinTerms2);
            }
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (this.root == null) {
            View inflate = getLayoutInflater().inflate(R.layout.fragment_terms, (ViewGroup) null, false);
            // i tracks the id being looked up, so the exception below names the view missing from
            // fragment_terms.
            int i = R.id.txtMessage;
            CTextView cTextView = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtMessage);
            if (cTextView != null) {
                i = R.id.txtTitle;
                CTextView cTextView2 = (CTextView) androidx.fragment.app.u_2.t(inflate, R.id.txtTitle);
                if (cTextView2 != null) {
                    this.binding = new TermsBinding((FrameLayout) inflate, cTextView, cTextView2);
                    this.root = (FrameLayout) inflate;
                    refreshUi();
                    return this.root;
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        refreshUi();
        return this.root;
    }
}
