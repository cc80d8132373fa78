package io;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Closes a resource after use; when cause is set, a failure to close is added to it as suppressed
 * instead of being thrown.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
