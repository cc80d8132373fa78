/*
 * Gives Room the insert statement for MSong and binds one entity's fields into it. Room uses
 * createQuery for the SQL and calls bind once per entity. Booleans are stored as 0 or 1. Owner,
 * tags and instruments go in as JSON text from Converters. Null strings become SQL NULL.
 */
package app.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.room.Converters;

/**
 * Inserts or replaces an MSong row. bind fills the 16 placeholders in the order of the column list.
 */
public final class SongInsertAdapter extends EntityInsertAdapter<MSong> {

    @Override
    protected String createQuery() {
        // The column order here must match the indices in bind. Adding a column means changing the
        // list, the placeholders and bind together.
        return "INSERT OR REPLACE INTO `MSong` (`id`,`name`,`persianName`,`price`,`score`,`scoreCount`,`userRating`,`isBookmarked`,`difficulty`,`status`,`owner`,`tags`,`instruments`,`hasValidId`,`isBought`,`raw`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indices are 1-based, as in SQLite. The score is bound as a double to match its REAL column.
     */
    @Override
    public void bind(SQLiteStatement statement, MSong entity) {
        statement.bindLong(1, entity.getId());
        bindTextOrNull(statement, 2, entity.getName());
        bindTextOrNull(statement, 3, entity.getPersianName());
        statement.bindLong(4, entity.getPrice());
        statement.bindDouble(5, entity.getScore());
        statement.bindLong(6, entity.getScoreCount());
        statement.bindLong(7, entity.getUserRating());
        statement.bindLong(8, entity.isBookmarked() ? 1 : 0);
        statement.bindLong(9, entity.getDifficulty());
        statement.bindLong(10, entity.getStatus());
        // The JSON string goes through bindTextOrNull, so a null converter result is stored as
        // NULL.
        bindTextOrNull(statement, 11, Converters.userToJson(entity.getOwner()));
        bindTextOrNull(statement, 12, Converters.tagsToJson(entity.getTags()));
        bindTextOrNull(statement, 13, Converters.instrumentsToJson(entity.getInstruments()));
        statement.bindLong(14, entity.getHasValidId() ? 1 : 0);
        statement.bindLong(15, entity.isBought() ? 1 : 0);
        bindTextOrNull(statement, 16, entity.getRaw());
    }

    /**
     * bindText is never called with null; a null value goes through bindNull instead.
     */
    private static void bindTextOrNull(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
