package h0;

/**
 * One row of PRAGMA foreign_key_list: the key's id and seq, and the column it maps from and to.
 */
public final class ForeignKeyMapping implements Comparable<ForeignKeyMapping> {
    public final int a;
    public final int b;
    public final String c;
    public final String d;

    public ForeignKeyMapping(int id, int sequence, String from, String to) {
        this.a = id;
        this.b = sequence;
        this.c = from;
        this.d = to;
    }

    @Override
    public int compareTo(ForeignKeyMapping other) {
        int byId = Integer.compare(a, other.a);
        return byId != 0 ? byId : Integer.compare(b, other.b);
    }
}
