/*
 * A Task that runs one of two jobs, chosen by kind. Kind 0 turns a fixed credit amount into a
 * product id and sets up the billing client's implementation: result launchers are registered on
 * the host activity and the display cutout flag is worked out. It then starts the purchase with a
 * SongLoader(1) that installs the purchase callbacks. Any other kind treats the target as a
 * CreditFragment and adds the amount to the shown user's credit. All state is in the three final
 * fields set by the constructor.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui2.CreditFragment;

import functions.Callback1;
import functions.Task;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultLauncher;
import mapper.InstrumentMapper;
import payment.PaymentParams;
import service.PurchaseListener;
import service.ServiceCallback;

import ir.calmenix.app.models.User;

public final class PurchaseTask implements Task {
    /**
     * Kind 0 starts a purchase, and every other value runs the credit update branch.
     */
    public final int kind;
    /**
     * For kind 0 this must be a ComponentActivity; for any other kind it must be a CreditFragment.
     */
    public final Object target;
    public final int amount;

    public PurchaseTask(Object target, int amount, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                int toMainLooperAsync = this.amount;
                String from = null;
                // Maps the amount to a product id, so 15000 gives "pay-15000". An amount not
                // listed leaves from null, and the check below then throws a NullPointerException.
                switch (toMainLooperAsync) {
                    case 5000:
                        from = "pay-5000";
                        break;
                    case 10000:
                        from = "pay-10000";
                        break;
                    case 15000:
                        from = "pay-15000";
                        break;
                    case 20000:
                        from = "pay-20000";
                        break;
                    case 25000:
                        from = "pay-25000";
                        break;
                    case 30000:
                        from = "pay-30000";
                        break;
                    case 50000:
                        from = "pay-50000";
                        break;
                    case 70000:
                        from = "pay-70000";
                        break;
                    case 100000:
                        from = "pay-100000";
                        break;
                    case 150000:
                        from = "pay-150000";
                        break;
                    case 200000:
                        from = "pay-200000";
                        break;
                }
                Intrinsics.checkNotNull(from);
                // Carries the product id and the amount as text; for 15000 that is ("pay-15000",
                // "15000").
                PaymentParams params = new PaymentParams(from, String.valueOf(toMainLooperAsync));
                // AppUtils.billingClient must be set before this task runs, or the check throws.
                C0.g_2 billingClient = AppUtils.billingClient;
                Intrinsics.checkNotNull(billingClient);
                // For kind 0 the target must be a Context that is also a ComponentActivity. Anything
                // else fails the cast.
                ComponentActivity host = (ComponentActivity) (Context) this.target;
                ActivityResultRegistry registry = host.getActivityResultRegistry();
                Intrinsics.checkNotNullExpressionValue(registry, "<get-activityResultRegistry>(...)");
                // SongLoader(1) installs the start, error, success, finish and cancel handlers on
                // the purchase builder.
                SongLoader purchaseConfigurer = new SongLoader(1);
                W0.d_2 impl = billingClient.b_2;
                impl.getClass();
                ServiceCallback serviceCallback = new ServiceCallback(impl, purchaseConfigurer, 0);
                // Both launchers are registered on the host's registry and report into the same
                // serviceCallback. They are stored on impl before launchPurchase is called, so
                // they are in place when the purchase starts.
                ActivityResultLauncher purchaseLauncher = registry.register("payment_service_key", new ActivityResultContracts.StartActivityForResult(), serviceCallback::invoke);
                ActivityResultLauncher sourceLauncher = registry.register("payment_service_key", new ActivityResultContracts.StartIntentSenderForResult(), serviceCallback::invoke);
                impl.instrumentMapper = new InstrumentMapper(purchaseLauncher, 5, sourceLauncher);
                boolean cutoutDisplay = false;
                // The cutout attribute only exists from API 28. The flag becomes true only when
                // impl.d is an Activity whose window attributes have a cutout mode of 1; in every
                // other case it stays false.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context mContext = impl.d;
                    Activity unwrap = mContext instanceof Activity ? (Activity) mContext : null;
                    if (unwrap != null) {
                        Window window = unwrap.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attr = window.getAttributes();
                            if (attr != null && attr.layoutInDisplayCutoutMode == 1) {
                                cutoutDisplay = true;
                            }
                        }
                    }
                }
                params.cutout = cutoutDisplay;
                impl.launchPurchase("purchase", new PurchaseListener(impl, params, purchaseConfigurer));
                return Unit.INSTANCE;
            default:
                // The user must already be loaded, or the check throws. Loading is hidden first,
                // and the credit is updated before showCurrentCredit, so the display shows the new
                // sum: 20000 plus 5000 shows 25000.
                CreditFragment section = (CreditFragment) this.target;
                section.hideLoading();
                User from2 = section.appHost.user;
                Intrinsics.checkNotNull(from2);
                from2.setCredit(from2.getCredit() + this.amount);
                section.showCurrentCredit();
                return Unit.INSTANCE;
        }
    }
}
