/*
 * Runs one of two steps of the sign-up flow on a SignUpFragment, chosen by caseIndex. Mode 0
 * checks the phone, username and password fields in that order and shows the first error found. If
 * all pass, it puts the sign-up button into its loading state, records the phone and reference
 * code in AppUtils, and sends a signUpV3 JSON request through ApiRequestSender. That sender gets a
 * mode 1 SignUpTask as its first callback, and mode 1 clears the loading state and opens a new
 * VerificationFragment.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;

import app.core.AppUtils;
import app.db.JsonRequest;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;
import databinding.SettingsBinding;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.TextInput;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpTask implements O1.a_2 {
    /**
     * 0 selects the validate-and-send step; every other value selects the step that ends loading
     * and moves on to verification.
     */
    public final int caseIndex;
    public final SignUpFragment owner;

    public SignUpTask(SignUpFragment signUpFragment, int i) {
        this.caseIndex = i;
        this.owner = signUpFragment;
    }

    @Override
    public final Object a() {
        String validatePhone;
        String passwordError = null;
        switch (this.caseIndex) {
            case 0:
                Unit unit = Unit.INSTANCE;
                SignUpFragment owner = this.owner;
                SettingsBinding signUpBinding = owner.binding;
                if (signUpBinding == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                // validatePhone returns an error message or null; it is called once to test the
                // input and again to fetch the message shown.
                if (AppUtils.validatePhone(((TextInput) signUpBinding.phoneInput).getText()) != null) {
                    SettingsBinding signUpBinding2 = owner.binding;
                    if (signUpBinding2 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                    validatePhone = AppUtils.validatePhone(((TextInput) signUpBinding2.phoneInput).getText());
                    Intrinsics.checkNotNull(validatePhone);
                    owner.showError(validatePhone);
                } else {
                    SettingsBinding signUpBinding3 = owner.binding;
                    if (signUpBinding3 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                    // The username is checked only after the phone passes, so at most one error is
                    // shown per tap.
                    if (AppUtils.validateUsername(((TextInput) signUpBinding3.usernameInput).getText()) != null) {
                        SettingsBinding signUpBinding4 = owner.binding;
                        if (signUpBinding4 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                        validatePhone = AppUtils.validateUsername(((TextInput) signUpBinding4.usernameInput).getText());
                        Intrinsics.checkNotNull(validatePhone);
                        owner.showError(validatePhone);
                    } else {
                        SettingsBinding signUpBinding5 = owner.binding;
                        if (signUpBinding5 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                        String password = ((TextInput) signUpBinding5.passwordInput).getText();
                        Intrinsics.checkNotNullParameter(password, "password");
                        int length = password.length();
                        TextKey invalidPassword = TextKey.InvalidPassword;
                        // Valid lengths are 6 to 30 inclusive: 5 characters fails, 6 and 30 pass,
                        // 31 fails.
                        if (6 <= length && length < 31) {
                            validatePhone = null;
                        } else {
                            Typeface typeface = AppStrings.poppinsRegular;
                            validatePhone = AppStrings.getString(invalidPassword);
                        }
                        // validatePhone now holds the password error, or null when the length
                        // fits.
                        if (validatePhone != null) {
                            SettingsBinding signUpBinding6 = owner.binding;
                            if (signUpBinding6 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            String password2 = ((TextInput) signUpBinding6.passwordInput).getText();
                            Intrinsics.checkNotNullParameter(password2, "password");
                            // The same length rule is evaluated again to build the message; it
                            // fails the same way, so passwordError is set and checkNotNull passes.
                            if (password2.length() < 6 || 30 < password2.length()) {
                                Typeface typeface = AppStrings.poppinsRegular;
                                passwordError = AppStrings.getString(invalidPassword);
                            }
                            Intrinsics.checkNotNull(passwordError);
                            owner.showError(passwordError);
                        } else {
                            SettingsBinding signUpBinding7 = owner.binding;
                            if (signUpBinding7 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            ((ActionButton) signUpBinding7.signUpButton).setLoading(true);
                            SettingsBinding signUpBinding8 = owner.binding;
                            if (signUpBinding8 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            // The entered phone and reference code are kept in AppUtils static
                            // fields, where they remain after this call returns.
                            AppUtils.queryText = ((TextInput) signUpBinding8.phoneInput).getText();
                            SettingsBinding signUpBinding9 = owner.binding;
                            if (signUpBinding9 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            AppUtils.searchTerm = ((TextInput) signUpBinding9.referenceCodeInput).getText();
                            String token = owner.appHost.token;
                            // Sign-up needs the host token; a null token makes checkNotNull throw
                            // before any request is built.
                            Intrinsics.checkNotNull(token);
                            SettingsBinding signUpBinding10 = owner.binding;
                            if (signUpBinding10 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            String phone = ((TextInput) signUpBinding10.phoneInput).getText();
                            SettingsBinding signUpBinding11 = owner.binding;
                            if (signUpBinding11 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            String name = ((TextInput) signUpBinding11.usernameInput).getText();
                            SettingsBinding signUpBinding12 = owner.binding;
                            if (signUpBinding12 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            String password3 = ((TextInput) signUpBinding12.passwordInput).getText();
                            SettingsBinding signUpBinding13 = owner.binding;
                            if (signUpBinding13 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                            String refCode = ((TextInput) signUpBinding13.referenceCodeInput).getText();
                            Intrinsics.checkNotNullParameter(phone, "phone");
                            Intrinsics.checkNotNullParameter(name, "name");
                            Intrinsics.checkNotNullParameter(password3, "password");
                            Intrinsics.checkNotNullParameter(refCode, "refCode");
                            // The request body is the JSONObject taken from the JsonRequest; its
                            // keys name the server function and carry the token, phone, name,
                            // password and refCode.
                            JsonRequest jsonPayload = new JsonRequest(2);
                            JSONObject sendPayload = (JSONObject) jsonPayload.body;
                            try {
                                sendPayload.put("function", "signUpV3");
                                sendPayload.put("token", token);
                                sendPayload.put("phone", phone);
                                sendPayload.put("name", name);
                                sendPayload.put("password", password3);
                                sendPayload.put("refCode", refCode);
                            } catch (JSONException exception) {
                                // JSONException is rethrown unchanged through sneakyThrow; the
                                // throw in front of the call only satisfies Java's flow rules,
                                // since sneakyThrow never returns.
                                throw sneakyThrow(exception);
                            }
                            ApiRequestSender apiRequestSender = new ApiRequestSender();
                            apiRequestSender.payload = jsonPayload;
                            // The sender gets the payload, a mode 1 SignUpTask as firstCallback
                            // and a mode 5 ResponseCallback as secondCallback, and sendPayload is
                            // called only after all three are set.
                            apiRequestSender.firstCallback = new SignUpTask(owner, 1);
                            apiRequestSender.secondCallback = new ResponseCallback(owner, apiRequestSender, 5);
                            apiRequestSender.sendPayload();
                        }
                    }
                }
                // Mode 0 returns Unit whether validation failed or the request was sent.
                return unit;
            default:
                kotlin.Unit unit1 = Unit.INSTANCE;
                SignUpFragment fragment = this.owner;
                SettingsBinding signUpBinding14 = fragment.binding;
                if (signUpBinding14 == null) Intrinsics.throwUninitializedPropertyAccessException("b");
                ((ActionButton) signUpBinding14.signUpButton).setLoading(false);
                fragment.appHost.getActivity().showFragment(new VerificationFragment());
                return unit1;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no cast happens at runtime and the original exception is
        // thrown with its own type and stack trace.
        throw (T) thrown;
    }
}
