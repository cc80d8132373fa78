/*
 * Runs after a login request finishes, with action choosing the success or the failure path, and
 * both paths first stop the login button's loading state. On success, Gson parses the response
 * text held in the request's userId field into a User. That user is kept on the fragment's appHost
 * and saved, and the app then shows navigation and opens the shop screen. On failure, the
 * request's status code chooses between an error message and the verification screen.
 */
package app.ui2;

import android.graphics.Typeface;

import com.google.gson.Gson;

import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.TextInput;

import app.core.AppUtils;
import app.core.SettingsStore;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;

import binding.LoginBinding;
import kotlin.Unit;
import callbacks.Task;

public final class LoginCallback implements Task {
    // 0 handles a successful login, any other value a failed one
    public final int action;
    public final ApiRequestSender request;
    public final SignInFragment fragment;

    public LoginCallback(SignInFragment signInFragment, ApiRequestSender apiRequest, int i) {
        this.action = i;
        this.fragment = signInFragment;
        this.request = apiRequest;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        SignInFragment signInFragment = this.fragment;
        ApiRequestSender apiRequest = this.request;
        switch (this.action) {
            case 0:
                LoginBinding loginBinding = signInFragment.binding;
                ((ActionButton) loginBinding.loginButton).setLoading(false);
                // The assignment comes before saveSetting("user"), so the stored setting is the
                // user just parsed.
                User user = (User) new Gson().fromJson(apiRequest.userId, User.class);
                SettingsStore settingsStore = signInFragment.appHost;
                settingsStore.user = user;
                settingsStore.saveSetting("user");
                settingsStore.getActivity().showNavigation();
                settingsStore.getActivity().navigate((ShopFragment) settingsStore.getActivity().getScreens().shopFragment);
                return unit;
            default:
                LoginBinding loginBinding2 = signInFragment.binding;
                ((ActionButton) loginBinding2.loginButton).setLoading(false);
                // 104: unknown user, 105: wrong password, 106: account must be verified
                Integer num = apiRequest.statusCode;
                // Each status read is null-checked before unboxing, so a missing code skips every
                // branch; a code other than 104, 105 or 106 also leaves the screen with only the
                // loading state cleared.
                if (num == null || num.intValue() != 104) {
                    Integer num2 = apiRequest.statusCode;
                    if (num2 == null || num2.intValue() != 105) {
                        Integer num3 = apiRequest.statusCode;
                        if (num3 != null && num3.intValue() == 106) {
                            LoginBinding loginBinding3 = signInFragment.binding;
                            // The typed username is stored in the shared AppUtils.queryText field
                            // before a new verification screen is opened.
                            AppUtils.queryText = ((TextInput) loginBinding3.usernameInput).getText();
                            signInFragment.appHost.getActivity().navigate(new VerificationFragment());
                        }
                    } else {
                        Typeface typeface = AppStrings.poppinsRegular;
                        signInFragment.showError(AppStrings.getString(TextKey.WrongPassword));
                    }
                } else {
                    Typeface typeface2 = AppStrings.poppinsRegular;
                    signInFragment.showError(AppStrings.getString(TextKey.UserNotExists));
                }
                return unit;
        }
    }
}
