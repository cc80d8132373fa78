package app.data.db;

import androidx.fragment.app.u_2;

import app.callbacks.Database;

import app.core.SongLoader;

import dao.EntityAdapter;

import ir.calmenix.app.models.MSong;

import java.util.List;

/**
 * Holds the database and the adapters SongDatabaseAction reads, and runs the song queries on that
 * database.
 */
public final class SongDaoHolder {
    public final EntityAdapter statementCache = new EntityAdapter();
    public final Database database;
    public final SongInsertAdapter insertAdapter;
    public final EntityAdapter deleteHelper;

    public SongDaoHolder(Database database) {
        this.database = database;
        this.insertAdapter = new SongInsertAdapter();
        this.deleteHelper = new EntityAdapter();
    }

    /**
     * Every song kept on this device that has no server id yet (SongLoader's query).
     */
    public List<MSong> getAllDownloads() {
        return (List<MSong>) u_2.J(database, true, false, new SongLoader(9));
    }

    /**
     * Inserts the song, or replaces the row with its id.
     */
    public void save(MSong song) {
        u_2.J(database, false, true, new SongDatabaseAction(this, song, 1));
    }

    /**
     * Deletes the row with the song's id.
     */
    public void delete(MSong song) {
        u_2.J(database, false, true, new SongDatabaseAction(this, song, 0));
    }
}
