package result;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** A finished purchase; payload is the purchase token the server checks. */
public final class PurchaseResult {
    public final String payload;

    public PurchaseResult(String payload) {
        this.payload = payload;
    }
}
