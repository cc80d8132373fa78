/*
 * A Task that runs one of several small jobs, chosen by kind. Kind 0 does nothing and kind 2
 * returns TRUE. Kind 1 disposes the billing connection and fires AppUtils.onConnected. Kind 3
 * looks up SQLiteDatabase's non-public getThreadSession through reflection. Any other kind looks
 * up a beginTransaction overload on the return type of DatabaseHolder.transactionMethod. Both
 * reflection paths swallow every Throwable and return null on failure.
 */
package app.core;

import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import database.DatabaseHolder;
import functions.Task;
import purchase.BillingConnection;

public final class TransactionMethodFinder implements Task {
    public final int kind;

    public TransactionMethodFinder(int i) {
        this.kind = i;
    }

    @Override
    public final Object run() {
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                BillingConnection billingConnection = AppUtils.billingConnection;
                if (billingConnection != null) {
                    billingConnection.disposer.run();
                }
                // The connection is disposed before onConnected runs, in the same order as the
                // failure handlers in SongLoader.
                O1.a_2 task = AppUtils.onConnected;
                if (task != null) {
                    task.a();
                }
                return unit;
            case 2:
                return Boolean.TRUE;
            case 3:
                try {
                    Method method2 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // The method is not public, so it must be made accessible before it is called.
                    method2.setAccessible(true);
                    method = method2;
                } catch (Throwable unused) {
                }
                return method;
            default:
                try {
                    Method method3 = (Method) DatabaseHolder.transactionMethod.getValue();
                    // A null method, or a null return type, leaves the result null without any
                    // lookup. The lookup wants the exact parameters (int,
                    // SQLiteTransactionListener, int, CancellationSignal).
                    if (method3 != null) {
                        Class<?> cls = method3.getReturnType();
                        if (cls != null) {
                            Method method4 = cls.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                            method = method4;
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method;
        }
    }
}
