package service;

import purchase.PurchaseBuilder;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/**
 * The purchase block run on the connection's store channel. The app's configurer sets the purchase
 * callbacks; with no store to sell the product, the purchase fails to begin ("not installed").
 */
public final class PurchaseListener implements O1.l_2 {
    public final W0.d_2 connection;
    public final payment.PaymentParams request;
    public final kotlin.jvm.functions.Function1 configurer;

    public PurchaseListener(W0.d_2 connection, payment.PaymentParams request, kotlin.jvm.functions.Function1 configurer) {
        this.connection = connection;
        this.request = request;
        this.configurer = configurer;
    }

    @Override
    public Object invoke(Object channel) {
        PurchaseBuilder callbacks = new PurchaseBuilder();
        configurer.invoke(callbacks);
        if (callbacks.onError != null) {
            callbacks.onError.invoke(new f1.a_2(0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
