package X0;

import android.content.Intent;

import java.lang.ref.Reference;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The broadcast channel for newer store versions. */
public final class c_2 extends a_2 {
    public Reference a;
    public Reference b;
    public b c;

    /** A broadcast to the store app. */
    public Intent c() {
        Intent intent = new Intent();
        intent.setPackage("com.farsitel.bazaar");
        return intent;
    }
}
