/*
 * Robolectric tests that drive the main activity through the app's own log-in and then check
 * bottom-bar navigation, deep links, the home shelves, search typing with its delay, paged song
 * lists and the on-device library. setUp builds the server from the seed JSON file plus twelve
 * copies of one seeded song, so lists need a second page. Each test must call logIn before the
 * helpers, because logIn sets the activity they read. The helpers click a tab, bring a row on
 * screen, or wait until the current fragment has a given type, and drain the main looper so clicks
 * take effect before the assertions. State shared across the app is checked too, such as the
 * static AppUtils.contentType that deep links set and screens consume.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.ContentType;
import app.data.db.DatabaseHolder;
import app.ui.holder.LibraryItemHolder;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.ToolsViewHolder;
import app.ui.holder.SearchResultItem;
import app.ui.holder.SkeletonViewHolder;
import app.ui.holder.ShopListItem;
import app.ui.holder.ShopShelfViewHolder;
import app.ui.holder.SongItem;
import app.ui2.BaseFragment;
import app.ui2.LibraryFragment;
import app.ui2.MetronomeFragment;
import app.ui2.NoteEditorFragment;
import app.ui2.ProfileFragment;
import app.ui2.SearchFragment;
import app.ui2.SettingsFragment;
import app.ui2.ShopFragment;
import app.ui2.SongDetailFragment;
import app.ui2.SongListFragment;
import app.ui2.UserScope;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ir.calmenix.app.R;
import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.DeepLinkActivity;
import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.User;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ServerStandIn;

/** J2 navigation, J10 home, J11 search, J12 paged song lists, J13 library: run from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {
    /**
     * Built fresh in setUp for every test and stopped in tearDown, so no server or activity state
     * carries from one test to the next.
     */
    private AppRun app;
    /**
     * Null until logIn runs; tab, row and current all read it, so every test logs in before using
     * them.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The shared seed plus 12 approved Classical guitar songs by lena, so lists run to a second page.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        // The array is changed in place, so the copies added below are part of seed when it is
        // turned back into text for the server.
        JsonArray songs = seed.getAsJsonArray("songs");
        for (int i = 0; i < 12; i++) {
            // deepCopy gives each copy its own object, so overwriting id and name does not change
            // the seeded song or the earlier copies; i = 0 gives id 100 and "Etude 1", and i = 11
            // gives id 111 and "Etude 12".
            JsonObject song = songs.get(2).getAsJsonObject().deepCopy();
            song.addProperty("id", 100 + i);
            song.addProperty("name", "Etude " + (i + 1));
            // Replaces the copied instrument list with a one-element array, so all twelve copies
            // fall under the same category as each other.
            song.add("instruments", JsonParser.parseString("[3]"));
            songs.add(song);
        }
        // The server is built only after the loop, from the extended seed, so it serves 12 more
        // songs than the seed file holds.
        app = new AppRun(new ServerStandIn(seed.toString()));
    }

    @After
    public void tearDown() {
        // Stopping here, even after a failed test, keeps the next test from meeting a running app.
        app.stop();
    }

    /** Starts the app in English and logs in through the app's own log-in screen: home opens. */
    private ShopFragment logIn(String phone, String password) throws Exception {
        // commit writes the language synchronously before the activity starts, so the first screen
        // already uses it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("language", 0).commit();
        activity = app.logIn(phone, password);
        // Returning the home fragment instance lets tests compare currentFragment with == to prove
        // that back or a tab returned to that very screen.
        return activity.getFragmentStack().shopFragment;
    }

    /**
     * The tests show the index order of the bar: 0 library, 1 profile, 2 home, 3 search, 4
     * settings.
     */
    private void tab(int index) {
        ((View) activity.getBottomBar().barLayouts.get(index)).performClick();
        // Idling the main looper runs the fragment transaction the click posted, so
        // currentFragment is updated before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, laid out as the list shows it. */
    private View row(RecyclerView list, int position) {
        // A row off screen has no bound view holder, so the list is scrolled to it and the looper
        // idled for layout before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message when the row still has no holder, for example a
        // position past the end of the adapter.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Polls through app.waitFor until the current fragment is an instance of the type, and only
     * then casts, so the cast does not fail while a transaction is still pending.
     */
    private <T extends BaseFragment> T current(Class<T> type) throws Exception {
        app.waitFor(() -> type.isInstance(activity.currentFragment));
        return type.cast(activity.currentFragment);
    }

    @Test
    public void bottomBarTabsAndBack() throws Exception {
        // Home is the screen the log-in lands on; the returned instance is kept to recognise home
        // by identity later.
        ShopFragment shop = logIn("09120000001", "sara1234");
        tab(0);
        current(LibraryFragment.class);
        tab(3);
        current(SearchFragment.class);
        tab(4);
        current(SettingsFragment.class);
        tab(1);
        current(ProfileFragment.class);
        tab(2);
        // Tab 2 must bring back the same home instance, not a new one.
        assertTrue(activity.currentFragment == shop);
        app.screenshot("browse-tabs");

        // back returns to the screen before; the library goes back home; home asks to quit
        tab(0);
        // Library, search, then profile: the back presses below undo these in reverse order.
        tab(3);
        tab(1);
        activity.onBackPressed();
        current(SearchFragment.class);
        activity.onBackPressed();
        // Back from search reaches library, the tab opened before it.
        current(LibraryFragment.class);
        activity.onBackPressed();
        // Back from library goes home rather than to any earlier tab.
        assertTrue(activity.currentFragment == shop);
        activity.onBackPressed();
        // On home, back opens the quit question instead of finishing, so the activity must still
        // be running.
        app.waitFor(() -> shop.busyGuard.visible);
        assertFalse(activity.isFinishing());
        // back closes the question; asked again, "yes" quits
        activity.onBackPressed();
        // A back press while the question is showing closes it and leaves home in place.
        app.waitFor(() -> !shop.busyGuard.visible);
        assertTrue(activity.currentFragment == shop);
        activity.onBackPressed();
        app.waitFor(() -> shop.busyGuard.visible);
        // The question is asked again, and clicking its yes button must make the activity finish.
        View popup = activity.findViewById(ir.calmenix.app.R.id.ab_confirm_yes);
        popup.performClick();
        app.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void deepLinksOpenSongAndProfile() throws Exception {
        // A song link whose last path segment is 2, the id checked on the detail screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://calmenix.ir/song/2"));
        DeepLinkActivity deep = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // The link activity only forwards to MainActivity and finishes itself; it opens no song
        // screen of its own.
        Intent next = shadowOf(deep).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(deep.isFinishing());
        logIn("09120000001", "sara1234");
        // The link is kept through log-in, so the detail screen of song 2 opens once home is
        // reached.
        SongDetailFragment detail = current(SongDetailFragment.class);
        assertEquals(2, detail.song.getId());
        // Opening the song resets contentType to Null, so the link is not handled a second time.
        assertEquals(ContentType.Null, AppUtils.contentType);

        // A profile link opens no screen by itself; it only leaves Profile in the static
        // contentType for the next screen to pick up.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://calmenix.ir/profile"))).setup();
        assertEquals(ContentType.Profile, AppUtils.contentType);
        tab(2);
        // With the pending Profile type set, the next screen shown is the profile, in the
        // signed-in user's own scope, and the type is cleared.
        ProfileFragment profile = current(ProfileFragment.class);
        assertEquals(UserScope.Mine, profile.mode);
        assertEquals(ContentType.Null, AppUtils.contentType);

        // a song link without an id opens nothing
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://calmenix.ir/song/"))).setup();
        // With nothing after the song path segment, no content type is stored.
        assertEquals(ContentType.Null, AppUtils.contentType);
    }

    @Test
    public void homeShelvesMoreAndActionRow() throws Exception {
        ShopFragment shop = logIn("09120000001", "sara1234");
        RecyclerView shelves = shop.b.recyclerView;
        // The shelves arrive after a server round trip, so the adapter is null for a while after
        // log-in.
        app.waitFor(() -> shelves.getAdapter() != null);
        MultiTypeAdapter adapter = (MultiTypeAdapter) shelves.getAdapter();
        // three shelves and the action row after the first
        assertEquals(4, adapter.getItemCount());
        assertEquals(3, (int) ((ShopListItem) adapter.items.get(1)).item.getType());
        app.screenshot("browse-home");

        // a card opens its song
        row(shelves, 0).performClick();
        current(SongDetailFragment.class);
        activity.onBackPressed();
        current(ShopFragment.class);

        // a song on the Folk shelf opens it
        ShopShelfViewHolder shelf = (ShopShelfViewHolder) shelves.getChildViewHolder(row(shelves, 2));
        row(shelf.listView, 0).performClick();
        current(SongDetailFragment.class);
        activity.onBackPressed();
        current(ShopFragment.class);

        // "more" on the Folk shelf: its songs as a list
        ShopShelfViewHolder folk = (ShopShelfViewHolder) shelves.getChildViewHolder(row(shelves, 2));
        folk.moreButton.performClick();
        SongListFragment list = current(SongListFragment.class);
        assertEquals("Folk", list.binding.title.getText().toString());
        // The Folk shelf has two seeded songs, and the full list shows both.
        assertEquals(2, list.binding.recyclerView.getAdapter().getItemCount());
        activity.onBackPressed();
        current(ShopFragment.class);

        // the action row: new song, tutorial video, metronome
        ToolsViewHolder actions = (ToolsViewHolder) shelves.getChildViewHolder(row(shelves, 1));
        actions.tutorialView.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The video link is built from the server address with "/api" replaced by "/tutorial", so
        // an address ending in /api gives a link ending in /tutorial.
        assertEquals(app.server.url().replace("/api", "/tutorial"), video.getDataString());
        actions.metronomeView.performClick();
        current(MetronomeFragment.class);
        activity.onBackPressed();
        current(ShopFragment.class);
        // Looked up again after returning from the metronome, as with the shelf holder above.
        actions = (ToolsViewHolder) shelves.getChildViewHolder(row(shelves, 1));
        actions.newSongView.performClick();
        current(NoteEditorFragment.class);
    }

    @Test
    public void searchGridTypingAndResults() throws Exception {
        logIn("09120000001", "sara1234");
        tab(3);
        SearchFragment search = current(SearchFragment.class);
        // The category grid is filled only once initialization ends; before that, the item count
        // below could still be zero.
        app.waitFor(() -> search.initialized);
        RecyclerView grid = search.binding.resultsList;
        // Three category entries, none selected at the start, each showing its title in a skeleton
        // holder.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertFalse(((SearchResultItem) ((MultiTypeAdapter) grid.getAdapter()).items.get(0)).selected);
        assertTrue(((SkeletonViewHolder) grid.getChildViewHolder(row(grid, 0))).titleView.isShown());
        app.screenshot("browse-search-grid");

        // under three letters the grid stays and nothing is searched
        search.binding.searchInput.setText("ri");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(null, search.songs);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // typing waits one second before it searches
        search.binding.searchInput.setText("river");
        // 500 ms is shorter than the delay, so no result yet; the next 600 ms brings the total to
        // 1100 ms, past the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(null, search.songs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        app.waitFor(() -> search.songs != null);
        RecyclerView results = search.binding.songList;
        assertEquals(View.VISIBLE, results.getVisibility());
        // Only one seeded song matches "river".
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("River Dance", ((SongItem) ((MultiTypeAdapter) results.getAdapter()).items.get(0)).song.getName());
        app.screenshot("browse-search");

        // nothing found shows the empty text
        search.binding.searchInput.setText("zzzz");
        // Waiting past the delay; an empty list, not null, is what shows the empty text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        app.waitFor(() -> search.songs != null && search.songs.isEmpty());
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());

        // a result opens the song
        search.binding.searchInput.setText("river");
        // Searching again after the empty result must fill the song list again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        app.waitFor(() -> search.songs != null && !search.songs.isEmpty());
        row(search.binding.songList, 0).performClick();
        SongDetailFragment detail = current(SongDetailFragment.class);
        // The one match is song 2, the same song the deep link opens.
        assertEquals(2, detail.song.getId());
    }

    @Test
    public void songListsPageWhileScrolling() throws Exception {
        logIn("09120000001", "sara1234");
        tab(3);
        SearchFragment search = current(SearchFragment.class);
        app.waitFor(() -> search.initialized);
        // Classical: 1 seeded + 12 added songs; pages of 10
        row(search.binding.resultsList, 1).performClick();
        SongListFragment list = current(SongListFragment.class);
        assertEquals("Classical", list.binding.title.getText().toString());
        RecyclerView rows = list.binding.recyclerView;
        app.waitFor(() -> !list.loading && rows.getAdapter() != null);
        // The first request returns a page of 10 of the 13 songs.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Laying out row 0 first gives the list children, so the scroll below has rows to move.
        row(rows, 0);
        // Scrolling far past the last row reaches the end of the list and asks for the next page.
        rows.scrollBy(0, 100000);
        // Second page: 10 + 3 = 13 rows, and the page counter is 2.
        app.waitFor(() -> !list.loading && rows.getAdapter().getItemCount() == 13);
        assertEquals(2, list.page);
        rows.scrollBy(0, 100000);
        // A further scroll asks for more, finds none and sets endReached, so the count stays at
        // 13.
        app.waitFor(() -> !list.loading && list.endReached);
        assertEquals(13, rows.getAdapter().getItemCount());
        app.screenshot("browse-songlist");
        // Position 12 is the 13th and last row, which loaded with the second page.
        row(rows, 12).performClick();
        current(SongDetailFragment.class);
    }

    @Test
    public void ownSongsListPagesWhileScrolling() throws Exception {
        // lena owns 14 songs (one still in review, shown to her alone)
        logIn("09120000003", "lena1234");
        // Tab 1 is the signed-in user's profile.
        tab(1);
        ProfileFragment profile = current(ProfileFragment.class);
        // The profile's view binding is set asynchronously and is null at first.
        app.waitFor(() -> profile.binding != null);
        // The songs entry opens a list of the user's own songs, titled with the user name.
        profile.binding.songsLayout.performClick();
        SongListFragment list = current(SongListFragment.class);
        assertEquals("lena", list.binding.title.getText().toString());
        RecyclerView rows = list.binding.recyclerView;
        app.waitFor(() -> !list.loading && rows.getAdapter() != null);
        // 10 rows on the first page; the second brings the remaining 4 for a total of 14.
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 0);
        rows.scrollBy(0, 100000);
        app.waitFor(() -> !list.loading && rows.getAdapter().getItemCount() == 14);
        rows.scrollBy(0, 100000);
        app.waitFor(() -> !list.loading && list.endReached);
        // Once the end is reached, the page counter is 3, one more than the two pages that held
        // songs.
        assertEquals(3, list.page);
    }

    @Test
    public void libraryGroupsAndOfflineSongs() throws Exception {
        logIn("09120000001", "sara1234");
        // a song sara keeps on this device only
        MSong offline = new MSong();
        offline.setId(7);
        offline.setName("Draft tune");
        offline.setPersianName("Draft tune");
        User me = new User();
        me.setId(1);
        me.setName("sara");
        offline.setOwner(me);
        // and one another user left on this device, which sara's library does not show
        MSong theirs = new MSong();
        theirs.setId(8);
        theirs.setName("Not mine");
        User other = new User();
        other.setId(2);
        other.setName("omid");
        theirs.setOwner(other);
        // Room does not allow database access on the main thread, so both saves run on a worker
        // thread, and join makes sure both rows exist before the library opens.
        Thread save = new Thread(() -> {
            DatabaseHolder.database.songDao().save(offline);
            DatabaseHolder.database.songDao().save(theirs);
        });
        save.start();
        save.join();

        tab(0);
        LibraryFragment library = current(LibraryFragment.class);
        // The library reads the database asynchronously; three items means two song groups plus
        // the action row.
        app.waitFor(() -> library.binding.recyclerView.getAdapter() != null
                && library.binding.recyclerView.getAdapter().getItemCount() == 3);
        MultiTypeAdapter groups = (MultiTypeAdapter) library.binding.recyclerView.getAdapter();
        // "My songs" (sara's two), "Offline songs", then the action row; empty groups are left out
        assertEquals("My songs", ((LibraryItemHolder) groups.items.get(0)).item.getName());
        // The owned group holds two songs, and the other user's song is in neither group.
        assertEquals(2, ((LibraryItemHolder) groups.items.get(0)).item.getSongs().size());
        assertEquals("Offline songs", ((LibraryItemHolder) groups.items.get(1)).item.getName());
        assertEquals(1, ((LibraryItemHolder) groups.items.get(1)).item.getSongs().size());
        assertEquals("Draft tune", ((LibraryItemHolder) groups.items.get(1)).item.getSongs().get(0).getName());
        // The third row is the action row, identified by its text view.
        assertEquals("New Song", ((TextView) row(library.binding.recyclerView, 2).findViewById(R.id.tv_text)).getText().toString());
        app.screenshot("browse-library");

        // "More" on a group lists its songs
        app.ui.holder.AlbumViewHolder mine = (app.ui.holder.AlbumViewHolder) library.binding.recyclerView.getChildViewHolder(row(library.binding.recyclerView, 0));
        mine.moreButton.performClick();
        SongListFragment list = current(SongListFragment.class);
        assertEquals("My songs", list.binding.title.getText().toString());
        // The list shows exactly the two songs of the group it came from.
        assertEquals(2, list.binding.recyclerView.getAdapter().getItemCount());
        row(list.binding.recyclerView, 1).performClick();
        current(SongDetailFragment.class);
    }
}
