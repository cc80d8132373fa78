/*
 * Holds an envelope as parallel arrays of times and levels.
 */
package app.player;

public final class Envelope {
    public float[] times;
    public float[] levels;
}
