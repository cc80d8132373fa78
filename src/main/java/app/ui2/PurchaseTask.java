/*
 * Completes song detail actions as argument-less callbacks, with mode choosing the step. Mode 0
 * restores the content view, mode 1 points the user to installing the store app, mode 3 applies a
 * purchase paid from the user's credit, and mode 4 applies a store purchase. Both purchase modes
 * set the song bought and then call bindDetails and updateActionButtons. The default mode sends
 * the user's rating and registers mode 2 as the request's firstCallback; mode 2 turns off the send
 * button's loading state and shows a toast. Exceptions are rethrown as they are.
 */
package app.ui2;

import android.graphics.Typeface;
import android.widget.Toast;

import app.core.SettingsStore;
import app.binding.RatingBinding;
import functions.Action;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.User;
import app.resources.AppStrings;
import app.resources.TextKey;
import network.ApiRequest;
import app.editor.popup.InfoPopup;
import requests.JsonRequestBuilder;
import results.VoidResult;
import runtime.Checks;

import org.json.JSONObject;

public final class PurchaseTask implements Action {
    /**
     * Step selector fixed at construction; negatives and values above 4 run the rating request.
     */
    public final int mode;
    public final SongDetailFragment owner;

    public PurchaseTask(SongDetailFragment owner2, int i) {
        this.mode = i;
        this.owner = owner2;
    }

    @Override
    public final Object call() {
        try {
            int i = this.mode;
            final SongDetailFragment owner2 = this.owner;
            switch (i) {
                case 0:
                    owner2.showContent();
                    return VoidResult.INSTANCE;
                case 1:
                    Typeface typeface = AppStrings.poppinsRegular;
                    // The message popup is created with busyGuard, which is then made visible
                    // before the content view is restored.
                    new InfoPopup(AppStrings.getString(TextKey.InstallCafeBazaar), owner2.busyGuard);
                    owner2.busyGuard.setVisible(true);
                    owner2.showContent();
                    return VoidResult.INSTANCE;
                case 2:
                    RatingBinding binding = owner2.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    // Clears the loading state that the default mode set on sendButton before
                    // sending, so the button is usable again.
                    binding.sendButton.setLoading(false);
                    Typeface typeface2 = AppStrings.poppinsRegular;
                    String ratingSentText = AppStrings.getString(TextKey.RatingSent);
                    // The toast uses the app context from
                    // SettingsStore, not the fragment's.
                    Toast.makeText(SettingsStore.instance.getAppContext(), ratingSentText, Toast.LENGTH_LONG).show();
                    return VoidResult.INSTANCE;
                case 3:
                    // Paid with credit: deduct the price from the user's credit
                    User user = owner2.appHost.user;
                    Checks.checkNotNull(user);
                    // Deducts the song price from the stored credit, so credit 500 with price 120
                    // leaves 380. The user is then persisted through saveSetting("user") before
                    // the song is marked bought.
                    int credit = user.getCredit();
                    MSong mSong = owner2.song;
                    if (mSong != null) {
                        user.setCredit(credit - mSong.getPrice());
                        owner2.appHost.saveSetting("user");
                        MSong mSong2 = owner2.song;
                        if (mSong2 != null) {
                            mSong2.setBought(true);
                            // Both refresh calls run after setBought(true), so the detail view and
                            // the buttons reflect the bought state.
                            owner2.bindDetails(); owner2.updateActionButtons();
                            return VoidResult.INSTANCE;
                        }
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    Checks.throwUninitialized("mSong");
                    throw null;
                case 4:
                    // busyGuard is hidden and the content shown before the song is marked bought
                    // and the screen refreshed.
                    owner2.busyGuard.setVisible(false);
                    owner2.showContent();
                    MSong mSong3 = owner2.song;
                    if (mSong3 != null) {
                        mSong3.setBought(true);
                        owner2.bindDetails(); owner2.updateActionButtons();
                        return VoidResult.INSTANCE;
                    }
                    Checks.throwUninitialized("mSong");
                    throw null;
                default:
                    // Sends the rating, only for songs with status 2
                    MSong mSong4 = owner2.song;
                    if (mSong4 == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    } else if (mSong4.getStatus() != 2) {
                        owner2.showInactiveOption();
                    } else {
                        RatingBinding binding2 = owner2.binding;
                        if (binding2 != null) {
                            // The button stays in its loading state until mode 2 turns it off.
                            binding2.sendButton.setLoading(true);
                            String token = owner2.appHost.token;
                            Checks.checkNotNull(token);
                            MSong mSong5 = owner2.song;
                            if (mSong5 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            int id = mSong5.getId();
                            RatingBinding binding3 = owner2.binding;
                            if (binding3 != null) {
                                // The rating is read from the bar at send time. The request
                                // carries function rateSong, the token, the song id and this
                                // rating.
                                int rating = binding3.ratingBar.getRating();
                                JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(2);
                                ((JSONObject) jsonRequestBuilder.json).put("function", "rateSong");
                                ((JSONObject) jsonRequestBuilder.json).put("token", token);
                                ((JSONObject) jsonRequestBuilder.json).put("id", Integer.valueOf(id));
                                ((JSONObject) jsonRequestBuilder.json).put("rating", Integer.valueOf(rating));
                                ApiRequest apiRequest = new ApiRequest();
                                apiRequest.payload = jsonRequestBuilder;
                                // Mode 2 is registered as this request's firstCallback.
                                apiRequest.firstCallback = new PurchaseTask(owner2, 2);
                                apiRequest.sendPayload();
                            } else {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                    }
                    // Both the inactive path and the sent request end here with
                    // VoidResult.INSTANCE; this return value carries no server response.
                    return VoidResult.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
