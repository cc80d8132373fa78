package app.data.db;

import app.callbacks.Database;

import app.db.JsonRequest;

import dao.EntityAdapter;

/**
 * Holds the database and the adapters SongDatabaseAction reads. insertAdapter is given a reference
 * back to this holder.
 */
public final class SongDaoHolder {
    public final EntityAdapter statementCache = new EntityAdapter();
    public final Database database;
    public final JsonRequest insertAdapter;
    public final EntityAdapter deleteHelper;

    public SongDaoHolder(Database database) {
        this.database = database;
        this.insertAdapter = new JsonRequest(6, this);
        this.deleteHelper = new EntityAdapter();
    }
}
