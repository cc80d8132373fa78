package c1;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The connection callback under the name the connect code uses; see purchase.BillingConnection. */
public final class d_2 extends purchase.BillingConnection {
    public d_2(functions.Task disposer) {
        super(disposer);
    }
}
