package X0;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The bound-service channel; on connection it reports success, on loss it disconnects. */
public final class e_2 extends a_2 implements ServiceConnection {
    public final Context context;
    public final O1.a_2 onDisconnect;
    public WeakReference c;
    public WeakReference d;

    public e_2(Context context, j1.b productData, j1.a_2 productCache, d1.a_2 configuration, Q0.e_2 serviceParams, Q0.e_2 subscriptionParams, Q0.e_2 inAppParams, O1.a_2 onDisconnect) {
        this.context = context;
        this.onDisconnect = onDisconnect;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        c1.d_2 callback = c == null ? null : (c1.d_2) c.get();
        if (callback != null && callback.a != null) {
            ((O1.a_2) callback.a).a();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        c1.d_2 callback = c == null ? null : (c1.d_2) c.get();
        if (callback != null && callback.c != null) {
            ((O1.a_2) callback.c).a();
        }
        onDisconnect.a();
    }
}
