/*
 * Runs a coroutine with two states. State 0 starts the Render step on Dispatchers.Default and may
 * suspend there; state 1 resumes after it. Both paths then call the owner's startPlayback on the
 * launching scope's dispatcher. Render calls loadInstrumentSamples and then renderSong on the
 * owner's songPlayer, in that order.
 */
package app.ui2;

import app.music.SongHelper;
import coroutines.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body launched by MetronomeFragment.togglePlayback: loads the instrument samples and
 * renders the owner's song player off the main thread, then starts playback on the scope's own
 * (main) dispatcher. A scope cancelled meanwhile (the screen was left) ends it before the start.
 */
public final class PlaybackRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MetronomeFragment owner;
    /**
     * Starts at 0 and is 1 once the render has been started. Any other value reaching
     * invokeSuspend makes it throw IllegalStateException.
     */
    private int label;

    public PlaybackRoutine(MetronomeFragment metronomeFragment, Continuation continuation) {
        super(continuation);
        this.owner = metronomeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy through create and runs it, so every launch starts again at
        // label 0.
        return ((PlaybackRoutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackRoutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // withContext returns COROUTINE_SUSPENDED when it has to wait. The routine then
                // hands that marker back and is later resumed with label 1.
                Object result = BuildersKt.withContext(Dispatchers.getDefault(), new Render(this.owner.songPlayer, null), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, obj carries Render's outcome. throwOnFailure rethrows any exception
                // from loading or rendering, so startPlayback is skipped in that case.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached either when withContext finished without suspending (the break from case 0) or
        // after a resume in case 1. Both paths run here on the caller's dispatcher, not on
        // Default.
        this.owner.startPlayback();
        return Unit.INSTANCE;
    }

    /** The rendering step, run on a background dispatcher. */
    static final class Render extends SuspendLambda implements Function2<Object, Object, Object> {
        final SongHelper player;

        Render(SongHelper player, Continuation continuation) {
            super(continuation);
            this.player = player;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((Render) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new Render(this.player, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Samples are loaded before the song is rendered. Both calls block a Default worker
            // thread, not the main thread.
            this.player.loadInstrumentSamples();
            this.player.renderSong();
            return Unit.INSTANCE;
        }
    }
}
