/*
 * Covers the choice of language, the settings screen's rows, a system configuration change, and
 * log out followed by a new sign-up, each from a freshly started app. Nothing stores a language
 * beforehand, so chooseLanguage takes the splash path (start, tap a language, land on sign-up),
 * and logInToSettings carries on through sign-in and the bottom bar. Assertions read fragment
 * bindings, the static AppStrings state, the "Settings" shared preferences and the intents
 * recorded by Robolectric's activity shadow.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import app.core.SettingsStore;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.AboutFragment;
import app.ui2.SplashFragment;
import app.ui2.SignInFragment;
import app.ui2.PrivacyPolicyFragment;
import app.ui2.SettingsFragment;
import app.ui2.ShopFragment;
import app.ui2.SignUpFragment;
import app.ui2.TermsFragment;
import app.ui2.VerificationFragment;
import ir.calmenix.app.R;
import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.views.ActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4 language, J24 settings rows, J9 log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new AppRun is built in setUp for each test and stopped in tearDown.
     */
    private AppRun app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The same preferences file the app uses for the language, the stored user and the zoom scale.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    }

    /** The bottom bar is hidden by pushing it below the screen with a negative margin. */
    private int barMargin() {
        // The cast requires the bottom bar to sit in a LinearLayout; any other parent's layout
        // params would throw ClassCastException.
        return ((android.widget.LinearLayout.LayoutParams) activity.getBottomBar().getLayoutParams()).bottomMargin;
    }

    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type) throws Exception {
        // Waits until the wanted fragment is current, then idles the main looper 50 ms so work the
        // fragment posts has run before the caller reads its views.
        app.waitFor(() -> type.isInstance(activity.currentFragment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (T) activity.currentFragment;
    }

    private SignUpFragment chooseLanguage(boolean persian) throws Exception {
        activity = app.start();
        SplashFragment splash = screen(SplashFragment.class);
        // The language choices are tapped only once the splash has made them visible.
        app.waitFor(() -> splash.binding.englishText.getVisibility() == View.VISIBLE);
        (persian ? splash.binding.persianText : splash.binding.englishText).performClick();
        return screen(SignUpFragment.class);
    }

    private SettingsFragment logInToSettings() throws Exception {
        // The already-have-an-account link goes from sign-up to sign-in.
        chooseLanguage(false).binding.alreadyHaveAccountText.performClick();
        SignInFragment login = screen(SignInFragment.class);
        login.binding.phoneInput.setText("09120000001");
        login.binding.passwordInput.setText("sara1234");
        login.binding.loginButton.performClick();
        screen(ShopFragment.class);
        ((LinearLayout) activity.getBottomBar().barLayouts.get(4)).performClick();
        return screen(SettingsFragment.class);
    }

    @Test
    public void splashPersianChoiceTurnsTextAndLayout() throws Exception {
        SignUpFragment signUp = chooseLanguage(true);
        // Persian is stored as 1, and it switches the root layout to right-to-left, the strings
        // and the regular typeface.
        assertEquals(AppLanguage.Persian, AppStrings.language);
        assertEquals(1, prefs().getInt("language", -1));
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.flMain.getLayoutDirection());
        assertEquals(AppStrings.getString(TextKey.SignUp), signUp.binding.signUpButton.getText());
        assertEquals(AppStrings.yekanRegular, AppStrings.getRegularTypeface());
        assertEquals(AppStrings.yekanRegular, signUp.binding.alreadyHaveAccountText.getTypeface());
    }

    @Test
    public void systemDarkModeAndFontSizeKeepTheScreen() throws Exception {
        logInToSettings();
        Configuration changed = new Configuration(activity.getResources().getConfiguration());
        changed.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        changed.fontScale = 1.3f;
        // Robolectric's configurationChange recreates the activity unless the activity handles the
        // change itself. assertSame shows the same activity survives the night-mode and font-scale
        // change, and the settings screen stays current.
        app.controller.configurationChange(changed);
        assertSame(activity, app.controller.get());
        screen(SettingsFragment.class);
    }

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        SettingsFragment settings = logInToSettings();
        // English was picked on the splash, so its radio starts checked.
        assertTrue(settings.binding.englishRadio.isChecked());

        settings.binding.privacyPolicyText.performClick();
        PrivacyPolicyFragment privacy = screen(PrivacyPolicyFragment.class);
        assertTrue(privacy.binding.aboutText.getText().toString().contains("Your phone number is used only to sign you in."));
        activity.onBackPressed();
        // After each back press, settings is fetched again through screen rather than reusing the
        // first reference.
        screen(SettingsFragment.class).binding.termsText.performClick();
        TermsFragment terms = screen(TermsFragment.class);
        assertTrue(terms.binding.messageText.getText().toString().contains("Purchases are final."));
        activity.onBackPressed();
        screen(SettingsFragment.class).binding.aboutText.performClick();
        AboutFragment about = screen(AboutFragment.class);
        assertTrue(about.binding.aboutText.getText().toString().contains("Write, share and play songs"));
        activity.onBackPressed();

        screen(SettingsFragment.class).binding.reviewAppText.performClick();
        // The review row starts a SENDTO intent whose data is a bare "mailto:" address.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void settingsRadiosSwitchLanguage() throws Exception {
        SettingsFragment settings = logInToSettings();
        // The English title is recorded so the switch back can be checked against it.
        String englishTitle = settings.binding.privacyPolicyText.getText().toString();
        settings.binding.persianRadio.performClick();
        assertEquals(AppLanguage.Persian, AppStrings.language);
        assertEquals(1, prefs().getInt("language", -1));
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.flMain.getLayoutDirection());
        String persianTitle = settings.binding.privacyPolicyText.getText().toString();
        assertEquals(AppStrings.getString(TextKey.PrivacyPolicy), persianTitle);
        assertFalse(englishTitle.equals(persianTitle));
        assertFalse(settings.binding.englishRadio.isChecked());
        // Persian text uses the yekan typeface; the switch back to English must restore poppins.
        assertEquals(AppStrings.yekanRegular, settings.binding.privacyPolicyText.getTypeface());

        settings.binding.englishRadio.performClick();
        assertEquals(AppLanguage.English, AppStrings.language);
        assertEquals(0, prefs().getInt("language", -1));
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.flMain.getLayoutDirection());
        assertEquals(englishTitle, settings.binding.privacyPolicyText.getText().toString());
        assertEquals(AppStrings.poppinsRegular, settings.binding.privacyPolicyText.getTypeface());

        // The choice outlives a restart.
        settings.binding.persianRadio.performClick();
        // Tears the activity down fully, so the restarted one has to read the language from
        // storage.
        app.controller.pause().stop().destroy();
        // The in-memory language is reset to English, so that Persian after the restart can only
        // come from the stored preference.
        AppStrings.setLanguage(AppLanguage.English);
        activity = app.start();
        // A user is stored, so the restart lands straight on the shop screen.
        screen(ShopFragment.class);
        assertEquals(AppLanguage.Persian, AppStrings.language);
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.flMain.getLayoutDirection());
    }

    @Test
    public void logOutAsksThenSignsOut() throws Exception {
        SettingsFragment settings = logInToSettings();
        settings.binding.logoutText.performClick();
        // One second of looper time lets the confirmation popup appear before its buttons are
        // looked up by id in flPopup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActionButton no = activity.flPopup.findViewById(R.id.ab_no);
        TextView question = activity.flPopup.findViewById(R.id.title);
        assertEquals(AppStrings.getString(TextKey.LogoutQuestion), question.getText().toString());
        no.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.currentFragment instanceof SettingsFragment);
        // Answering no leaves the user in SettingsStore.
        assertTrue(SettingsStore.instance.user != null);

        settings.binding.logoutText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActionButton yes = activity.flPopup.findViewById(R.id.ab_yes);
        yes.performClick();
        SignInFragment login = screen(SignInFragment.class);
        // A negative bottom margin means the bottom bar is hidden on the sign-in screen.
        assertTrue(barMargin() < 0);
        assertNull(SettingsStore.instance.user);
        // The "null" default passes whether the stored user was removed or written as the text
        // "null".
        assertEquals("null", prefs().getString("user", "null"));

        // a new account signed up and verified after that lands on home with its shelves
        login.binding.registerText.performClick();
        SignUpFragment signUp = screen(SignUpFragment.class);
        signUp.binding.phoneInput.setText("09121112244");
        signUp.binding.usernameInput.setText("taha");
        signUp.binding.passwordInput.setText("taha1234");
        signUp.binding.signUpButton.performClick();
        VerificationFragment verify = screen(VerificationFragment.class);
        // No button is pressed: entering the code the server last issued for that phone is enough
        // to reach the shop screen.
        verify.binding.codeInput.setText(app.server.lastCode("09121112244"));
        ShopFragment home = screen(ShopFragment.class);
        // The home shelves load in the background, so the test waits for an adapter with at least
        // one item before checking that the list is shown.
        app.waitFor(() -> home.b.recyclerView.getAdapter() != null && home.b.recyclerView.getAdapter().getItemCount() > 0);
        assertTrue(home.b.recyclerView.isShown());
    }
}
