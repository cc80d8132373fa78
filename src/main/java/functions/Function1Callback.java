package functions;

/** kotlin.jvm.functions.Function1 under the name the code uses. */
public interface Function1Callback extends O1.l_2 {
}
