package ir.calmenix.app.room;

import persistence.RoomBase;

import app.data.db.SongDaoHolder;

/**
 * Room database for the app's songs.
 */
public abstract class AppDatabase extends RoomBase {

    /**
     * Get the song DAO.
     *
     * @return SongDaoHolder instance
     */
    public abstract SongDaoHolder getSongDao();

    public final SongDaoHolder songDao() {
        return getSongDao();
    }

    public final SongDaoHolder songDaoHolder() {
        return getSongDao();
    }

}
