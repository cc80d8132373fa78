package I1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (arity 2, as the code's suspend blocks take a scope
 * and a continuation) under the name the code extends, with continuations typed d_2.
 * A subclass implements create(Object, d_2) and d_2 is also what it is.
 */
public abstract class h_2 extends SuspendLambda implements G1.d_2 {
    public h_2(G1.d_2 completion) {
        super(2, completion);
    }

    /** The code's own create, typed with G1.d_2. */
    public abstract G1.d_2 create(Object value, G1.d_2 completion);

    /** The machinery's create, handed on to the code's own. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, G1.d_2.of(completion));
    }

    /**
     * Function2.invoke as Kotlin compiles it for a suspend block: a fresh instance for this
     * receiver and continuation, run at once.
     */
    public Object invoke(Object receiver, Object completion) {
        return ((h_2) create(receiver, G1.d_2.of((Continuation<?>) completion))).invokeSuspend(Unit.INSTANCE);
    }
}
