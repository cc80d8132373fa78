package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.music.SongHelper;
import app.ui2.LoginFragment2;
import app.ui2.MetronomeFragment;
import app.ui2.PlayerFragment;
import app.ui2.ShopFragment;
import app.ui2.SignUpFragment;
import app.ui2.SongDetailFragment;

import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J20 player and J23 metronome, from MainActivity's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {
    private AppRun app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("language", 0).commit();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in as sara through the sign-up screen's "already have an account" link. */
    private void logIn() throws Exception {
        activity = app.start();
        app.waitFor(() -> activity.currentFragment instanceof SignUpFragment || activity.currentFragment instanceof ShopFragment);
        if (activity.currentFragment instanceof ShopFragment) {
            return; // the app's state holder still has the user of an earlier test
        }
        ((SignUpFragment) activity.currentFragment).binding.alreadyHaveAccountText.performClick();
        app.waitFor(() -> activity.currentFragment instanceof LoginFragment2);
        LoginFragment2 login = (LoginFragment2) activity.currentFragment;
        login.binding.phoneInput.setText("09120000001");
        login.binding.passwordInput.setText("sara1234");
        login.binding.loginButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
    }

    private static View find(View view, Predicate<View> test) {
        if (test.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View text(String text) throws Exception {
        View[] found = new View[1];
        app.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) != null);
        return found[0];
    }

    /** Clicks the view or the nearest clickable parent. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void openedSongPlays() throws Exception {
        logIn();
        app.screenshot("player-home");
        click(text("River Dance"));
        app.waitFor(() -> activity.currentFragment instanceof SongDetailFragment);
        SongDetailFragment detail = (SongDetailFragment) activity.currentFragment;
        try { app.waitFor(() -> detail.song != null && detail.song.getRaw() != null && !detail.loading); } catch (AssertionError e) {
            System.out.println("DBG song=" + detail.song + " raw=" + (detail.song == null ? null : detail.song.getRaw()) + " loading=" + detail.loading + " valid=" + detail.song.getHasValidId());
            app.screenshot("dbg-detail");
            throw e;
        }
        detail.binding.playButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof PlayerFragment);
        PlayerFragment player = (PlayerFragment) activity.currentFragment;
        app.waitFor(() -> true);
        app.screenshot("player-open");
        player.b.increaseSongButton.performClick();
        app.waitFor(() -> player.shuffled);
        assertTrue(player.playing);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, SongHelper.synth.track.getPlayState());
        assertEquals(View.GONE, player.b.overlay.getVisibility());
        app.screenshot("player-playing");
    }

    @Test
    public void metronomePlays() throws Exception {
        logIn();
        click(text("Metronome"));
        app.waitFor(() -> activity.currentFragment instanceof MetronomeFragment);
        MetronomeFragment metronome = (MetronomeFragment) activity.currentFragment;
        app.screenshot("metronome");
        metronome.binding.playButton.performClick();
        app.waitFor(() -> SongHelper.synth != null && SongHelper.synth.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
    }
}
