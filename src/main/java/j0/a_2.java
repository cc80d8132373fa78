package j0;

import androidx.sqlite.SQLiteConnection;

import sqlite.Connection;

/**
 * A connection under the short name SongLoader and the schema check take it by; r0 prepares a
 * statement. Being a Connection too, it serves SongDatabaseAction as well.
 */
public class a_2 extends Connection {

    public a_2(SQLiteConnection connection) {
        super(connection);
    }

    @Override
    public c_2 prepare(String sql) {
        return new c_2(connection.prepare(sql));
    }

    public final c_2 r0(String sql) {
        return prepare(sql);
    }
}
