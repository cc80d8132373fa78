package database;

import kotlin.Lazy;
import app.core.TransactionMethodFinder;

/**
 * Holds SQLiteDatabase's hidden getThreadSession method, looked up by reflection on first use
 * (TransactionMethodFinder kind 3); null when the platform has none.
 */
public final class DatabaseHolder {
    public static final Lazy transactionMethod = new MethodLookup();

    static final class MethodLookup implements Lazy {
        private Object value;
        private boolean initialized;

        @Override
        public synchronized Object getValue() {
            if (!initialized) {
                value = new TransactionMethodFinder(3).run();
                initialized = true;
            }
            return value;
        }

        @Override
        public synchronized boolean isInitialized() {
            return initialized;
        }
    }
}
