/*
 * Holds a named, weighted syllable with lists of frames and marks, and a static helper that
 * computes how many steps of 7 move a frame into a range chosen by type.
 */
package app.player;

import java.util.ArrayList;

public final class Syllable {
    public final String name;
    public final float weight;
    public final ArrayList frames;
    public final ArrayList marks;

    public Syllable(String name, float weight) {
        this.name = name;
        this.weight = weight;
        this.frames = new ArrayList();
        this.marks = new ArrayList();
    }

    // Shift in steps of 7 that brings the frame into the range for the given type:
    // positive when below the range, negative when above it.
    public static int computeFrameOffset(int frame, int type) {
        // Ranges are 0 to 6 for type 1, -5 to 1 for type 2 and -6 to 0 for type 3; any other type
        // gives 0.
        switch (type) {
            case 1:
                if (frame < 0) {
                    // Example: frame -9 gives ceil(9/7) = 2, and -9 + 14 = 5 lies in range.
                    return (int) Math.ceil((float) (0 - frame) / 7.0);
                }
                if (frame > 6) {
                    // Example: frame 20 gives ceil(14/7) = 2, returns -2, and 20 - 14 = 6 is the
                    // upper bound.
                    return -((int) Math.ceil((float) (frame - 6) / 7.0));
                }
                return 0;
            case 2:
                if (frame < -5) {
                    return (int) Math.ceil((float) ((-5) - frame) / 7.0);
                }
                if (frame > 1) {
                    return -((int) Math.ceil((float) (frame - 1) / 7.0));
                }
                return 0;
            case 3:
                if (frame < -6) {
                    return (int) Math.ceil((float) ((-6) - frame) / 7.0);
                }
                if (frame > 0) {
                    // The upper bound is 0, so the frame itself is the excess; frame 1 gives -1.
                    return -((int) Math.ceil((float) frame / 7.0));
                }
                return 0;
            default:
                return 0;
        }
    }
}
