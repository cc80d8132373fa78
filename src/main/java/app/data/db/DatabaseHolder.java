/*
 * Static holder for the shared AppDatabase; MIGRATION_1_2 is the same BillingEvents object as
 * helper.
 */
package app.data.db;

import androidx.room.migration.Migration;

import ir.calmenix.app.room.AppDatabase;

public abstract class DatabaseHolder {
    public static AppDatabase database;
    public static final BillingEvents helper = new BillingEvents();
    public static final Migration MIGRATION_1_2 = helper;
}
