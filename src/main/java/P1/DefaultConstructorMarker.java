package P1;

/** The marker type of Kotlin's synthetic default-argument constructors; only null is passed. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
