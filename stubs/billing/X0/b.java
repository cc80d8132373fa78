package X0;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** Observer of the store's broadcast replies for one broadcast channel. */
public final class b {
    public final c_2 connection;

    public b(c_2 connection) {
        this.connection = connection;
    }
}
