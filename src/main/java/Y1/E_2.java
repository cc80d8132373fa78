package Y1;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers.Default under the name the code reads it by. */
public final class E_2 {
    private E_2() {}

    public static final f2.e_2 a = new f2.e_2(Dispatchers.getDefault());
}
