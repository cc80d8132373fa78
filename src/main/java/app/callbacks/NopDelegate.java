/*
 * Overrides seven DbConnection methods of g_2 with bodies that reject the call. Each override
 * first checks that the connection argument is non-null and then throws IllegalStateException, so
 * any call that reaches this delegate fails at once instead of silently doing nothing.
 */
package app.callbacks;

import androidx.emoji2.text.g_2;
import checks.NullChecks;
import connections.DbConnection;
import validation.CheckResult;

/**
 * The constructor arguments pass straight to g_2; only the override methods differ from it.
 */
public final class NopDelegate extends g_2 {
    public NopDelegate(String str, int i, String str2) {
        super(str, i, str2);
    }

    @Override // androidx.emoji2.text.g_2
    public final void a(DbConnection connection) {
        // A null connection fails this parameter check first, so it gets the null-check error
        // rather than IllegalStateException.
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.emoji2.text.g_2
    public final void c(DbConnection connection) {
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.emoji2.text.g_2
    public final void r(DbConnection connection) {
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.emoji2.text.g_2
    public final void s(DbConnection connection) {
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.emoji2.text.g_2
    public final void t(DbConnection connection) {
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.emoji2.text.g_2
    public final void u(DbConnection connection) {
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override // androidx.emoji2.text.g_2
    public final CheckResult v(DbConnection connection) {
        // Declared to return CheckResult, but like the void overrides it always throws, so no
        // result is ever produced.
        NullChecks.checkNotNullParameter("connection", connection);
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
