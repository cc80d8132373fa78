package app.functions;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with handle() as its invoke.
 */
public interface Callback extends O1.a_2 {
    Object handle();

    @Override
    default Object a() {
        return handle();
    }
}
