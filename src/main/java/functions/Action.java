package functions;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with call() as its invoke.
 */
public interface Action extends O1.a_2 {
    Object call();

    @Override
    default Object a() {
        return call();
    }
}
