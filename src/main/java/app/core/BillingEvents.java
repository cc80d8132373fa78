package app.core;

import kotlin.Unit;

/** Runs when the store connection fails: releases the connection, then runs onDisconnected. */
public final class BillingEvents implements O1.l_2 {
    public final int kind;

    public BillingEvents(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        c1.d_2 connection = AppUtils.billingConnection;
        if (connection != null) {
            connection.disposer.run();
        }
        O1.a_2 task = AppUtils.onDisconnected;
        if (task != null) {
            task.a();
        }
        return Unit.INSTANCE;
    }
}
