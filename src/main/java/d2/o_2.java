package d2;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers.Main (kotlinx.coroutines' MainDispatcherLoader) under the name the code reads it by. */
public final class o_2 {
    private o_2() {}

    public static final Z1.e_2 a = new Z1.e_2(Dispatchers.getMain());
}
