/*
 * Turns a Song into sound: each instrument's note heads become pitched voices resampled from
 * decoded WAV samples, a rhythm adds drum hits, and everything is summed into one mono float mix
 * that renderSong writes as two identical 16-bit channels into a new track. Timing and loudness
 * come from three per-instrument curves built in a first pass (ties, octave shifts, volume), which
 * the second pass reads while walking the bars. Decoded samples, the table of sample octaves and
 * the rendered track sit in static fields shared by every instance, and the static playback calls
 * need renderSong to have set that track first.
 */
package app.music;

import android.content.res.Resources;

import app.core.SettingsStore;
import app.player.CurveBuilder;
import app.player.SampleBuffer;
import app.player.ScopedAudioTrack;
import app.player.Syllable;

import ir.calmenix.app.R$raw;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * The synthesizer: renders every instrument of a song from its raw samples (R$raw), plus the
 * rhythm's drum pattern, into 44.1 kHz stereo 16-bit PCM held by a static-mode ScopedAudioTrack.
 * One song plays at a time, so the track of the song rendered last is the static synth that the
 * playback calls act on. Time is measured in 1/128-whole units; a quarter (32 units) lasts one
 * beat of the tempo.
 *
 * The name also stands for the reset-password screen's view holder (no-arg constructor with
 * button, input and errorText).
 */
public final class SongHelper implements coroutines.CoroutineSession, playback.CoroutineSession,
        app.playback.CoroutineSession {
    /**
     * Output rate; voice steps divide a sample's own rate by it, so a sample recorded at another
     * rate still plays at the intended pitch.
     */
    public static final int SAMPLE_RATE = 44100;
    /** Frames per 1/128-whole unit at tempo 1: 44100 * 60 / 32. */
    public static final double FRAMES_PER_UNIT = 82687.5;
    /**
     * 441 frames is 10 ms at 44100 Hz: after its length, each voice fades linearly to silence over
     * this many frames instead of cutting off with a click.
     */
    private static final int RELEASE_FRAMES = 441;
    /**
     * Semitones above C of the letters C, D, E, F, G, A, B, indexed by the letter number 0..6 that
     * pitch computes.
     */
    private static final int[] SEMITONES = {0, 2, 4, 5, 7, 9, 11};

    /**
     * Null until renderSong runs and again after release; startPlayback, pausePlayback and
     * stopPlayback read it without a check, so they need a rendered song.
     */
    public static SampleBuffer synth;
    /** Decoded samples by raw resource name: the frames at [0] and the sample rate at [1][0]. */
    private static final HashMap<String, float[][]> samples = new HashMap<>();
    /** Octaves with a sample, by instrument prefix (R$raw field names "prefix_fN"). */
    private static HashMap<String, TreeSet<Integer>> octaves;

    public Song song;
    /** The rhythm whose drum pattern plays along. */
    public Rhythm helper;
    /**
     * Used only by the reset-password role; no synthesizer method reads these three fields.
     */
    public Object button;
    public Object input;
    public Object errorText;

    /**
     * Leaves song and helper null, and every rendering method dereferences them, so rendering
     * needs one of the other constructors.
     */
    public SongHelper() {
    }

    /**
     * Pairs the song with a freshly made Rhythm and kind 0.
     */
    public SongHelper(Song song) {
        this(song, new Rhythm(), 0);
    }

    /** kind tells which caller built it; the rendering is the same for all. */
    public SongHelper(Song song, Rhythm rhythm, int kind) {
        this.song = song;
        this.helper = rhythm;
    }

    /**
     * Returns 0 while no track exists, so callers can ask before any render or after release.
     */
    public static int getSampleCount() {
        return synth == null ? 0 : synth.count;
    }

    public static void startPlayback() {
        synth.track.play();
    }

    public static void pausePlayback() {
        synth.track.pause();
    }

    /** Stops and rewinds to the start of the song. */
    public static void stopPlayback() {
        ScopedAudioTrack track = synth.track;
        // On a static-mode track, stop alone does not make the data playable again;
        // reloadStaticData resets it so the next play starts from frame 0.
        track.stop();
        track.reloadStaticData();
    }

    /**
     * Static counterpart of stop(): both stop and rewind only when a track exists, and do nothing
     * otherwise.
     */
    public static void clear() {
        if (synth != null) {
            stopPlayback();
        }
    }

    @Override
    public void stop() {
        if (synth != null) {
            stopPlayback();
        }
    }

    @Override
    public void release() {
        if (synth != null) {
            // Frees the track and nulls synth, so getSampleCount returns 0 and clear or stop
            // become no-ops until the next renderSong.
            synth.track.release();
            synth = null;
        }
    }

    /** Decodes the samples of every instrument of the song, and the drums for a rhythm. */
    @Override
    public void loadInstrumentSamples() {
        // Decodes every octave file of each instrument's prefix into the static cache ahead of
        // time, so renderSong does not have to read resources in the middle of mixing.
        for (InsInfo info : song.getInstruments()) {
            String prefix = samplePrefix(info);
            for (int octave : octaves().get(prefix)) {
                sample(prefix + "_f" + octave);
            }
        }
        // Drum samples are decoded only when renderRhythm will use them, since it returns early
        // for TYPE_NULL.
        if (helper.getType() != Rhythm.TYPE_NULL) {
            for (String drum : new String[] {"crash", "hi_hat", "kick", "ride", "snare", "stick", "tick1", "tick2"}) {
                sample("drums_" + drum);
            }
        }
    }

    /** Renders the song and the rhythm into a new track, which becomes the synth. */
    @Override
    public void renderSong() {
        int tempo = song.getTempo();
        ArrayList<MeasureGroup> groups = song.getMeasureGroups();
        double units = 0;
        // The song's length is the sum of the time-signature durations of the first measure in
        // each group, so instrument 0's time signatures set the bar lengths for every instrument.
        for (MeasureGroup group : groups) {
            units += group.getMeasures().get(0).getTimeSig().getDuration();
        }
        // Example: if the bars add up to 512 units at tempo 120, that is 512 * 82687.5 / 120 =
        // 352800 frames, 8 seconds at 44100 Hz.
        int frames = (int) Math.round(units * FRAMES_PER_UNIT / tempo);
        float[] mix = new float[frames];
        // Built once for all instruments and indexed [curve][instrument], with ties at 0, octave
        // shifts at 1 and volumes at 2.
        CurveBuilder[][] curves = buildCurves(song);
        for (int i = 0; i < song.getInstruments().size(); i++) {
            renderInstrument(mix, i, curves[0][i], curves[1][i], curves[2][i]);
        }
        // Drums are summed on top of the instruments, so the mix can exceed the range -1..1; the
        // conversion below clamps it.
        renderRhythm(mix);

        // Four bytes per frame: two channels of 16 bits each.
        byte[] pcm = new byte[frames * 4];
        for (int f = 0; f < frames; f++) {
            // Clamps and scales: 0.5 becomes 16383 (0x3FFF), and anything above 1 becomes 32767.
            int v = (int) (Math.max(-1f, Math.min(1f, mix[f])) * 32767);
            // Little-endian, low byte first, and the same value goes to left (bytes 0-1) and right
            // (bytes 2-3), so the output is mono in stereo form.
            pcm[4 * f] = pcm[4 * f + 2] = (byte) v;
            pcm[4 * f + 1] = pcm[4 * f + 3] = (byte) (v >> 8);
        }
        // The old track is released first, so while the new one is built synth is null and the
        // playback calls must not run.
        release();
        // The max keeps the track size at least one frame when the song has no frames.
        ScopedAudioTrack track = new ScopedAudioTrack(Math.max(pcm.length, 4));
        track.write(pcm, 0, pcm.length);
        SampleBuffer buffer = new SampleBuffer();
        buffer.values = mix;
        buffer.count = frames;
        buffer.track = track;
        // synth is set only after the PCM is fully written, so the playback calls never see a
        // half-filled track.
        synth = buffer;
    }

    private double framesPerUnit() {
        return FRAMES_PER_UNIT / song.getTempo();
    }

    private void renderInstrument(float[] mix, int instrument, CurveBuilder ties, CurveBuilder shifts,
            CurveBuilder volumes) {
        InsInfo info = song.getInstruments().get(instrument);
        String prefix = samplePrefix(info);
        // Holds the voices of the latest attack, not yet mixed, so that a tied continuation can
        // still lengthen them; they are mixed when the next attack or rest comes.
        ArrayList<Voice> sounding = new ArrayList<>();
        double offset = 0;
        // Declared outside the bar loop, so a tuplet carries across bar lines until a tuplet span
        // other than a start resets it to 1.
        float tuplet = 1f;
        for (MeasureGroup group : song.getMeasureGroups()) {
            Measure measure = group.getMeasures().get(instrument);
            // Fresh for each bar, so an accidental applies to later notes on its staff step only
            // until the bar line.
            HashMap<Integer, Double> carried = new HashMap<>();
            double position = 0;
            for (MusicObject object : measure.getMusicObjects()) {
                if (object instanceof MusicSpan && ((MusicSpan) object).getType() == MusicSpan.TYPE_TUPLET) {
                    tuplet = ((MusicSpan) object).getMode() == MusicSpan.MODE_START
                            ? tupletFactor(((MusicSpan) object).getTupletNum()) : 1f;
                }
                // Spans and any other objects count as length 0, so they never move the position.
                int duration = object instanceof Note ? ((Note) object).getDuration()
                        : object instanceof Silent ? ((Silent) object).getDuration() : 0;
                float at = (float) (offset + position);
                int start = (int) Math.round(at * framesPerUnit());
                // Both ends are rounded and length is the difference, so back-to-back notes meet
                // with no gap or overlap. Example at 689.0625 frames per unit: a quarter at 0
                // takes frames 0..22050, the next starts at 22050.
                int length = (int) Math.round((at + duration * tuplet) * framesPerUnit()) - start;
                if (object instanceof Note) {
                    // contains compares boxed Floats for equality, so at must be computed exactly
                    // as buildCurves computes it for the tie curve.
                    if (ties.times.contains(at)) {
                        // a tied continuation sounds on without a new attack
                        for (Voice voice : sounding) {
                            // Every note head of the sounding chord is lengthened; no new voice
                            // starts.
                            voice.length += length;
                        }
                    } else {
                        mixVoices(mix, sounding);
                        sounding.clear();
                        // The 0.4 leaves headroom for several voices; under a forte level of 1.2
                        // the gain becomes 0.48.
                        float gain = 0.4f * stepAt(volumes, at);
                        for (Melody melody : ((Note) object).getMelody()) {
                            // Each note head of a chord gets its own voice, and the shift curve
                            // adds 12 semitones for an 8va (+1) or takes 12 away for an 8vb (-1).
                            double midi = pitch(melody, info, measure.getKeySig(), carried)
                                    + 12 * stepAt(shifts, at);
                            sounding.add(voice(prefix, midi, start, length, gain));
                        }
                    }
                } else if (duration > 0) {
                    // A rest with a length ends the sounding voices; they still get their release
                    // fade.
                    mixVoices(mix, sounding);
                    sounding.clear();
                }
                // Example: a triplet eighth, 16 units at factor 2/3, moves the position by about
                // 10.67 units.
                position += duration * tuplet;
            }
            // The offset advances by the bar's time signature rather than by the sum of its notes,
            // so a bar that is short of notes still keeps later bars on time.
            offset += measure.getTimeSig().getDuration();
        }
        // Mixes whatever is still sounding when the last bar ends.
        mixVoices(mix, sounding);
    }

    /** One sample sounding from a frame on, for a length plus a short release, at a pitch step. */
    private static final class Voice {
        /**
         * Sample frames, read with linear interpolation.
         */
        float[] data;
        /**
         * First frame of the mix this voice writes to.
         */
        int start;
        /**
         * Frames at full level before the release fade starts.
         */
        int length;
        /**
         * Source frames advanced per output frame: 1 plays the sample as recorded, 2 an octave
         * higher.
         */
        double step;
        float gain;
    }

    private Voice voice(String prefix, double midi, int start, int length, float gain) {
        TreeSet<Integer> available = octaves().get(prefix);
        // the octave whose F (midi 12 * octave + 17) lies nearest
        int wanted = (int) Math.round((midi - 17) / 12);
        Integer octave = available.floor(wanted);
        Integer above = available.ceiling(wanted);
        // The nearest available octave wins; when the octaves below and above are equally far, the
        // lower one is kept. Example: wanted 4 with files 3 and 5 gives 3.
        if (octave == null || (above != null && above - wanted < wanted - octave)) {
            octave = above;
        }
        float[][] sample = sample(prefix + "_f" + octave);
        Voice voice = new Voice();
        voice.data = sample[0];
        voice.start = start;
        voice.length = length;
        // Example: midi 60 played from octave 4 (F at 65) in a 44100 Hz file gives step 2^(-5/12),
        // about 0.749, so the sample is slowed to sound five semitones lower.
        voice.step = Math.pow(2, (midi - (12 * octave + 17)) / 12) * sample[1][0] / SAMPLE_RATE;
        voice.gain = gain;
        return voice;
    }

    private static void mixVoices(float[] mix, ArrayList<Voice> voices) {
        for (Voice voice : voices) {
            float[] data = voice.data;
            // Runs over the length plus the release, and stops at the end of the mix.
            for (int f = 0; f < voice.length + RELEASE_FRAMES && voice.start + f < mix.length; f++) {
                double source = f * voice.step;
                int index = (int) source;
                // Stops once interpolation would need a frame past the end of the sample, so a
                // short sample can end before the note does.
                if (index + 1 >= data.length) {
                    break;
                }
                // Example: with step 0.75 at f = 3, source is 2.25, giving data[2] plus a quarter
                // of the way towards data[3].
                float value = (float) (data[index] + (data[index + 1] - data[index]) * (source - index));
                // Example: 100 frames into the release the envelope is 1 - 100/441, about 0.77.
                float envelope = f < voice.length ? 1f : 1f - (f - voice.length) / (float) RELEASE_FRAMES;
                // Voices add into the mix, so overlapping notes and drums sum.
                mix[voice.start + f] += value * voice.gain * envelope;
            }
        }
    }

    /** The drum pattern of the rhythm, bar by bar, on the beats of each bar's time signature. */
    private void renderRhythm(float[] mix) {
        int type = helper.getType();
        if (type == Rhythm.TYPE_NULL) {
            return;
        }
        double offset = 0;
        for (int bar = 0; bar < song.getMeasureGroups().size(); bar++) {
            TimeSig timeSig = song.getMeasureGroups().get(bar).getMeasures().get(0).getTimeSig();
            int beats = timeSig.getNumerator();
            // Units per beat: 32 for a denominator of 4, and 16 for 8.
            double beat = 128.0 / timeSig.getDenominator();
            for (int b = 0; b < beats; b++) {
                double at = offset + b * beat;
                // The off-beat, halfway to the next beat.
                double half = at + beat / 2;
                // Beats 0, 2, 4 and so on count as strong.
                boolean strong = b % 2 == 0;
                switch (type) {
                    case Rhythm.TYPE_METRONOME:
                        drum(mix, b == 0 ? "tick1" : "tick2", at);
                        break;
                    case Rhythm.TYPE_POP:
                        drum(mix, strong ? "kick" : "snare", at);
                        drum(mix, "hi_hat", at);
                        drum(mix, "hi_hat", half);
                        break;
                    case Rhythm.TYPE_BALLAD:
                        // In 4/4, kick on beat 0, stick on beat 2 (beats / 2) and hi-hat on beats
                        // 1 and 3; in 3/4, beats / 2 is 1, so the stick falls on beat 1.
                        drum(mix, b == 0 ? "kick" : b == beats / 2 ? "stick" : "hi_hat", at);
                        break;
                    case Rhythm.TYPE_JAZZ:
                        drum(mix, "ride", at);
                        if (!strong) {
                            drum(mix, "hi_hat", at);
                            // A second ride stroke two thirds of the way through each weak beat.
                            drum(mix, "ride", at + beat * 2 / 3);
                        }
                        break;
                    case Rhythm.TYPE_ROCK:
                        // The crash plays once, on the first beat of the whole song.
                        if (bar == 0 && b == 0) {
                            drum(mix, "crash", at);
                        }
                        drum(mix, strong ? "kick" : "snare", at);
                        drum(mix, "hi_hat", at);
                        drum(mix, "hi_hat", half);
                        break;
                    case Rhythm.TYPE_DANCE:
                        drum(mix, "kick", at);
                        drum(mix, "hi_hat", half);
                        if (!strong) {
                            drum(mix, "snare", at);
                        }
                        break;
                    case Rhythm.TYPE_WALTZ:
                        drum(mix, b == 0 ? "kick" : "hi_hat", at);
                        break;
                }
            }
            // Advances by the same per-bar durations as renderSong and renderInstrument, so drum
            // hits line up with the notes.
            offset += timeSig.getDuration();
        }
    }

    private void drum(float[] mix, String name, double at) {
        float[][] sample = sample("drums_" + name);
        Voice voice = new Voice();
        voice.data = sample[0];
        voice.start = (int) Math.round(at * framesPerUnit());
        // length + RELEASE_FRAMES is exactly Integer.MAX_VALUE, with no overflow, so mixVoices
        // runs until the sample or the mix ends, always at full envelope.
        voice.length = Integer.MAX_VALUE - RELEASE_FRAMES;
        // Plays the drum at its recorded pitch, adjusted only for its own sample rate.
        voice.step = sample[1][0] / SAMPLE_RATE;
        voice.gain = 0.5f;
        ArrayList<Voice> voices = new ArrayList<>();
        voices.add(voice);
        mixVoices(mix, voices);
    }

    /**
     * Midi pitch of one note head: the clef turns its staff step (0 = middle line, growing
     * downwards) into a letter and octave, then the accidental, an earlier accidental on the same
     * step in the bar, or the key signature raises or lowers it (coron and sori by a quarter tone).
     */
    static double pitch(Melody melody, InsInfo info, KeySig keySig, HashMap<Integer, Double> carried) {
        int dist = melody.getDist();
        int clef = info.getClef();
        // The same shift goes into the step (7 staff steps per octave) and into the octave below.
        int shift = Syllable.computeFrameOffset(dist, clef);
        int step = dist + 7 * shift;
        // Example: with treble clef, dist 0 and shift 0, step 0 gives letter 6 (B); with the F
        // clef, letter 1 (D); with the C clef, letter 0 (C).
        int letter = clef == InsInfo.CLEF_F ? 1 - step : clef == InsInfo.CLEF_C ? -step : 6 - step;
        int octave = (clef == InsInfo.CLEF_F ? 3 : 4) + shift + info.getOctOffset();
        double alter;
        switch (melody.getAccidental()) {
            case Melody.ACC_NATURAL: alter = 0; break;
            case Melody.ACC_SHARP: alter = 1; break;
            case Melody.ACC_FLAT: alter = -1; break;
            case Melody.ACC_DSHARP: alter = 2; break;
            case Melody.ACC_DFLAT: alter = -2; break;
            case Melody.ACC_CORON: alter = -0.5; break;
            case Melody.ACC_SORI: alter = 0.5; break;
            default:
                // No written accidental: an earlier accidental on the same staff step in this bar
                // wins over the key signature.
                Double earlier = carried.get(dist);
                alter = earlier != null ? earlier : keyAlter(keySig, letter);
        }
        // Only a written accidental is remembered for the rest of the bar.
        if (melody.getAccidental() != Melody.ACC_NULL) {
            carried.put(dist, alter);
        }
        // Example: B in octave 4 with no alteration gives 12 * 5 + 11 = 71; the same note with a
        // sori gives 71.5.
        return 12 * (octave + 1) + SEMITONES[letter] + alter;
    }

    /** Key signature slot i holds the letter (4 - i) mod 7: slot 0 is G, slot 1 is F, ... */
    private static double keyAlter(KeySig keySig, int letter) {
        int[] sigs = keySig.getSigs();
        for (int i = 0; i < sigs.length; i++) {
            // Adding 7 before the second modulo keeps the letter in 0..6 for slots past 4; slot 5
            // gives 6 (B).
            if (((4 - i) % 7 + 7) % 7 == letter && sigs[i] != KeySig.SIG_NULL) {
                switch (sigs[i]) {
                    case KeySig.SIG_FLAT: return -1;
                    case KeySig.SIG_SHARP: return 1;
                    case KeySig.SIG_CORON: return -0.5;
                    case KeySig.SIG_SORI: return 0.5;
                }
            }
        }
        return 0;
    }

    private static float tupletFactor(int num) {
        switch (num) {
            // The factor is the share of written time a tuplet note gets: a triplet (3) plays in
            // 2/3 of its value, a quintuplet (5) in 4/5.
            case 2: case 4: case 8: return 0.75f;
            case 3: case 6: case 9: return 0.6666667f;
            case 5: return 0.8f;
            case 7: return 0.5714286f;
            default: return 1f;
        }
    }

    private static float level(int dynType) {
        switch (dynType) {
            case MusicSpan.DYN_PPP: return 0.1f;
            case MusicSpan.DYN_PP: return 0.25f;
            case MusicSpan.DYN_P: return 0.5f;
            case MusicSpan.DYN_MP: return 0.75f;
            case MusicSpan.DYN_F: return 1.2f;
            case MusicSpan.DYN_FF: return 1.4f;
            case MusicSpan.DYN_FFF: return 1.5f;
            // Any other dynamic type, mf among them, leaves the level at 1.
            default: return 1f;
        }
    }

    /** The value of the last point at or before the given time; 1 before the first. */
    static float stepAt(CurveBuilder curve, float time) {
        float value = 1f;
        // Relies on the times being in ascending order, as buildCurves adds them while walking
        // forward, and stops at the first later point.
        for (int i = 0; i < curve.times.size() && time >= (Float) curve.times.get(i); i++) {
            value = ((Number) curve.values.get(i)).floatValue();
        }
        return value;
    }

    /**
     * Per instrument, the tie curve (FALSE where a tied continuation starts), the octave-shift
     * curve (+1 8va, -1 8vb, 0 off) and the volume curve (dynamics, and hairpins that ramp note by
     * note towards the next dynamic), over time in 1/128-whole units: [ties, shifts, volumes][i].
     * The same curves as the playback role of SongEditor(Song), which is not in the build yet.
     */
    static CurveBuilder[][] buildCurves(Song song) {
        int count = song.getInstruments().size();
        CurveBuilder[][] curves = new CurveBuilder[3][count];
        ArrayList<MeasureGroup> groups = song.getMeasureGroups();
        for (int i = 0; i < count; i++) {
            for (int k = 0; k < 3; k++) {
                curves[k][i] = new CurveBuilder();
                // Each curve gets its own empty lists before any point is added.
                curves[k][i].times = new ArrayList();
                curves[k][i].values = new ArrayList();
            }
            CurveBuilder tie = curves[0][i], shift = curves[1][i], volume = curves[2][i];
            // Starting points make the curves answer 0 (no shift) and 1 (normal level) until a
            // span changes them.
            shift.addIntPoint(0f, 0);
            volume.addFloatPoint(0f, 1f);
            double offset = 0;
            // Kept per instrument and carried across bar lines, so a tie, tuplet or hairpin may
            // span several bars.
            boolean inTie = false, inHairpin = false;
            int tieLength = 0, notesPassed = 0, hairpinNotes = 0;
            float startVolume = 1f, endVolume = 1f, tuplet = 1f;
            for (int g = 0; g < groups.size(); g++) {
                Measure measure = groups.get(g).getMeasures().get(i);
                double position = 0;
                ArrayList<MusicObject> objects = measure.getMusicObjects();
                for (int j = 0; j < objects.size(); j++) {
                    MusicObject object = objects.get(j);
                    float at = (float) (offset + position);
                    if (object instanceof MusicSpan) {
                        MusicSpan span = (MusicSpan) object;
                        int mode = span.getMode();
                        switch (span.getType()) {
                            case MusicSpan.TYPE_TIE:
                                // A start or a stop resets the count; only a start leaves the tie
                                // open.
                                if (mode == MusicSpan.MODE_START || mode == MusicSpan.MODE_STOP) {
                                    tieLength = 0;
                                    inTie = mode == MusicSpan.MODE_START;
                                }
                                break;
                            case MusicSpan.TYPE_TUPLET:
                                if (mode == MusicSpan.MODE_START) {
                                    // In this pass only a stop resets the factor.
                                    tuplet = tupletFactor(span.getTupletNum());
                                } else if (mode == MusicSpan.MODE_STOP) {
                                    tuplet = 1f;
                                }
                                break;
                            case MusicSpan.TYPE_8VA:
                            case MusicSpan.TYPE_8VB:
                                if (mode == MusicSpan.MODE_START) {
                                    shift.addIntPoint(at, span.getType() == MusicSpan.TYPE_8VA ? 1 : -1);
                                } else if (mode == MusicSpan.MODE_STOP) {
                                    shift.addIntPoint(at, 0);
                                }
                                break;
                            case MusicSpan.TYPE_DYNAMIC:
                                if (mode == MusicSpan.MODE_NULL) {
                                    // A plain dynamic sets the level from its own time on.
                                    volume.addFloatPoint(at, level(span.getDynType()));
                                } else if (mode == MusicSpan.MODE_START) {
                                    // The ramp starts from the level in force where the hairpin
                                    // begins.
                                    startVolume = stepAt(volume, at);
                                    endVolume = 0f;
                                    hairpinNotes = 0;
                                    boolean closed = false;
                                    // the dynamic after the hairpin, and the notes up to its end
                                    for (int sg = g; sg < groups.size(); sg++) {
                                        ArrayList<MusicObject> later = groups.get(sg).getMeasures().get(i).getMusicObjects();
                                        for (int sj = sg == g ? j + 1 : 0; sj < later.size(); sj++) {
                                            MusicObject next = later.get(sj);
                                            if (next instanceof Note && !closed) {
                                                hairpinNotes++;
                                            }
                                            if (next instanceof MusicSpan && ((MusicSpan) next).getType() == MusicSpan.TYPE_DYNAMIC) {
                                                if (((MusicSpan) next).getMode() == MusicSpan.MODE_STOP) {
                                                    closed = true;
                                                } else if (((MusicSpan) next).getMode() == MusicSpan.MODE_NULL && endVolume == 0f) {
                                                    endVolume = level(((MusicSpan) next).getDynType());
                                                }
                                            }
                                        }
                                    }
                                    // A hairpin with no closing stop gets no ramp.
                                    if (!closed) {
                                        hairpinNotes = 0;
                                    }
                                    // The ramp is used only when its direction fits: dynType 209
                                    // needs a louder end level, and 210 a softer one.
                                    inHairpin = endVolume != 0f && hairpinNotes != 0
                                            && (endVolume > startVolume && span.getDynType() == 209
                                            || endVolume < startVolume && span.getDynType() == 210);
                                    notesPassed = 0;
                                } else if (mode == MusicSpan.MODE_STOP) {
                                    inHairpin = false;
                                }
                                break;
                        }
                    }
                    // Trace: a tie start is counted as 1 after its own check, so the first note
                    // after it (count 1) attacks, and a second note (count 2) gets a FALSE point
                    // and sounds on without a new attack.
                    if (inTie && tieLength > 1) {
                        tie.times.add(at);
                        tie.values.add(Boolean.FALSE);
                    }
                    if (inHairpin && object instanceof Note) {
                        notesPassed++;
                    }
                    if (inHairpin && notesPassed > 0) {
                        // Example: from 0.5 towards 1.2 over 4 notes, the notes get 0.675, 0.85,
                        // 1.025 and 1.2.
                        volume.addFloatPoint(at, (float) notesPassed / hairpinNotes * (endVolume - startVolume) + startVolume);
                    }
                    int duration = object instanceof Note ? ((Note) object).getDuration()
                            : object instanceof Silent ? ((Silent) object).getDuration() : 0;
                    position += duration * tuplet;
                    if (inTie) {
                        tieLength++;
                    }
                }
                // Advances by the bar's time signature, the same as renderInstrument, so curve
                // times and note times match.
                offset += measure.getTimeSig().getDuration();
            }
        }
        return curves;
    }

    /** R$raw prefix of an instrument: its base name lower-cased, spaces as underscores; piano when it has no samples. */
    static String samplePrefix(InsInfo info) {
        // Example: a base name of "French Horn" becomes "french_horn"; the main name is used only
        // when the base name is null or empty.
        String name = info.getBaseName() == null || info.getBaseName().isEmpty() ? info.getMainName() : info.getBaseName();
        String prefix = name.trim().toLowerCase().replace(' ', '_');
        return octaves().containsKey(prefix) ? prefix : "piano";
    }

    private static synchronized HashMap<String, TreeSet<Integer>> octaves() {
        if (octaves == null) {
            octaves = new HashMap<>();
            // Builds the table once from the public fields of R$raw. Example: "french_horn_f3"
            // splits at its last "_f" into prefix "french_horn" and octave 3.
            for (Field field : R$raw.class.getFields()) {
                String name = field.getName();
                int cut = name.lastIndexOf("_f");
                // Drum files are left out, and a name that starts with "_f" (cut 0) is skipped.
                if (!name.startsWith("drums_") && cut > 0) {
                    octaves.computeIfAbsent(name.substring(0, cut), k -> new TreeSet<>())
                            .add(Integer.parseInt(name.substring(cut + 2)));
                }
            }
        }
        return octaves;
    }

    /** The raw sample of that R$raw field, decoded from its 16-bit PCM WAV once. */
    private static synchronized float[][] sample(String name) {
        // Each name is decoded once, and the cache lives as long as the class.
        float[][] decoded = samples.get(name);
        if (decoded == null) {
            try {
                // The sample name is looked up as a static int field of R$raw, which holds the
                // resource id.
                int id = R$raw.class.getField(name).getInt(null);
                // Needs SettingsStore.instance to hold an activity whose resources can open the
                // file.
                Resources resources = SettingsStore.instance.getActivity().getResources();
                try (InputStream in = resources.openRawResource(id)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = in.read(chunk)) > 0; ) {
                        bytes.write(chunk, 0, n);
                    }
                    decoded = decodeWav(bytes.toByteArray());
                }
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("sample " + name, e);
            }
            samples.put(name, decoded);
        }
        return decoded;
    }

    /** RIFF WAV, 16-bit PCM: the first channel as floats, and the sample rate. */
    static float[][] decodeWav(byte[] wav) {
        int channels = 1;
        float rate = SAMPLE_RATE;
        // Skips the 12-byte RIFF header and then walks the chunks, each an id plus a little-endian
        // size.
        int at = 12;
        while (at + 8 <= wav.length) {
            String id = new String(wav, at, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = readInt(wav, at + 4);
            if (id.equals("fmt ")) {
                // Offsets from the chunk start: format tag at +8 (1 is PCM), channel count at +10,
                // rate at +12 and bits per sample at +22.
                if (readShort(wav, at + 8) != 1 || readShort(wav, at + 22) != 16) {
                    throw new IllegalArgumentException("not 16-bit PCM");
                }
                channels = readShort(wav, at + 10);
                rate = readInt(wav, at + 12);
            } else if (id.equals("data")) {
                // The size is capped by the bytes really present, and frames count whole
                // interleaved frames. Example: 1000 data bytes in stereo give 250 frames.
                int frames = Math.min(size, wav.length - at - 8) / (2 * channels);
                float[] data = new float[frames];
                for (int f = 0; f < frames; f++) {
                    // Reads only the first channel of each frame; the short cast restores the
                    // sign, so the values fall in -1 to just below 1.
                    data[f] = (short) readShort(wav, at + 8 + 2 * channels * f) / 32768f;
                }
                return new float[][] {data, {rate}};
            }
            // Chunks of odd size carry one pad byte, which is skipped too.
            at += 8 + size + (size & 1);
        }
        throw new IllegalArgumentException("no data chunk");
    }

    private static int readShort(byte[] b, int at) {
        // Unsigned 16-bit little-endian value, 0..65535.
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    private static int readInt(byte[] b, int at) {
        // Two little-endian halves, with the low half first.
        return readShort(b, at) | readShort(b, at + 2) << 16;
    }
}
