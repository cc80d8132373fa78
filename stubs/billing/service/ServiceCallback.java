package service;

import purchase.PurchaseBuilder;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/**
 * Handles the activity result of a purchase screen. No store answers here, so no result carries a
 * purchase: whatever comes back is reported as canceled, never as bought.
 */
public final class ServiceCallback implements functions.Callback1 {
    public final W0.d_2 connection;
    public final kotlin.jvm.functions.Function1 configurer;
    public final int kind;

    public ServiceCallback(W0.d_2 connection, kotlin.jvm.functions.Function1 configurer, int kind) {
        this.connection = connection;
        this.configurer = configurer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activityResult) {
        PurchaseBuilder callbacks = new PurchaseBuilder();
        configurer.invoke(callbacks);
        if (callbacks.onCancel != null) {
            callbacks.onCancel.invoke(new IllegalStateException("Purchase canceled"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
