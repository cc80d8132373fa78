package layout;

/**
 * Row slots of one page, written by StaffRenderer.buildPositions. Slot i = row * count + staff.
 * xs: x where the row's notes may start; ys: x where the row ends; offsets: y of each staff's
 * middle line.
 */
public final class SpacingData {
    public int count;
    public int perRow;
    public float[] xs;
    public float[] ys;
    public float[] offsets;

    /** Slots per row (one per staff). */
    public int getStride() {
        return count;
    }

    /** Rows per page. */
    public int getPerPage() {
        return perRow;
    }

    public float[] getRowXs() {
        return ys;
    }

    public float[] getStaffYs() {
        return offsets;
    }
}
