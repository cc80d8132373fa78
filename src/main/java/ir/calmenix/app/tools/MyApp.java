/*
 * Application entry point that installs a process-wide crash handler as soon as the app is
 * created.
 */
package ir.calmenix.app.tools;

import app.core.SettingsStore;
import app.core.CrashHandler;

import android.app.Application;

public final class MyApp extends Application {

    public static final int DEFAULT_FLAGS = 0;
    public static int version = 1;
    public final SettingsStore settings = SettingsStore.INSTANCE;

    @Override
    public final void onCreate() {
        super.onCreate();
        // This becomes the default handler for every thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
