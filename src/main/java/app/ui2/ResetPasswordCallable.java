/*
 * Runs the two steps of the forgot-password flow for a ForgotPasswordFragment, chosen by index.
 * Step 0 puts the button into its loading state and sends a forgotPassword request carrying the
 * stored token and the typed phone number. It registers a step-1 instance and a ResponseCallback
 * on the ApiRequest. Step 1 ends the loading state, keeps the phone number in AppUtils.queryText
 * and navigates to the ResetPasswordFragment held by the navigator.
 */
package app.ui2;

import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.TextInput;

import org.json.JSONObject;

import app.core.AppUtils;
import app.core.SettingsStore;
import app.db.JsonRequest;
import app.music.SongHelper;
import functions.Action0;
import network.ApiRequest;
import result.Done;
import util.Checks;

public final class ResetPasswordCallable implements Action0 {
    /**
     * 0 sends the request; any other value runs the follow-up step.
     */
    public final int index;
    public final ForgotPasswordFragment fragment;

    public ResetPasswordCallable(ForgotPasswordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        try {
            ForgotPasswordFragment fragment = this.fragment;
            switch (index) {
                case 0: {
                    SongHelper views = fragment.views;
                    if (views == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    ((ActionButton) views.button).setLoading(true);
                    String token = fragment.appHost.token;
                    // A null token fails here, before any request is built.
                    Checks.requireNonNull(token);
                    SongHelper views2 = fragment.views;
                    if (views2 == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    String phone = ((TextInput) views2.input).getText();
                    JsonRequest request = new JsonRequest(2);
                    JSONObject root = (JSONObject) request._root;
                    root.put("function", "forgotPassword");
                    root.put("token", token);
                    root.put("phone", phone);
                    ApiRequest api = new ApiRequest();
                    api.payload = request;
                    // The follow-up step is a fresh instance with index 1 that shares the same
                    // fragment.
                    api.firstCallback = new ResetPasswordCallable(fragment, 1);
                    api.secondCallback = new ResponseCallback(fragment, api, 1);
                    api.sendPayload();
                    return Done.INSTANCE;
                }
                default: {
                    SongHelper views = fragment.views;
                    if (views == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    ((ActionButton) views.button).setLoading(false);
                    SongHelper views2 = fragment.views;
                    if (views2 == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    // The phone number is read again from the input and handed on through this
                    // static field before navigating.
                    AppUtils.queryText = ((TextInput) views2.input).getText();
                    SettingsStore host = fragment.appHost;
                    host.getActivity().navigateTo((ResetPasswordFragment) host.getActivity().getNavigator().resetPasswordFragment);
                    return Done.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from either step, including JSONException from put, propagates from
            // invoke without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (such as JSONException) on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
