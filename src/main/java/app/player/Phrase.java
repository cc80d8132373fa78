/*
 * Holds a pitch, a syllable array, counters, a current syllable and frame arrays.
 */
package app.player;

public final class Phrase {
    public float pitch;
    public Syllable[] syllables;
    public int length;
    public int count;
    public Syllable current;
    public int[] endFrames;
    public int[] startFrames;
}
