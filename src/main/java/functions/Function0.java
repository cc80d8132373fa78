package functions;

/**
 * kotlin.jvm.functions.Function0 under the name the code uses, with invoke() as its invoke.
 */
public interface Function0 extends O1.a_2 {
    @Override
    Object invoke();

    @Override
    default Object a() {
        return invoke();
    }
}
