package ir.calmenix.app.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ServerStandIn;

/**
 * Runs the app as a phone would under Robolectric: the server stand-in on a free port, the
 * "server" setting pointed at it, then MainActivity started; helpers wait on the main looper.
 */
public final class AppRun {
    public final ServerStandIn server;
    public ActivityController<MainActivity> controller;

    public AppRun() throws Exception {
        this(ServerStandIn.fromFile("stubs/server/seed.json"));
    }

    /** With a stand-in built from another seed (say, more songs than the shared one). */
    public AppRun(ServerStandIn stand) throws Exception {
        server = stand.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Settings", 0).edit().putString("server", server.url()).commit();
        // The app's in-memory state outlives a test in Robolectric's sandbox: start as a fresh process would.
        app.core.SettingsStore.instance.user = null;
        app.core.SettingsStore.instance.configs = null;
        app.core.SettingsStore.instance.libraryItems = null;
        app.core.SettingsStore.instance.crash = null;
        app.core.AppUtils.contentType = app.core.ContentType.Null;
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Starts the app and logs in through its own screens: sign-up, "already have an account", log-in. */
    public MainActivity logIn(String phone, String password) throws InterruptedException {
        MainActivity activity = start();
        waitFor(() -> activity.currentFragment instanceof app.ui2.SignUpFragment);
        ((app.ui2.SignUpFragment) activity.currentFragment).binding.alreadyHaveAccountText.performClick();
        waitFor(() -> activity.currentFragment instanceof app.ui2.SignInFragment);
        app.ui2.SignInFragment login = (app.ui2.SignInFragment) activity.currentFragment;
        login.binding.phoneInput.setText(phone);
        login.binding.passwordInput.setText(password);
        login.binding.loginButton.performClick();
        waitFor(() -> !(activity.currentFragment instanceof app.ui2.SignInFragment));
        return activity;
    }

    /** Idles the main looper until the condition holds (server replies arrive on other threads). */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            Thread.sleep(20);
        }
    }

    /** Taps the view as a finger would: the click reaches the view or its nearest parent with a click listener. */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Saves what the screen shows to target/screens/NAME.png. */
    public void screenshot(String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // a pending layout pass first
        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void stop() {
        server.stop();
    }
}
