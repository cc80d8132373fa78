/*
 * Runs the purchase-flow tasks for ConfirmPopup, picked by kind. Kind 0 shows the yes button as
 * loading and sends a JSON purchase request for the popup's song. Kind 1 hides the popup, and any
 * other kind clears the loading state and hides it. The request sender is given a new kind-2
 * instance of this class as its second callback, so that callback ends up in the clearing branch.
 * Every branch runs inside one catch that rethrows whatever is thrown.
 */
package app.editor.popup;

import app.core.PopupController;
import app.core.SettingsStore;
import app.db.JsonRequest;
import app.network.ApiRequestSender;
import task.Task;
import app.ui2.ResponseCallback;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.views.ActionButton;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAction2 implements Task {
    public final int kind;
    public final ConfirmPopup owner;

    public PurchaseAction2(ConfirmPopup confirmPopup, int kind) {
        this.kind = kind;
        this.owner = confirmPopup;
    }

    @Override
    public final Object run() {
        try {
            switch (this.kind) {
                case 0:
                    ConfirmPopup confirmPopup = this.owner;
                    ActionButton actionButton = confirmPopup.abYes;
                    if (actionButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("abYes");
                        throw null;
                    }
                    actionButton.setLoading(true);
                    // checkNotNull throws here when no token is stored.
                    String token = SettingsStore.instance.token;
                    Intrinsics.checkNotNull(token);
                    // The popup's song field is cast to MSong to read the id sent as songId.
                    int id = ((MSong) confirmPopup.song).getId();
                    JsonRequest jsonRequest = new JsonRequest(2);
                    ((JSONObject) jsonRequest.body).put("function", "gatewayPurchase");
                    ((JSONObject) jsonRequest.body).put("token", token);
                    ((JSONObject) jsonRequest.body).put("songId", Integer.valueOf(id));
                    ApiRequestSender apiRequestSender = new ApiRequestSender();
                    apiRequestSender.payload = jsonRequest;
                    // Both callbacks hold the same ConfirmPopup, and the ResponseCallback also
                    // receives the sender itself.
                    apiRequestSender.firstCallback = new ResponseCallback(confirmPopup, apiRequestSender, 10);
                    apiRequestSender.secondCallback = new PurchaseAction2(confirmPopup, 2);
                    apiRequestSender.sendPayload();
                    return Unit.INSTANCE;
                case 1:
                    ((PopupController) this.owner.controller).setVisible(false);
                    return Unit.INSTANCE;
                default:
                    ConfirmPopup confirmPopup2 = this.owner;
                    ActionButton actionButton2 = confirmPopup2.abYes;
                    if (actionButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("abYes");
                        throw null;
                    }
                    actionButton2.setLoading(false);
                    ((PopupController) confirmPopup2.controller).setVisible(false);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // this path ends, so run needs no return after it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
