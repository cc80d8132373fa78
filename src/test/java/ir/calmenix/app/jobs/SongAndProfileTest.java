package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.ui2.FollowListFragment;
import app.ui2.ProfileFragment;
import app.ui2.SongDetailFragment;
import app.ui2.UserScope;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.models.MSong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J14-J17: song detail, buying, profiles and follow lists, from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongAndProfileTest {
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

    private JsonObject call(String json) {
        JsonObject reply = JsonParser.parseString(app.server.handle(null, json)).getAsJsonObject();
        return reply;
    }

    /** Starts the app with the user and language stored as the app stores them, then binds its token. */
    private void startAs(String phone, String password) throws Exception {
        JsonObject t = JsonParser.parseString(call("{\"function\":\"token\"}").get("data").getAsString()).getAsJsonObject();
        JsonObject login = call("{\"function\":\"login\",\"token\":\"" + t.get("token").getAsString()
                + "\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                .putInt("language", 0).putString("user", login.get("data").getAsString()).commit();
        activity = app.start();
        app.waitFor(() -> activity.currentFragment instanceof app.ui2.ShopFragment && !"missing".equals(activity.appState.token));
        // the splash got a fresh token from the server: the stand-in logs it in as the stored user
        call("{\"function\":\"login\",\"token\":\"" + activity.appState.token
                + "\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    /** What a song card does: the card's song becomes current and the detail screen opens. */
    private SongDetailFragment openSong(int id) throws Exception {
        MSong song = new Gson().fromJson(call("{\"function\":\"completeSong\",\"token\":\"" + activity.appState.token
                + "\",\"id\":" + id + "}").get("data").getAsString(), MSong.class);
        AppUtils.currentMSong = song;
        activity.openFragment(new SongDetailFragment());
        SongDetailFragment detail = (SongDetailFragment) activity.currentFragment;
        app.waitFor(() -> !detail.loading && detail.binding.contentLoader.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void songDetailShowsTagsInstrumentsAndKeepsBookmarkAndRating() throws Exception {
        startAs("09120000002", "omid1234");
        SongDetailFragment detail = openSong(3);
        app.screenshot("song-detail");
        assertEquals(View.VISIBLE, detail.binding.tagsList.getVisibility());
        assertEquals(1, detail.binding.tagsList.getAdapter().getItemCount());
        assertEquals(2, detail.binding.instrumentsList.getAdapter().getItemCount());
        assertEquals("Little Minuet", detail.binding.titleText.getText().toString());
        assertEquals(View.GONE, detail.binding.statusText.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.purchaseLayout.getVisibility());

        // bookmark, then rate 4 and send
        detail.binding.backLayout.performClick();
        assertEquals(View.VISIBLE, detail.binding.removeBookmark.getVisibility());
        detail.binding.ratingBar.setRating(4);
        detail.binding.sendButton.performClick();
        app.waitFor(() -> true);

        // reopen: the stand-in kept both
        activity.onBackPressed();
        SongDetailFragment again = openSong(3);
        assertEquals(View.VISIBLE, again.binding.removeBookmark.getVisibility());
        assertEquals(4f, again.binding.ratingBar.getRating(), 0.01);
    }
}
