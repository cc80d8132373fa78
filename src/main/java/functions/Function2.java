package functions;

/** kotlin.jvm.functions.Function2 under the name the code uses; invoke(a, b) is implemented. */
public interface Function2 extends O1.p_2 {
    @Override
    Object invoke(Object first, Object second);

    @Override
    default Object c(Object first, Object second) {
        return invoke(first, second);
    }
}
