/*
 * Runs one of the credit screen's actions, chosen by kind: start a deposit for the amount picked
 * on the seek bar, open the referral-code share popup, clear the loading state, or show the
 * InstallCafeBazaar message. Kind 0 picks its route from AppUtils.source. Store.Website and
 * Store.GooglePlay post a gatewayDeposit request whose reply goes to ResponseCallback.
 * Store.CafeBazaar installs three static AppUtils callbacks and starts the billing connection.
 * Kinds 2 and 3 are the instances kind 0 installs as onConnected and onDisconnected, and both end
 * by calling the fragment's hideLoading.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatSeekBar;

import ir.calmenix.app.views.ActionButton;

import app.core.AppUtils;
import app.core.PopupController;
import app.core.Store;
import app.db.JsonRequest;
import app.editor.popup.InfoPopup;
import app.editor.popup.ShareRefCodePopup;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;

import app.credit.CreditBinding;

import org.json.JSONObject;

public final class DepositTask implements O1.a_2 {
    /**
     * 0 starts a deposit, 1 opens the share popup and 2 hides loading. Any other value shows the
     * install message.
     */
    public final int kind;
    public final CreditFragment owner;

    public DepositTask(CreditFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object a() {
        try {
            kotlin.Unit unit6 = Unit.INSTANCE;
            CreditFragment creditFrag = owner;
            switch (kind) {
                case 0:
                    Store webSource = Store.Website;
                    Store store = AppUtils.source;
                    // creditAmounts maps seek-bar positions to amounts, so progress 2 selects
                    // creditAmounts[2]. A progress past the array's end throws
                    // ArrayIndexOutOfBoundsException.
                    int[] rechargeValues = creditFrag.creditAmounts;

                    // For any store other than these three, the button is left as it is, nothing
                    // is sent, and Unit is returned.
                    if (store == webSource || store == Store.GooglePlay) {
                        CreditBinding binding = creditFrag.binding;
                        // A null binding throws UninitializedPropertyAccessException naming "b"
                        // before the button changes or anything is sent.
                        if (binding != null) {
                            ((ActionButton) binding.depositButton).setLoading(true);
                            CreditBinding binding8 = creditFrag.binding;
                            if (binding8 != null) {
                                int seek = ((AppCompatSeekBar) binding8.seekBar).getProgress();
                                int money = rechargeValues[seek];
                                String location = creditFrag.appHost.token;
                                // checkNotNull throws if no session token is stored.
                                Intrinsics.checkNotNull(location);
                                JsonRequest req = new JsonRequest(2);
                                ((JSONObject) req.json).put("function", "gatewayDeposit");
                                ((JSONObject) req.json).put("token", location);
                                ((JSONObject) req.json).put("amount", Integer.valueOf(money));
                                ApiRequestSender wh = new ApiRequestSender();
                                wh.payload = req;
                                // ResponseCallback receives the fragment and this same sender, so
                                // it can read the sender's reply.
                                wh.firstCallback = new ResponseCallback(creditFrag, wh, 0);
                                wh.sendPayload();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else if (store == Store.CafeBazaar) {
                        CreditBinding binding9 = creditFrag.binding;
                        if (binding9 != null) {
                            ((ActionButton) binding9.depositButton).setLoading(true);
                            CreditBinding binding10 = creditFrag.binding;
                            if (binding10 != null) {
                                int seek = ((AppCompatSeekBar) binding10.seekBar).getProgress();
                                int money = rechargeValues[seek];
                                // The three static callbacks are assigned before
                                // connectBillingService, so they are already set when that call
                                // starts. Each deposit overwrites the previous ones, so only the
                                // latest attempt's callbacks stay registered.
                                AppUtils.errorCallback = new BazaarPurchaseCallback(creditFrag, money);
                                // Kind 2 only hides loading. Kind 3 falls to the default branch,
                                // which also shows the install message.
                                AppUtils.onConnected = new DepositTask(creditFrag, 2);
                                AppUtils.onDisconnected = new DepositTask(creditFrag, 3);
                                AppUtils.connectBillingService(creditFrag.E(), money);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    }
                    return unit6;
                case 1:
                    PopupController controller3 = creditFrag.busyGuard;
                    // The popup is built against busyGuard and not kept in a field. The guard
                    // itself is then made visible.
                    new ShareRefCodePopup(controller3);
                    controller3.setVisible(true);
                    return unit6;
                case 2:
                    creditFrag.hideLoading();
                    return unit6;
                default:
                    Typeface prominentFont2 = AppStrings.poppinsRegular;
                    // Reached for kind 3 and every other value not listed. The message goes
                    // through busyGuard, which is shown, and then loading is cleared.
                    String message2 = AppStrings.getString(TextKey.InstallCafeBazaar);
                    PopupController controller6 = creditFrag.busyGuard;
                    new InfoPopup(message2, controller6);
                    creditFrag.busyGuard.setVisible(true);
                    creditFrag.hideLoading();
                    return unit6;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions such as JSONException from put escape a()
        // without a throws clause.
        throw (T) thrown;
    }
}
