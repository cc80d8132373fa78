package G1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under the name the code uses. of() gives a continuation that the
 * coroutine machinery hands over (a plain Continuation) this type, passing everything on to it.
 */
public interface d_2 extends Continuation<Object> {

    @SuppressWarnings("unchecked")
    static d_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new d_2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
