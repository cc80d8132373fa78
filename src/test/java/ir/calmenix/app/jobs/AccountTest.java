/*
 * Drives the account screens end to end. Each test starts the app through AppRun against a fresh
 * server, moves between fragments by clicking their bound views, and waits on the main looper
 * until the expected fragment or message shows. Helpers cover the common routes, and verification
 * codes are read back from the server with lastCode. Other tests save a crash and check that it
 * reaches the server on the next start, and restart against a second server with other version
 * numbers to exercise the update gate.
 */
package ir.calmenix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.core.SettingsStore;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.SplashFragment;
import app.ui2.SignInFragment;
import app.ui2.ResetPasswordFragment;
import app.ui2.ForgotPasswordFragment;
import app.ui2.ShopFragment;
import app.ui2.SignUpFragment;
import app.ui2.VerificationFragment;
import ir.calmenix.app.activities.AppRun;
import ir.calmenix.app.activities.MainActivity;
import app.core.CrashHandler;
import ir.calmenix.app.tools.MyApp;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.TextInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** J1, J3, J5-J8: start routing, crash report, sign-up, verification, log-in, password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppRun app;
    private MainActivity activity;
    /**
     * Set only by restartWithVersion; tearDown stops it when present.
     */
    private ServerStandIn other;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
        if (other != null) {
            other.stop();
        }
    }

    /**
     * The same preferences file AppRun writes the server address to.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    }

    /** Lets the screens' delayed field resets run, so typing is not cleared afterwards. */
    private void settle() {
        // Advances the looper clock by 50 ms, running every task posted with a delay up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The bottom bar is hidden by pushing it below the screen with a negative margin. */
    private int barMargin() {
        // The cast expects the bar to sit in a LinearLayout; the tests take a bottom margin of 0
        // to mean the bar is shown.
        return ((android.widget.LinearLayout.LayoutParams) activity.getBottomBar().getLayoutParams()).bottomMargin;
    }

    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type) throws Exception {
        // The wait comes first and then settle, so the fragment's delayed resets finish before the
        // caller types. The unchecked cast holds because isInstance just passed.
        app.waitFor(() -> type.isInstance(activity.currentFragment));
        settle();
        return (T) activity.currentFragment;
    }

    private void type(TextInput input, String text) {
        input.setText(text);
    }

    private void waitText(TextView view, String text) throws Exception {
        // Both visibility and the exact text must hold, so an earlier message still on screen does
        // not end the wait unless its text matches.
        app.waitFor(() -> view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString()));
    }

    private static String s(TextKey key) {
        return AppStrings.getString(key);
    }

    /** A first start in English up to the sign-up screen. */
    private SignUpFragment startToSignUp() throws Exception {
        activity = app.start();
        SplashFragment splash = screen(SplashFragment.class);
        app.waitFor(() -> splash.binding.englishText.getVisibility() == View.VISIBLE);
        splash.binding.englishText.performClick();
        return screen(SignUpFragment.class);
    }

    private SignInFragment startToLogin() throws Exception {
        SignUpFragment signUp = startToSignUp();
        signUp.binding.alreadyHaveAccountText.performClick();
        return screen(SignInFragment.class);
    }

    private void fillSignUp(SignUpFragment f, String phone, String name, String password, String ref) {
        type(f.binding.phoneInput, phone);
        type(f.binding.usernameInput, name);
        type(f.binding.passwordInput, password);
        type(f.binding.referenceCodeInput, ref);
    }

    @Test
    public void signUpThenVerifyReachesHome() throws Exception {
        SignUpFragment signUp = startToSignUp();
        // The reference code given here is what the credit check below depends on.
        fillSignUp(signUp, "09121112233", "neda", "neda1234", "SARA01");
        signUp.binding.signUpButton.performClick();
        VerificationFragment verify = screen(VerificationFragment.class);

        // Four characters send nothing; the fifth activates.
        type(verify.binding.codeInput, "0000");
        settle();
        assertFalse(verify.binding.activateButton.loading);
        // lastCode returns the code the server issued for this phone, and entering all five
        // characters activates with no button press.
        type(verify.binding.codeInput, app.server.lastCode("09121112233"));
        screen(ShopFragment.class);
        assertEquals("neda", SettingsStore.instance.user.getName());
        assertTrue(prefs().getString("user", "").contains("neda"));
        // the new user gets REF_GIFT2 for SARA01's code
        assertEquals(5000, SettingsStore.instance.user.getCredit());
        // A margin of 0 means the bottom bar is shown once the shop screen is reached.
        assertEquals(0, barMargin());
    }

    @Test
    public void signUpShowsFieldErrors() throws Exception {
        SignUpFragment signUp = startToSignUp();
        // "12345" fails the phone check first. Each later step fixes one field and breaks the
        // next, so each message is reached in turn.
        fillSignUp(signUp, "12345", "neda", "neda1234", "");
        signUp.binding.signUpButton.performClick();
        waitText(signUp.binding.statusText, s(TextKey.InvalidPhone));

        type(signUp.binding.phoneInput, "09121112233");
        // Editing the phone hides the status text at once, before any new submit.
        assertEquals(View.GONE, signUp.binding.statusText.getVisibility());
        type(signUp.binding.usernameInput, "n a");
        signUp.binding.signUpButton.performClick();
        waitText(signUp.binding.statusText, s(TextKey.InvalidUsername));

        type(signUp.binding.usernameInput, "neda");
        type(signUp.binding.passwordInput, "abc");
        signUp.binding.signUpButton.performClick();
        waitText(signUp.binding.statusText, s(TextKey.InvalidPassword));
        assertFalse(signUp.binding.signUpButton.loading);
        // No code was issued for this phone, which shows that none of the invalid submits reached
        // the server.
        assertNull(app.server.lastCode("09121112233"));
        assertTrue(activity.currentFragment instanceof SignUpFragment);

        signUp.binding.privacyPolicyText.performClick();
        screen(app.ui2.PrivacyPolicyFragment.class);
    }

    @Test
    public void signUpShowsServerErrors() throws Exception {
        SignUpFragment signUp = startToSignUp();
        // This is the phone of the account that logs in later in this class, so the server refuses
        // it as taken.
        fillSignUp(signUp, "09120000001", "neda", "neda1234", "");
        signUp.binding.signUpButton.performClick();
        waitText(signUp.binding.statusText, s(TextKey.PhoneAlreadyExists));

        type(signUp.binding.phoneInput, "09121112233");
        type(signUp.binding.usernameInput, "sara");
        signUp.binding.signUpButton.performClick();
        waitText(signUp.binding.statusText, s(TextKey.UsernameAlreadyExists));

        type(signUp.binding.usernameInput, "neda");
        type(signUp.binding.referenceCodeInput, "NOPE99");
        signUp.binding.signUpButton.performClick();
        waitText(signUp.binding.statusText, s(TextKey.WrongRefCode));
        assertTrue(activity.currentFragment instanceof SignUpFragment);
    }

    @Test
    public void verificationWrongCodeAndResendCountdown() throws Exception {
        SignUpFragment signUp = startToSignUp();
        fillSignUp(signUp, "09121112233", "neda", "neda1234", "");
        signUp.binding.signUpButton.performClick();
        VerificationFragment verify = screen(VerificationFragment.class);
        String first = app.server.lastCode("09121112233");

        // Picks a five-digit code that differs from the issued one: 11111, or 22222 when the
        // issued code is 11111.
        String wrong = first.equals("11111") ? "22222" : "11111";
        type(verify.binding.codeInput, wrong);
        waitText(verify.binding.errorView, s(TextKey.InvalidCode));
        assertTrue(activity.currentFragment instanceof VerificationFragment);

        ActionButton resend = verify.binding.resendButton;
        resend.performClick();
        // After two seconds the disabled button's label shows the Resend text followed by a count
        // in parentheses.
        app.waitFor(() -> resend.getDisabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(resend.getText().startsWith(s(TextKey.Resend) + " ("));
        String second = app.server.lastCode("09121112233");
        // A click while the button is disabled must not issue a new code, so lastCode still
        // returns the second code.
        resend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, app.server.lastCode("09121112233"));
        // About a minute after the resend the countdown is over: the button is enabled and its
        // label is plain Resend again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(resend.getDisabled());
        assertEquals(s(TextKey.Resend), resend.getText());

        // After a resend the newest code is the one that activates.
        type(verify.binding.codeInput, second);
        screen(ShopFragment.class);
    }

    @Test
    public void logInShowsErrorsThenReachesHome() throws Exception {
        SignInFragment login = startToLogin();
        type(login.binding.phoneInput, "09129999999");
        type(login.binding.passwordInput, "whatever1");
        login.binding.loginButton.performClick();
        waitText(login.binding.errorText, s(TextKey.UserNotExists));

        type(login.binding.phoneInput, "09120000001");
        // Changing the phone clears the error; any visibility other than VISIBLE passes.
        assertTrue(login.binding.errorText.getVisibility() != View.VISIBLE);
        type(login.binding.passwordInput, "wrong123");
        login.binding.loginButton.performClick();
        waitText(login.binding.errorText, s(TextKey.WrongPassword));

        type(login.binding.passwordInput, "sara1234");
        login.binding.loginButton.performClick();
        screen(ShopFragment.class);
        assertEquals("sara", SettingsStore.instance.user.getName());
        assertTrue(prefs().getString("user", "").contains("sara"));
        assertEquals(0, barMargin());
    }

    @Test
    public void logInUnverifiedGoesToVerification() throws Exception {
        SignUpFragment signUp = startToSignUp();
        fillSignUp(signUp, "09121112233", "neda", "neda1234", "");
        signUp.binding.signUpButton.performClick();
        screen(VerificationFragment.class);
        // Backing out of verification leaves the account created but unverified, so logging in
        // with it must lead back to verification.
        activity.onBackPressed();
        screen(SignUpFragment.class).binding.alreadyHaveAccountText.performClick();
        SignInFragment login = screen(SignInFragment.class);
        type(login.binding.phoneInput, "09121112233");
        type(login.binding.passwordInput, "neda1234");
        login.binding.loginButton.performClick();
        VerificationFragment verify = screen(VerificationFragment.class);
        type(verify.binding.codeInput, app.server.lastCode("09121112233"));
        screen(ShopFragment.class);
        assertEquals("neda", SettingsStore.instance.user.getName());
    }

    @Test
    public void forgotAndResetPassword() throws Exception {
        SignInFragment login = startToLogin();
        login.binding.forgotPasswordText.performClick();
        ForgotPasswordFragment forgot = screen(ForgotPasswordFragment.class);
        TextInput phone = (TextInput) forgot.views.input;
        TextView forgotError = (TextView) forgot.views.errorText;
        type(phone, "09129999999");
        ((ActionButton) forgot.views.button).performClick();
        waitText(forgotError, s(TextKey.UserNotExists));

        type(phone, "09120000001");
        ((ActionButton) forgot.views.button).performClick();
        ResetPasswordFragment reset = screen(ResetPasswordFragment.class);
        // The reset code is read from the server once the forgot request has been accepted.
        String code = app.server.lastCode("09120000001");
        type(reset.binding.firstInput, code);
        type(reset.binding.secondInput, "abc");
        reset.binding.button.performClick();
        waitText(reset.binding.label, s(TextKey.InvalidPassword));
        type(reset.binding.secondInput, "abcd");
        // Editing the second field hides the label straight away.
        assertTrue(reset.binding.label.getVisibility() != View.VISIBLE);

        // A wrong code with a valid password must give the code error, not the password one.
        type(reset.binding.firstInput, code.equals("11111") ? "22222" : "11111");
        type(reset.binding.secondInput, "newpass1");
        reset.binding.button.performClick();
        waitText(reset.binding.label, s(TextKey.InvalidCode));

        type(reset.binding.firstInput, code);
        reset.binding.button.performClick();
        // Success shows only a toast, so the test polls for ShadowToast's latest text.
        app.waitFor(() -> s(TextKey.PasswordChanged).equals(ShadowToast.getTextOfLatestToast()));
        // Back to the start screen, which routes a device with no user to sign-up.
        screen(SignUpFragment.class).binding.alreadyHaveAccountText.performClick();
        // Logging in with the new password confirms the change took effect on the server.
        login = screen(SignInFragment.class);
        type(login.binding.phoneInput, "09120000001");
        type(login.binding.passwordInput, "newpass1");
        login.binding.loginButton.performClick();
        screen(ShopFragment.class);
    }

    /** J3: a crash saved by the handler goes with the next token, then is cleared. */
    @Test
    @SuppressWarnings("removal")
    public void savedCrashIsSentWithNextToken() throws Exception {
        activity = app.start();
        screen(SplashFragment.class);
        // The handler ends the process after saving; the test keeps its JVM by refusing the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The handler stores the crash under "crash" in Settings before trying to exit, which
            // the manager turns into a SecurityException.
            new CrashHandler((MyApp) RuntimeEnvironment.getApplication())
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
            // System.exit(0) refused
        } finally {
            // Removed in finally, so the rest of the test runs without the manager.
            System.setSecurityManager(null);
        }
        assertTrue(prefs().getString("crash", "null").contains("boom"));
        // Destroying the activity and starting a new one acts as the next launch, which must send
        // the saved crash.
        app.controller.pause().stop().destroy();
        activity = app.start();
        screen(SplashFragment.class);
        // The server must receive a report holding both the message and the exception class.
        app.waitFor(() -> app.server.crashes().stream().anyMatch(c -> c.contains("boom") && c.contains("IllegalStateException")));
        app.waitFor(() -> !prefs().getString("crash", "null").contains("boom"));
        // After sending, the stored preference and the in-memory field are both cleared.
        assertNull(SettingsStore.instance.crash);
    }

    /**
     * Rewrites the seed's android block, which must read code 1 and minCode 1 with any spacing,
     * into the given numbers. For example (2, 1) gives "android": {"code": 2, "minCode": 1}. The
     * contains check confirms the new minCode text is present.
     */
    private void restartWithVersion(int code, int minCode) throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")));
        seed = seed.replaceFirst("\"android\":\\s*\\{\\s*\"code\":\\s*1,\\s*\"minCode\":\\s*1\\s*\\}",
                "\"android\": {\"code\": " + code + ", \"minCode\": " + minCode + "}");
        assertTrue(seed.contains("\"minCode\": " + minCode + "}"));
        if (other != null) {
            other.stop();
        }
        // Port 0 takes any free port, and the server's url is stored so the next start talks to
        // it.
        other = new ServerStandIn(seed).start(0);
        prefs().edit().putString("server", other.url()).commit();
        // A full destroy and a fresh start make the app fetch the new server's version numbers on
        // launch.
        app.controller.pause().stop().destroy();
        activity = app.start();
    }

    /** J1: a stored user with a current app goes home; a newer version gates the start. */
    @Test
    public void updateGateMandatoryAndOptional() throws Exception {
        SignInFragment login = startToLogin();
        type(login.binding.phoneInput, "09120000001");
        type(login.binding.passwordInput, "sara1234");
        login.binding.loginButton.performClick();
        screen(ShopFragment.class);
        // With code 1 and minCode 1 there is nothing to gate, so the stored user goes straight to
        // the shop.
        restartWithVersion(1, 1);
        screen(ShopFragment.class);
        assertEquals(0, barMargin());

        // With code 2 and minCode 1 the app shows the optional message and a continue button that
        // leads to the shop.
        restartWithVersion(2, 1);
        SplashFragment splash = screen(SplashFragment.class);
        app.waitFor(() -> splash.binding.updateLayout.getVisibility() == View.VISIBLE);
        assertEquals(s(TextKey.OptionalUpdateInfo), splash.binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, splash.binding.continueButton.getVisibility());
        splash.binding.continueButton.performClick();
        screen(ShopFragment.class);
        assertEquals(0, barMargin());

        // With code 3 and minCode 2 the mandatory message shows with no continue button, leaving
        // the store button.
        restartWithVersion(3, 2);
        SplashFragment gate = screen(SplashFragment.class);
        app.waitFor(() -> gate.binding.updateLayout.getVisibility() == View.VISIBLE);
        assertEquals(s(TextKey.MandatoryUpdateInfo), gate.binding.messageText.getText().toString());
        assertTrue(gate.binding.continueButton.getVisibility() != View.VISIBLE);
        gate.binding.storeButton.performClick();
        // The store button starts an activity whose data is the address set in the code under
        // test.
        assertEquals("https://website.example", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later the app is still held on the splash screen.
        assertTrue(activity.currentFragment instanceof SplashFragment);
    }
}
