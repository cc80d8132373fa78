/*
 * Concrete Room database that `AppDatabase` needs, with the song DAO held by a lazy holder built
 * once in the constructor. `getSongDao` and the `songDao`/`songDaoHolder` aliases all read from
 * that holder. The schema is tied to the table name "MSong", which is given to both the config and
 * the clear call. Migrations and migration specs are empty, and opening the database is delegated
 * to `MSongSchemaCallback`.
 */
package ir.calmenix.app.room;

import app.animation.SwitchedTask;

import runtime.DaoLazy;

import collections.EmptyValues;

import internal.ClassRefs;

import androidx.emoji2.text.DatabaseOpenDelegate;

import persistence.DatabaseConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.data.db.MSongSchemaCallback;

import app.data.db.SongDaoHolder;

public final class AppDatabase_Impl extends AppDatabase {

    public final DaoLazy daoLazy;

    public AppDatabase_Impl() {
        // Creates the song DAO on first access
        SwitchedTask task = new SwitchedTask(10, this);
        // The holder is final and set once here, so every `getSongDao` call reads the same holder.
        daoLazy = new DaoLazy(task);
    }

    @Override
    public final List createMigrations(LinkedHashMap p0) {
        // A new empty list on each call, so no migration steps are registered.
        return new ArrayList<>();
    }

    @Override
    public final Set getMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final DatabaseConfig createConfig() {
        LinkedHashMap typesMap = new LinkedHashMap<>();
        LinkedHashMap emptyKotlinTypes = new LinkedHashMap<>();
        // "MSong" must match the table that `clearAllTables` clears.
        return new DatabaseConfig(this, typesMap, emptyKotlinTypes, "MSong");
    }

    @Override
    public final DatabaseOpenDelegate createOpenDelegate() {
        return new MSongSchemaCallback(this);
    }

    @Override
    public final LinkedHashMap getConverterClasses() {
        LinkedHashMap imap = new LinkedHashMap<>();
        // `SongDaoHolder` is mapped to an empty list, so no converter classes are declared for it.
        imap.put(ClassRefs.classOf(SongDaoHolder.class), EmptyValues.EMPTY_LIST);
        return imap;
    }

    @Override
    public final SongDaoHolder getSongDao() {
        // The cast is unchecked and fails at runtime if the holder yields another type.
        return (SongDaoHolder) daoLazy.getValue();
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "MSong");
    }

}
