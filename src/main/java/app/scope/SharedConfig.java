package app.scope;

import app.dispatch.ContextHolder;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers.Main under the name the code reads it by. */
public final class SharedConfig {
    private SharedConfig() {}

    public static final ContextHolder baseContext = new ContextHolder(Dispatchers.getMain());
}
