/*
 * Robolectric tests that drive the running app through its credit and withdrawal screens and check
 * both the screens and what the app sends out. Each test first logs in through startLoggedIn, then
 * moves between screens by clicking views and polling app.waitFor until activity.currentFragment
 * is the expected fragment. The helpers shows and findButton search the live view tree for visible
 * text, so assertions follow what a user would see and not fragment fields. The app and its server
 * live in the AppRun instance built before each test and stopped after it. No state is carried
 * from one test to the next.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.core.SettingsStore;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.CreditFragment;
import app.ui2.ProfileFragment;
import app.ui2.ShopFragment;
import app.ui2.WithdrawFragment;
import app.ui2.WithdrawsFragment;
import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.views.ActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J18 credit (seek bar amounts, gatewayDeposit, referral popup) and J19 withdrawals (list, rules, form, withdrawRequest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyTest {
    /**
     * Built fresh in setUp for each test; its server answers the JSON calls that the helpers make
     * directly and also serves the gateway page.
     */
    private AppRun app;
    /**
     * Set only by startLoggedIn, so every test must call that first.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Stops the app and its server so the next test starts from nothing.
        app.stop();
    }

    /**
     * Stores the user, configs and language the way the app does, starts it, and signs the token the
     * splash got from the stand-in in as that user (as the log-in screen would).
     */
    private void startLoggedIn(String phone, String password) throws Exception {
        // The first call yields a token plus configs; logging in with that token yields the user
        // record the app would have saved.
        JsonObject t = data(app.server.handle(null, "{\"function\":\"token\"}"));
        String user = app.server.handle(null, "{\"function\":\"login\",\"token\":\"" + t.get("token").getAsString()
                + "\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        // commit() writes synchronously, so the user, configs and language are on disk before
        // app.start() reads them.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Settings", 0).edit()
                .putString("user", JsonParser.parseString(user).getAsJsonObject().get("data").getAsString())
                .putString("configs", t.get("configs").getAsString()).putInt("language", 0).commit();
        activity = app.start();
        app.waitFor(() -> activity.currentFragment instanceof ShopFragment);
        // The app now holds its own token from the splash, and this second login ties that token
        // to the user; the check expects status 100.
        String login = app.server.handle(null, "{\"function\":\"login\",\"token\":\"" + SettingsStore.INSTANCE.token
                + "\",\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        assertEquals(100, JsonParser.parseString(login).getAsJsonObject().get("status").getAsInt());
    }

    private static JsonObject data(String reply) {
        // The reply's "data" field is itself a JSON string, so it is parsed twice, once for the
        // envelope and once for its payload.
        return JsonParser.parseString(JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString()).getAsJsonObject();
    }

    /**
     * Bar entry 1 opens the profile; the wait also needs binding to be set, because its frames are
     * clicked right after.
     */
    private ProfileFragment openProfile() throws Exception {
        ((View) activity.getBottomBar().barLayouts.get(1)).performClick();
        app.waitFor(() -> activity.currentFragment instanceof ProfileFragment
                && ((ProfileFragment) activity.currentFragment).binding != null);
        return (ProfileFragment) activity.currentFragment;
    }

    /**
     * Depth-first search for a shown TextView whose text contains the given text; isShown also
     * needs every ancestor visible, so text in hidden dialogs doesn't count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first shown ActionButton with the text anywhere in its own subtree, or null; a
     * null result makes the caller's performClick fail the test.
     */
    private static ActionButton findButton(View view, String text) {
        if (view instanceof ActionButton && view.isShown() && shows(view, text)) {
            return (ActionButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionButton found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean screenShows(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Seven bar steps exist; five right-arrow presses move progress from 0 to 5, and the screen
     * then shows an amount of 100,000 next to a credit of 50,000.
     */
    @Test
    public void topUpHandsGatewayUrlToBrowserAndSharesReferralCode() throws Exception {
        startLoggedIn("09120000001", "sara1234");
        openProfile().binding.increaseFrame.performClick();
        app.waitFor(() -> activity.currentFragment instanceof CreditFragment);
        CreditFragment credit = (CreditFragment) activity.currentFragment;
        app.waitFor(() -> screenShows("Current credit: 50,000"));

        AppCompatSeekBar seekBar = (AppCompatSeekBar) credit.binding.seekBar;
        assertEquals(7, seekBar.getMax());
        seekBar.requestFocus();
        for (int i = 0; i < 5; i++) {
            // Arrow keys move the bar as a user would (a drag's fromUser is true here too).
            seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals(5, seekBar.getProgress());
        app.waitFor(() -> screenShows("100,000"));
        app.screenshot("credit");

        ((ActionButton) credit.binding.depositButton).performClick();
        app.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Removing a trailing "/api" from the server URL gives the gateway base, so a server URL
        // of ".../api" expects the page at ".../gateway/...".
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(app.server.url().replaceAll("/api$", "") + "/gateway/"));
        // The deposit button must leave its loading state once the browser intent has been sent.
        assertFalse(((ActionButton) credit.binding.depositButton).loading);
        // The page is for the amount picked on the bar (progress 5), and it takes no money.
        try (java.io.InputStream page = new java.net.URL(browser.getDataString()).openStream()) {
            String text = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(text, text.contains("100000 of credit") && text.contains("Unpaid"));
        }
        // The gateway takes no money: credit stays what the server granted.
        assertEquals(50000, credit.appHost.user.getCredit());

        ((ActionButton) credit.binding.freeCreditButton).performClick();
        // The referral popup shows the user's code in brackets, and its Share button is looked up
        // by the translated label.
        app.waitFor(() -> credit.busyGuard.visible);
        assertTrue(screenShows("(SARA01)"));
        app.screenshot("credit-share");
        findButton(activity.getWindow().getDecorView(), AppStrings.getString(TextKey.Share)).performClick();
        app.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SARA01"));
    }

    /**
     * Bar entry 1 opens the profile, and the withdraw frame opens the list; the list is returned
     * only after its first page has loaded.
     */
    private WithdrawsFragment openWithdraws() throws Exception {
        openProfile().binding.withdrawFrame.performClick();
        app.waitFor(() -> activity.currentFragment instanceof WithdrawsFragment
                && !((WithdrawsFragment) activity.currentFragment).loading);
        return (WithdrawsFragment) activity.currentFragment;
    }

    /**
     * Fills all three fields and then idles the main looper so that validation and any error view
     * are applied before the caller checks them.
     */
    private void submit(WithdrawFragment form, String name, String card, String iban) {
        form.binding.fullNameInput.setText(name);
        form.binding.cardNumberInput.setText(card);
        form.binding.ibanInput.setText(iban);
        form.binding.submitButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Each bad field is tried alone, with the other two valid, so each check has to show its own
     * error text.
     */
    @Test
    public void withdrawalRequestIsCheckedSentAndListed() throws Exception {
        startLoggedIn("09120000001", "sara1234");
        WithdrawsFragment list = openWithdraws();
        assertEquals(0, list.items.size());
        list.binding.newRequest.performClick();
        app.waitFor(() -> activity.currentFragment instanceof WithdrawFragment);
        WithdrawFragment form = (WithdrawFragment) activity.currentFragment;
        assertTrue(screenShows("120,000"));

        String card = "6037991234567890";
        String iban = "IR123456789012345678901234";
        submit(form, "Sa", card, iban);
        assertTrue(screenShows(AppStrings.getString(TextKey.InvalidFullName)));
        submit(form, "Sara Ahmadi", "6037-9912", iban);
        assertTrue(screenShows(AppStrings.getString(TextKey.InvalidCardNumber)));
        submit(form, "Sara Ahmadi", card, "IR1234");
        assertTrue(screenShows(AppStrings.getString(TextKey.InvalidIBAN)));
        // None of the rejected forms put the button into loading.
        assertFalse(form.binding.submitButton.loading);
        // Any new edit to a field must hide the error shown for the last submit.
        form.binding.ibanInput.setText("IR12");
        assertEquals(View.GONE, form.binding.errorView.getVisibility());

        submit(form, "Sara Ahmadi", card, iban);
        app.waitFor(() -> form.busyGuard.visible && screenShows(AppStrings.getString(TextKey.RequestCreated)));
        app.screenshot("withdraw-sent");
        // The success popup is closed by hand; otherwise it would still be open when back is
        // pressed.
        form.busyGuard.setVisible(false);

        activity.onBackPressed();
        // Going back reloads the list, which must now hold the new request for 120,000.
        app.waitFor(() -> activity.currentFragment instanceof WithdrawsFragment
                && !((WithdrawsFragment) activity.currentFragment).loading && list.items.size() == 1);
        app.waitFor(() -> screenShows("120,000"));
        app.screenshot("withdraws");

        // A pending request stops a second one.
        list.binding.newRequest.performClick();
        app.waitFor(() -> list.busyGuard.visible);
        assertTrue(screenShows(AppStrings.getString(TextKey.PendingWithdrawError)));
        assertTrue(activity.currentFragment instanceof WithdrawsFragment);
    }

    /**
     * This user's history is 12 requests: page 1 brings 10, page 2 brings the other 2, and page 3
     * brings none, so the size stays at 12.
     */
    @Test
    public void listPagesWhileScrollingAndTooLittleIncomeOpensNoForm() throws Exception {
        startLoggedIn("09120000002", "omid1234");
        WithdrawsFragment list = openWithdraws();
        assertEquals(10, list.items.size());
        assertEquals(1, list.page);
        RecyclerView recycler = (RecyclerView) list.binding.list;
        // A scroll far past the end reaches the list's end and makes it load the next page.
        recycler.scrollBy(0, 100000);
        app.waitFor(() -> list.page == 2 && !list.loading);
        assertEquals(12, list.items.size());
        recycler.scrollBy(0, 100000);
        app.waitFor(() -> list.page == 3 && !list.loading);
        assertEquals(12, list.items.size());

        // This user's income is too low to withdraw, so the list shows an error and stays open
        // instead of opening the form.
        list.binding.newRequest.performClick();
        app.waitFor(() -> list.busyGuard.visible);
        assertTrue(screenShows(AppStrings.getString(TextKey.MinWithdrawError)));
        assertTrue(activity.currentFragment instanceof WithdrawsFragment);
    }
}
