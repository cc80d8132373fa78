/*
 * Extends the platform AudioTrack to bind a coroutine scope and an optional pending job to the
 * track, and to shift the reported playback head by an offset. pause, stop and release cancel the
 * pending job before calling the platform method, and release also cancels the whole scope.
 * setPlaybackHeadPosition stores an offset that getPlaybackHeadPosition adds back to the raw head.
 * The playing flag is set by play and cleared by pause.
 */
package app.player;

import app.db.JsonRequest;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.media.AudioTrack;

public final class ScopedAudioTrack extends AudioTrack {
    public final CoroutineScope scope;
    public JsonRequest sink;
    public Job pendingJob;
    public boolean playing;
    public int headOffset;

    @Override
    public final void play() {
        this.playing = true;
        super.play();
    }

    @Override
    public final void pause() {
        this.playing = false;
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        super.pause();
    }

    @Override
    public final void stop() {
        // Resetting the offset makes later reads return the raw head alone.
        this.headOffset = 0;
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        super.stop();
    }

    @Override
    public final void release() {
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The scope is cancelled before the track is released.
        CoroutineScopeKt.cancel(this.scope, null);
        super.release();
    }

    @Override
    public final int setPlaybackHeadPosition(int position) {
        int currentRaw = super.getPlaybackHeadPosition();
        // The offset is the requested position minus the raw head read before the change, e.g. 400
        // requested at raw 1000 gives -600.
        this.headOffset = position - currentRaw;
        return super.setPlaybackHeadPosition(position);
    }

    // Reported position includes the offset recorded by setPlaybackHeadPosition.
    @Override
    public final int getPlaybackHeadPosition() {
        return super.getPlaybackHeadPosition() + this.headOffset;
    }

    public ScopedAudioTrack(int bufferSize) {
        // Arguments are stream type, a 44100 Hz sample rate, channel mask, encoding, the caller's
        // buffer size and mode.
        super(3, 44100, 12, 2, bufferSize, 0);
        // The scope runs on the main dispatcher with its own Job, so cancelling it in release
        // cancels its child coroutines.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job((Job) null)));
        // playing starts true before play is ever called.
        this.playing = true;
    }
}
