/*
 * Turns a finished in-app purchase into a server deposit. DepositTask installs an instance holding
 * the credit fragment and the chosen amount. invoke later receives the purchase token and sends it
 * with the session token and amount as a bazaarDeposit request. PurchaseTask handles the reply.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.PurchaseTask;
import app.network.ApiRequestSender;
import app.db.JsonRequest;

import org.json.JSONObject;

public final class BazaarPurchaseCallback implements O1.l_2 {
    public final int amount;
    public final CreditFragment owner;

    public BazaarPurchaseCallback(CreditFragment creditFrag2, int money) {
        this.owner = creditFrag2;
        this.amount = money;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            String token = (String) arg;
            // A null token fails here before any request is built. A non-String argument has
            // already failed the cast above.
            Intrinsics.checkNotNullParameter(token, "purchaseToken");
            BaseFragment frag = this.owner;
            String token2 = frag.appHost.token;
            // The session token is read from the fragment's host settings. checkNotNull throws if
            // none is stored, so nothing is sent.
            Intrinsics.checkNotNull(token2);
            JsonRequest payReq = new JsonRequest(2);
            ((JSONObject) payReq.json).put("function", "bazaarDeposit");
            ((JSONObject) payReq.json).put("token", token2);
            int itemCode = this.amount;
            ((JSONObject) payReq.json).put("amount", Integer.valueOf(itemCode));
            ((JSONObject) payReq.json).put("purchaseToken", token);
            ApiRequestSender sender2 = new ApiRequestSender();
            sender2.payload = payReq;
            // The reply handler gets the same fragment and the same amount that went into the
            // request.
            sender2.firstCallback = new PurchaseTask(frag, itemCode, 1);
            sender2.sendPayload();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
