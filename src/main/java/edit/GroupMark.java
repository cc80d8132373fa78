package edit;

/**
 * The measure group a two-tap group tool (letter marks, repeat) was first tapped on, with its
 * score line and the tap's x. group -1 means no first tap yet.
 */
public final class GroupMark {
    public int group;
    public int line;
    public float x;

    public GroupMark() {
    }

    public GroupMark(int group, int line, float x) {
        this.group = group;
        this.line = line;
        this.x = x;
    }
}
