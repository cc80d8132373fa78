/*
 * Starts the app through AppRun and waits for the splash screen to show its English choice, saving
 * a screenshot. It then taps English and checks that sign-up follows, with language 0 stored both
 * in the activity's app state and in the Settings preferences.
 */
package ir.calmenix.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui2.SplashFragment;
import app.ui2.SignUpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J1/J4: a first start sends "token", offers the language choice, and the choice leads to sign-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private AppRun app;

    /**
     * A new AppRun for each test clears the app's shared state and starts its own server, which
     * tearDown stops.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void firstStartOffersLanguagesThenSignUp() throws Exception {
        MainActivity activity = app.start();
        SplashFragment splash = (SplashFragment) activity.currentFragment;
        app.waitFor(() -> splash.binding.englishText.getVisibility() == View.VISIBLE);
        // The class runs in native graphics mode, so drawing the decor view into the bitmap gives
        // real pixels.
        app.screenshot("start");

        splash.binding.englishText.performClick();
        app.waitFor(() -> activity.currentFragment instanceof SignUpFragment);
        assertEquals(0, (int) activity.appState.language);
        assertTrue(activity.getSharedPreferences("Settings", 0).getInt("language", -1) == 0);
    }
}
