/*
 * Client-side Binder proxy for one billing call: requestBundle writes the interface token and the
 * int 3 into pooled Parcels, runs transaction 7 on the remote IBinder, then reads the reply.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BillingServiceProxy implements BillingService {
    public IBinder remote;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    public Bundle requestBundle() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            obtain.writeInt(3);
            if (!this.remote.transact(7, obtain, obtain2, 0)) {
                int i = BillingServiceStub.DEFAULT_CODE;
            }
            obtain2.readException();
            // readException first rethrows any remote failure; a nonzero flag means a Bundle
            // follows, and zero yields null.
            return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
        } finally {
            // Both Parcels return to the pool even when transact or a read throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
