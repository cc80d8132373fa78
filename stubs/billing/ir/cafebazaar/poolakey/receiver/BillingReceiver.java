package ir.cafebazaar.poolakey.receiver;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The store's broadcast receiver: a lock and the observers waiting for replies. */
public final class BillingReceiver {
    public static final Object a = new Object();
    public static final List<X0.b> b = new ArrayList<>();
}
