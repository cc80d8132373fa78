package O1;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with a() as its invoke. The other
 * names the code gives Function0 (task.Task, functions.Task, ...) extend this one, so a value of any
 * of them fits where a_2 is asked for.
 */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
