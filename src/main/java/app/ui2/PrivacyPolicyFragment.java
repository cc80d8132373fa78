/*
 * Shows the privacy policy text from the app configuration in a view that holds a title and a
 * content text view. It picks the English or Persian list by the current app language.
 * onCreateView builds the view once and reuses it, and both of its paths end in refreshUi.
 * refreshUi sets the localized title and formats the chosen list with formatBullets.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.u_2;

import app.databinding.AboutBinding;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.R;
import ir.calmenix.app.models.Configs;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;

public final class PrivacyPolicyFragment extends BaseFragment {
    public AboutBinding binding;

    /**
     * Treats the list as consecutive pairs: items at even indexes get a bullet prefix, items at
     * odd indexes get an extra newline, and every item but the last is followed by a newline. For
     * [A, B, C, D] the result is "• A\nB\n\n• C\nD\n", so a blank line separates the pairs. An
     * empty list yields an empty string, and an odd-length list ends with a bulleted item and no
     * newline.
     */
    public static String formatBullets(ArrayList list) {
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i % 2 == 0) {
                sb.append("• ");
            }
            sb.append((String) list.get(i));
            if (i % 2 == 1) {
                sb.append('\n');
            }
            if (i < list.size() - 1) {
                sb.append('\n');
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    @Override
    public final void refreshUi() {
        // refreshUi can run before the view exists; without a root there is nothing to update.
        if (this.root == null) {
            return;
        }
        AboutBinding aboutBinding = this.binding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Typeface typeface = AppStrings.poppinsRegular;
        aboutBinding.title.setText(AppStrings.getString(TextKey.PrivacyPolicy));
        // Only English and Persian fill the content; any other language leaves the previous text
        // in place. The app configs must already be loaded, or the non-null check throws.
        if (AppStrings.language == AppLanguage.English) {
            AboutBinding aboutBinding2 = this.binding;
            if (aboutBinding2 != null) {
                Configs configs = this.appHost.configs;
                Intrinsics.checkNotNull(configs);
                aboutBinding2.content.setText(formatBullets(configs.getPrivacyPolicy().getEnglish()));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        if (AppStrings.language == AppLanguage.Persian) {
            AboutBinding aboutBinding3 = this.binding;
            if (aboutBinding3 != null) {
                Configs configs2 = this.appHost.configs;
                Intrinsics.checkNotNull(configs2);
                aboutBinding3.content.setText(formatBullets(configs2.getPrivacyPolicy().getPersian()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.root != null) {
            refreshUi();
            return this.root;
        }
        View inflate = i().inflate(R.layout.fragment_about, (ViewGroup) null, false);
        // i records which id is being looked up, so the exception below names the first missing
        // view.
        int i = R.id.content;
        CTextView cTextView = (CTextView) u_2.t(inflate, R.id.content);
        if (cTextView != null) {
            i = R.id.title;
            CTextView cTextView2 = (CTextView) u_2.t(inflate, R.id.title);
            if (cTextView2 != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new AboutBinding(frameLayout, cTextView, cTextView2);
                this.root = frameLayout;
                Intrinsics.checkNotNull(frameLayout);
                refreshUi();
                return this.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
