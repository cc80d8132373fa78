package C0;

import android.content.Context;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The payment client; b_2 is its connection. */
public final class g_2 {
    public final W0.d_2 b_2;

    public g_2(Context context, d1.a_2 configuration) {
        this.b_2 = new W0.d_2(context, configuration);
    }
}
