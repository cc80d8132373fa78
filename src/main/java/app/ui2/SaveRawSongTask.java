/*
 * Saves the note editor's song. invokeSuspend serializes the fragment's song with Gson into the
 * raw field of its MSong, then passes that MSong to a SongDatabaseAction run on the song DAO's
 * database. invoke builds a fresh copy through create and runs its body at once.
 */
package app.ui2;

import androidx.fragment.app.u_2;

import com.google.gson.Gson;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.room.AppDatabase;

import async.Completion;
import engine.SuspendBlock;
import functions.Action2;
import outcome.Results;
import result.Done;
import app.data.db.DatabaseHolder;
import app.data.db.SongDaoHolder;
import app.data.db.SongDatabaseAction;
import util.Checks;

public final class SaveRawSongTask extends SuspendBlock implements Action2 {
    public final NoteEditorFragment f;

    public SaveRawSongTask(NoteEditorFragment f, Completion completion) {
        super(completion);
        this.f = f;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh task per call ties each run to its own completion.
        SaveRawSongTask task = (SaveRawSongTask) create(scope, (Completion) completion);
        kotlin.Unit result = Done.INSTANCE;
        // invoke returns Done whatever invokeSuspend returns.
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new SaveRawSongTask(this.f, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure result.
        Results.throwOnFailure(obj);
        NoteEditorFragment fragment = this.f;
        MSong song = fragment.mSong;
        Checks.requireNonNull(song);
        Gson gson = new Gson();
        song.setRaw(gson.toJson(fragment.song));
        AppDatabase database = DatabaseHolder.database;
        // The shared database must be opened before this task runs.
        if (database == null) {
            Checks.throwUninitialized("db");
            throw null;
        }
        SongDaoHolder songDao = database.songDaoHolder();
        MSong song2 = fragment.mSong;
        Checks.requireNonNull(song2);
        // Writes the updated song to the database
        SongDatabaseAction transactionObject = new SongDatabaseAction(songDao, song2, 1);
        u_2.J(songDao.database, false, true, transactionObject);
        return Done.INSTANCE;
    }
}
