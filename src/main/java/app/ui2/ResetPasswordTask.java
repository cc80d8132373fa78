/*
 * Runs the reset-password button action and handles its server reply for ResetPasswordFragment. In
 * mode 0 it checks the new password's length and shows an error through the fragment when it
 * fails. Otherwise it puts the button into loading state and sends a resetPassword request with
 * the stored token, the phone from AppUtils.queryText, the entered code and the new password. The
 * request's success callback is a second instance of this class in mode 1, and its error callback
 * is a ResponseCallback. Any throwable, including checked JSON errors, escapes through rethrow
 * unchanged.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import app.binding.WithdrawsBinding;
import app.core.AppUtils;
import app.core.SettingsStore;
import app.network.ApiRequest;
import app.payload.JsonRequestBuilder;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.TextInput;

import org.json.JSONObject;

// Mode 0 validates the input and sends the reset request; other modes handle a successful response.
public final class ResetPasswordTask implements O1.a_2 {
    public final int mode;
    public final ResetPasswordFragment fragment;

    public ResetPasswordTask(ResetPasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        try {
            Unit unit = Unit.INSTANCE;
            ResetPasswordFragment fragment = this.fragment;
            String str = null;
            switch (mode) {
                case 0:
                    WithdrawsBinding withdrawsBinding = fragment.binding;
                    if (withdrawsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String text = ((TextInput) withdrawsBinding.secondInput).getText();
                    Intrinsics.checkNotNullParameter(text, "password");
                    int length = text.length();
                    TextKey textKey = TextKey.InvalidPassword;
                    // Accepts 6 to 30 characters. A 5-character password gets the InvalidPassword
                    // text, a 30-character one passes and a 31-character one fails. text is then
                    // reused as the error message, with null meaning valid.
                    if (6 <= length && length < 31) {
                        text = null;
                    } else {
                        text = AppStrings.getString(textKey);
                    }
                    if (text != null) {
                        WithdrawsBinding withdrawsBinding2 = fragment.binding;
                        if (withdrawsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        // The length check is repeated on a fresh read to produce str; with
                        // unchanged input it reaches the same result, so str is non-null here.
                        String text2 = ((TextInput) withdrawsBinding2.secondInput).getText();
                        Intrinsics.checkNotNullParameter(text2, "password");
                        int length2 = text2.length();
                        if (6 > length2 || length2 >= 31) {
                            str = AppStrings.getString(textKey);
                        }
                        Intrinsics.checkNotNull(str);
                        fragment.showError(str);
                    } else {
                        WithdrawsBinding withdrawsBinding3 = fragment.binding;
                        if (withdrawsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((ActionButton) withdrawsBinding3.button).setLoading(true);
                        // Both the phone and the token must already be set; checkNotNull throws
                        // otherwise.
                        String str2 = AppUtils.queryText;
                        Intrinsics.checkNotNull(str2);
                        String str3 = fragment.appHost.token;
                        Intrinsics.checkNotNull(str3);
                        WithdrawsBinding withdrawsBinding4 = fragment.binding;
                        if (withdrawsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        String text3 = ((TextInput) withdrawsBinding4.firstInput).getText();
                        WithdrawsBinding withdrawsBinding5 = fragment.binding;
                        if (withdrawsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        String text4 = ((TextInput) withdrawsBinding5.secondInput).getText();
                        // The code is sent as typed; only the password was validated.
                        Intrinsics.checkNotNullParameter(text3, "code");
                        Intrinsics.checkNotNullParameter(text4, "password");
                        // The builder's json field is cast to JSONObject and filled in place, so
                        // the keys set below travel in the payload.
                        JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(2);
                        JSONObject jSONObject = (JSONObject) jsonRequestBuilder.json;
                        jSONObject.put("function", "resetPassword");
                        jSONObject.put("token", str3);
                        jSONObject.put("phone", str2);
                        jSONObject.put("code", text3);
                        jSONObject.put("password", text4);
                        ApiRequest apiRequest = new ApiRequest();
                        apiRequest.payload = jsonRequestBuilder;
                        // A new mode-1 instance bound to the same fragment handles the reply.
                        apiRequest.successCallback = new ResetPasswordTask(fragment, 1);
                        apiRequest.errorCallback = new ResponseCallback(fragment, apiRequest, 4);
                        // Sending comes last, so both callbacks are already attached to the
                        // request.
                        apiRequest.sendPayload();
                    }
                    return unit;
                // Success stops loading, shows a long toast, then returns
                // to the start screen.
                default:
                    WithdrawsBinding withdrawsBinding6 = fragment.binding;
                    if (withdrawsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((ActionButton) withdrawsBinding6.button).setLoading(false);
                    String string = AppStrings.getString(TextKey.PasswordChanged);
                    // The toast uses the activity from the shared SettingsStore instance, while
                    // the navigation below goes through the fragment's appHost.
                    Toast.makeText(SettingsStore.instance.getActivity(), string, Toast.LENGTH_LONG).show();
                    SettingsStore settingsStore = fragment.appHost;
                    // The target screen is looked up from the activity's screens each time rather
                    // than cached.
                    settingsStore.getActivity().showScreen((BaseFragment) settingsStore.getActivity().getScreens().splashFragment);
                    return unit;
            }
        } catch (Throwable th) {
            // Passes the throwable on unwrapped; rethrow never returns normally, and the outer
            // throw is there only because its return type demands an expression.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
