package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.SettingsStore;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.SongItem;
import app.ui2.BaseFragment;
import app.ui2.ListType;
import app.ui2.ProfileFragment;
import app.ui2.SearchFragment;
import app.ui2.SongDetailFragment;
import app.ui2.SongListFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ServerStandIn;

/** J12: song lists by tag and by instrument, opened from the chips on song detail, paged while scrolling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagListTest {
    private AppRun app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The shared seed plus 12 approved copies of "River Dance" (tags Folk and Pop, Violin), so
        // the Folk (14) and Violin (14) lists run to a second page; Pop leaves out the song in review.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        JsonArray songs = seed.getAsJsonArray("songs");
        for (int i = 0; i < 12; i++) {
            JsonObject song = songs.get(1).getAsJsonObject().deepCopy();
            song.addProperty("id", 200 + i);
            song.addProperty("name", "Reel " + (i + 1));
            songs.add(song);
        }
        app = new AppRun(new ServerStandIn(seed.toString()));
    }

    @After
    public void tearDown() {
        app.stop();
        // the process-wide language and user go back to what the next test class expects
        AppStrings.setLanguage(AppLanguage.English);
        SettingsStore.instance.user = null;
    }

    private <T extends BaseFragment> T current(Class<T> type) throws Exception {
        app.waitFor(() -> type.isInstance(activity.currentFragment));
        return type.cast(activity.currentFragment);
    }

    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Starts the app in the language given (0 English, 1 Persian) and logs in through its own log-in screen. */
    private void logIn(int language, String phone, String password) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("language", language).commit();
        activity = app.logIn(phone, password);
    }

    /** Logs in as omid (once), searches "river" and opens the result: River Dance's detail. */
    private SongDetailFragment openRiverDance() throws Exception {
        if (activity == null) {
            logIn(0, "09120000002", "omid1234");
        }
        ((View) activity.getBottomBar().barLayouts.get(3)).performClick();
        SearchFragment search = current(SearchFragment.class);
        app.waitFor(() -> search.initialized);
        search.binding.searchInput.setText("river");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        app.waitFor(() -> search.songs != null && !search.songs.isEmpty());
        row(search.binding.songList, 0).performClick();
        SongDetailFragment detail = current(SongDetailFragment.class);
        app.waitFor(() -> !detail.loading && detail.binding.tagsList.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Scrolls the list to its end until the last page is in; returns the rows shown. */
    private RecyclerView pageToEnd(SongListFragment list, int firstPage, int all) throws Exception {
        RecyclerView rows = list.binding.recyclerView;
        app.waitFor(() -> !list.loading && rows.getAdapter() != null && rows.getVisibility() == View.VISIBLE);
        assertEquals(firstPage, rows.getAdapter().getItemCount());
        assertEquals(1, list.page);
        row(rows, 0);
        rows.scrollBy(0, 100000);
        app.waitFor(() -> !list.loading && rows.getAdapter().getItemCount() == all);
        assertEquals(2, list.page);
        rows.scrollBy(0, 100000);
        app.waitFor(() -> !list.loading && list.endReached);
        assertEquals(all, rows.getAdapter().getItemCount());
        return rows;
    }

    @Test
    public void tagChipListsItsSongsPagedAndARowOpensTheSong() throws Exception {
        SongDetailFragment detail = openRiverDance();
        assertEquals(2, detail.binding.tagsList.getAdapter().getItemCount());
        // both chips side by side in the row
        assertNotNull(detail.binding.tagsList.findViewHolderForAdapterPosition(1));
        app.screenshot("taglist-detail");
        // "Folk": songs 1, 2 and the 12 copies
        row(detail.binding.tagsList, 0).performClick();
        SongListFragment list = current(SongListFragment.class);
        assertEquals(ListType.Tag, list.listType);
        assertEquals(1, list.filterId);
        assertEquals("Folk", list.binding.title.getText().toString());
        RecyclerView rows = pageToEnd(list, 10, 14);
        app.screenshot("taglist-folk");
        assertEquals("Reel 12", ((SongItem) ((MultiTypeAdapter) rows.getAdapter()).items.get(13)).song.getName());
        row(rows, 13).performClick();
        SongDetailFragment reel = current(SongDetailFragment.class);
        assertEquals(211, reel.song.getId());
        app.waitFor(() -> !reel.loading);
        assertEquals("Reel 12", reel.binding.titleText.getText().toString());

        // back to the list, then back to River Dance: its other chip, "Pop", lists 13 (not the song in review)
        activity.onBackPressed();
        current(SongListFragment.class);
        activity.onBackPressed();
        SongDetailFragment again = openRiverDance();
        row(again.binding.tagsList, 1).performClick();
        SongListFragment pop = current(SongListFragment.class);
        assertEquals("Pop", pop.binding.title.getText().toString());
        pageToEnd(pop, 10, 13);
    }

    @Test
    public void instrumentChipListsItsSongsPagedAndARowOpensTheSong() throws Exception {
        SongDetailFragment detail = openRiverDance();
        assertEquals(1, detail.binding.instrumentsList.getAdapter().getItemCount());
        // "Violin": songs 2, 3 and the 12 copies
        row(detail.binding.instrumentsList, 0).performClick();
        SongListFragment list = current(SongListFragment.class);
        assertEquals(ListType.Instrument, list.listType);
        assertEquals(2, list.filterId);
        assertEquals("Violin", list.binding.title.getText().toString());
        RecyclerView rows = pageToEnd(list, 10, 14);
        app.screenshot("taglist-violin");
        row(rows, 1).performClick();
        SongDetailFragment minuet = current(SongDetailFragment.class);
        assertEquals(3, minuet.song.getId());
        app.waitFor(() -> !minuet.loading);
        assertEquals("Little Minuet", minuet.binding.titleText.getText().toString());
    }

    @Test
    public void persianTagTitleAndAnInstrumentWithNoApprovedSongs() throws Exception {
        // lena, in Persian, opens her song in review from her own song list
        logIn(1, "09120000003", "lena1234");
        ((View) activity.getBottomBar().barLayouts.get(1)).performClick();
        ProfileFragment profile = current(ProfileFragment.class);
        app.waitFor(() -> profile.binding != null && profile.binding.progressBar.getVisibility() != View.VISIBLE);
        profile.binding.songsLayout.performClick();
        SongListFragment mine = current(SongListFragment.class);
        RecyclerView mineRows = mine.binding.recyclerView;
        app.waitFor(() -> !mine.loading && mineRows.getAdapter() != null);
        int at = -1;
        for (int i = 0; i < mine.songItems.size(); i++) {
            if (((SongItem) mine.songItems.get(i)).song.getId() == 4) {
                at = i;
            }
        }
        row(mineRows, at).performClick();
        SongDetailFragment detail = current(SongDetailFragment.class);
        app.waitFor(() -> !detail.loading && detail.binding.instrumentsList.getVisibility() == View.VISIBLE);

        // a tag's list takes the tag's Persian name as its title; "Pop" holds 13 approved songs
        row(detail.binding.tagsList, 0).performClick();
        SongListFragment pop = current(SongListFragment.class);
        assertEquals("\u067e\u0627\u067e", pop.binding.title.getText().toString());
        pageToEnd(pop, 10, 13);
        activity.onBackPressed();
        SongDetailFragment back = current(SongDetailFragment.class);
        app.waitFor(() -> !back.loading && back.binding.instrumentsList.getVisibility() == View.VISIBLE);

        // "Guitar" has no approved song: the first page is empty, the list stays hidden and ends there
        row(back.binding.instrumentsList, 0).performClick();
        SongListFragment guitar = current(SongListFragment.class);
        app.waitFor(() -> !guitar.loading);
        assertEquals(ListType.Instrument, guitar.listType);
        assertEquals("Guitar", guitar.binding.title.getText().toString());
        assertTrue(guitar.endReached);
        assertEquals(1, guitar.page);
        assertEquals(View.GONE, guitar.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, guitar.binding.loader.getVisibility());
        assertEquals(View.VISIBLE, guitar.binding.title.getVisibility());
        assertEquals(0, guitar.songItems.size());
    }
}
