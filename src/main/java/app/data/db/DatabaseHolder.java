package app.data.db;

import ir.calmenix.app.room.AppDatabase;

/**
 * database stays null until something assigns it. helper is created once, when the class loads.
 */
public abstract class DatabaseHolder {
    public static AppDatabase database;
    public static final BillingEvents helper = new BillingEvents();
}
