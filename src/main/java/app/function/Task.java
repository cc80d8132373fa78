package app.function;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with compute() as its invoke.
 */
public interface Task extends O1.a_2 {
    Object compute();

    @Override
    default Object a() {
        return compute();
    }
}
