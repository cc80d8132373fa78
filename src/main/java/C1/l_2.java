package C1;

/** kotlin.Unit under the name the code reads it by. */
public final class l_2 {
    private l_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
