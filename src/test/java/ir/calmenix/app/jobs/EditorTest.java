/*
 * Robolectric tests of the note editor and the song info screen, reached the way a user would:
 * log-in, the home row's new-song button, rotation to landscape, synthetic touches and key presses
 * on the score image, and button clicks. The helpers find on-screen positions of score objects
 * from the presenter's layout metrics, compare rendered bitmaps pixel by pixel, and read saved
 * songs from the device database on a worker thread. The first test edits a new song with several
 * tools, undoes a change through SongHistory, turns pages, places letter marks and checks that
 * leaving saves the song. The second fills in the info form, checking each field error in turn,
 * then publishes and checks both the database and the server. Both tests start with openNewSong,
 * which sets activity.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.SettingsStore;
import app.data.db.DatabaseHolder;
import app.editor.popup.InstrumentPopup;
import app.score.render.GroupMetrics;
import ir.calmenix.app.R;
import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicRef;
import ir.calmenix.app.base.Note;
import com.google.gson.Gson;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.models.MSong;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.List;
import score.render.SongHistory;

import androidx.recyclerview.widget.RecyclerView;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.EditSongFragment;
import app.ui2.LibraryFragment;
import app.ui2.NoteEditorFragment;
import app.ui2.ShopFragment;
import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J21 note editor and J22 edit and publish, run as Sara would: logged in through the log-in
 * screen, the editor opened from the home row's "new song", the phone turned to landscape as the
 * editor asks, taps on the score image and clicks on the editor's and the song screen's buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Created per test and stopped in tearDown; each test logs in through it.
     */
    private AppRun app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The language is written synchronously before log-in so the screens and the AppStrings
        // texts checked later are in that language.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("language", 0).commit();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Sets activity and returns only once home is current, so the home row can be clicked next.
     */
    private void logIn() throws Exception {
        activity = app.logIn("09120000001", "sara1234");
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
    }

    /** Turns the phone the way the screen asks (the editor asks for landscape). */
    private void rotateToLandscape() throws Exception {
        // "+land" adds the landscape qualifier to the current configuration, and
        // configurationChange hands that configuration to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        app.waitFor(() -> true);
    }

    private NoteEditorFragment openNewSong() throws Exception {
        logIn();
        // The home row's new-song view is created after the shelves load, so it is waited for
        // before the click.
        app.waitFor(() -> activity.findViewById(R.id.new_song_text) != null);
        activity.findViewById(R.id.new_song_text).performClick();
        app.waitFor(() -> activity.currentFragment instanceof NoteEditorFragment);
        NoteEditorFragment editor = (NoteEditorFragment) activity.currentFragment;
        rotateToLandscape();
        // The editor is returned only once its scoreEditor is set after the rotation; the helpers
        // below read its layout and bitmaps.
        app.waitFor(() -> editor.scoreEditor != null);
        return editor;
    }

    /**
     * Sends a down and an up event at one point, 50 ms apart, straight to the score image, so x
     * and y are in that view's own coordinates.
     */
    private void tap(NoteEditorFragment editor, float x, float y) throws Exception {
        View v = editor.binding.scoreImage;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.waitFor(() -> true);
    }

    /** The middle of object INDEX of group GROUP on the drawn page, as the layout placed it. */
    private float xOf(NoteEditorFragment editor, int group, int index) {
        // Takes the metrics of the first group on line GROUP; the center is the left edge plus
        // half the width, so an object at 40 with width 20 gives 50.
        GroupMetrics m = editor.scorePresenter.getLines().get(group).groups.get(0);
        return m.positions[0][index] + m.widths[0][index] / 2;
    }

    private void pressKey(NoteEditorFragment editor, int code) throws Exception {
        editor.binding.scoreImage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        editor.binding.scoreImage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        app.waitFor(() -> true);
    }

    private List<MusicObject> objects(NoteEditorFragment editor, int group) {
        // The objects of the first measure of the measure group; the editor tests look at one
        // measure per group.
        return editor.song.getMeasureGroups().get(group).getMeasures().get(0).getMusicObjects();
    }

    /**
     * Selects a bottom tab, then a slot in that tab's button row; tab must come first because the
     * slots belong to the open tab.
     */
    private void chooseTool(NoteEditorFragment editor, int tab, int slot) throws Exception {
        editor.bottomButtons[tab].performClick();
        editor.tabButtons[slot].performClick();
        app.waitFor(() -> true);
    }

    /**
     * Counts pixels whose colors differ; b must be at least as wide and tall as a, or getPixel
     * throws for points outside b. Two 10 x 10 bitmaps differing at 3 points give 3.
     */
    private int pixelsDiffering(Bitmap a, Bitmap b) {
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Reads the songs saved on this device off the main thread, as Room requires. */
    private List<MSong> offlineSongs() throws Exception {
        // A new single-thread executor runs the query each time, and get blocks until it returns
        // the list.
        return Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.database.songDao().getAllDownloads()).get();
    }

    /** J21: taps on the score with several tools change the song and the page; undo restores; leaving saves. */
    @Test
    public void noteEditorToolsUndoAndSaveOnLeaving() throws Exception {
        NoteEditorFragment editor = openNewSong();
        // First use: the tutorial shows after a second and is remembered; back closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, editor.binding.tutorialView.getVisibility());
        assertTrue(activity.getSharedPreferences("Settings", 0).getBoolean("tutorialShown", false));
        // This back press closes only the tutorial; the editor stays the current fragment.
        activity.onBackPressed();
        app.waitFor(() -> editor.binding.tutorialView.getVisibility() == View.GONE);
        assertSame(editor, activity.currentFragment);

        // The copy keeps a separate snapshot of the page, apart from the bitmap the editor goes on
        // drawing.
        Bitmap before = editor.tabBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Every tap uses the vertical middle of the score image; only x picks the object.
        float y = editor.binding.scoreImage.getHeight() / 2f;
        assertEquals(102, editor.getSelectedIcon());
        // every bottom button shows its tab's starting tool once the defaults are picked
        assertArrayEquals(new int[] {102, 109, 114, 126, 130, 141, 146, 159}, editor.getTabIcons());
        // With the starting tool, a tap on the first object places a Note of duration 32, and the
        // redraw changes more than 100 pixels.
        tap(editor, xOf(editor, 0, 0), y);
        assertTrue(objects(editor, 0).get(0) instanceof Note);
        assertEquals(32, ((Note) objects(editor, 0).get(0)).getDuration());
        assertTrue(pixelsDiffering(before, editor.tabBitmap) > 100);

        chooseTool(editor, 2, 0);
        assertEquals(114, editor.getSelectedIcon());
        // The tool at tab 2, slot 0, tapped on the same note, sets the accidental of its first
        // pitch to 2.
        tap(editor, xOf(editor, 0, 0), y);
        assertEquals(2, ((Note) objects(editor, 0).get(0)).getMelody().get(0).getAccidental());

        chooseTool(editor, 1, 2);
        // The song JSON is saved before the tap so the undo below can be compared with it.
        String beforeRest = new Gson().toJson(editor.song);
        int restsBefore = objects(editor, 0).size();
        tap(editor, xOf(editor, 0, 1), y);
        assertEquals(restsBefore + 1, objects(editor, 0).size());
        // SongHistory.stack holds 3 entries here; one click on notationDuration takes the stack to
        // 2 and brings the song back to the saved JSON.
        assertEquals(3, SongHistory.stack.size());
        editor.binding.notationDuration.performClick();
        assertEquals(beforeRest, new Gson().toJson(editor.song));
        assertEquals(2, SongHistory.stack.size());

        editor.binding.notationBarButton.performClick();
        // After notationBarButton, a tap leaves the measure with a single Silent in place of its
        // objects.
        tap(editor, xOf(editor, 0, 0), y);
        assertEquals(1, objects(editor, 0).size());
        assertTrue(objects(editor, 0).get(0) instanceof Silent);

        editor.binding.notaionRestButton.performClick();
        chooseTool(editor, 7, 2);
        assertEquals(159, editor.getSelectedIcon());
        // The tool at tab 7, slot 2 adds a measure group when tapped; slot 3, tapped on group 1,
        // removes it again.
        tap(editor, xOf(editor, 0, 0), y);
        assertEquals(2, editor.song.getMeasureGroups().size());
        chooseTool(editor, 7, 3);
        tap(editor, xOf(editor, 1, 0), y);
        assertEquals(1, editor.song.getMeasureGroups().size());

        // Page keys: with enough groups for a second page, right and left turn the page.
        chooseTool(editor, 7, 2);
        // With one group left, six taps of the add tool give seven groups, enough for a second
        // page.
        for (int i = 0; i < 6; i++) {
            tap(editor, xOf(editor, 0, 0), y);
        }
        assertTrue(editor.scorePresenter.pageCount > 1);
        // Right turns to page 2, left back to page 1.
        pressKey(editor, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, editor.page);
        pressKey(editor, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1, editor.page);

        // A/B reference: the tapped measure of a later group becomes a reference to A.
        chooseTool(editor, 7, 1);
        assertEquals(158, editor.getSelectedIcon());
        // Tapping group 1 with the reference tool makes its first object a MusicRef.
        tap(editor, xOf(editor, 1, 0), y);
        assertTrue(objects(editor, 1).get(0) instanceof MusicRef);
        // Chord symbol: the tool opens the chord popup on the tapped rest; saving adds the chord.
        chooseTool(editor, 6, 7);
        assertEquals(161, editor.getSelectedIcon());
        String beforeChord = new Gson().toJson(editor.song);
        // The chord tool opens a popup on the tapped rest, shown by busyGuard; saving closes it
        // and changes the song JSON.
        tap(editor, xOf(editor, 0, 0), y);
        assertTrue(editor.busyGuard.visible);
        activity.findViewById(R.id.ab_save).performClick();
        app.waitFor(() -> !editor.busyGuard.visible);
        assertNotEquals(beforeChord, new Gson().toJson(editor.song));

        // Letter pairs on groups 2-3, then 0-1, then 4-5: each pair gets letters no other has.
        chooseTool(editor, 6, 5);
        for (int group : new int[] {2, 3, 0, 1, 4, 5}) {
            // Each group's first page comes from the presenter, and keys turn one page at a time
            // until the editor shows it; if a key never moves the page, the loop does not end.
            int page = editor.scorePresenter.getLines().get(group).firstPage;
            while (editor.page != page) {
                pressKey(editor, editor.page < page ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
            }
            // Taps are made in the order 2, 3, 0, 1, 4, 5, so the letters in group order below
            // read C, D, A, B, E, F: each tapped pair got the next two unused letters.
            tap(editor, xOf(editor, group, 0), y);
        }
        List<String> letters = new ArrayList<>();
        for (int group = 0; group < 6; group++) {
            // getHyperObjects is read as plain objects and cast to HyperObject to get each mark's
            // letter.
            for (Object mark : editor.song.getMeasureGroups().get(group).getHyperObjects()) {
                letters.add(((HyperObject) mark).getLetter());
            }
        }
        assertEquals(Arrays.asList("C", "D", "A", "B", "E", "F"), letters);

        // notationRestLong sets instrumentIndex to 1, and a second click keeps it at 1;
        // notationDot brings it back to 0.
        editor.binding.notationRestLong.performClick();
        assertEquals(1, editor.instrumentIndex);
        editor.binding.notationRestLong.performClick();
        assertEquals(1, editor.instrumentIndex);
        editor.binding.notationDot.performClick();
        assertEquals(0, editor.instrumentIndex);
        app.screenshot("editor");

        // Leaving saves the song (with its id) on this device.
        int id = editor.mSong.getId();
        String raw = new Gson().toJson(editor.song);
        activity.onBackPressed();
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
        // The save on leaving is asynchronous, so the database is polled every 50 ms for up to 10
        // seconds before the assertions run.
        long end = System.currentTimeMillis() + 10000;
        while (offlineSongs().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<MSong> saved = offlineSongs();
        // Exactly one song is saved, with the editor's id and the same JSON as its raw field.
        assertEquals(1, saved.size());
        assertEquals(id, saved.get(0).getId());
        assertEquals(raw, saved.get(0).getRaw());
    }

    /**
     * Measures with AT_MOST 2000 and lays out a 2000 by 200 box so the RecyclerView creates its
     * children; only rows inside that box can be found by position.
     */
    private View child(RecyclerView list, int position) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, 200);
        app.waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** J22: song info filled in, field errors shown in order, then published to the stand-in and listed offline. */
    @Test
    public void editAndPublishShowsFieldErrorsFirst() throws Exception {
        NoteEditorFragment editor = openNewSong();
        editor.binding.notationExtraButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof EditSongFragment);
        EditSongFragment edit = (EditSongFragment) activity.currentFragment;
        // A one-letter name fails first; the errors then come in the order name, tag, terms, each
        // shown only after the earlier one is resolved.
        edit.binding.englishNameInput.setText("a");
        edit.binding.publishButton.performClick();
        assertError(edit, TextKey.InvalidSongEnglishName);
        edit.binding.englishNameInput.setText("Sea song");
        // Typing updates the song's name at once, before anything is published.
        assertEquals("Sea song", edit.mSong.getName());
        edit.binding.publishButton.performClick();
        assertError(edit, TextKey.NoTagError);
        // The first tag slot opens a popup grid; item 1 of that grid adds one tag and closes the
        // popup, which also hides the error text.
        child(edit.binding.tagsList, 0).performClick();
        app.waitFor(() -> edit.busyGuard.visible);
        RecyclerView grid = activity.findViewById(R.id.rv_info);
        child(grid, 1).performClick();
        app.waitFor(() -> !edit.busyGuard.visible);
        assertEquals(1, edit.mSong.getTags().size());
        assertEquals(View.GONE, edit.binding.errorText.getVisibility());
        edit.binding.publishButton.performClick();
        assertError(edit, TextKey.ShouldAcceptTerms);
        edit.binding.tempoText.performClick();
        app.waitFor(() -> edit.busyGuard.visible);
        // In the tempo popup, next then save sets the tempo to 110, and the label is built from
        // the localized Tempo text.
        activity.findViewById(R.id.ms_menu_iv_next).performClick();
        activity.findViewById(R.id.ms_menu_ab_save).performClick();
        app.waitFor(() -> !edit.busyGuard.visible);
        assertEquals(110, edit.song.getTempo());
        assertEquals(AppStrings.getString(TextKey.Tempo) + ": 110", edit.binding.tempoText.getText().toString());
        // Instruments: the add slot opens the instrument popup; a picked instrument joins the song.
        int parts = edit.song.getInstruments().size();
        // The add slot sits right after the instrument rows, at index parts; with 1 instrument it
        // is position 1, and after a pick the adapter shows 2 instruments plus the slot, 3 items.
        child(edit.binding.instrumentsList, parts).performClick();
        app.waitFor(() -> edit.busyGuard.visible);
        // The popup open in busyGuard is the instrument popup; its row 1 is the instrument picked.
        child(((InstrumentPopup) edit.busyGuard.listener).rvInstruments, 1).performClick();
        app.waitFor(() -> !edit.busyGuard.visible);
        assertTrue(edit.song.getInstruments().size() > parts);
        assertEquals(edit.song.getInstruments().size() + 1, edit.binding.instrumentsList.getAdapter().getItemCount());

        // Time and key signature popups: the next value, saved, changes the song and its label.
        String timeBefore = edit.binding.timeSignatureText.getText().toString();
        // The menu button in the popup moves to the next time signature, and saving writes it to
        // the first measure and to the label.
        edit.binding.timeSignatureText.performClick();
        app.waitFor(() -> edit.busyGuard.visible);
        activity.findViewById(R.id.ms_menu_iv_menu).performClick();
        activity.findViewById(R.id.ms_menu_ab_save).performClick();
        app.waitFor(() -> !edit.busyGuard.visible);
        String time = edit.song.getMeasureGroups().get(0).getMeasures().get(0).getTimeSig().getValue();
        assertEquals(AppStrings.getString(TextKey.TimeSignature) + ": " + time, edit.binding.timeSignatureText.getText().toString());
        assertNotEquals(timeBefore, edit.binding.timeSignatureText.getText().toString());
        int keyBefore = edit.song.getMeasureGroups().get(0).getMeasures().get(0).getKeySig().getType();
        // The same next-then-save steps in the key popup change the first measure's key signature
        // type.
        edit.binding.scaleText.performClick();
        app.waitFor(() -> edit.busyGuard.visible);
        activity.findViewById(R.id.ms_menu_iv_menu).performClick();
        activity.findViewById(R.id.ms_menu_ab_save).performClick();
        app.waitFor(() -> !edit.busyGuard.visible);
        assertNotEquals(keyBefore, edit.song.getMeasureGroups().get(0).getMeasures().get(0).getKeySig().getType());

        // the price bar dragged (here with arrow keys) to its far end is the last price step
        edit.binding.priceSeekBar.requestFocus();
        // Twelve right presses bring the focused bar to its end, where the price reads 100000.
        for (int i = 0; i < 12; i++) {
            edit.binding.priceSeekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals(100000, edit.mSong.getPrice());
        // Terms accepted and difficulty chosen: this publish goes through and returns to the
        // library.
        edit.binding.acceptTermsCheckBox.performClick();
        edit.binding.hardRadio.performClick();
        edit.binding.publishButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof LibraryFragment);
        // Publishing sets status 1 and difficulty 3 on the song; the values are compared as given.
        assertEquals(1, edit.mSong.getStatus());
        assertEquals(3, edit.mSong.getDifficulty());
        // The OK button closes the confirmation, after which the library's offline group is looked
        // for on screen.
        activity.findViewById(R.id.ab_ok).performClick();
        app.waitFor(() -> !edit.busyGuard.visible);
        app.waitFor(() -> hasText(activity.getWindow().getDecorView(), "Offline songs"));
        app.screenshot("published");
        // The published song is stored on the device with its name, status and raw data.
        List<MSong> saved = offlineSongs();
        assertEquals(1, saved.size());
        assertEquals("Sea song", saved.get(0).getName());
        assertEquals(1, saved.get(0).getStatus());
        assertNotNull(saved.get(0).getRaw());
        // The stand-in holds it as Sara's pending song.
        String mine = app.server.handle(app.server.url(), "{\"function\":\"findSongByUser\",\"token\":\""
                + SettingsStore.instance.token + "\",\"userId\":" + SettingsStore.instance.user.getId() + ",\"page\":0}");
        // The server is queried directly with the current token and user id for page 0; the
        // response is the failure message, so a failure shows what came back.
        assertTrue(mine, mine.contains("Sea song"));
    }

    /**
     * Depth-first search of the view tree; a TextView with the text counts only if it is shown,
     * and its siblings are still searched when it is not.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks that the error text is visible and equals the localized text for key, so the error
     * has to come from that exact check.
     */
    private static void assertError(EditSongFragment edit, TextKey key) {
        assertEquals(View.VISIBLE, edit.binding.errorText.getVisibility());
        assertEquals(AppStrings.getString(key), edit.binding.errorText.getText().toString());
    }
}
