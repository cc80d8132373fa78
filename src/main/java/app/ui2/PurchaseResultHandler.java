/*
 * Handles the two results a song detail screen receives as single-argument callbacks. Mode 0 opens
 * a URL in another app through an ACTION_VIEW intent, and any other mode reports a store purchase
 * to the server. The purchase report builds a JSON request holding the user token, the song id and
 * the store's purchase token, sends it through ApiRequest, and registers PurchaseTask mode 4 as
 * firstCallback. That mode hides busyGuard and marks the song bought. Exceptions leave invoke
 * unchanged through rethrow.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import functions.Callback;
import ir.calmenix.app.models.MSong;
import network.ApiRequest;
import requests.JsonRequestBuilder;
import results.VoidResult;
import runtime.Checks;

import org.json.JSONObject;

public final class PurchaseResultHandler implements Callback {
    /**
     * 0 opens a URL; any other value reports a purchase.
     */
    public final int mode;
    public final SongDetailFragment owner;

    public PurchaseResultHandler(SongDetailFragment owner2, int i) {
        this.mode = i;
        this.owner = owner2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.mode;
            final SongDetailFragment owner2 = this.owner;
            switch (i) {
                case 0:
                    String url = (String) obj;
                    Checks.checkParameterNotNull("url", url);
                    // startActivity throws ActivityNotFoundException when no app can handle the
                    // URL, and the catch below passes it on unchanged.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    owner2.startActivity(intent);
                    return VoidResult.INSTANCE;
                default:
                    // Reports a completed store purchase to the server
                    String purchaseToken = (String) obj;
                    Checks.checkParameterNotNull("purchaseToken", purchaseToken);
                    // A null appHost.token fails Checks.checkNotNull before any request is built
                    // or sent.
                    String token = owner2.appHost.token;
                    Checks.checkNotNull(token);
                    MSong mSong = owner2.song;
                    if (mSong != null) {
                        int id = mSong.getId();
                        // Each put can throw the checked JSONException, which the outer catch
                        // hands to rethrow.
                        JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(2);
                        ((JSONObject) jsonRequestBuilder.json).put("function", "bazaarPurchase");
                        ((JSONObject) jsonRequestBuilder.json).put("token", token);
                        ((JSONObject) jsonRequestBuilder.json).put("songId", Integer.valueOf(id));
                        ((JSONObject) jsonRequestBuilder.json).put("purchaseToken", purchaseToken);
                        ApiRequest apiRequest = new ApiRequest();
                        apiRequest.payload = jsonRequestBuilder;
                        apiRequest.firstCallback = new PurchaseTask(owner2, 4);
                        apiRequest.sendPayload();
                        return VoidResult.INSTANCE;
                    }
                    Checks.throwUninitialized("mSong");
                    throw null;
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped, so a caller sees the original exception type and message.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
