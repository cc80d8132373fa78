/*
 * Performs a single write for one MSong on the connection passed to invoke, as the callback
 * SongDaoHolder hands to u_2.J for save and delete. Each prepared statement goes to
 * CloseUtils.closeFinally on both the normal and the failing path, and failures are rethrown
 * unchanged.
 */
package app.data.db;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import dao.EntityAdapter;

import functions.Callback1;

import io.CloseUtils;



import ir.calmenix.app.models.MSong;

import sqlite.Connection;
import sqlite.Statement;

/**
 * Runs one song write on the given connection. Mode 0 deletes and every other mode upserts, and
 * both return Unit.INSTANCE.
 */
public final class SongDatabaseAction implements Callback1 {
    // 0 deletes the song; any other value inserts or replaces it.
    public final int mode;
    public final SongDaoHolder daoHolder;
    /**
     * May be null; invoke then runs no SQL in either mode and still returns Unit.INSTANCE.
     */
    public final MSong song;

    public SongDatabaseAction(SongDaoHolder songDaoHolder, MSong mSong, int i) {
        this.mode = i;
        this.daoHolder = songDaoHolder;
        this.song = mSong;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument must be a Connection; any other object throws ClassCastException before any
        // SQL is prepared.
        Connection _connection = (Connection) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                EntityAdapter deleteHelper = this.daoHolder.deleteHelper;
                MSong song = this.song;
                if (song != null) {
                    Statement statement = _connection.prepare("DELETE FROM `MSong` WHERE `id` = ?");
                    try {
                        Intrinsics.checkNotNullParameter(statement, "statement");
                        // Only the id is bound, so a song whose id matches no row deletes nothing
                        // and raises no error.
                        statement.bindLong(1, song.getId());
                        statement.step();
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(statement, e);
                        // Rethrowing after closeFinally keeps the original failure visible to the
                        // caller.
                        throw e;
                    }
                    CloseUtils.closeFinally(statement, null);
                    // SQLite's changes() reports how many rows the last statement modified; the
                    // count is read but does not change what invoke returns.
                    Statement changesStatement = _connection.prepare("SELECT changes()");
                    try {
                        changesStatement.step();
                        changesStatement.getLong(0);
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(changesStatement, e);
                        throw e;
                    }
                    CloseUtils.closeFinally(changesStatement, null);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                SongInsertAdapter jsonRequest = this.daoHolder.insertAdapter;
                MSong song2 = this.song;
                if (song2 != null) {
                    // INSERT OR REPLACE deletes any row that conflicts on a unique constraint
                    // before inserting. insertAdapter.bind fills the 16 placeholders, so its bind
                    // positions must follow this column order.
                    Statement insertStatement = _connection.prepare("INSERT OR REPLACE INTO `MSong` (`id`,`name`,`persianName`,`price`,`score`,`scoreCount`,`userRating`,`isBookmarked`,`difficulty`,`status`,`owner`,`tags`,`instruments`,`hasValidId`,`isBought`,`raw`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        jsonRequest.bind(insertStatement, song2);
                        insertStatement.step();
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(insertStatement, e);
                        throw e;
                    }
                    CloseUtils.closeFinally(insertStatement, null);
                }
                return Unit.INSTANCE;
        }
    }
}
