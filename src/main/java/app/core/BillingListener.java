package app.core;

import kotlin.Unit;
import android.content.Context;

/** Runs when the store connection succeeds: starts the purchase of the given amount. */
public final class BillingListener implements O1.a_2 {
    public final Context context;
    public final int amount;
    public final int kind;

    public BillingListener(Context context, int amount, int kind) {
        this.context = context;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object a() {
        new PurchaseTask(context, amount, 0).run();
        return Unit.INSTANCE;
    }
}
