package app.callbacks;

/** kotlin.jvm.functions.Function1 under the name the code uses. */
public interface ChordCallback extends O1.l_2 {
}
