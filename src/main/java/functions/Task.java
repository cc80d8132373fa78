package functions;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with run() as its invoke.
 * Implementors override one of run(), call(); the others lead to it.
 */
public interface Task extends O1.a_2 {
    default Object run() {
        return call();
    }

    default Object call() {
        return run();
    }

    @Override
    default Object a() {
        return run();
    }
}
