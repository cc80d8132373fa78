/*
 * Reads the column names MSong has now and creates MSong_new in the target shape. It then copies
 * the rows across with an INSERT … SELECT built from COLUMNS, drops the old table and renames
 * MSong_new to MSong. COLUMNS drives both the target column list and the literal used for any
 * column the old table lacks.
 */
package app.data.db;

import androidx.room.migration.Migration;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.HashSet;
import java.util.Set;

/**
 * The migration from database version 1 to 2 (DatabaseHolder.MIGRATION_1_2). It rebuilds MSong in
 * the version 2 form: the rows are kept with every column version 1 already had, and a NOT NULL
 * column it lacked starts at 0.
 */
public final class BillingEvents extends Migration {
    // The version 2 columns, each with what a row from version 1 gets when it lacks the column.
    private static final String[][] COLUMNS = {
            {"id", "0"}, {"name", "NULL"}, {"persianName", "NULL"}, {"price", "0"}, {"score", "0"},
            {"scoreCount", "0"}, {"userRating", "0"}, {"isBookmarked", "0"}, {"difficulty", "0"},
            {"status", "0"}, {"owner", "NULL"}, {"tags", "NULL"}, {"instruments", "NULL"},
            {"hasValidId", "0"}, {"isBought", "0"}, {"raw", "NULL"}};

    /**
     * Room picks this migration only when moving from version 1 to version 2.
     */
    public BillingEvents() {
        super(1, 2);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        Set<String> oldColumns = new HashSet<>();
        SQLiteStatement tableInfo = connection.prepare("PRAGMA table_info(`MSong`)");
        try {
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(tableInfo, "name");
            while (tableInfo.step()) {
                oldColumns.add(tableInfo.getText(nameIndex));
            }
        } finally {
            // Runs in finally, so the statement is closed even if getColumnIndexOrThrow or step
            // throws.
            tableInfo.close();
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MSong_new` (`id` INTEGER NOT NULL, `name` TEXT, `persianName` TEXT, `price` INTEGER NOT NULL, `score` REAL NOT NULL, `scoreCount` INTEGER NOT NULL, `userRating` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `status` INTEGER NOT NULL, `owner` TEXT, `tags` TEXT, `instruments` TEXT, `hasValidId` INTEGER NOT NULL, `isBought` INTEGER NOT NULL, `raw` TEXT, PRIMARY KEY(`id`))");
        // With no old table there is nothing to copy or drop, so only the rename below runs.
        if (!oldColumns.isEmpty()) {
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (String[] column : COLUMNS) {
                // Example: if version 1 had id and name but no price, the pass for id adds `id` to
                // both lists. The pass for price later adds ,`price` to into and ,0 to select, so
                // that column starts at 0.
                String separator = into.length() == 0 ? "" : ",";
                into.append(separator).append('`').append(column[0]).append('`');
                select.append(separator).append(oldColumns.contains(column[0]) ? "`" + column[0] + "`" : column[1]);
            }
            // OR REPLACE means a copied row whose id is already in MSong_new replaces the earlier
            // row.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO `MSong_new` (" + into + ") SELECT " + select + " FROM `MSong`");
            SQLite.execSQL(connection, "DROP TABLE `MSong`");
        }
        // Runs in both branches, so after migrate the table named MSong always has the version 2
        // columns.
        SQLite.execSQL(connection, "ALTER TABLE `MSong_new` RENAME TO `MSong`");
    }
}
