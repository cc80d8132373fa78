/*
 * Opens AppDatabase through Room with the version 1 to 2 migration and runs each DAO call on one
 * background thread, waiting for its result. Two tests first write a raw SQLite file under the
 * same database name. This sets up an old or a mismatched table that Room must then either migrate
 * or refuse.
 */
package app.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.google.gson.Gson;

import ir.calmenix.app.models.Instrument;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.Tag;
import ir.calmenix.app.models.User;
import ir.calmenix.app.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The offline song database, built the way MainActivity builds it: the rules the library's offline
 * songs rest on that the job tests do not reach (type converters, the server-id filter, the
 * version 1 to 2 migration, the schema check).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongDatabaseTest {
    private Context context;
    /**
     * Kept so that tearDown can close whichever database the test opened; JUnit creates a new
     * instance for each test, so the field starts out null.
     */
    private AppDatabase db;
    // Room refuses queries on the main thread, which is the test thread here.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (db != null) {
            db.close();
        }
        io.shutdownNow();
    }

    private AppDatabase open() {
        // The name must match the raw files written below so that Room opens them; without the
        // migration, Room would refuse to upgrade the version 1 file.
        db = Room.databaseBuilder(context, AppDatabase.class, "calmenix")
                .addMigrations(DatabaseHolder.MIGRATION_1_2).build();
        return db;
    }

    private <T> T onIo(Callable<T> call) throws Exception {
        try {
            return io.submit(call).get();
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so a test catches the exception the call itself
            // threw, such as the schema check's IllegalStateException.
            throw (Exception) e.getCause();
        }
    }

    private static MSong song(int id, String name, boolean hasValidId) {
        // id and name are spliced into the JSON without escaping, so names must not contain
        // quotes; hasValidId decides whether getAllDownloads lists the song.
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\",\"persianName\":\"p\","
                + "\"price\":2500,\"score\":3.5,\"scoreCount\":4,\"userRating\":2,\"isBookmarked\":true,"
                + "\"difficulty\":3,\"status\":1,\"hasValidId\":" + hasValidId + ",\"isBought\":true,\"raw\":\"{}\","
                + "\"owner\":{\"id\":7,\"name\":\"ana\"},\"tags\":[{\"id\":1,\"name\":\"pop\"}],"
                + "\"instruments\":[{\"id\":2,\"name\":\"piano\"},{\"id\":5,\"name\":\"tar\"}]}", MSong.class);
    }

    @Test
    public void savedSongIsReadBackWithEveryField() throws Exception {
        SongDaoHolder dao = open().songDao();
        // The lambda returns null only because Callable needs a value.
        onIo(() -> { dao.save(song(11, "first", false)); return null; });

        List<MSong> songs = onIo(dao::getAllDownloads);
        assertEquals(1, songs.size());
        MSong read = songs.get(0);
        assertEquals(11, read.getId());
        assertEquals("first", read.getName());
        assertEquals(2500, read.getPrice());
        // A tolerance of zero works because 3.5 is exact in a float.
        assertEquals(3.5f, read.getScore(), 0f);
        assertEquals(3, read.getDifficulty());
        assertTrue(read.isBookmarked() && read.isBought());
        assertEquals(7, read.getOwner().getId());
        assertEquals("pop", read.getTags().get(0).getName());
        assertEquals(Arrays.asList("piano", "tar"),
                Arrays.asList(read.getInstruments().get(0).getName(), read.getInstruments().get(1).getName()));
    }

    @Test
    public void songsWithAServerIdAreNotOfflineDownloads() throws Exception {
        SongDaoHolder dao = open().songDao();
        // Song 1 carries a server id, so only song 2 is expected back.
        onIo(() -> { dao.save(song(1, "uploaded", true)); dao.save(song(2, "local", false)); return null; });
        List<MSong> songs = onIo(dao::getAllDownloads);
        assertEquals(1, songs.size());
        assertEquals(2, songs.get(0).getId());
    }

    @Test
    public void versionOneDatabaseKeepsItsSongsAfterTheMigration() throws Exception {
        // A hand-made version 1 table with four columns; the migration must bring it to the
        // version 2 shape before Room's schema check passes.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("calmenix"), null);
        v1.execSQL("CREATE TABLE MSong (id INTEGER NOT NULL PRIMARY KEY, name TEXT, price INTEGER NOT NULL, owner TEXT)");
        // owner is stored as the Gson JSON of a new User, the form the converter reads back, so
        // its id is expected to read as 0.
        v1.execSQL("INSERT INTO MSong (id, name, price, owner) VALUES (?, ?, ?, ?)",
                new Object[] {9, "old", 700, new Gson().toJson(new User())});
        // setVersion writes SQLite's user_version, which Room compares with the version it expects
        // in order to decide whether to migrate.
        v1.setVersion(1);
        v1.close();

        List<MSong> songs = onIo(open().songDao()::getAllDownloads);
        assertEquals(1, songs.size());
        assertEquals("old", songs.get(0).getName());
        assertEquals(700, songs.get(0).getPrice());
        assertEquals(0, songs.get(0).getOwner().getId());
    }

    @Test
    public void tableThatDoesNotMatchTheSchemaIsRefused() throws Exception {
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("calmenix"), null);
        v2.execSQL("CREATE TABLE MSong (id INTEGER NOT NULL PRIMARY KEY, name TEXT)");
        // The file is marked as version 2, so no migration runs and Room's check of the existing
        // table must fail.
        v2.setVersion(2);
        v2.close();

        SongDaoHolder dao = open().songDao();
        try {
            // Room opens the file on first use, so the refusal shows up here as the query's
            // exception; fail runs only if the query succeeds.
            onIo(dao::getAllDownloads);
            fail("a table without the version 2 columns was accepted");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("MSong"));
        }
    }
}
