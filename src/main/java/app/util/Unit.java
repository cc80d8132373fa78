package app.util;

/** kotlin.Unit under the name the code reads it by. */
public final class Unit {
    private Unit() {}

    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
