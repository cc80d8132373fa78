package app.task;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with execute() as its invoke.
 * Implementors override one of execute(), call(); the others lead to it.
 */
public interface Task extends O1.a_2 {
    default Object execute() {
        return call();
    }

    default Object call() {
        return execute();
    }

    @Override
    default Object a() {
        return execute();
    }
}
