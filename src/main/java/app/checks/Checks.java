package app.checks;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the code calls them by,
 * taking the arguments in the order its callers pass them (name or expression first).
 */
public final class Checks {
    private Checks() {}

    /** checkNotNullParameter */
    public static void checkParameterNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void checkExpressionNotNull(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
