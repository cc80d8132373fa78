package Z1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main dispatcher (Dispatchers.Main) under the type name the code gives it; it passes all work on to the real one. */
public class e_2 extends MainCoroutineDispatcher {
    private final MainCoroutineDispatcher target;

    public e_2(MainCoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return target.getImmediate();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }

    @Override
    public String toString() {
        return target.toString();
    }
}
