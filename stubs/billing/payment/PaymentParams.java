package payment;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** A purchase request: the product id, the payload the store hands back, and whether the calling window draws into the display cutout. */
public final class PaymentParams {
    public final String productId;
    public final String payload;
    public boolean cutout;

    public PaymentParams(String productId, String payload) {
        this.productId = productId;
        this.payload = payload;
    }
}
