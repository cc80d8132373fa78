/*
 * Shows an about screen with a title and a body text. The body's lines come from the configuration
 * held by appHost and are chosen by the current app language. onCreateView builds the view tree
 * once and keeps it in root. Later calls reuse root and only re-run refreshUi, which rewrites both
 * texts, so a language switch shows up on the next refresh.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.u_2;

import app.databinding.AboutBinding;
import app.core.SettingsStore;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.util.Checks;

import ir.calmenix.app.models.Configs;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;

public final class AboutFragment extends BaseFragment {

    /**
     * Assigned in onCreateView just before root, so whenever root is non-null this is already set.
     */
    public AboutBinding binding;

    /**
     * Puts a newline between neighbouring lines and none at the end: ["a", "b", "c"] gives a,
     * newline, b, newline, c, and an empty list gives an empty string. Each element is cast to
     * String, so any other element type throws ClassCastException.
     */
    public static String joinLines(ArrayList lines) {
        StringBuilder sb = new StringBuilder();
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) lines.get(i));
            if (i < lines.size() - 1) {
                sb.append('\n');
            }
        }
        String sb2 = sb.toString();
        Checks.checkExpressionNotNull("toString(...)", sb2);
        return sb2;
    }

    @Override
    public final void refreshUi() {
        // There is nothing to update until onCreateView has built the views.
        if (this.root == null) {
            return;
        }

        AboutBinding aboutBinding = this.binding;
        if (aboutBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string = AppStrings.getString(TextKey.About);
        aboutBinding.titleText.setText(string);

        AppLanguage language = AppStrings.language;
        // Only English and Persian have about text. For any other language the title is updated,
        // but aboutText keeps whatever it showed before.
        if (language == AppLanguage.English) {
            AboutBinding aboutBinding2 = this.binding;
            if (aboutBinding2 == null) {
                Checks.throwUninitializedProperty("b");
                throw null;
            }
            SettingsStore appHost = this.appHost;
            Configs configs = appHost.configs;
            Checks.checkNotNull(configs);
            String text = joinLines(configs.getAbout().getEnglish());
            aboutBinding2.aboutText.setText(text);
            return;
        }
        if (language == AppLanguage.Persian) {
            AboutBinding aboutBinding3 = this.binding;
            if (aboutBinding3 == null) {
                Checks.throwUninitializedProperty("b");
                throw null;
            }
            SettingsStore appHost2 = this.appHost;
            Configs configs2 = appHost2.configs;
            Checks.checkNotNull(configs2);
            String text2 = joinLines(configs2.getAbout().getPersian());
            aboutBinding3.aboutText.setText(text2);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Checks.checkParameterNotNull("inflater", inflater);
        if (this.root != null) {
            refreshUi();
            return this.root;
        }

        View inflate = i().inflate(2131427374, (ViewGroup) null, false);
        // i holds the ID being checked, so the exception at the end names the first view that came
        // back null.
        int i = 2131231386; // Description
        CTextView cTextView = (CTextView) u_2.t(inflate, 2131231386);
        if (cTextView != null) {
            i = 2131231453; // Title
            CTextView cTextView2 = (CTextView) u_2.t(inflate, 2131231453);
            if (cTextView2 != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new AboutBinding(frameLayout, cTextView, cTextView2);
                // root is set before refreshUi runs, because refreshUi returns early while root is
                // null.
                this.root = frameLayout;
                Checks.checkNotNull(frameLayout);

                refreshUi();
                return this.root;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
