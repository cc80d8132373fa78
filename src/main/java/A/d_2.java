package A;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

/** Kotlin standard functions under the names the code calls them by. */
public final class d_2 {
    private d_2() {}

    /** CoroutineContext.plus */
    public static CoroutineContext c0(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** Throwable.stackTraceToString */
    public static String k0(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    /** Result.throwOnFailure: rethrows the failure a coroutine was resumed with */
    public static void l0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
