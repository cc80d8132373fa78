package P1;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under this short name, arguments in the
 * order the callers pass them (thin form: the members app/player calls).
 */
public final class h_2 {
    private h_2() {}

    /** checkNotNullExpressionValue */
    public static void e(String expression, Object value) {
        Intrinsics.e(expression, value);
    }
}
