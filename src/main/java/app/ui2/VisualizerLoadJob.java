package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import playback.CoroutineSession;

/**
 * Coroutine body that loads instrument samples and then renders the song on the owner's songPlayer
 * session.
 */
public final class VisualizerLoadJob extends I1.h_2 implements O1.p_2 {
    public final PlayerFragment owner;

    public VisualizerLoadJob(PlayerFragment ownerVal, G1.d_2 completion) {
        super(completion);
        this.owner = ownerVal;
    }

    @Override
    public final Object c(Object scope, Object completion) {
        // Builds a fresh job for the given completion and runs its body directly, returning unit.
        VisualizerLoadJob job = (VisualizerLoadJob) create((Y1.u_2) scope, (G1.d_2) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final G1.d_2 create(Object value, G1.d_2 completion) {
        return new VisualizerLoadJob(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineSession coroutineSession = this.owner.songPlayer;
        Intrinsics.checkNotNull(coroutineSession);
        // Samples load before renderSong. songPlayer must be non-null by the time this job runs.
        coroutineSession.loadInstrumentSamples();
        CoroutineSession coroutineSession2 = this.owner.songPlayer;
        Intrinsics.checkNotNull(coroutineSession2);
        coroutineSession2.renderSong();
        return Unit.INSTANCE;
    }
}
