/*
 * Runs a metronome screen. The chosen tempo, time signature and rhythm live in fields and are
 * turned into a silent NewSong plus a SongHelper, which refreshSong rebuilds whenever a setting
 * changes. showTempo and showRhythm end by calling refreshSong, and selectTimeSig reaches it
 * through updateRhythms; refreshSong first stops running playback through togglePlayback.
 * togglePlayback starts either directly through startPlayback, which sets up the shared synth
 * track for looping and position callbacks, or through a PlaybackRoutine launched on scope, with
 * isPreparing blocking taps meanwhile. refreshUi restores defaults and keeps the screen on for
 * each visit; onLeave pauses playback, cancels the scope and lets the screen sleep again.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.WindowManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.u_2;

import app.async.CoroutineLauncher;
import app.async.ExceptionHandler;
import app.compat.ColorResolver;
import app.core.MetronomeBinding;
import app.db.JsonRequest;
import app.dispatch.ContextHolder;
import app.music.SongHelper;
import app.player.SampleBuffer;
import app.player.ScopedAudioTrack;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.rhythm.TimeSignatureHelper;
import app.scope.PlaybackScope;
import app.scope.SharedConfig;

import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.NewSong;
import ir.calmenix.app.base.Rhythm;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.base.TimeSig;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;
import java.util.Iterator;


/**
 * root, appHost and getInflater are inherited. onCreateView builds root once and later visits
 * reuse the same view tree, so per-visit state is reset in refreshUi rather than in view creation.
 */
public final class MetronomeFragment extends BaseFragment {
    /**
     * Holds the eighteen views found in onCreateView and is set once, when root is first built.
     * Every access below throws the uninitialised-property exception named "b" while it is still
     * null.
     */
    public MetronomeBinding binding;
    /**
     * True from the tap that starts playback until a stop or onLeave. updatePlayIcon mirrors it,
     * and refreshSong stops playback when it is set.
     */
    public boolean isPlaying;
    /**
     * Choices stepped through by index in selectTimeSig. Index 0 ("2/2") and index 9 ("6/16") are
     * the ends whose arrows get dimmed; refreshUi starts at index 4, "4/4".
     */
    public final String[] timeSignatures = {
        "2/2", "3/2", "2/4", "3/4", "4/4", "6/4", "3/8", "6/8", "12/8", "6/16"
    };
    /**
     * Used as an index into timeSignatures, not as a beat count: refreshUi sets 4 and passes it to
     * selectTimeSig, which selects "4/4". selectTimeSig does not write the index back here.
     */
    public int beats;
    /**
     * Rhythm ids allowed for the current time signature, replaced by updateRhythms; rhythmIndex
     * points into it.
     */
    public int[] availableRhythms;
    /**
     * Reset to 1 whenever the rhythm list is replaced. showRhythm dims the previous arrow at 0 and
     * the next arrow at the last index.
     */
    public int rhythmIndex;
    /**
     * Beats per minute that refreshSong copies into the song. showTempo only displays its
     * argument, so this field must already hold the new value when showTempo runs; arrows dim at
     * exactly 40 and 240.
     */
    public int tempo;
    /**
     * Must be set before any refreshSong, which writes it into every measure and throws if it is
     * null.
     */
    public TimeSig timeSig;
    /**
     * Set while a PlaybackRoutine is in flight and cleared by startPlayback, or by onLeave when
     * the routine is cancelled. While it is
     * true, togglePlayback ignores taps, so a second routine can never be launched on top of the
     * first.
     */
    public boolean isPreparing;
    /**
     * Replaced with a fresh NewSong by every refreshSong; an existing song is never edited.
     */
    public NewSong song;
    /**
     * Recreated by refreshSong for each new song. Playback goes through static SongHelper members,
     * but each call is guarded by a null check on this field, so nothing can start before the
     * first refreshSong.
     */
    public SongHelper songPlayer;
    /**
     * Created in refreshUi and cancelled in onLeave; togglePlayback launches PlaybackRoutine on
     * it.
     */
    public PlaybackScope scope;
    /**
     * Set by updateRhythms from availableRhythms[rhythmIndex] and handed to the SongHelper in
     * refreshSong, which throws while it is null.
     */
    public Rhythm rhythm;
    /**
     * Set by startPlayback and cleared by refreshSong. When true, togglePlayback restarts right
     * away through startPlayback; when false, a new song has been built since the last start and
     * togglePlayback goes through a PlaybackRoutine.
     */
    public boolean needsPlayerSetup;

    @Override
    public void onLeave() {
        // Undoes the keep-screen-on flag added by refreshUi. getWindow() can return null, in which
        // case nothing is cleared.
        Window window = appHost.getActivity().getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Leaving the screen pauses rather than stops, unlike togglePlayback. isPlaying is cleared
        // first so updatePlayIcon shows the play icon.
        if (isPlaying) {
            isPlaying = false;
            updatePlayIcon();
            if (songPlayer != null) {
                SongHelper.pausePlayback();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("songPlayer");
                throw null;
            }
        }
        // Cancelling the scope ends a PlaybackRoutine that may still be running. That routine's
        // startPlayback would have cleared isPreparing, so it is cleared here; otherwise
        // togglePlayback would keep ignoring taps on the next visit.
        PlaybackScope playbackScope = scope;
        if (playbackScope != null) {
            CoroutineLauncher.cancelScope(playbackScope);
            isPreparing = false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
    }

    @Override
    public void refreshUi() {
        // Does nothing until onCreateView has set root. After that, every visit resets the
        // settings to tempo 120 and time signature index 4.
        if (root != null) {
            tempo = 120;
            timeSig = new TimeSig();
            beats = 4;

            ContextHolder contextHolder = SharedConfig.baseContext;
            // A new scope on each call, built from the shared base context plus an
            // ExceptionHandler; onLeave cancels it.
            scope = CoroutineLauncher.createScope(ColorResolver.plus(contextHolder, new ExceptionHandler(null)));

            TimeSig timeSig2 = timeSig;
            if (timeSig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeSig");
                throw null;
            }
            // Must run before showTempo: showTempo calls refreshSong, which throws if rhythm or
            // timeSig is still null. This first pass uses a default TimeSig, which selectTimeSig
            // below then replaces.
            updateRhythms(timeSig2);
            // Turns the dial back to 0 degrees.
            rotateDial(0.0d);
            // The restored defaults are shown too, not the values of the last visit.
            showTempo(tempo);
            // selectTimeSig(4) shows "4/4", resets the rhythms for it and rebuilds the song again.
            // The final song therefore matches the displayed time signature, not the default
            // TimeSig used above.
            selectTimeSig(beats);

            MetronomeBinding metronomeBinding = binding;
            if (metronomeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }

            Typeface typeface = AppStrings.poppinsRegular;
            // The three labels are filled from AppStrings on every visit, not only when the view
            // is created.
            String str = AppStrings.getString(TextKey.TimeSignature);
            String str2 = str;
            ((CTextView) metronomeBinding.timeSignatureLabel).setText(str2);
            MetronomeBinding metronomeBinding2 = binding;
            if (metronomeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            String str3 = AppStrings.getString(TextKey.Tempo);
            String str4 = str3;
            ((CTextView) metronomeBinding2.tempoLabel).setText(str4);
            MetronomeBinding metronomeBinding3 = binding;
            if (metronomeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            String str5 = AppStrings.getString(TextKey.Rhythm);
            String str6 = str5;
            ((CTextView) metronomeBinding3.rhythmLabel).setText(str6);
            // Keeps the display awake while this screen is shown; onLeave clears the flag.
            Window window = appHost.getActivity().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Sets up the shared synth track and starts it. Clearing isPreparing lets togglePlayback
     * accept taps again. Setting needsPlayerSetup lets later starts skip the PlaybackRoutine until
     * refreshSong builds a new song.
     */
    public final void startPlayback() {
        isPreparing = false;
        needsPlayerSetup = true;

        if (songPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songPlayer");
            throw null;
        }

        // SongHelper.synth and its track must already exist; checkNotNull throws
        // NullPointerException otherwise.
        SampleBuffer synth = SongHelper.synth;
        Intrinsics.checkNotNull(synth);
        ScopedAudioTrack scopedAudioTrack = synth.track;
        Intrinsics.checkNotNull(scopedAudioTrack);
        // A periodic notification every 1000, plus a marker at getSampleCount(), so the marker
        // falls at the same point as the loop end set below.
        scopedAudioTrack.setPositionNotificationPeriod(1000);

        if (songPlayer != null) {
            scopedAudioTrack.setNotificationMarkerPosition(SongHelper.getSampleCount());
            // The sink and the position listener are both attached before the track starts, so the
            // first callbacks already reach them.
            scopedAudioTrack.sink = new JsonRequest(3, this);

            scopedAudioTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(1, scopedAudioTrack));

            if (songPlayer != null) {
                // Loops from sample 0 to getSampleCount() with loop count -1, which on an Android
                // AudioTrack means repeating without end. Playback then runs until stopPlayback or
                // pausePlayback.
                scopedAudioTrack.setLoopPoints(0, SongHelper.getSampleCount(), -1);
                if (songPlayer != null) {
                    SongHelper.startPlayback();
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("songPlayer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songPlayer");
        throw null;
    }

    /**
     * Replaces the rhythm list for timeSig and selects index 1, the second entry, as the default.
     * rhythmIndex is set before showRhythm because showRhythm reads it to dim the arrows, and
     * showRhythm also rebuilds the song.
     */
    public final void updateRhythms(TimeSig timeSig) {
        rhythmIndex = 1;
        availableRhythms = TimeSignatureHelper.getAvailableRhythms(timeSig);
        int[] iArr = availableRhythms;
        if (iArr != null) {
            // Needs at least two entries; a one-entry list throws ArrayIndexOutOfBoundsException
            // here.
            rhythm = new Rhythm(iArr[rhythmIndex]);
            showRhythm(rhythm);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("availableRhythms");
            throw null;
        }
    }

    /**
     * Maps the value onto degrees as 360 * value / 1000, so one full turn spans 1000: 250 gives 90
     * degrees and 500 gives 180. The arithmetic is in double, so nothing is truncated before the
     * float cast; the callers shown pass only 0.0.
     */
    public final void rotateDial(double tempo) {
        MetronomeBinding metronomeBinding = binding;
        if (metronomeBinding != null) {
            ((FrameLayout) metronomeBinding.dial).setRotation((float) ((360 * tempo) / 1000));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    /**
     * Shows exactly one of the two icons: pause while isPlaying is true, play otherwise. Callers
     * change isPlaying first and then call this.
     */
    public final void updatePlayIcon() {
        if (isPlaying) {
            MetronomeBinding metronomeBinding = binding;
            if (metronomeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding.playIcon).setVisibility(View.GONE);
            MetronomeBinding metronomeBinding2 = binding;
            if (metronomeBinding2 != null) {
                ((ImageView) metronomeBinding2.pauseIcon).setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        MetronomeBinding metronomeBinding3 = binding;
        if (metronomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((ImageView) metronomeBinding3.playIcon).setVisibility(View.VISIBLE);
        MetronomeBinding metronomeBinding4 = binding;
        if (metronomeBinding4 != null) {
            ((ImageView) metronomeBinding4.pauseIcon).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    /**
     * Shows the rhythm name and sets the arrows to half alpha at the ends of the list. For
     * example, with two rhythms and rhythmIndex 1, previous is at full alpha and next is dimmed.
     */
    public final void showRhythm(Rhythm rhythm) {
        MetronomeBinding metronomeBinding = binding;
        if (metronomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) metronomeBinding.rhythmText).setText(rhythm.getName());
        if (rhythmIndex == 0) {
            MetronomeBinding metronomeBinding2 = binding;
            if (metronomeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding2.rhythmPrevButton).setAlpha(0.5f);
        } else {
            MetronomeBinding metronomeBinding3 = binding;
            if (metronomeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding3.rhythmPrevButton).setAlpha(1.0f);
        }
        int i = rhythmIndex;
        int[] iArr = availableRhythms;
        if (iArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("availableRhythms");
            throw null;
        }
        // Reads the current availableRhythms, so updateRhythms must already have replaced the list
        // when this runs.
        if (i == iArr.length - 1) {
            MetronomeBinding metronomeBinding4 = binding;
            if (metronomeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding4.rhythmNextButton).setAlpha(0.5f);
        } else {
            MetronomeBinding metronomeBinding5 = binding;
            if (metronomeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding5.rhythmNextButton).setAlpha(1.0f);
        }
        // Every rhythm change rebuilds the song, which stops playback if it was running.
        refreshSong();
    }

    /**
     * Builds a fresh song from the current timeSig, tempo and rhythm and wraps it in a new
     * SongHelper. It needs timeSig and rhythm to be set and throws otherwise.
     */
    public final void refreshSong() {
        // Stops a running metronome through togglePlayback before the player is replaced.
        // togglePlayback returns at once while isPreparing is set, so in that state this step
        // changes nothing.
        if (isPlaying) {
            togglePlayback();
        }
        // The new song has not been set up on the track yet, so the next start goes through a
        // PlaybackRoutine.
        needsPlayerSetup = false;
        NewSong song = new NewSong();
        this.song = song;
        // The groups and measures walked here are whatever a fresh NewSong contains; the loop only
        // rewrites their contents.
        ArrayList<MeasureGroup> measureGroups = song.getMeasureGroups();
        Iterator<MeasureGroup> it = measureGroups.iterator();
        while (it.hasNext()) {
            MeasureGroup group = (MeasureGroup) it.next();
            // Each group's hyper objects are replaced with an empty list.
            group.setHyperObjects(new ArrayList());
            Iterator<Measure> iterator = group.getMeasures().iterator();
            while (iterator.hasNext()) {
                Measure measure = (Measure) iterator.next();
                TimeSig timeSig = this.timeSig;
                if (timeSig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeSig");
                    throw null;
                }
                // Every measure gets the current time signature and exactly one rest filling the
                // whole bar. getDuration() is cast to int, which drops any fraction.
                measure.setTimeSig(timeSig);
                measure.setMusicObjects(new ArrayList());
                ArrayList<MusicObject> musicObjects = measure.getMusicObjects();
                TimeSig timeSig2 = this.timeSig;
                if (timeSig2 != null) {
                    musicObjects.add(new Silent((int) timeSig2.getDuration()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("timeSig");
                    throw null;
                }
            }
        }
        Song song2 = this.song;
        if (song2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("song");
            throw null;
        }
        // The tempo field, not showTempo's argument, is what the song receives.
        song2.setTempo(tempo);
        NewSong newSong = this.song;
        if (newSong == null) {
            Intrinsics.throwUninitializedPropertyAccessException("song");
            throw null;
        }
        Rhythm rhythm = this.rhythm;
        if (rhythm != null) {
            // The SongHelper is built from this song, the selected rhythm and the constant 13.
            // songPlayer is replaced on every call, which is what the null checks in the playback
            // methods rely on.
            this.songPlayer = new SongHelper(newSong, rhythm, 13);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rhythm");
            throw null;
        }
    }

    /**
     * Displays the value, dims both down arrows at exactly 40 and both up arrows at exactly 240,
     * then rebuilds the song. Only equality is tested, so a value outside 40 to 240 leaves all
     * four arrows at full alpha.
     */
    public final void showTempo(int tempo) {
        MetronomeBinding metronomeBinding = binding;
        if (metronomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) metronomeBinding.tempoText).setText(String.valueOf(tempo));
        if (tempo == 40) {
            MetronomeBinding metronomeBinding2 = binding;
            if (metronomeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding2.tempoDownCoarseButton).setAlpha(0.5f);
            MetronomeBinding metronomeBinding3 = binding;
            if (metronomeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding3.tempoDownFineButton).setAlpha(0.5f);
        } else {
            MetronomeBinding metronomeBinding4 = binding;
            if (metronomeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding4.tempoDownCoarseButton).setAlpha(1.0f);
            MetronomeBinding metronomeBinding5 = binding;
            if (metronomeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding5.tempoDownFineButton).setAlpha(1.0f);
        }
        if (tempo == 240) {
            MetronomeBinding metronomeBinding6 = binding;
            if (metronomeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding6.tempoUpCoarseButton).setAlpha(0.5f);
            MetronomeBinding metronomeBinding7 = binding;
            if (metronomeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding7.tempoUpFineButton).setAlpha(0.5f);
        } else {
            MetronomeBinding metronomeBinding8 = binding;
            if (metronomeBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding8.tempoUpCoarseButton).setAlpha(1.0f);
            MetronomeBinding metronomeBinding9 = binding;
            if (metronomeBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding9.tempoUpFineButton).setAlpha(1.0f);
        }
        refreshSong();
    }

    /**
     * Shows timeSignatures[index], builds a TimeSig from that string and refreshes the rhythms,
     * which resets rhythmIndex to 1 and rebuilds the song. index must be 0 to 9 or the array
     * access throws. Index 7 shows "6/8" with both arrows bright; index 9 shows "6/16" with next
     * dimmed.
     */
    public final void selectTimeSig(int index) {
        MetronomeBinding metronomeBinding = binding;
        if (metronomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) metronomeBinding.timeSigText).setText(timeSignatures[index]);
        // timeSig is assigned before updateRhythms because the refreshSong reached from it reads
        // this field.
        timeSig = new TimeSig(timeSignatures[index]);
        updateRhythms(timeSig);
        if (index == 0) {
            MetronomeBinding metronomeBinding2 = binding;
            if (metronomeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding2.timeSigPrevButton).setAlpha(0.5f);
        } else {
            MetronomeBinding metronomeBinding3 = binding;
            if (metronomeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ImageView) metronomeBinding3.timeSigPrevButton).setAlpha(1.0f);
        }
        // The next arrow dims only at the last index; every other index restores full alpha.
        if (index == timeSignatures.length - 1) {
            MetronomeBinding metronomeBinding4 = binding;
            if (metronomeBinding4 != null) {
                ((ImageView) metronomeBinding4.timeSigNextButton).setAlpha(0.5f);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        MetronomeBinding metronomeBinding5 = binding;
        if (metronomeBinding5 != null) {
            ((ImageView) metronomeBinding5.timeSigNextButton).setAlpha(1.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    /**
     * Starts or stops the metronome according to isPlaying. A start either calls startPlayback
     * directly or launches a PlaybackRoutine on scope, depending on needsPlayerSetup.
     */
    public final void togglePlayback() {
        // Taps are dropped while a PlaybackRoutine is still preparing.
        if (isPreparing) {
            return;
        }
        // Stopping resets the dial to 0 and calls stopPlayback. Unlike onLeave, it leaves the
        // scope running.
        if (isPlaying) {
            isPlaying = false;
            updatePlayIcon();
            rotateDial(0.0d);
            if (songPlayer != null) {
                SongHelper.stopPlayback();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("songPlayer");
                throw null;
            }
        } else {
            // isPlaying and the icon change before playback actually starts, so a refreshSong
            // during preparation sees isPlaying as true.
            isPlaying = true;
            updatePlayIcon();
            // With needsPlayerSetup true, the current song is restarted directly. Otherwise
            // isPreparing is set before the launch, so a second tap cannot start a second routine.
            if (needsPlayerSetup) {
                startPlayback();
            } else {
                isPreparing = true;
                PlaybackScope playbackScope = scope;
                if (playbackScope != null) {
                    CoroutineLauncher.launch(playbackScope, null, new PlaybackRoutine(this, null), 3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scope");
                    throw null;
                }
            }
        }
    }

    /**
     * Builds the view tree only on the first call; later calls reuse root and only rerun
     * refreshUi. The inflater argument is only null-checked, and inflation uses getInflater().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (root == null) {
            // Inflated without a parent and not attached; the returned root is what the caller
            // receives.
            View inflate = getInflater().inflate(2131427381, null, false);
            // i always holds the id of the view looked up last, so if a lookup returns null the
            // message below names that view.
            int i = 2131230958;
            FrameLayout frameLayout = (FrameLayout) u_2.t(inflate, 2131230958);
            if (frameLayout != null) {
                // The inflated top-level view is itself a FrameLayout and becomes root.
                FrameLayout frameLayout2 = (FrameLayout) inflate;
                i = 2131230965;
                FrameLayout frameLayout3 = (FrameLayout) u_2.t(inflate, 2131230965);
                if (frameLayout3 != null) {
                    i = 2131231048;
                    ImageView imageView = (ImageView) u_2.t(inflate, 2131231048);
                    if (imageView != null) {
                        i = 2131231049;
                        ImageView imageView2 = (ImageView) u_2.t(inflate, 2131231049);
                        if (imageView2 != null) {
                            i = 2131231053;
                            ImageView imageView3 = (ImageView) u_2.t(inflate, 2131231053);
                            if (imageView3 != null) {
                                i = 2131231054;
                                ImageView imageView4 = (ImageView) u_2.t(inflate, 2131231054);
                                if (imageView4 != null) {
                                    i = 2131231058;
                                    ImageView imageView5 = (ImageView) u_2.t(inflate, 2131231058);
                                    if (imageView5 != null) {
                                        i = 2131231059;
                                        ImageView imageView6 = (ImageView) u_2.t(inflate, 2131231059);
                                        if (imageView6 != null) {
                                            i = 2131231060;
                                            ImageView imageView7 = (ImageView) u_2.t(inflate, 2131231060);
                                            if (imageView7 != null) {
                                                i = 2131231061;
                                                ImageView imageView8 = (ImageView) u_2.t(inflate, 2131231061);
                                                if (imageView8 != null) {
                                                    i = 2131231062;
                                                    ImageView imageView9 = (ImageView) u_2.t(inflate, 2131231062);
                                                    if (imageView9 != null) {
                                                        i = 2131231063;
                                                        ImageView imageView10 = (ImageView) u_2.t(inflate, 2131231063);
                                                        if (imageView10 != null) {
                                                            i = 2131231405;
                                                            CTextView cTextView = (CTextView) u_2.t(inflate, 2131231405);
                                                            if (cTextView != null) {
                                                                i = 2131231435;
                                                                CTextView cTextView2 = (CTextView) u_2.t(inflate, 2131231435);
                                                                if (cTextView2 != null) {
                                                                    i = 2131231436;
                                                                    CTextView cTextView3 = (CTextView) u_2.t(inflate, 2131231436);
                                                                    if (cTextView3 != null) {
                                                                        i = 2131231447;
                                                                        CTextView cTextView4 = (CTextView) u_2.t(inflate, 2131231447);
                                                                        if (cTextView4 != null) {
                                                                            i = 2131231448;
                                                                            CTextView cTextView5 = (CTextView) u_2.t(inflate, 2131231448);
                                                                            if (cTextView5 != null) {
                                                                                i = 2131231452;
                                                                                CTextView cTextView6 = (CTextView) u_2.t(inflate, 2131231452);
                                                                                if (cTextView6 != null) {
                                                                                    // All eighteen lookups succeeded. The views are
                                                                                    // stored in the binding under their roles, and the
                                                                                    // fragment uses only the binding from here on.
                                                                                    MetronomeBinding metronomeBinding = new MetronomeBinding();
                                                                                    metronomeBinding.dial = frameLayout;
                                                                                    metronomeBinding.playButton = frameLayout3;
                                                                                    metronomeBinding.pauseIcon = imageView;
                                                                                    metronomeBinding.playIcon = imageView2;
                                                                                    metronomeBinding.rhythmNextButton = imageView3;
                                                                                    metronomeBinding.rhythmPrevButton = imageView4;
                                                                                    metronomeBinding.tempoUpFineButton = imageView5;
                                                                                    metronomeBinding.tempoDownFineButton = imageView6;
                                                                                    metronomeBinding.tempoUpCoarseButton = imageView7;
                                                                                    metronomeBinding.tempoDownCoarseButton = imageView8;
                                                                                    metronomeBinding.timeSigNextButton = imageView9;
                                                                                    metronomeBinding.timeSigPrevButton = imageView10;
                                                                                    metronomeBinding.timeSigText = cTextView;
                                                                                    metronomeBinding.rhythmText = cTextView2;
                                                                                    metronomeBinding.rhythmLabel = cTextView3;
                                                                                    metronomeBinding.tempoText = cTextView4;
                                                                                    metronomeBinding.tempoLabel = cTextView5;
                                                                                    metronomeBinding.timeSignatureLabel = cTextView6;
                                                                                    binding = metronomeBinding;

                                                                                    // root is set only after every lookup has succeeded,
                                                                                    // so a failed creation leaves root null and the next
                                                                                    // call tries again.
                                                                                    root = frameLayout2;
                                                                                    Intrinsics.checkNotNull(root);
                                                                                    MetronomeBinding metronomeBinding2 = binding;
                                                                                    if (metronomeBinding2 != null) {
                                                                                        ((FrameLayout) metronomeBinding2.playButton).setOnClickListener(new StepClickListener(this, 0));
                                                                                        MetronomeBinding metronomeBinding3 = binding;
                                                                                        if (metronomeBinding3 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding3.timeSigPrevButton).setOnClickListener(new StepClickListener(this, 1));
                                                                                        MetronomeBinding metronomeBinding4 = binding;
                                                                                        if (metronomeBinding4 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding4.timeSigNextButton).setOnClickListener(new StepClickListener(this, 2));
                                                                                        MetronomeBinding metronomeBinding5 = binding;
                                                                                        if (metronomeBinding5 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding5.tempoDownCoarseButton).setOnClickListener(new StepClickListener(this, 3));
                                                                                        MetronomeBinding metronomeBinding6 = binding;
                                                                                        if (metronomeBinding6 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding6.tempoDownFineButton).setOnClickListener(new StepClickListener(this, 4));
                                                                                        MetronomeBinding metronomeBinding7 = binding;
                                                                                        if (metronomeBinding7 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding7.tempoUpCoarseButton).setOnClickListener(new StepClickListener(this, 5));
                                                                                        MetronomeBinding metronomeBinding8 = binding;
                                                                                        if (metronomeBinding8 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding8.tempoUpFineButton).setOnClickListener(new StepClickListener(this, 6));
                                                                                        MetronomeBinding metronomeBinding9 = binding;
                                                                                        if (metronomeBinding9 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ImageView) metronomeBinding9.rhythmPrevButton).setOnClickListener(new StepClickListener(this, 7));
                                                                                        MetronomeBinding metronomeBinding10 = binding;
                                                                                        if (metronomeBinding10 != null) {
                                                                                            ((ImageView) metronomeBinding10.rhythmNextButton).setOnClickListener(new StepClickListener(this, 8));
                                                                                            // refreshUi runs only after binding and root are
                                                                                            // set, because it returns at once while root is null
                                                                                            // and writes to the bound views.
                                                                                            refreshUi();
                                                                                            return root;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup ends here: the id in i is turned into its resource name and thrown
            // as a NullPointerException, so a layout mismatch fails at creation rather than on
            // first use.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Later visits keep the existing views and listeners but still reset tempo, time signature
        // and rhythm to their defaults.
        refreshUi();
        return root;
    }
}
