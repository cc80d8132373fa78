/*
 * Reacts to AudioTrack position callbacks in one of two roles chosen by kind. With kind 0 the
 * target is a SongDetailFragment. Reaching the marker, which SongLoadTask sets at the song's
 * sample count, ends the preview: it clears pendingRefresh, rewinds, stops playback and shows the
 * free state, while periodic notifications are ignored. With any other kind the target is a
 * ScopedAudioTrack. Markers are ignored, and each periodic notification restarts the reset
 * coroutine and pushes the playback head position to the track's sink, either a metronome dial or
 * a player progress bar.
 */
package app.ui2;

import android.media.AudioTrack;

import app.binding.PlayerBinding;
import app.db.JsonRequest;
import app.music.SongHelper;
import app.async.CoroutineLauncher;
import jobs.PlaybackJob;
import app.player.PlayerResetCoroutine;
import app.player.ScopedAudioTrack;
import util.Checks;

public final class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    /**
     * 0 selects the song-preview role; any other value selects the scoped-track role, and target
     * is cast to match.
     */
    public final int kind;
    public final Object target;

    public PlaybackPositionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMarkerReached(AudioTrack track) {
        switch (kind) {
            case 0: {
                Checks.requireParameter("track", track);
                SongDetailFragment owner = (SongDetailFragment) target;
                // Clearing pendingRefresh marks the preview as stopped, so the next default click
                // in SongActionClickListener starts it again instead of pausing it.
                owner.pendingRefresh = false;
                // Rewinds to the start so the next playback begins from the first sample.
                track.setPlaybackHeadPosition(0);
                Checks.requireNonNull(owner.player);
                SongHelper.stopPlayback();
                owner.showFreeState();
                return;
            }
            default:
                Checks.requireParameter("track", track);
                return;
        }
    }

    @Override
    public final void onPeriodicNotification(AudioTrack track) {
        switch (kind) {
            case 0:
                Checks.requireParameter("track", track);
                return;
            default: {
                Checks.requireParameter("track", track);
                ScopedAudioTrack scopedTrack = (ScopedAudioTrack) target;

                // The pending job is replaced, not added to: the old one is cancelled first, and a
                // new one is launched only while the track is playing.
                kotlinx.coroutines.Job job = scopedTrack.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }

                if (scopedTrack.playing) {
                    PlayerResetCoroutine action = new PlayerResetCoroutine(scopedTrack, null);
                    scopedTrack.pendingJob = CoroutineLauncher.launch(scopedTrack.scope, null, action, 3);
                }

                // Without a sink the position is not shown anywhere.
                JsonRequest sink = scopedTrack.sink;
                if (sink != null) {
                    switch (sink.type) {
                        case 3: {
                            Checks.requireParameter("track", scopedTrack);
                            MetronomeFragment metView = (MetronomeFragment) sink._root;
                            if (!metView.isPlaying) {
                                break;
                            }
                            // Maps the head position onto 0..1000 of the song's sample count,
                            // wrapping past the end. For example, head 22050 with 44100 samples
                            // gives 22050*1000/44100 = 500.
                            double position = scopedTrack.getPlaybackHeadPosition();
                            double scale = 1000;
                            double scaled = position * scale;
                            if (metView.songPlayer == null) {
                                Checks.throwUninitialized("songPlayer");
                                throw null;
                            }
                            metView.rotateDial(scaled / SongHelper.getSampleCount() % scale);
                            break;
                        }
                        default: {
                            Checks.requireParameter("track", scopedTrack);
                            PlayerFragment playerfrag = (PlayerFragment) sink._root;
                            if (!playerfrag.playing) {
                                break;
                            }
                            double val = scopedTrack.getPlaybackHeadPosition();
                            Checks.requireNonNull(playerfrag.songPlayer);
                            // Same 0..1000 scale without wrapping. For example, 11025 of 44100
                            // samples gives 250, truncated to int for the progress bar.
                            double duration = 1000 * val / SongHelper.getSampleCount();
                            PlayerBinding binding = playerfrag.b;
                            if (binding == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            // Set progress bar
                            binding.progressBar.setProgress((int) duration);
                            PlayerFragment.updateProgress(playerfrag, val);
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
}
