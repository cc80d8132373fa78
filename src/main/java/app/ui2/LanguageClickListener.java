/*
 * Click handler for the splash screen's two language labels: it sets the app-wide language in
 * AppStrings, then has the owning SplashFragment save that choice and move on through
 * switchLanguage.
 */
package app.ui2;

import android.graphics.Typeface;
import android.view.View;

import app.resources.AppLanguage;
import app.resources.AppStrings;

public final class LanguageClickListener implements View.OnClickListener {
    // 0 switches to English, any other value to Persian
    public final int action;
    public final SplashFragment fragment;

    public LanguageClickListener(SplashFragment splashFragment, int i) {
        this.action = i;
        this.fragment = splashFragment;
    }

    @Override
    public final void onClick(View view) {
        // setLanguage must run before switchLanguage, because switchLanguage saves the ordinal of
        // whatever language AppStrings holds at that moment.
        switch (this.action) {
            case 0:
                Typeface typeface = AppStrings.poppinsRegular;
                AppStrings.setLanguage(AppLanguage.English);
                this.fragment.switchLanguage();
                return;
            default:
                Typeface typeface2 = AppStrings.poppinsRegular;
                AppStrings.setLanguage(AppLanguage.Persian);
                this.fragment.switchLanguage();
                return;
        }
    }
}
