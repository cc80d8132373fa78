package app.coroutines;

import app.dispatch.TaskDispatcher;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers.Default under the name the code reads it by. */
public final class DispatcherHolder {
    private DispatcherHolder() {}

    public static final TaskDispatcher defaultDispatcher = new TaskDispatcher(Dispatchers.getDefault());
}
