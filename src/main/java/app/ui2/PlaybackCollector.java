package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.db.JsonRequest;
import app.music.SongHelper;
import app.player.SampleBuffer;
import app.player.ScopedAudioTrack;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body behind the player's play button when the song isn't rendered yet: loads the
 * samples and renders the song on the IO dispatcher (VisualizerLoadJob), then, back in the
 * player's scope, hides the loading view, marks the song rendered, lets the seek bar seek and starts playback with the
 * player's position listener and sink, as MetronomeFragment.startPlayback does.
 */
public final class PlaybackCollector extends I1.h_2 implements O1.p_2 {
    public final PlayerFragment owner;
    public int label;

    public PlaybackCollector(PlayerFragment owner, G1.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object c(Object scope, Object completion) {
        return ((PlaybackCollector) create(scope, (G1.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final G1.d_2 create(Object value, G1.d_2 completion) {
        return new PlaybackCollector(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object loaded = BuildersKt.withContext(Dispatchers.getIO(), new VisualizerLoadJob(this.owner, null), this);
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
        PlayerFragment player = this.owner;
        player.b.loadingView.setVisibility(View.GONE);
        player.loading = false;
        // From here on the play button starts the rendered song at once.
        player.rendered = true;
        player.b.seekBar.setEnabled(true);
        SampleBuffer synth = SongHelper.synth;
        Intrinsics.checkNotNull(synth);
        ScopedAudioTrack track = synth.track;
        Intrinsics.checkNotNull(track);
        track.setPositionNotificationPeriod(1000);
        track.setNotificationMarkerPosition(SongHelper.getSampleCount());
        // Any sink kind but 3 (the metronome) holds a PlayerFragment.
        track.sink = new JsonRequest(1, player);
        track.setPlaybackPositionUpdateListener(new PlaybackPositionListener(1, track));
        SongHelper.startPlayback();
        return Unit.INSTANCE;
    }
}
