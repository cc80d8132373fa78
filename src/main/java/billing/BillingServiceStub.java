/*
 * Abstract Binder base for the billing interface, with default transaction code zero.
 */
package billing;

import android.os.Binder;

public abstract class BillingServiceStub extends Binder implements BillingService {
    public static final int DEFAULT_CODE = 0;
}
