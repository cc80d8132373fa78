package app.dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main dispatcher under another type name the code gives it: the same as Z1.e_2. */
public class ContextHolder extends Z1.e_2 {
    public ContextHolder(MainCoroutineDispatcher target) {
        super(target);
    }
}
