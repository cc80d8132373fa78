/*
 * Exercises the song detail screen, purchases by credit and through a gateway, profiles, and the
 * follower and following lists. Besides driving the UI, tests send JSON requests straight to
 * app.server through call; each request names a "function", and for most functions the reply's
 * "data" field is itself a JSON string that is parsed a second time. startAs seeds the stored user
 * so the app opens on the shop screen without the sign-in UI. openSong sets AppUtils.currentMSong
 * before opening the detail fragment. Server queries then check what was actually kept, apart from
 * the app's own cached copy.
 */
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
import app.editor.popup.ConfirmPopup;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.FollowStatus;
import app.music.SongHelper;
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
        // a crash on a worker thread fails the test instead of ending the JVM through CrashHandler
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);
    }

    /**
     * Written by the uncaught-exception handler on whatever thread failed and read by the test
     * thread inside waitFor, so it is volatile.
     */
    private volatile Throwable crash;

    @After
    public void tearDown() {
        app.stop();
    }

    private JsonObject call(String json) {
        // Passes the request body straight to the server's handler, with null as its first
        // argument, and returns the whole reply object (status and data).
        JsonObject reply = JsonParser.parseString(app.server.handle(null, json)).getAsJsonObject();
        return reply;
    }

    /** Starts the app with the user and language stored as the app stores them, then binds its token. */
    private void startAs(String phone, String password) throws Exception {
        // The token reply's data is a JSON string, so it is parsed again to reach the token.
        JsonObject t = JsonParser.parseString(call("{\"function\":\"token\"}").get("data").getAsString()).getAsJsonObject();
        JsonObject login = call("{\"function\":\"login\",\"token\":\"" + t.get("token").getAsString()
                + "\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        // The login reply's data is stored under "user" together with language 0, in the same form
        // the app writes them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                .putInt("language", 0).putString("user", login.get("data").getAsString()).commit();
        activity = app.start();
        // Waits for the shop screen and for a token other than "missing", the sign that the splash
        // has received one from the server.
        app.waitFor(() -> activity.currentFragment instanceof app.ui2.ShopFragment && !"missing".equals(activity.appState.token));
        // the splash got a fresh token from the server: the stand-in logs it in as the stored user
        call("{\"function\":\"login\",\"token\":\"" + activity.appState.token
                + "\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    /** What a song card does: the card's song becomes current and the detail screen opens. */
    private SongDetailFragment openSong(int id) throws Exception {
        // Fetches the full song with the app's current token, so the detail screen starts from the
        // server's current state.
        MSong song = new Gson().fromJson(call("{\"function\":\"completeSong\",\"token\":\"" + activity.appState.token
                + "\",\"id\":" + id + "}").get("data").getAsString(), MSong.class);
        AppUtils.currentMSong = song;
        activity.openFragment(new SongDetailFragment());
        SongDetailFragment detail = (SongDetailFragment) activity.currentFragment;
        // Waits until loading has finished and the content loader is gone, so the bindings hold
        // the song's data.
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
        // The child count shows that both instrument rows are actually laid out, not just present
        // in the adapter.
        assertEquals(2, detail.binding.instrumentsList.getChildCount()); // both rows fit on screen
        assertEquals("Little Minuet", detail.binding.titleText.getText().toString());
        assertEquals(View.GONE, detail.binding.statusText.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.purchaseLayout.getVisibility());

        // bookmark (a tap on its icon), then rate 4 and send
        AppRun.click(detail.binding.addBookmark);
        assertEquals(View.VISIBLE, detail.binding.removeBookmark.getVisibility());
        detail.binding.ratingBar.setRating(4);
        detail.binding.sendButton.performClick();
        app.waitFor(() -> true);

        // reopen: the stand-in kept both
        activity.onBackPressed();
        // Reopening fetches the song from the server again, so the bookmark and rating seen here
        // are the ones the server kept.
        SongDetailFragment again = openSong(3);
        assertEquals(View.VISIBLE, again.binding.removeBookmark.getVisibility());
        assertEquals(4f, again.binding.ratingBar.getRating(), 0.01);
    }

    /** The popup's "yes" button: the ActionButton in view whose click task has kind 0. */
    private ir.calmenix.app.views.ActionButton yesButton() {
        return findYes(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search for a shown ActionButton whose click task is a PurchaseAction or
     * PurchaseAction2 of kind 0. It returns null while no confirm popup is open, which lets tests
     * wait for a popup both to open and to close.
     */
    private static ir.calmenix.app.views.ActionButton findYes(View v) {
        if (v instanceof ir.calmenix.app.views.ActionButton && v.isShown()) {
            Object task = ((ir.calmenix.app.views.ActionButton) v).onClick;
            if ((task instanceof app.editor.popup.PurchaseAction && ((app.editor.popup.PurchaseAction) task).kind == 0)
                    || (task instanceof app.editor.popup.PurchaseAction2 && ((app.editor.popup.PurchaseAction2) task).kind == 0)) {
                return (ir.calmenix.app.views.ActionButton) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ir.calmenix.app.views.ActionButton b = findYes(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private int serverCredit() {
        JsonObject me = JsonParser.parseString(call("{\"function\":\"completeUser\",\"token\":\"" + activity.appState.token
                + "\"}").get("data").getAsString()).getAsJsonObject();
        // Reads the credit from the server's own copy of the user, apart from
        // activity.appState.user.
        return me.get("credit").getAsInt();
    }

    @Test
    public void creditPurchaseLowersCreditOnlyWhenTheServerGrantsIt() throws Exception {
        startAs("09120000001", "sara1234");
        SongDetailFragment detail = openSong(3);
        assertEquals(View.VISIBLE, detail.binding.purchaseLayout.getVisibility());
        // The account starts with 50000 credit. After the purchase both copies read 30000, so the
        // song costs 20000.
        assertEquals(50000, activity.appState.user.getCredit());

        // "no" closes the popup and buys nothing
        detail.binding.purchaseLayout.performClick();
        app.waitFor(() -> yesButton() != null);
        // busyGuard.visible is true while the confirm popup is open.
        assertTrue(detail.busyGuard.visible);
        ((ConfirmPopup) detail.busyGuard.listener).abNo.performClick();
        assertFalse(detail.busyGuard.visible);
        app.waitFor(() -> yesButton() == null);
        // After "no", the server's credit is still untouched.
        assertEquals(50000, serverCredit());
        detail.binding.purchaseLayout.performClick();
        app.waitFor(() -> yesButton() != null);
        yesButton().performClick();
        // The purchase completes asynchronously; isBought turning true marks the server's answer.
        app.waitFor(() -> detail.song.isBought());
        assertEquals(30000, activity.appState.user.getCredit());
        assertEquals(30000, serverCredit());
        // now accessible: no buy button, the play button opens the player
        assertEquals(View.GONE, detail.binding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.ownedIcon.getVisibility());
    }

    @Test
    public void creditPurchaseRefusedForWantOfCreditKeepsCredit() throws Exception {
        startAs("09120000002", "omid1234");
        // the copy kept on the phone says 30000, the server has 0
        activity.appState.user.setCredit(30000);
        SongDetailFragment detail = openSong(3);
        detail.binding.purchaseLayout.performClick();
        app.waitFor(() -> yesButton() != null);
        ir.calmenix.app.views.ActionButton yes = yesButton();
        yes.performClick();
        // Waits for the popup to close and for the button to finish loading, so the refused reply
        // has been fully handled.
        app.waitFor(() -> yesButton() == null && !yes.loading);
        assertEquals(30000, activity.appState.user.getCredit());
        assertEquals(0, serverCredit());
        assertFalse(detail.song.isBought());
        assertEquals(View.VISIBLE, detail.binding.purchaseLayout.getVisibility());
    }

    @Test
    public void gatewayPurchaseOpensTheServerUrlInTheBrowser() throws Exception {
        startAs("09120000002", "omid1234");
        SongDetailFragment detail = openSong(3);
        detail.binding.purchaseLayout.performClick();
        app.waitFor(() -> yesButton() != null);
        // For this account the confirm button carries a PurchaseAction2, the gateway path.
        assertTrue(yesButton().onClick instanceof app.editor.popup.PurchaseAction2);
        yesButton().performClick();
        Intent[] opened = new Intent[1];
        // The browser intent is started after a server reply, so the test waits until one has been
        // recorded.
        app.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The URL must point at the server's port and gateway path; the message argument shows the
        // actual URL if it does not.
        assertTrue(opened[0].getDataString(), opened[0].getDataString().contains(":" + app.server.port() + "/gateway/"));
        assertEquals(0, activity.appState.user.getCredit());
        assertFalse(detail.song.isBought());
    }

    private ProfileFragment openMyProfile() throws Exception {
        ((View) activity.getBottomBar().barLayouts.get(1)).performClick();
        app.waitFor(() -> activity.currentFragment instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) activity.currentFragment;
        // Waits for the progress bar to go away and for the expected name, so the profile has
        // loaded the logged-in user.
        app.waitFor(() -> profile.binding.progressBar.getVisibility() != View.VISIBLE && "sara".equals(profile.binding.nameText.getText().toString()));
        return profile;
    }

    @Test
    public void myProfileShowsCreditIncomeAndKeepsAnEditedAbout() throws Exception {
        startAs("09120000001", "sara1234");
        ProfileFragment profile = openMyProfile();
        app.screenshot("my-profile");
        assertEquals(UserScope.Mine, profile.mode);
        // Only the digits are kept, so any grouping or currency text is ignored: 50000 credit
        // starts with "50" and the income with "120".
        assertTrue(profile.binding.creditText.getText().toString(), profile.binding.creditText.getText().toString().replaceAll("[^0-9]", "").startsWith("50"));
        assertTrue(profile.binding.incomeText.getText().toString().replaceAll("[^0-9]", "").startsWith("120"));
        assertEquals("Writes folk tunes.", profile.binding.aboutText.getText().toString());
        assertEquals(View.GONE, profile.binding.followButton.getVisibility());
        assertEquals(AppStrings.getString(TextKey.Approved), profile.binding.statusText.getText().toString());
        assertTrue(profile.binding.nameText.getWidth() > 0 && profile.binding.statusText.getWidth() > 0);

        // editAboutButton toggles editing: the first press enables the field, the second sends the
        // text.
        profile.binding.editAboutButton.performClick();
        assertTrue(profile.binding.aboutText.isEnabled());
        profile.binding.aboutText.setText("Folk tunes and dances.");
        profile.binding.editAboutButton.performClick();
        // the server takes the new text; the profile's status turns to pending review
        app.waitFor(() -> activity.appState.user.getStatus() == 1 && !profile.isOverlayShown);
        assertFalse(profile.binding.aboutText.isEnabled());
        assertEquals(View.VISIBLE, profile.binding.statusText.getVisibility());
        assertEquals(AppStrings.getString(TextKey.InReview), profile.binding.statusText.getText().toString());

        // an "about" of 300 characters or more is put back and never sent
        profile.binding.editAboutButton.performClick();
        // Builds 300 'a' characters by replacing the NULs of a new 300-character array.
        profile.binding.aboutText.setText(new String(new char[300]).replace('\0', 'a'));
        profile.binding.editAboutButton.performClick();
        assertFalse(profile.isOverlayShown);
        // The too-long text is never sent: the overlay stays hidden, the field goes back to the
        // user's current about, and the server still holds the earlier text.
        assertEquals(activity.appState.user.getAbout(), profile.binding.aboutText.getText().toString());
        JsonObject me = JsonParser.parseString(call("{\"function\":\"completeUser\",\"token\":\"" + activity.appState.token
                + "\"}").get("data").getAsString()).getAsJsonObject();
        assertEquals("Folk tunes and dances.", me.get("about").getAsString());

        ((View) activity.getBottomBar().barLayouts.get(2)).performClick();
        ProfileFragment again = openMyProfile();
        assertEquals("Folk tunes and dances.", again.binding.aboutText.getText().toString());
    }

    @Test
    public void ownersProfileFromSongDetailFollowsAndUnfollows() throws Exception {
        startAs("09120000002", "omid1234");
        SongDetailFragment detail = openSong(3);
        assertEquals("lena", detail.binding.ownerText.getText().toString());
        detail.binding.ownerText.performClick();
        app.waitFor(() -> activity.currentFragment instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) activity.currentFragment;
        // The owner's profile loads separately; the wait covers otherUser and the displayed name.
        app.waitFor(() -> profile.otherUser != null && "lena".equals(profile.binding.nameText.getText().toString()));
        assertEquals(UserScope.Others, profile.mode);
        assertEquals(View.VISIBLE, profile.binding.followButton.getVisibility());
        assertEquals(View.GONE, profile.binding.creditLayout.getVisibility());
        assertEquals(View.GONE, profile.binding.editAboutButton.getVisibility());
        assertFalse(profile.isFollowing);

        profile.binding.followButton.performClick();
        app.waitFor(() -> profile.isFollowing && !profile.binding.followButton.loading);
        // The song's owner is user 3 on the server, so the follow is checked there.
        assertTrue(isFollowing(3));
        profile.binding.followButton.performClick();
        app.waitFor(() -> !profile.isFollowing && !profile.binding.followButton.loading);
        assertFalse(isFollowing(3));
    }

    private boolean isFollowing(int userId) {
        // The "follow" flag of completeOtherUser tells whether the current token's user follows
        // userId.
        return JsonParser.parseString(call("{\"function\":\"completeOtherUser\",\"token\":\"" + activity.appState.token
                + "\",\"userId\":" + userId + "}").get("data").getAsString()).getAsJsonObject().get("follow").getAsBoolean();
    }

    @Test
    public void followerListPagesWhileScrollingAndOpensARow() throws Exception {
        // eleven more people follow sara: with omid and lena, 13 rows on two pages
        for (int i = 0; i < 11; i++) {
            // Each new account gets a distinct phone with a zero-padded four-digit index, e.g. i =
            // 7 gives "0912100" followed by "0007".
            String phone = "0912100" + String.format("%04d", i);
            // Each new account gets its own token, then signs up, activates with the code the
            // server issued, logs in and follows user 1.
            String token = JsonParser.parseString(call("{\"function\":\"token\"}").get("data").getAsString()).getAsJsonObject().get("token").getAsString();
            call("{\"function\":\"signUpV3\",\"token\":\"" + token + "\",\"phone\":\"" + phone + "\",\"name\":\"fan" + i + "\",\"password\":\"fan12345\"}");
            call("{\"function\":\"activateV2\",\"token\":\"" + token + "\",\"phone\":\"" + phone + "\",\"code\":\"" + app.server.lastCode(phone) + "\"}");
            call("{\"function\":\"login\",\"token\":\"" + token + "\",\"phone\":\"" + phone + "\",\"password\":\"fan12345\"}");
            assertEquals(100, call("{\"function\":\"followUser\",\"token\":\"" + token + "\",\"userId\":1}").get("status").getAsInt());
        }
        startAs("09120000001", "sara1234");
        ProfileFragment profile = openMyProfile();
        profile.binding.followersLayout.performClick();
        app.waitFor(() -> activity.currentFragment instanceof FollowListFragment);
        FollowListFragment list = (FollowListFragment) activity.currentFragment;
        // The first page holds 10 rows.
        app.waitFor(() -> !list.loading && list.items.size() == 10);
        app.screenshot("followers");
        RecyclerView recycler = list.binding.recycler;
        recycler.scrollToPosition(9);
        // Scrolling past the tenth row asks for the next page, which brings the list to all 13
        // rows on page 2.
        recycler.scrollBy(0, 10000);
        app.waitFor(() -> !list.loading && list.items.size() == 13);
        assertEquals(2, list.page);

        // a row opens that person's profile
        recycler.scrollToPosition(0);
        // After scrolling back to the top, the test waits until row 0 has a bound view holder
        // before clicking it.
        app.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.waitFor(() -> activity.currentFragment instanceof ProfileFragment && activity.currentFragment != profile);
        ProfileFragment other = (ProfileFragment) activity.currentFragment;
        app.waitFor(() -> other.otherUser != null);
        assertEquals(UserScope.Others, other.mode);
        assertEquals(other.otherUser.getName(), other.binding.nameText.getText().toString());

        // the following list: sara follows lena alone
        activity.onBackPressed();
        activity.onBackPressed();
        app.waitFor(() -> activity.currentFragment == profile);
        profile.binding.followingLayout.performClick();
        app.waitFor(() -> activity.currentFragment instanceof FollowListFragment);
        FollowListFragment following = (FollowListFragment) activity.currentFragment;
        app.waitFor(() -> !following.loading && following.items.size() == 1);
        assertEquals(FollowStatus.Following, following.mode);
    }

    @Test
    public void previewPlaysThroughTheAudioEngineForASongNotOwned() throws Exception {
        startAs("09120000002", "omid1234");
        SongDetailFragment detail = openSong(3);
        // Song 3 is not accessible to this account, so play starts a preview instead of opening
        // the player.
        assertFalse(detail.isAccessible());
        detail.binding.playButton.performClick();
        assertTrue(detail.loading);
        // The wait ends either when the preview is ready or when a worker thread crashes, so a
        // crash fails the test at once instead of timing out.
        app.waitFor(() -> crash != null || detail.binding.buyIcon.getVisibility() == View.VISIBLE);
        assertEquals(null, crash);
        assertTrue(detail.pendingRefresh);
        assertEquals(android.media.AudioTrack.PLAYSTATE_PLAYING, SongHelper.synth.track.getPlayState());
        // pressing again pauses the preview
        detail.binding.playButton.performClick();
        // A second press pauses the preview and shows the free icon, and the detail screen stays
        // current.
        assertEquals(View.VISIBLE, detail.binding.freeIcon.getVisibility());
        assertEquals(android.media.AudioTrack.PLAYSTATE_PAUSED, SongHelper.synth.track.getPlayState());
        assertTrue(activity.currentFragment == detail);
    }

    @Test
    public void ownSongOpensThePlayerAndShareSendsTheName() throws Exception {
        startAs("09120000001", "sara1234");
        SongDetailFragment detail = openSong(1);
        assertTrue(detail.isAccessible());
        assertEquals(View.GONE, detail.binding.purchaseLayout.getVisibility());
        // the owner sees the status badge of an approved song
        assertEquals(View.VISIBLE, detail.binding.statusText.getVisibility());

        detail.binding.shareLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing opens a chooser that wraps a SEND intent whose text includes the song title.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("Morning Song"));

        detail.binding.playButton.performClick();
        app.waitFor(() -> activity.currentFragment instanceof app.ui2.PlayerFragment);
        // The player opens on the song passed through AppUtils.currentSong, which has one
        // instrument.
        assertEquals(1, AppUtils.currentSong.getInstruments().size());
    }

    @Test
    public void pendingSongShowsItsStatusToTheOwnerAndRefusesBookmarkRatingAndShare() throws Exception {
        startAs("09120000003", "lena1234");
        // Song 4 belongs to this account and is pending, so its owner sees the status badge.
        SongDetailFragment detail = openSong(4);
        assertEquals(View.VISIBLE, detail.binding.statusText.getVisibility());
        assertEquals("Pending", detail.binding.statusText.getText().toString());

        // A tap on backLayout of a pending song raises busyGuard, and the bookmark does not
        // change.
        detail.binding.backLayout.performClick();
        assertTrue(detail.busyGuard.visible);
        assertEquals(View.VISIBLE, detail.binding.addBookmark.getVisibility());
        // The guard is hidden before each next action, so every check of visible sees a new
        // refusal.
        detail.busyGuard.setVisible(false);
        detail.binding.ratingBar.setRating(5);
        detail.binding.sendButton.performClick();
        assertTrue(detail.busyGuard.visible);
        // The rating is refused before any request goes out, so the send button never enters
        // loading.
        assertFalse(detail.binding.sendButton.loading);
        detail.busyGuard.setVisible(false);
        detail.binding.shareLayout.performClick();
        assertTrue(detail.busyGuard.visible);
        // No share intent was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // the stand-in kept neither
        MSong kept = new Gson().fromJson(call("{\"function\":\"completeSong\",\"token\":\"" + activity.appState.token
                + "\",\"id\":4}").get("data").getAsString(), MSong.class);
        assertFalse(kept.isBookmarked());
        // The server kept neither the bookmark nor the rating for the pending song.
        assertEquals(0, kept.getUserRating());
        // others do not see a status badge
        assertEquals(View.GONE, openSong(2).binding.statusText.getVisibility());
    }
}
