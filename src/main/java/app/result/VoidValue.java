package app.result;

/** kotlin.Unit under the name the code reads it by. */
public final class VoidValue {
    private VoidValue() {}

    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;
}
