package f2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers.IO under the name the code reads it by. */
public final class d_2 {
    private d_2() {}

    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
