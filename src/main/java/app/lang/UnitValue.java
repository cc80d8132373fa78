package app.lang;

/** kotlin.Unit under the name the code reads it by. */
public final class UnitValue {
    private UnitValue() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
