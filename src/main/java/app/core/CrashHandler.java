/*
 * Uncaught-exception handler that records the throwable's class name, its message (or NA when
 * absent) and its stack trace as a Crash in the settings store. It persists that record and then
 * ends the process with System.exit(0).
 */
package app.core;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.Crash;
import ir.calmenix.app.tools.MyApp;
import kotlin.jvm.internal.Reflection;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final MyApp app;

    public CrashHandler(MyApp myApp) {
        this.app = myApp;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        int version = MyApp.version;
        Intrinsics.checkNotNull(th);
        MyApp myApp = this.app;
        try {
            Crash crash = new Crash();
            crash.setType(Reflection.getOrCreateKotlinClass(th.getClass()).getSimpleName());
            crash.setMessage(th.getMessage() != null ? th.getMessage() : "NA");
            crash.setStackTrace(ExceptionsKt.stackTraceToString(th));
            SettingsStore settingsStore = myApp.settings;
            settingsStore.crash = crash;
            // saveSetting commits synchronously, so the record is on disk before the exit below.
            // If the store has no activity, the thrown exception is only printed.
            settingsStore.saveSetting("crash");
            th.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
