package app.callbacks;

import androidx.room.RoomDatabase;

/**
 * The name SongDaoHolder gives the Room database it runs its queries on.
 */
public abstract class Database extends RoomDatabase {
}
