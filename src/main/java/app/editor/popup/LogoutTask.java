/*
 * Runs the QuitDialog's logout flow, and taskId picks the step. Id 0 puts the yes button into its
 * loading state, builds a JsonRequest whose body holds the logout function and the stored token,
 * and sends it with a new LogoutTask of id 2 as its first callback. Any id other than 0 or 1, such
 * as that 2, clears the loading state, marks the dialog confirmed and hides it. Id 1 hides the
 * dialog without confirming.
 */
package app.editor.popup;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.PopupController;
import app.core.SettingsStore;
import app.db.JsonRequest;
import app.network.ApiRequestSender;
import ir.calmenix.app.views.ActionButton;

import O1.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoutTask implements a_2 {
    public final QuitDialog owner;
    public final int taskId;

    public LogoutTask(QuitDialog owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object a() {
        switch (this.taskId) {
            case 0: {
                QuitDialog dialog = this.owner;
                ActionButton abYes_ = dialog.yesButton;
                // yesButton must be set before this runs, or a Kotlin uninitialized-property
                // exception naming abYes is thrown.
                if (abYes_ == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abYes");
                    throw null;
                }

                abYes_.setLoading(true);

                String token = SettingsStore.INSTANCE.token;
                // This throws when no token is stored, and by then the button has already been
                // switched to loading.
                Intrinsics.checkNotNull(token);
                JsonRequest logoutRequest = new JsonRequest(2);
                JSONObject json = (JSONObject) logoutRequest.body;
                try {
                    json.put("function", "logout");
                    json.put("token", token);
                } catch (JSONException e) {
                    // JSONException is checked, so sneakyThrow rethrows it unwrapped rather than
                    // declaring it.
                    throw sneakyThrow(e);
                }

                ApiRequestSender sender = new ApiRequestSender();
                sender.payload = logoutRequest;
                // Id 2 selects the default branch below when this callback's a() runs.
                sender.firstCallback = new LogoutTask(dialog, 2);
                sender.sendPayload();

                return Unit.INSTANCE;
            }
            case 1: {
                QuitDialog dialog0 = this.owner;
                ((PopupController)dialog0.controller).setVisible(false);
                return Unit.INSTANCE;
            }
            default: {
                QuitDialog dialog = this.owner;
                ActionButton abYes_ = dialog.yesButton;
                if (abYes_ != null) {
                    abYes_.setLoading(false);
                    dialog.confirmed = true;
                    ((PopupController)dialog.controller).setVisible(false);
                    return Unit.INSTANCE;
                }

                Intrinsics.throwUninitializedPropertyAccessException("abYes");
                throw null;
            }
        }
    }
}
