package mapping;

/**
 * Beam flags of one segment, indexed [measure][object]: 0 drawn alone, 1 in a beamed group, 2 the
 * last note of a group.
 */
public final class NoteMatrix {
    public int[][] flags;

    public NoteMatrix(int[][] flags) {
        this.flags = flags;
    }
}
