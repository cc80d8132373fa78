package persistence;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.callbacks.Database;

import kotlin.reflect.KClass;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database base class under the method names AppDatabase_Impl overrides: each of Room's
 * hooks hands over to the method of the other name.
 */
public abstract class RoomBase extends Database {

    public abstract List createMigrations(LinkedHashMap specs);

    public abstract Set getMigrationSpecs();

    public abstract DatabaseConfig createConfig();

    public abstract LinkedHashMap getConverterClasses();

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return createMigrations(new LinkedHashMap<>(autoMigrationSpecs));
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return getMigrationSpecs();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return createConfig();
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        return getConverterClasses();
    }

    /**
     * Lets the open delegate, which is not a subclass, start the invalidation tracker on a newly
     * opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
