package O1;

/**
 * kotlin.jvm.functions.Function2 under the name the code uses, with c(a, b) as its invoke. The
 * other names the code gives Function2 extend this one.
 */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object c(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return c(first, second);
    }
}
