package W0;

import android.content.Context;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The billing connection: its callback, the chosen channel and the pieces each channel is built from. */
public final class d_2 {
    public c1.d_2 a;
    public X0.a_2 c;
    public final Context d;
    public final d1.a_2 e;
    public final j1.a_2 f = new j1.a_2();
    public final Q0.e_2 g = new Q0.e_2();
    public final Q0.e_2 h = new Q0.e_2();
    public final Q0.e_2 i = new Q0.e_2();
    public final j1.b j = new j1.b();
    /** The payment launcher of the last purchase, set by the purchase code. */
    public mapper.InstrumentMapper instrumentMapper;

    public d_2(Context context, d1.a_2 configuration) {
        this.d = context;
        this.e = configuration;
    }

    /** Runs a request block (tag names it) on the store channel; c is null while no store is connected. */
    public void launchPurchase(String tag, O1.l_2 block) {
        block.invoke(c);
    }

    public void stopConnection() {
        disconnect();
    }

    /** Drops the channel and the callback; a bound service is unbound. */
    public void disconnect() {
        if (c instanceof X0.e_2) {
            try {
                d.unbindService((X0.e_2) c);
            } catch (IllegalArgumentException notBound) {
                // never bound
            }
        }
        c = null;
        a = null;
    }
}
