package app.task;

/** kotlin.jvm.functions.Function1 under the name the code uses. */
public interface Callback1 extends O1.l_2 {
}
