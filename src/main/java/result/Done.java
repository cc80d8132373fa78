package result;

/** kotlin.Unit under the name the code reads it by. */
public final class Done {
    private Done() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
