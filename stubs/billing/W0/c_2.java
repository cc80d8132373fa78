package W0;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** A reference to the connection's stopConnection (which 0) or disconnect (which 1). */
public final class c_2 implements functions.Task {
    public final d_2 receiver;
    public final int which;

    public c_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int which) {
        this.receiver = (d_2) receiver;
        this.which = which;
    }

    @Override
    public Object run() {
        if (which == 0) {
            receiver.stopConnection();
        } else {
            receiver.disconnect();
        }
        return kotlin.Unit.INSTANCE;
    }
}
