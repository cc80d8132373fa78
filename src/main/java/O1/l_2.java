package O1;

/**
 * kotlin.jvm.functions.Function1 under the name the code uses. The other names the code gives
 * Function1 (functions.Callback1, callbacks.Callback1, ...) extend this one.
 */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
