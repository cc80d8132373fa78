/*
 * Maps a time signature's text value to the rhythm type ids offered for it. Each call builds a new
 * array, so a caller may change its copy without affecting later calls.
 */
package app.rhythm;

import ir.calmenix.app.base.Rhythm;
import ir.calmenix.app.base.TimeSig;

/** The rhythms (Rhythm.TYPE_*) that a time signature allows; None first and Metronome second. */
public class TimeSignatureHelper {

    public static int[] getAvailableRhythms(TimeSig timeSig) {
        // The match is on the exact text of getValue(), so a signature such as 5/4 or 9/8 gets the
        // default pair; a null value makes the switch throw NullPointerException.
        switch (timeSig.getValue()) {
            case "4/4":
                return new int[] {Rhythm.TYPE_NULL, Rhythm.TYPE_METRONOME, Rhythm.TYPE_POP, Rhythm.TYPE_BALLAD,
                        Rhythm.TYPE_JAZZ, Rhythm.TYPE_ROCK, Rhythm.TYPE_DANCE};
            case "2/2":
            case "2/4":
                return new int[] {Rhythm.TYPE_NULL, Rhythm.TYPE_METRONOME, Rhythm.TYPE_POP, Rhythm.TYPE_ROCK,
                        Rhythm.TYPE_DANCE};
            case "3/4":
            case "3/2":
            case "3/8":
                return new int[] {Rhythm.TYPE_NULL, Rhythm.TYPE_METRONOME, Rhythm.TYPE_WALTZ};
            case "6/8":
            case "12/8":
                return new int[] {Rhythm.TYPE_NULL, Rhythm.TYPE_METRONOME, Rhythm.TYPE_BALLAD};
            default:
                return new int[] {Rhythm.TYPE_NULL, Rhythm.TYPE_METRONOME};
        }
    }

    /**
     * Returns the same list as getAvailableRhythms, under a second name.
     */
    public static int[] getRhythmIds(TimeSig timeSig) {
        return getAvailableRhythms(timeSig);
    }
}
