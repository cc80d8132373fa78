/*
 * Android countdown that, depending on kind, runs a callback once at the end, fires a song search
 * after a one-second wait, or drives the sixty-second resend countdown on a verification screen.
 * Each constructor fixes duration, tick interval, kind and target together, and onTick and
 * onFinish cast the target according to that kind. Checked exceptions from onFinish reach the
 * caller unchanged through sneakyThrow.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import app.db.JsonRequest;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.SearchFragment;
import app.ui2.SearchResultsTask;
import app.ui2.VerificationFragment;

import ir.calmenix.app.views.ActionButton;

import org.json.JSONObject;

public final class CountdownTimer extends CountDownTimer {
    public final int kind;
    public final Object target;

    public CountdownTimer(long duration, O1.a_2 action) {
        // The interval equals the duration, so the timer acts as a single delay before the action
        // runs in onFinish.
        super(duration, duration);
        this.kind = 0;
        this.target = action;
    }

    private final void skipTick(long millis) {
    }

    private final void skipSearchTick(long millis) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        try {
            Object obj = this.target;
            switch (this.kind) {
                case 0:
                    ((O1.a_2) obj).a();
                    break;
                case 1:
                    SearchFragment searchFragment = (SearchFragment) obj;
                    // The query and the session token must be set when the second elapses; a null
                    // in either throws before any request is built.
                    String str = searchFragment.query;
                    Intrinsics.checkNotNull(str);
                    String str2 = searchFragment.appHost.token;
                    Intrinsics.checkNotNull(str2);
                    // The payload carries the server function name findSong plus token and term,
                    // and SearchResultsTask receives the response for this fragment.
                    JsonRequest jsonRequest = new JsonRequest(2);
                    JSONObject body = (JSONObject) jsonRequest.payload;
                    body.put("function", "findSong");
                    body.put("token", str2);
                    body.put("term", str);
                    ApiRequestSender apiRequestSender = new ApiRequestSender();
                    apiRequestSender.request = jsonRequest;
                    apiRequestSender.callback = new SearchResultsTask(searchFragment, apiRequestSender);
                    apiRequestSender.sendPayload();
                    break;
                default:
                    VerificationFragment verificationFragment = (VerificationFragment) obj;
                    var songEditor = verificationFragment.binding;
                    // The binding must still exist when the countdown ends; otherwise an
                    // uninitialized-property exception is thrown.
                    if (songEditor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    songEditor.resendButton.setDisabled(false);
                    var songEditor2 = verificationFragment.binding;
                    if (songEditor2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    songEditor2.resendButton.setText(AppStrings.getString(TextKey.Resend));
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                break;
            case 1:
                break;
            default:
                VerificationFragment verificationFragment = (VerificationFragment) obj;
                var songEditor = verificationFragment.binding;
                if (songEditor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                songEditor.resendButton.setDisabled(true);
                // Remaining milliseconds are floored to whole seconds, e.g. 59400 ms shows as 59,
                // then converted to Persian digits when that language is active.
                String persianDigits = AppUtils.toPersianDigits(String.valueOf(j / 1000));
                var songEditor2 = verificationFragment.binding;
                if (songEditor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The button stays disabled on every tick and shows the seconds left in
                // parentheses after the Resend label.
                songEditor2.resendButton.setText(AppStrings.getString(TextKey.Resend) + " (" + persianDigits + ")");
                break;
        }
    }

    public CountdownTimer(VerificationFragment verificationFragment) {
        // Sixty seconds with a tick every second for the verification resend countdown.
        super(60000L, 1000L);
        this.kind = 2;
        this.target = verificationFragment;
    }

    public CountdownTimer(SearchFragment searchFragment) {
        // One second with one tick interval; the search request fires once the timer finishes.
        super(1000L, 1000L);
        this.kind = 1;
        this.target = searchFragment;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
