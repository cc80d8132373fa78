/*
 * Renders small songs through SongHelper under Robolectric and checks the mixed float buffer left
 * in the static SongHelper.synth. The checks cover buffer length from tempo and bar count, sound
 * under notes and exact silence under rests, pitch from staff step and clef, the drum pattern a
 * Rhythm adds, ties, dynamics, pitch spelling, and the play state of the shared AudioTrack. Each
 * test builds a Song through note, bar and song, and render creates a helper, loads instrument
 * samples and renders, in that order. peak and crossings then measure frame ranges of the result,
 * placed as multiples of QUARTER. SettingsStore.instance gets a new activity before each test, and
 * the track is released after it.
 */
package app.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.AudioTrack;

import app.core.SettingsStore;

import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Melody;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Rhythm;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.base.TimeSig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongHelperTest {
    /** Frames of one quarter (32 units) at tempo 120. */
    private static final int QUARTER = 22050;

    /** The app's own context, as MainActivity gives it (attached, not started). */
    @Before
    public void setActivity() {
        // Each test replaces the activity in the shared SettingsStore.instance before SongHelper
        // is used.
        SettingsStore.instance.activity = Robolectric.buildActivity(MainActivity.class).get();
    }

    @After
    public void releaseTrack() {
        // The buffer and track the tests read sit in the static SongHelper.synth, so teardown
        // calls release on a new, empty helper instead of keeping the one a test built.
        new SongHelper().release();
    }

    /**
     * Builds a note with one Melody at staff step dist and no accidental; duration is in units, 32
     * to a quarter and 128 to a 4/4 bar.
     */
    private static Note note(int duration, int dist) {
        ArrayList<Melody> melody = new ArrayList<>();
        melody.add(new Melody(dist, Melody.ACC_NULL, 0f));
        Note note = new Note();
        note.setDuration(duration);
        note.setMelody(melody);
        return note;
    }

    private static Measure bar(MusicObject... objects) {
        // Every bar is C major in 4/4, so no key signature alters the pitch that dist gives.
        return new Measure(new KeySig(KeySig.KS_C_MAJ), new TimeSig("4/4"), new ArrayList<>(Arrays.asList(objects)));
    }

    /** Piano (treble) over bass guitar (bass clef); each bar holds one measure per instrument. */
    private static Song song(int tempo, Measure[]... bars) {
        // Each Measure[] argument is one bar across both staves: index 0 goes to the piano and
        // index 1 to the bass guitar, matching the order the instruments are added; the group's
        // second list is left empty.
        Song song = new Song();
        song.setTempo(tempo);
        song.getInstruments().add(new InsInfo("Piano", "Piano", InsInfo.CLEF_G));
        song.getInstruments().add(new InsInfo("Bass", "Bass Guitar", InsInfo.CLEF_F));
        for (Measure[] bar : bars) {
            song.getMeasureGroups().add(new MeasureGroup(new ArrayList<>(Arrays.asList(bar)), new ArrayList<>()));
        }
        return song;
    }

    private static float[] render(Song song, Rhythm rhythm) {
        SongHelper helper = new SongHelper(song, rhythm, 0);
        helper.loadInstrumentSamples();
        helper.renderSong();
        // SongHelper.synth is static, so the returned array is whatever the latest render left
        // there, and a later render replaces it.
        return SongHelper.synth.values;
    }

    /**
     * Largest absolute sample from frame from (inclusive) to to (exclusive); an empty range gives
     * 0, so the silence checks can assert exactly zero.
     */
    private static float peak(float[] pcm, int from, int to) {
        float peak = 0;
        for (int i = from; i < to; i++) {
            peak = Math.max(peak, Math.abs(pcm[i]));
        }
        return peak;
    }

    /**
     * Counts sign changes between neighbouring frames, treating 0 as non-negative; for a steady
     * tone the count grows with frequency, so an octave up roughly doubles it.
     */
    private static int crossings(float[] pcm, int from, int to) {
        int count = 0;
        for (int i = from + 1; i < to; i++) {
            if ((pcm[i - 1] < 0) != (pcm[i] < 0)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void lengthFollowsTempoAndBars() {
        // Each row pairs a sounding piano bar with a silent bass bar, 128 units each. At tempo 120
        // two bars are 8 quarters, 8 * 22050 = 176400 frames; tempo 60 doubles that, and a third
        // bar adds 4 quarters whatever the Rhythm.
        Measure[] full = {bar(note(128, 0)), bar(new Silent(128))};
        assertEquals(8 * QUARTER, render(song(120, full, full), new Rhythm(Rhythm.TYPE_POP)).length);
        // getSampleCount reports the same length as the last rendered buffer.
        assertEquals(8 * QUARTER, SongHelper.getSampleCount());
        assertEquals(16 * QUARTER, render(song(60, full, full), new Rhythm(Rhythm.TYPE_POP)).length);
        assertEquals(12 * QUARTER, render(song(120, full, full, full), new Rhythm()).length);
    }

    @Test
    public void aNoteSoundsAndARestIsSilent() {
        // The piano sounds on beat 1 and the bass on beat 2; both rest on beats 3 and 4, and the
        // default Rhythm adds no drums, so that span must be exactly zero.
        float[] pcm = render(song(120,
                new Measure[] {bar(note(32, 0), new Silent(96)), bar(new Silent(32), note(32, 0), new Silent(64))}),
                new Rhythm());
        assertTrue(peak(pcm, 0, 2000) > 0.05f);
        // the bass guitar's note on the second beat
        assertTrue(peak(pcm, QUARTER, QUARTER + 2000) > 0.05f);
        assertEquals(0f, peak(pcm, 2 * QUARTER, 4 * QUARTER), 0f);
    }

    @Test
    public void pitchFollowsTheStaffStepAndClef() {
        // B4 and the B5 an octave above (dist -7) on the treble staff
        float[] low = render(song(120, new Measure[] {bar(note(128, 0)), bar(new Silent(128))}), new Rhythm());
        // Both renders are read over their first 4000 frames, where the whole-bar note is
        // sounding.
        int lowCrossings = crossings(low, 0, 4000);
        float[] high = render(song(120, new Measure[] {bar(note(128, -7)), bar(new Silent(128))}), new Rhythm());
        int highCrossings = crossings(high, 0, 4000);
        // The high count must lie within lowCrossings / 5 of twice the low count: with 200 low
        // crossings, anything from 361 to 439 passes.
        assertTrue(lowCrossings + " vs " + highCrossings, Math.abs(highCrossings - 2 * lowCrossings) < lowCrossings / 5);
    }

    @Test
    public void theRhythmAddsItsDrumPattern() {
        Measure[] rests = {bar(new Silent(128)), bar(new Silent(128))};
        // Rests under the default Rhythm give a buffer of exact zeros, so any sound in the
        // metronome render below comes from the rhythm.
        assertEquals(0f, peak(render(song(120, rests), new Rhythm()), 0, 4 * QUARTER), 0f);
        float[] ticks = render(song(120, rests), new Rhythm(Rhythm.TYPE_METRONOME));
        for (int beat = 0; beat < 4; beat++) {
            // Each beat needs a tick in its first 500 frames and exact silence from 5000 frames
            // after the beat to the next one, so the tick must be short and land on the beat.
            assertTrue("beat " + beat, peak(ticks, beat * QUARTER, beat * QUARTER + 500) > 0.05f);
            assertEquals(0f, peak(ticks, beat * QUARTER + 5000, (beat + 1) * QUARTER), 0f);
        }
    }

    @Test
    public void aTiedNoteIsNotStruckAgain() {
        Measure[] untied = {bar(note(32, 0), note(32, 0), new Silent(64)), bar(new Silent(128))};
        // Without a tie the second quarter is struck again at frame QUARTER.
        assertTrue(peak(render(song(120, untied), new Rhythm()), QUARTER, QUARTER + 2000) > 0.05f);
        // Between the tie's start and stop spans the second note continues the first, so nothing
        // new sounds at frame QUARTER.
        Measure[] tied = {bar(new MusicSpan(MusicSpan.TYPE_TIE, MusicSpan.MODE_START), note(32, 0), note(32, 0),
                new MusicSpan(MusicSpan.TYPE_TIE, MusicSpan.MODE_STOP), new Silent(64)), bar(new Silent(128))};
        // the placeholder sample has faded out by the second beat
        assertEquals(0f, peak(render(song(120, tied), new Rhythm()), QUARTER, QUARTER + 2000), 0.001f);
    }

    @Test
    public void dynamicsScaleTheVolume() {
        // The same whole-bar note with no dynamic, measured over its first 4000 frames, is the
        // reference level.
        float loud = peak(render(song(120, new Measure[] {bar(note(128, 0)), bar(new Silent(128))}), new Rhythm()), 0, 4000);
        float soft = peak(render(song(120, new Measure[] {bar(new MusicSpan(MusicSpan.TYPE_DYNAMIC,
                MusicSpan.MODE_NULL, 0, MusicSpan.DYN_PP), note(128, 0)), bar(new Silent(128))}), new Rhythm()), 0, 4000);
        // A pp span placed before the note scales it to a quarter of the reference level, within
        // 0.01.
        assertEquals(0.25f, soft / loud, 0.01f);
    }

    @Test
    public void pitchUsesClefKeySignatureAndBarAccidentals() {
        InsInfo treble = new InsInfo("Violin", "Violin", InsInfo.CLEF_G);
        InsInfo bass = new InsInfo("Cello", "Cello", InsInfo.CLEF_F);
        KeySig gMajor = new KeySig(KeySig.KS_G_MAJ);
        // The map is shared by all calls below as one bar, so an accidental recorded by one call
        // changes the later ones.
        HashMap<Integer, Double> bar = new HashMap<>();
        // Treble step 0 gives 71 and steps up the staff are negative: step -4 gives 78 and step 3
        // gives 66 in G major; the same step 0 on the bass clef gives 50.
        assertEquals(71, SongHelper.pitch(new Melody(0, 0, 0f), treble, gMajor, bar), 0);
        // F4 in G major is F#4, and F5 above it too
        assertEquals(66, SongHelper.pitch(new Melody(3, 0, 0f), treble, gMajor, bar), 0);
        assertEquals(78, SongHelper.pitch(new Melody(-4, 0, 0f), treble, gMajor, bar), 0);
        assertEquals(50, SongHelper.pitch(new Melody(0, 0, 0f), bass, gMajor, bar), 0);
        // a natural holds for the rest of the bar, a coron lowers by a quarter tone
        assertEquals(65, SongHelper.pitch(new Melody(3, Melody.ACC_NATURAL, 0f), treble, gMajor, bar), 0);
        // This gives 65 only because the natural above was recorded in bar; without it G major
        // gives 66 as it did earlier.
        assertEquals(65, SongHelper.pitch(new Melody(3, 0, 0f), treble, gMajor, bar), 0);
        assertEquals(66.5, SongHelper.pitch(new Melody(2, Melody.ACC_CORON, 0f), treble, gMajor, bar), 0);
    }

    @Test
    public void playbackCallsDriveTheTrack() {
        render(song(120, new Measure[] {bar(note(128, 0)), bar(new Silent(128))}), new Rhythm());
        // The track is read after the render, and the static start, pause and stop calls act on
        // that same track.
        AudioTrack track = SongHelper.synth.track;
        SongHelper.startPlayback();
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        SongHelper.pausePlayback();
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.getPlayState());
        // Playing again before stop checks stopping from the playing state, not from pause.
        SongHelper.startPlayback();
        SongHelper.stopPlayback();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
    }

    @Test
    public void everyTimeSignatureOffersNoneAndMetronomeFirst() {
        for (String value : new String[] {"2/2", "3/2", "2/4", "3/4", "4/4", "6/4", "3/8", "6/8", "12/8", "6/16"}) {
            // Only the first two ids are compared, so a signature may offer further rhythms after
            // them.
            int[] ids = timing.TimeSignatureHelper.getRhythmIds(new TimeSig(value));
            assertArrayEquals(value, new int[] {Rhythm.TYPE_NULL, Rhythm.TYPE_METRONOME}, Arrays.copyOf(ids, 2));
        }
    }
}
