/*
 * Adapts Room's open-delegate callbacks to abstract short-named methods. Each final override wraps
 * the SQLiteConnection in a j0.a_2 and passes it to its counterpart, so a subclass implements only
 * a to v. Schema validation turns the subclass's B0.d_2 into Room's ValidationResult.
 */
package androidx.emoji2.text;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import B0.d_2;

import j0.a_2;

/**
 * The open delegate with the arguments and short method names MSongSchemaCallback uses: a creates
 * the tables, c drops them, r is onCreate, s onOpen, t onPostMigrate, u onPreMigrate and v
 * validates the schema.
 */
public abstract class g_2 extends DatabaseOpenDelegate {

    /**
     * Takes the identity hash before the version and reorders them for the superclass, which wants
     * the version first.
     */
    public g_2(String identityHash, int version, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(a_2 connection);

    public abstract void c(a_2 connection);

    public abstract void r(a_2 connection);

    public abstract void s(a_2 connection);

    public abstract void t(a_2 connection);

    public abstract void u(a_2 connection);

    public abstract d_2 v(a_2 connection);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Each callback wraps the connection afresh, so no wrapper is kept from one call to the
        // next.
        a(new a_2(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        c(new a_2(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        r(new a_2(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        s(new a_2(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        t(new a_2(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        u(new a_2(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        d_2 result = v(new a_2(connection));
        // B0.d_2 puts the message first, but ValidationResult takes the flag first, so each field
        // is passed by name.
        return new RoomOpenDelegate.ValidationResult(result.isValid, result.expectedFoundMsg);
    }
}
