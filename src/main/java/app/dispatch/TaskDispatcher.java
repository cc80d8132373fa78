package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher under another type name the code gives it: the same as f2.e_2. */
public class TaskDispatcher extends f2.e_2 {
    public TaskDispatcher(CoroutineDispatcher target) {
        super(target);
    }
}
