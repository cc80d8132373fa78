package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers.IO under the name the code reads it by. */
public final class IoContext {
    private IoContext() {}

    public static final CoroutineContext shared = Dispatchers.getIO();
}
