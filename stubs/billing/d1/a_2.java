package d1;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The payment configuration: only the local security check. */
public final class a_2 {
    public final b a;

    public a_2(b securityCheck) {
        this.a = securityCheck;
    }
}
