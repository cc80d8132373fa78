/*
 * Gives Room the SQL and the parameter binding it needs to delete MSong entities, matching each
 * row by its id.
 */
package dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import ir.calmenix.app.models.MSong;

/**
 * Deletes an MSong row by its id.
 */
public final class EntityAdapter extends EntityDeleteOrUpdateAdapter<MSong> {

    @Override
    protected String createQuery() {
        return "DELETE FROM `MSong` WHERE `id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, MSong entity) {
        // Index 1 is the query's only placeholder, because SQLite parameter indexes start at one.
        statement.bindLong(1, entity.getId());
    }
}
