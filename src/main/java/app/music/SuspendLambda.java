package app.music;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (arity 2, as the code's suspend blocks take a scope
 * and a continuation) under the name the code extends.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation<Object> completion) {
        super(2, completion);
    }
}
