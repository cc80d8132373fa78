/*
 * Keeps samples in a float array plus a list of pending numeric values; flushPending appends the
 * pending values to the end of the array and starts an empty list.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;


public final class SampleBuffer {
    public float[] values;
    public int count;
    public ArrayList pendingValues;
    public ArrayList valueList;
    public ArrayList pointList;
    public ArrayList timeList;
    public ScopedAudioTrack track;

    public final void flushPending() {
        // The merged array holds both parts, e.g. 3 existing plus 2 pending gives 5, with pending
        // values at indices 3 and 4.
        float[] merged = new float[this.values.length + this.pendingValues.size()];
        int i = 0;
        for (int i2 = 0; i2 < this.values.length; i2++) {
            merged[i2] = this.values[i2];
        }
        int pendingSize = this.pendingValues.size();
        while (i < pendingSize) {
            int destIndex = this.values.length + i;
            Object val = this.pendingValues.get(i);
            // A null entry throws here; any Number is accepted and converted to float.
            Intrinsics.checkNotNullExpressionValue(val, "get(...)");
            merged[destIndex] = ((Number) val).floatValue();
            i++;
        }
        // A new list replaces the old one rather than clearing it.
        this.pendingValues = new ArrayList();
        this.values = merged;
    }
}
