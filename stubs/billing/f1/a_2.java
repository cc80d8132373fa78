package f1;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** Store errors: kind 0 the store is not installed, kind 1 its version does not support billing. */
public final class a_2 extends IllegalStateException {
    public final int kind;

    public a_2(int kind) {
        super(kind == 0 ? "Bazaar is not installed" : "Bazaar is not updated");
        this.kind = kind;
    }
}
