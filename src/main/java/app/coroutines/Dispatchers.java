package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/** Dispatchers.Main under the name the code reads it by. */
public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineContext main = kotlinx.coroutines.Dispatchers.getMain();
}
