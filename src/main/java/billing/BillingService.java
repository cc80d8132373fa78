package billing;

import android.os.IInterface;

/**
 * The store's in-app billing binder interface (com.android.vending.billing.IInAppBillingService,
 * which the billing library bundles) under the name the code uses; only IInterface is called.
 */
public interface BillingService extends IInterface {
}
