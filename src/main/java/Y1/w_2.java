package Y1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' CoroutineScope(context), cancel and launch under the names the code calls them by. */
public final class w_2 {
    private w_2() {}

    /** CoroutineScope(context): the context, with a Job added when it has none */
    public static d2.d_2 a(CoroutineContext context) {
        return new d2.d_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    /** CoroutineScope.cancel() */
    public static void b(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * launch$default: the block started in the scope; mask bit 1 means the context was left at
     * its default (the empty context), as the callers pass it with a null context.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job i(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
