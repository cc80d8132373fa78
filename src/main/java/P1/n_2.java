package P1;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the code calls it by; c() is the class's simple name. */
public final class n_2 {
    private final KClass<?> kClass;

    private n_2(KClass<?> kClass) {
        this.kClass = kClass;
    }

    public static n_2 a(Class<?> javaClass) {
        return new n_2(Reflection.getOrCreateKotlinClass(javaClass));
    }

    /** KClass.simpleName */
    public String c() {
        return kClass.getSimpleName();
    }
}
