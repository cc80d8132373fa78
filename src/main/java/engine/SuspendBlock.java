package engine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (arity 2, as the code's suspend blocks take a scope
 * and a continuation) under the name the code extends, with continuations typed Completion.
 * A subclass implements create(Object, Completion) and Completion is also what it is.
 */
public abstract class SuspendBlock extends SuspendLambda implements async.Completion {
    public SuspendBlock(async.Completion completion) {
        super(2, completion);
    }

    /** The code's own create, typed with async.Completion. */
    public abstract async.Completion create(Object value, async.Completion completion);

    /** The machinery's create, handed on to the code's own. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, async.Completion.of(completion));
    }
}
