/*
 * Holds a list of items with start and end indices, a frame length and a gain.
 */
package app.player;

import java.util.ArrayList;

public final class TrackSegment {
    public ArrayList items;
    public int startIndex;
    public int endIndex;
    public int lengthFrames;
    public float gain;
}
