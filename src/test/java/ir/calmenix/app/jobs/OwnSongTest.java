/*
 * Robolectric tests for the songs a user writes in the note editor and the owner actions on them.
 * saveOwnSong logs in, opens the editor, leaves it so that the song is saved on the device, and
 * waits until the song database holds exactly one download. openOwnSong then finds that song in
 * the library's "Offline songs" group and plays it, so the tests can use the player's menu to edit
 * or delete it. The tests check the database through offlineSongs, and each time they wait for the
 * screens by polling with app.waitFor. The screen is turned to landscape while in the editor and
 * back to portrait after it, and the tests rely on that order.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.db.DatabaseHolder;
import app.ui.holder.AlbumViewHolder;
import app.ui.holder.LibraryItemHolder;
import app.ui2.LibraryFragment;
import app.ui2.NoteEditorFragment;
import app.ui2.PlayerFragment;
import app.ui2.ShopFragment;
import app.ui2.SongDetailFragment;
import app.ui.holder.MultiTypeAdapter;

import ir.calmenix.app.R;
import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.models.MSong;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J20's owner actions: Sara writes a song in the note editor (saved on this device on leaving),
 * opens it from the library's "Offline songs" in the player, and from the player's menu edits it
 * or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi") // a phone's screen: a new song's two staves need the height
public class OwnSongTest {
    /**
     * Built fresh before each test and stopped after it, so songs saved in one test do not reach
     * another.
     */
    private AppRun app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The language is written before any screen starts, so the texts matched below, such as
        // "Offline songs", come out in one known language.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("language", 0).commit();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Changes the device qualifiers and passes the new configuration through the activity
     * controller; waitFor(() -> true) only lets pending main-thread work run.
     */
    private void turn(String qualifier) throws Exception {
        RuntimeEnvironment.setQualifiers(qualifier);
        app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        app.waitFor(() -> true);
    }

    /**
     * Runs the query on its own thread and blocks on get(), so the test thread never reads the
     * database itself.
     */
    private List<MSong> offlineSongs() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.database.songDao().getAllDownloads()).get();
    }

    /** Logs in, writes a new song with one note and leaves the editor, which saves it; returns its id. */
    private int saveOwnSong() throws Exception {
        activity = app.logIn("09120000001", "sara1234");
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
        // The new-song entry shows up only after the shop has loaded, so it is polled for before
        // it is clicked.
        app.waitFor(() -> activity.findViewById(R.id.new_song_text) != null);
        activity.findViewById(R.id.new_song_text).performClick();
        app.waitFor(() -> activity.currentFragment instanceof NoteEditorFragment);
        NoteEditorFragment editor = (NoteEditorFragment) activity.currentFragment;
        // Each test turns to landscape before waiting for scoreEditor to exist.
        turn("+land");
        app.waitFor(() -> editor.scoreEditor != null);
        // The id is taken while the editor is open; the edit test later checks that the saved song
        // keeps it.
        int id = editor.mSong.getId();
        // the first-use tutorial shows after a second; back closes it, back again leaves
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.onBackPressed();
        app.waitFor(() -> editor.binding.tutorialView.getVisibility() == View.GONE);
        activity.onBackPressed();
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
        // Saving finishes after the shop is back, so the count is polled; a failed query counts as
        // not yet saved.
        app.waitFor(() -> { try { return offlineSongs().size() == 1; } catch (Exception e) { return false; } });
        // Back to portrait, so the library and the player that follow are laid out for portrait.
        turn("+port");
        return id;
    }

    /** The library's "Offline songs" group, or null when the library shows none. */
    private AlbumViewHolder offlineGroup(LibraryFragment library) {
        // Scrolls to the matching row and idles, because a RecyclerView has no view holder for a
        // position that isn't laid out; returns null when no item has that name, which the delete
        // test uses to see that the group is gone.
        RecyclerView list = library.binding.recyclerView;
        MultiTypeAdapter groups = (MultiTypeAdapter) list.getAdapter();
        for (int i = 0; i < groups.items.size(); i++) {
            Object item = groups.items.get(i);
            if (item instanceof LibraryItemHolder && "Offline songs".equals(((LibraryItemHolder) item).item.getName())) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return (AlbumViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    /**
     * Bar entry 0 opens the library; its adapter is set later than the fragment, so the wait
     * covers both.
     */
    private LibraryFragment library() throws Exception {
        ((View) activity.getBottomBar().barLayouts.get(0)).performClick();
        app.waitFor(() -> activity.currentFragment instanceof LibraryFragment);
        LibraryFragment library = (LibraryFragment) activity.currentFragment;
        app.waitFor(() -> library.binding.recyclerView.getAdapter() instanceof MultiTypeAdapter);
        return library;
    }

    /** Opens the saved song from the library's "Offline songs" in the player, as its owner. */
    private PlayerFragment openOwnSong() throws Exception {
        AlbumViewHolder offline = offlineGroup(library());
        assertNotNull(offline);
        RecyclerView songs = offline.listView;
        // The song row inside the group is measured and laid out by hand at 1000 by 300 so that
        // position 0 has a view to click.
        songs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        songs.layout(0, 0, 1000, 300);
        app.waitFor(() -> songs.getLayoutManager().findViewByPosition(0) != null);
        songs.getLayoutManager().findViewByPosition(0).performClick();
        app.waitFor(() -> activity.currentFragment instanceof SongDetailFragment);
        SongDetailFragment detail = (SongDetailFragment) activity.currentFragment;
        // The play button is used only once the details have loaded.
        app.waitFor(() -> !detail.loading);
        detail.binding.playButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof PlayerFragment);
        PlayerFragment player = (PlayerFragment) activity.currentFragment;
        app.waitFor(() -> player.player != null);
        return player;
    }

    /** J20: the owner deletes the song from the player: asked first, "No" keeps it, "Yes" removes it from the database and the library. */
    @Test
    public void ownSongDeletedFromPlayerAfterConfirming() throws Exception {
        // Saying no must close the dialog, and after another second the player must still be shown
        // with the song kept; saying yes must remove it from the database and return to the
        // library without the group.
        saveOwnSong();
        PlayerFragment player = openOwnSong();
        assertEquals(View.VISIBLE, player.b.ownerButton.getVisibility());
        assertEquals(View.VISIBLE, player.b.editButton.getVisibility());
        player.b.fullScreenButton.performClick(); // the menu
        player.b.ownerButton.performClick();
        app.waitFor(() -> player.busyGuard.visible);
        app.screenshot("own-song-delete");
        activity.findViewById(R.id.ab_no).performClick();
        app.waitFor(() -> !player.busyGuard.visible);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertSame(player, activity.currentFragment);
        assertEquals(1, offlineSongs().size());

        player.b.fullScreenButton.performClick();
        player.b.ownerButton.performClick();
        app.waitFor(() -> player.busyGuard.visible);
        activity.findViewById(R.id.ab_yes).performClick();
        app.waitFor(() -> activity.currentFragment instanceof LibraryFragment);
        assertTrue(offlineSongs().isEmpty());
        LibraryFragment library = (LibraryFragment) activity.currentFragment;
        app.waitFor(() -> library.binding.recyclerView.getAdapter() instanceof MultiTypeAdapter && offlineGroup(library) == null);
    }

    /** J20: the owner's edit opens the note editor with that song; leaving saves it under its id. */
    @Test
    public void ownSongEditOpensTheNoteEditorWithIt() throws Exception {
        int id = saveOwnSong();
        PlayerFragment player = openOwnSong();
        // The raw JSON is read before editing so it can be compared with the song the editor
        // loads.
        String raw = offlineSongs().get(0).getRaw();
        player.b.fullScreenButton.performClick();
        player.b.editButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof NoteEditorFragment);
        NoteEditorFragment editor = (NoteEditorFragment) activity.currentFragment;
        turn("+land");
        app.waitFor(() -> editor.scoreEditor != null);
        assertEquals(id, editor.mSong.getId());
        // Serializing the editor's song with Gson must give back the stored raw JSON exactly.
        assertEquals(raw, new com.google.gson.Gson().toJson(editor.song));
        app.screenshot("own-song-edit");
        // leaving saves it again under its id: still the one song on this device
        activity.onBackPressed();
        app.waitFor(() -> !(activity.currentFragment instanceof NoteEditorFragment));
        // The save after leaving runs in the background; the short sleep gives it time before the
        // count.
        Thread.sleep(300);
        // Still one song with the same id, so the save replaced the stored song instead of adding
        // a second one.
        assertEquals(1, offlineSongs().size());
        assertEquals(id, offlineSongs().get(0).getId());
    }

    /**
     * Unlike the substring match used elsewhere, only a shown TextView whose whole text equals the
     * given text counts.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J20: Sara's published song (it has a server id) offers neither edit nor delete, and the hidden buttons do nothing. */
    @Test
    public void publishedSongOffersNeitherEditNorDelete() throws Exception {
        // Bar entry 2 lists a song that the server knows under a server id; its row is matched by
        // its exact title.
        saveOwnSong();
        ((View) activity.getBottomBar().barLayouts.get(2)).performClick();
        View[] row = new View[1];
        app.waitFor(() -> (row[0] = find(activity.getWindow().getDecorView(), "River Dance")) != null);
        AppRun.click(row[0]);
        app.waitFor(() -> activity.currentFragment instanceof SongDetailFragment);
        SongDetailFragment detail = (SongDetailFragment) activity.currentFragment;
        // Play is pressed only after the details and the song's raw data have loaded.
        app.waitFor(() -> detail.song != null && detail.song.getRaw() != null && !detail.loading);
        detail.binding.playButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof PlayerFragment);
        PlayerFragment player = (PlayerFragment) activity.currentFragment;
        app.waitFor(() -> player.player != null);
        assertTrue(player.mSong.getHasValidId());
        assertEquals(View.GONE, player.b.ownerButton.getVisibility());
        assertEquals(View.GONE, player.b.editButton.getVisibility());
        // A gone view still takes performClick, so the clicks test that the handlers themselves
        // refuse: no dialog, same fragment, and only the song saved earlier is on the device.
        player.b.ownerButton.performClick();
        player.b.editButton.performClick();
        app.waitFor(() -> true);
        assertFalse(player.busyGuard.visible);
        assertSame(player, activity.currentFragment);
        assertEquals(1, offlineSongs().size());
    }

    /**
     * Leaves the editor as soon as it is ready, before the tutorial shows, then idles past that
     * delay.
     */
    @Test
    public void leavingTheEditorBeforeItsTutorialKeepsTheAppRunning() throws Exception {
        activity = app.logIn("09120000001", "sara1234");
        app.waitFor(() -> activity.findViewById(R.id.new_song_text) != null);
        activity.findViewById(R.id.new_song_text).performClick();
        app.waitFor(() -> activity.currentFragment instanceof NoteEditorFragment);
        NoteEditorFragment editor = (NoteEditorFragment) activity.currentFragment;
        turn("+land");
        app.waitFor(() -> editor.scoreEditor != null);
        activity.onBackPressed();
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
        // the tutorial's one-second timer would have fired on the detached editor
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(activity.currentFragment instanceof ShopFragment);
        // The app must still be on the shop and the activity not finishing.
        assertFalse(activity.isFinishing());
    }
}
