package app.player;

import Y1.E_2;
import Y1.c0_2;
import Y1.i0_2;
import Y1.j0_2;
import Y1.w_2;
import d2.d_2;
import d2.o_2;
import app.db.JsonRequest;

import android.media.AudioTrack;

public final class ScopedAudioTrack extends AudioTrack {
    public final d_2 scope;
    public JsonRequest sink;
    public i0_2 pendingJob;
    public boolean playing;
    public int headOffset;

    @Override
    public final void play() {
        this.playing = true;
        super.play();
    }

    @Override
    public final void pause() {
        // The flag is cleared before the pending job, if any, is signalled and the track pauses.
        this.playing = false;
        c0_2 job = this.pendingJob;
        if (job != null) {
            job.Q(null);
        }
        super.pause();
    }

    @Override
    public final void stop() {
        // Stopping drops any recorded head offset, then signals the pending job.
        this.headOffset = 0;
        c0_2 job = this.pendingJob;
        if (job != null) {
            job.Q(null);
        }
        super.stop();
    }

    @Override
    public final void release() {
        c0_2 job = this.pendingJob;
        if (job != null) {
            job.Q(null);
        }
        // The scope is handed to w_2.b before the track is released.
        w_2.b(this.scope);
        super.release();
    }

    @Override
    public final int setPlaybackHeadPosition(int position) {
        int currentRaw = super.getPlaybackHeadPosition();
        // Keeps the gap between the requested and raw head, e.g. raw 1000 and requested 200 store
        // -800.
        this.headOffset = position - currentRaw;
        return super.setPlaybackHeadPosition(position);
    }

    // Reported position includes the offset recorded by setPlaybackHeadPosition.
    @Override
    public final int getPlaybackHeadPosition() {
        return super.getPlaybackHeadPosition() + this.headOffset;
    }

    public ScopedAudioTrack(int bufferSize) {
        // Music stream, 44100 Hz, stereo 16-bit PCM, static mode.
        super(3, 44100, 12, 2, bufferSize, 0);
        f2.e_2 dispatcher = E_2.a;
        Z1.e_2 config = o_2.a;
        j0_2 handler = new j0_2(null);
        config.getClass();
        this.scope = w_2.a(A.d_2.c0(config, handler));
        this.playing = true;
    }
}
