package c1;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The connection-succeeded handler: runs the app's block. */
public final class c_2 implements O1.a_2 {
    public final d_2 callback;
    public final kotlin.jvm.functions.Function0 block;

    public c_2(d_2 callback, kotlin.jvm.functions.Function0 block) {
        this.callback = callback;
        this.block = block;
    }

    @Override
    public Object a() {
        return block.invoke();
    }
}
