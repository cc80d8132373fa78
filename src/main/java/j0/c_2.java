package j0;

import androidx.sqlite.SQLiteStatement;

import sqlite.Statement;

/**
 * A prepared statement under the short names SongLoader and the schema check read it by: a0 steps,
 * v reads a long, h0 a double, s text, and S asks whether the column is null.
 */
public class c_2 extends Statement {

    public c_2(SQLiteStatement statement) {
        super(statement);
    }

    public final boolean a0() {
        return step();
    }

    public final long v(int index) {
        return getLong(index);
    }

    public final double h0(int index) {
        return getDouble(index);
    }

    public final String s(int index) {
        return getText(index);
    }

    public final boolean S(int index) {
        return isNull(index);
    }
}
