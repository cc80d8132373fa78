/*
 * Drives a credit purchase from a ConfirmPopup, with one behaviour per kind. Kind 0 shows a
 * loading state on abYes, sends a creditPurchase request carrying the stored token and the song
 * id, and registers two more PurchaseAction instances with the sender. Kind 2 clears loading,
 * closes and runs onYes; kind 3 or any other clears loading and closes; kind 1 just closes.
 */
package app.editor.popup;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.PopupController;
import app.core.SettingsStore;
import app.db.JsonRequest;
import app.network.ApiRequestSender;
import app.task.Task;
import app.ui2.PurchaseTask;
import app.util.Intrinsics;
import app.util.Unit;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.views.ActionButton;

public final class PurchaseAction implements Task {
    public final int kind;
    public final ConfirmPopup popup;

    public PurchaseAction(ConfirmPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                ActionButton actionButton = this.popup.abYes;
                if (actionButton != null) {
                    // Loading is switched on before sending, and both callback kinds switch it
                    // off, so the button leaves its busy state once either callback runs.
                    actionButton.setLoading(true);
                    String token = SettingsStore.instance.token;
                    // Precondition: SettingsStore must hold a token.
                    Intrinsics.checkNotNull(token);
                    // popup.song must be an MSong, since the id is read through that cast.
                    int songId = ((MSong) popup.song).getId();
                    JsonRequest jsonRequest = new JsonRequest(2);
                    JSONObject json = (JSONObject) jsonRequest.body;
                    try {
                        json.put("function", "creditPurchase");
                        json.put("token", token);
                        json.put("songId", Integer.valueOf(songId));
                    } catch (JSONException e) {
                        // A JSONException from put is rethrown unchanged through sneakyThrow
                        // instead of being wrapped.
                        throw sneakyThrow(e);
                    }
                    ApiRequestSender sender = new ApiRequestSender();
                    sender.payload = jsonRequest;
                    // Kind 2 is the sender's first callback and kind 3 its second; only kind 2
                    // runs onYes.
                    sender.firstCallback = new PurchaseAction(popup, 2);
                    sender.secondCallback = new PurchaseAction(popup, 3);
                    sender.sendPayload();
                } else {
                    Intrinsics.throwUninit("abYes");
                    throw null;
                }
                break;
            }
            case 1:
                ((PopupController) popup.controller).setVisible(false);
                break;
            case 2:
                ActionButton actionButton2 = popup.abYes;
                if (actionButton2 != null) {
                    actionButton2.setLoading(false);
                    ((PopupController) popup.controller).setVisible(false);
                    // onYes is stored as Object on ConfirmPopup and must be a PurchaseTask here;
                    // when it is null, the popup simply closes.
                    PurchaseTask callback = (PurchaseTask) popup.onYes;
                    if (callback != null) {
                        callback.call();
                    }
                } else {
                    Intrinsics.throwUninit("abYes");
                    throw null;
                }
                break;
            default: {
                ActionButton actionButton3 = this.popup.abYes;
                if (actionButton3 != null) {
                    actionButton3.setLoading(false);
                    ((PopupController) popup.controller).setVisible(false);
                    break;
                } else {
                    Intrinsics.throwUninit("abYes");
                    throw null;
                }
            }
        }
        return Unit.instance;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
