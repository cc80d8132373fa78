package purchase;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The connection callback: a = succeeded, b_2 = failed(Throwable), c = disconnected; disposer ends the connection. */
public class BillingConnection {
    public final functions.Task disposer;
    public Object a;
    public Object b_2;
    public Object c;

    public BillingConnection(functions.Task disposer) {
        this.disposer = disposer;
    }
}
