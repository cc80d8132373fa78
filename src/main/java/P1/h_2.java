package P1;

/** Kotlin's null checks under their other short name: the same members as P1.Intrinsics. */
public final class h_2 extends Intrinsics {
    private h_2() {}
}
