package edit;

/**
 * The object a two-tap editor tool (slur, hairpin, ottava) was first tapped on: its measure group,
 * its index in the measure, the score line and the tap's x. group -1 means no first tap yet.
 */
public final class NotePosition {
    public int group;
    public int index;
    public int line;
    public float x;

    public NotePosition() {
    }

    public NotePosition(float x, int group, int index, int line) {
        this.x = x;
        this.group = group;
        this.index = index;
        this.line = line;
    }

    public NotePosition(int group, int index) {
        this.group = group;
        this.index = index;
    }
}
