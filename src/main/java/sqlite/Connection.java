package sqlite;

import androidx.sqlite.SQLiteConnection;

/**
 * A connection whose prepare hands back Statement; every call goes to the connection it wraps.
 */
public class Connection implements SQLiteConnection {
    public final SQLiteConnection connection;

    public Connection(SQLiteConnection connection) {
        this.connection = connection;
    }

    @Override
    public Statement prepare(String sql) {
        return new Statement(connection.prepare(sql));
    }

    @Override
    public void close() {
        connection.close();
    }
}
