/*
 * Checks ScopedAudioTrack's coroutine cleanup: after a 4096-byte write and play, pause must clear
 * playing and cancel the Job in pendingJob while the track's scope stays active, and release ends
 * the scope.
 */
package app.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScopedAudioTrackTest {

    @Test
    public void pauseCancelsThePendingResetAndReleaseEndsTheScope() {
        ScopedAudioTrack track = new ScopedAudioTrack(4096);
        track.write(new byte[4096], 0, 4096);
        track.play();
        // A Job with no parent, so only pause can cancel it here.
        Job pending = JobKt.Job((Job) null);
        track.pendingJob = pending;
        track.pause();
        assertFalse(track.playing);
        assertTrue(pending.isCancelled());
        assertTrue(CoroutineScopeKt.isActive(track.scope));
        track.release();
        assertFalse(CoroutineScopeKt.isActive(track.scope));
    }
}
