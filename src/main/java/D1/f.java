package D1;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the code calls it by. */
public final class f {
    private f() {}

    /** elementAt(iterable, index), taking the index first as the callers pass it */
    public static <T> T q0(int index, Iterable<? extends T> iterable) {
        return CollectionsKt.elementAt(iterable, index);
    }
}
