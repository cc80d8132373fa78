/*
 * Checks helpers that do more than pass a call on. The null checks must build their messages from
 * the name or expression passed first, and the string helpers must keep the caller's argument
 * order. One task object must answer through three types, and a suspend block must run under both
 * runBlocking and an undispatched launch, counting each run.
 */
package bridges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;

/** The bridges that do more than pass a call on: argument order, method names, continuations. */
public class BridgesTest {

    @Test
    public void nullChecksNameWhatTheCallerPassesFirst() {
        try {
            // A null second argument throws NullPointerException whose message ends with the name
            // passed first, so swapping the arguments would fail the suffix check.
            app.util.Intrinsics.checkParamNotNull("popupManager", null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("parameter popupManager"));
        }
        try {
            util.Checks.requireExpression("findViewById(...)", null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("findViewById(...) must not be null", e.getMessage());
        }
        // A non-null value must pass without throwing; any exception here fails the test.
        util.Checks.requireExpression("findViewById(...)", "present");
    }

    @Test
    public void outlinedHelpersKeepTheCallersOrder() {
        // The number is passed first, but the string comes first in the result: 120 and ": " give
        // ": 120".
        assertEquals(": 120", app.animation.TextUtils2.concatNumber(120, ": "));
        assertEquals(2, W1.l_2.C0("abc", 'c', 0, 2));
        assertEquals("ab", W1.l_2.H0("a b ", " ", ""));
    }

    @Test
    public void aTaskIsReachedThroughWhicheverNameItImplements() {
        functions.Task byCall = new functions.Task() {
            @Override
            public Object call() {
                return "called";
            }
        };
        // The same object is reached through three types, and each path must return what call()
        // returns.
        O1.a_2 asClickAction = byCall;
        assertEquals("called", asClickAction.a());
        assertEquals("called", byCall.run());
        assertEquals("called", ((kotlin.jvm.functions.Function0<?>) byCall).invoke());
    }

    /** A suspend block written the way the code writes them, with the code's own invoke (c). */
    static final class Block extends I1.h_2 implements O1.p_2 {
        /**
         * Every block that create() makes is given this same counter, so runs made through those
         * new blocks are counted.
         */
        final AtomicInteger runs;

        Block(AtomicInteger runs, G1.d_2 completion) {
            super(completion);
            this.runs = runs;
        }

        @Override
        public Object c(Object scope, Object completion) {
            // Builds a fresh block bound to the given completion and runs its body at once, so the
            // result is that body's "done".
            return ((Block) create((Y1.u_2) scope, (G1.d_2) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public G1.d_2 create(Object value, G1.d_2 completion) {
            return new Block(runs, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            // throwOnFailure rethrows when the incoming result is a failure, so a run is only
            // counted when the body starts on success.
            kotlin.ResultKt.throwOnFailure(result);
            runs.incrementAndGet();
            return "done";
        }
    }

    @Test
    public void suspendBlocksRunWhetherStartedThroughCreateOrInvoke() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // runBlocking returns the block's value. The null completion is never used for this block,
        // because the block the builder runs comes from create() with the builder's own
        // completion.
        assertEquals("done", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Block(runs, null)));
        // UNDISPATCHED runs the block on the calling thread up to its first suspension. This block
        // never suspends, so the job is already complete when launch returns.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, new Block(runs, null));
        assertTrue(job.isCompleted());
        // One run for each builder, both counted on the shared counter.
        assertEquals(2, runs.get());
    }
}
