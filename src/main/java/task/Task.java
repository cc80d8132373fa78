package task;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with run() as its invoke.
 */
public interface Task extends O1.a_2 {
    Object run();

    @Override
    default Object a() {
        return run();
    }
}
