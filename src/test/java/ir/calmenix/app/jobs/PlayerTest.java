/*
 * Drives the song player and the metronome through a running MainActivity under Robolectric, with
 * native graphics so bitmaps and layout sizes are real. Each test logs in, reaches its screen by
 * clicking views found in the decor view tree, then checks fragment fields, the AudioTrack held by
 * SongHelper.synth, and the rendered sample count against a count worked out from the song's
 * measures and tempo. setUp stores the language before any activity exists, and tearDown stops the
 * run, so each test starts a fresh app. logIn must run before text or find, because it is what
 * assigns activity.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;
import app.editor.popup.TempoRhythmPopup;
import app.player.ScopedAudioTrack;
import app.ui2.PlaybackPositionListener;
import android.view.ViewGroup;
import android.widget.TextView;

import app.music.SongHelper;
import app.ui2.MetronomeFragment;
import app.ui2.PlayerFragment;
import app.ui2.ShopFragment;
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
    /**
     * A new AppRun is built in setUp for each test and stopped in tearDown.
     */
    private AppRun app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Stores language 0, the value the settings screen writes for English, so the English
        // labels "River Dance" and "Metronome" can be found by text. commit writes synchronously,
        // so the value is in place before logIn starts the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("language", 0).commit();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in as sara through the sign-up screen's "already have an account" link. */
    private void logIn() throws Exception {
        // Returns the started activity; every later lookup walks this activity's window.
        activity = app.logIn("09120000001", "sara1234");
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
    }

    /**
     * Depth-first, pre-order search that returns the first view that both passes the test and is
     * shown. A matching view that is hidden is passed over, but its children are still searched.
     * Returns null when nothing in the tree matches.
     */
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
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        View[] found = new View[1];
        app.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) != null);
        return found[0];
    }

    /**
     * Peak absolute sample value in the synth's rendered buffer, or 0 for an empty buffer. The
     * tests take a peak above 0.05 to mean the render holds sound rather than silence.
     */
    private static float loudest() {
        float max = 0;
        for (float v : SongHelper.synth.values) {
            max = Math.max(max, Math.abs(v));
        }
        return max;
    }

    /**
     * Expected length of a render in frames: the sum of each measure group's first-measure
     * duration, times FRAMES_PER_UNIT, divided by the tempo. For example, two groups of duration 4
     * at tempo 120 give 8 × FRAMES_PER_UNIT / 120, rounded.
     */
    private static int frames(ir.calmenix.app.base.Song song) {
        double units = 0;
        for (ir.calmenix.app.base.MeasureGroup group : song.getMeasureGroups()) {
            units += group.getMeasures().get(0).getTimeSig().getDuration();
        }
        // Math.round on a double returns a long, so the result is narrowed to int.
        return (int) Math.round(units * SongHelper.FRAMES_PER_UNIT / song.getTempo());
    }

    private PlayerFragment openPlayer() throws Exception {
        logIn();
        AppRun.click(text("River Dance"));
        app.waitFor(() -> activity.currentFragment instanceof SongDetailFragment);
        SongDetailFragment detail = (SongDetailFragment) activity.currentFragment;
        // Play is pressed only once the detail screen holds the song with its raw data and has
        // finished loading.
        app.waitFor(() -> detail.song != null && detail.song.getRaw() != null && !detail.loading);
        detail.binding.playButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof PlayerFragment);
        PlayerFragment player = (PlayerFragment) activity.currentFragment;
        // Later asserts read player.player (pageCount, scale), so the wait goes on until the
        // fragment has created it.
        app.waitFor(() -> player.player != null);
        return player;
    }

    /** J20: play renders the song (PCM, then the track plays), the seek bar and cursor follow, pause and stop. */
    @Test
    public void openedSongPlaysSeeksPausesAndStops() throws Exception {
        PlayerFragment player = openPlayer();
        app.screenshot("player-open");
        // the overlay bitmap covers the page, so the cursor can be drawn anywhere on it
        assertEquals(player.bitmap.getWidth(), player.pBitmap.getWidth());

        // increaseSongButton toggles play and pause here, as its later presses show. The first
        // press shows the overlay while the song renders, and the overlay is gone once rendered is
        // set.
        player.b.increaseSongButton.performClick(); // play
        assertEquals(View.VISIBLE, player.b.overlay.getVisibility());
        app.waitFor(() -> player.rendered);
        assertTrue(player.playing);
        assertTrue(player.b.seekBar.isEnabled()); // rendered: the bar seeks
        assertEquals(View.GONE, player.b.overlay.getVisibility());
        ScopedAudioTrack track = SongHelper.synth.track;
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // The rendered PCM length must equal frames(song), which ties the render to the song's
        // measures and tempo.
        assertEquals(frames(player.song), SongHelper.getSampleCount());
        assertTrue(loudest() > 0.05f);

        // the user drags the seek bar to the middle: the track moves there and plays on
        SeekBar.OnSeekBarChangeListener seek = shadowOf(player.b.seekBar).getOnSeekBarChangeListener();
        // The listener is called in the order a real drag produces: start tracking, progress
        // change, stop tracking.
        seek.onStartTrackingTouch(player.b.seekBar);
        player.b.seekBar.setProgress(500);
        seek.onProgressChanged(player.b.seekBar, 500, true);
        seek.onStopTrackingTouch(player.b.seekBar);
        // Progress 500 stands for the middle of the song, so the playback head must sit at half
        // the sample count. A tolerance of one frame allows for integer rounding.
        assertEquals(SongHelper.getSampleCount() / 2, track.getPlaybackHeadPosition(), 1);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // the track's periodic notification (Robolectric's AudioTrack fires none) moves bar and cursor
        player.b.seekBar.setProgress(0);
        // The callback is fired by hand on the playing track. The head is still at the middle, so
        // the bar must go back to 500 and the cursor image must show pBitmap.
        new PlaybackPositionListener(1, track).onPeriodicNotification(track);
        assertEquals(500, player.b.seekBar.getProgress());
        assertSame(player.pBitmap, ((BitmapDrawable) player.b.cursorImage.getDrawable()).getBitmap());
        app.screenshot("player-playing");

        player.b.increaseSongButton.performClick(); // pause
        assertFalse(player.playing);
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.getPlayState());
        player.b.increaseSongButton.performClick(); // play on, without rendering again
        // assertSame shows that resuming reuses the same track, so nothing was rendered again.
        assertSame(track, SongHelper.synth.track);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());

        // decreaseTuneButton acts as stop. The test waits for the bar to return to 0, because the
        // reset may not happen at once.
        player.b.decreaseTuneButton.performClick(); // stop
        app.waitFor(() -> player.b.seekBar.getProgress() == 0);
        assertFalse(player.playing);
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        // Stopping leaves the page position on the first page.
        assertEquals(1, player.position);
    }

    /** J20: when the track's notifications stop (the song ended), the player resets after 300 ms. */
    @Test
    public void songEndResetsPlayer() throws Exception {
        PlayerFragment player = openPlayer();
        player.b.increaseSongButton.performClick();
        app.waitFor(() -> player.rendered);
        ScopedAudioTrack track = SongHelper.synth.track;
        // fitSongButton turns to the next page, as the zoom test shows, but while playing the
        // press has no effect and the position stays at 1.
        player.b.fitSongButton.performClick(); // ignored while playing
        assertEquals(1, player.position);
        new PlaybackPositionListener(1, track).onPeriodicNotification(track);
        // After a single notification, 200 ms of main-looper time is not yet past the 300 ms
        // limit, so playback must still be on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(player.playing);
        // A second 200 ms brings the idle time to 400 ms, past 300 ms, so the player must have
        // stopped and reset the bar.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertFalse(player.playing);
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        assertEquals(0, player.b.seekBar.getProgress());
        assertEquals(1, player.position);
    }

    /** J20: zoom changes the layout and is kept, pages turn, the menu and full screen toggle. */
    @Test
    public void zoomPagesMenuAndFullScreen() throws Exception {
        PlayerFragment player = openPlayer();
        // Page turning needs more than one page, or next and previous could not be checked.
        assertTrue(player.player.pageCount > 1);
        // The page height is recorded here so that leaving full screen can later be shown to
        // restore it.
        int pageHeight = player.b.pageImage.getHeight();
        player.b.fitSongButton.performClick(); // next page
        assertEquals(2, player.position);
        player.b.fitSongButton.performClick();
        assertEquals(3, player.position);
        player.b.decreaseSongButton.performClick(); // previous page
        assertEquals(2, player.position);
        int pages = player.player.pageCount;
        // initialVolume holds the zoom factor, as the checks against the stored "scale" preference
        // and player.player.scale show.
        float scale = player.initialVolume;
        player.b.previousPageButton.performClick(); // zoom in, capped at startY
        // Zoom in multiplies the factor by 1.1 and caps it at startY. For example, 1.0 becomes 1.1
        // unless startY is lower.
        assertEquals(Math.min(scale * 1.1f, player.startY), player.initialVolume, 1e-4);
        // The new factor is written to the "Settings" preferences, so it outlives the screen.
        assertEquals(player.initialVolume, activity.getSharedPreferences("Settings", 0).getFloat("scale", 0), 1e-4);
        assertEquals(player.initialVolume, player.player.scale, 1e-4);
        // A changed zoom must change the page layout, so the page count differs.
        assertNotEquals(pages, player.player.pageCount);
        // Zooms out until the factor reaches its lower bound, startX. The 40-press limit keeps the
        // loop finite if the bound is never reached.
        for (int i = 0; i < 40 && player.initialVolume > player.startX; i++) {
            player.b.nextPageButton.performClick(); // zoom out
        }
        assertEquals(player.startX, player.initialVolume, 1e-4);

        // fullScreenButton toggles the menu panel on and off.
        player.b.fullScreenButton.performClick();
        assertEquals(View.VISIBLE, player.b.menuPanel.getVisibility());
        app.screenshot("player-menu");
        player.b.fullScreenButton.performClick();
        assertEquals(View.GONE, player.b.menuPanel.getVisibility());
        // menuButton toggles full screen. The test waits for needsLayout to clear before comparing
        // the bitmap with the page image, because the sizes only settle after layout.
        player.b.menuButton.performClick();
        app.waitFor(() -> !player.needsLayout);
        assertEquals(View.GONE, player.b.headerBar.getVisibility());
        assertEquals(player.b.pageImage.getWidth(), player.bitmap.getWidth());
        assertEquals(player.b.pageImage.getHeight(), player.bitmap.getHeight());
        app.screenshot("player-fullscreen");
        player.b.menuButton.performClick();
        assertEquals(View.VISIBLE, player.b.headerBar.getVisibility());
        app.waitFor(() -> !player.needsLayout);
        // Leaving full screen must bring the page image back to the height recorded before any
        // change.
        assertEquals(pageHeight, player.b.pageImage.getHeight());
    }

    /** J20: the tempo/rhythm popup pauses playback; saved, the song is rendered again at the new tempo. */
    @Test
    public void tempoAndRhythmPopup() throws Exception {
        PlayerFragment player = openPlayer();
        player.b.increaseSongButton.performClick();
        app.waitFor(() -> player.rendered);
        int tempo = player.song.getTempo();
        // increaseTuneButton opens the tempo and rhythm popup, which pauses playback at once.
        player.b.increaseTuneButton.performClick();
        assertFalse(player.playing);
        // The open popup is found through busyGuard.listener.
        TempoRhythmPopup popup = (TempoRhythmPopup) player.busyGuard.listener;
        popup.ivTempoDNext.performClick();
        popup.ivTempoNext.performClick();
        // Together, the two next steppers add 11 to the tempo. For example, 120 shows as "131".
        assertEquals(String.valueOf(tempo + 11), popup.tvTempo.getText().toString());
        popup.ivRhythmNext.performClick();
        int rhythm = popup.selectedRhythm.getType();
        // Saving applies the tempo to the song and the rhythm type to the player's helper, and
        // clears rendered, so the next play renders again.
        popup.abSave.performClick();
        assertEquals(tempo + 11, player.song.getTempo());
        assertEquals(rhythm, player.songPlayer.helper.getType());
        assertFalse(player.rendered);

        player.b.increaseSongButton.performClick();
        app.waitFor(() -> player.rendered);
        // The new render's length follows the new tempo: a higher tempo gives fewer frames for the
        // same measures.
        assertEquals(frames(player.song), SongHelper.getSampleCount());
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, SongHelper.synth.track.getPlayState());
        // cancel keeps the tempo; the steppers stop at 40
        player.b.increaseTuneButton.performClick();
        TempoRhythmPopup again = (TempoRhythmPopup) player.busyGuard.listener;
        // Thirty presses of the down stepper are enough to reach the floor from this tempo, and
        // further presses leave it at 40.
        for (int i = 0; i < 30; i++) {
            again.ivTempoDPrev.performClick();
        }
        assertEquals("40", again.tvTempo.getText().toString());
        again.abCancel.performClick();
        assertEquals(tempo + 11, player.song.getTempo());
        // Cancel leaves both the tempo and the rendered flag as they were, so nothing needs
        // rendering again.
        assertTrue(player.rendered);
    }

    /** J23: the steppers change tempo, time signature and rhythm; play renders that and loops it; pause. */
    @Test
    public void metronomePlaysAtChangedTempoAndRhythm() throws Exception {
        logIn();
        AppRun.click(text("Metronome"));
        app.waitFor(() -> activity.currentFragment instanceof MetronomeFragment);
        MetronomeFragment metronome = (MetronomeFragment) activity.currentFragment;
        assertEquals("120", metronome.binding.tempoText.getText().toString());
        // The four steps net +9, taking the starting 120 to 129.
        metronome.binding.tempoUpFineButton.performClick();
        metronome.binding.tempoUpCoarseButton.performClick();
        metronome.binding.tempoDownCoarseButton.performClick();
        metronome.binding.tempoDownCoarseButton.performClick();
        assertEquals(129, metronome.tempo);
        assertEquals("129", metronome.binding.tempoText.getText().toString());
        String sig = metronome.binding.timeSigText.getText().toString();
        metronome.binding.timeSigNextButton.performClick();
        assertNotEquals(sig, metronome.binding.timeSigText.getText().toString());
        // The label equals timeSignatures[beats], so beats is the index into that table.
        assertEquals(metronome.timeSignatures[metronome.beats], metronome.binding.timeSigText.getText().toString());
        metronome.binding.timeSigPrevButton.performClick();
        assertEquals(sig, metronome.binding.timeSigText.getText().toString());
        int rhythm = metronome.rhythm.getType();
        metronome.binding.rhythmNextButton.performClick();
        assertNotEquals(rhythm, metronome.rhythm.getType());
        app.screenshot("metronome");

        metronome.binding.playButton.performClick();
        // Play prepares first, so the wait covers isPreparing clearing, synth existing and the
        // track reaching the playing state.
        app.waitFor(() -> metronome.isPlaying && !metronome.isPreparing && SongHelper.synth != null
                && SongHelper.synth.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
        assertEquals(129, metronome.song.getTempo());
        assertEquals(frames(metronome.song), SongHelper.getSampleCount());
        // The time signature shown before the next and previous taps (which cancel out) is the one
        // in the first measure of the rendered song.
        assertEquals(sig, metronome.song.getMeasureGroups().get(0).getMeasures().get(0).getTimeSig().getValue());
        assertTrue(loudest() > 0.05f);

        metronome.binding.playButton.performClick();
        assertFalse(metronome.isPlaying);
        // After the pause the track may be paused or stopped, so only the playing state is ruled
        // out.
        assertNotEquals(AudioTrack.PLAYSTATE_PLAYING, SongHelper.synth.track.getPlayState());

        // left for another tab while playing, it shows the play icon on return; left while
        // preparing, a later tap plays
        metronome.binding.playButton.performClick();
        assertTrue(metronome.isPlaying);
        ((View) activity.getBottomBar().barLayouts.get(4)).performClick();
        // Bottom-bar item 4 opens another tab, and the back press returns to the same metronome
        // instance, which the identity check in the wait confirms.
        activity.onBackPressed();
        app.waitFor(() -> activity.currentFragment == metronome);
        // A visible play icon means the screen shows itself as not playing after the return.
        assertEquals(View.VISIBLE, metronome.binding.playIcon.getVisibility());
        // A changed time signature means the next play has to prepare a new render, so isPreparing
        // is set right after the tap.
        metronome.binding.timeSigNextButton.performClick();
        metronome.binding.playButton.performClick();
        assertTrue(metronome.isPreparing);
        ((View) activity.getBottomBar().barLayouts.get(4)).performClick();
        activity.onBackPressed();
        app.waitFor(() -> activity.currentFragment == metronome);
        // A tap after the return, with the earlier preparation interrupted by leaving, must still
        // reach a playing track.
        metronome.binding.playButton.performClick();
        app.waitFor(() -> metronome.isPlaying && !metronome.isPreparing
                && SongHelper.synth.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
    }
}
