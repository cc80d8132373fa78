/*
 * Packs several unrelated actions into one Task, chosen by the constructor's mode and run by
 * compute(). The actions clear an input, report a full draw, mark the tutorial as shown, send a
 * login request, work out a frame-based delay, hide a popup, open the note editor, or wrap a
 * database in a SongDaoHolder. Modes that act only for their side effects return VoidValue.VALUE.
 * Mode 1 returns null, mode 6 returns a Long and the default returns the holder. Any Throwable is
 * rethrown unchecked through rethrow, so checked exceptions from the JSON calls reach the caller
 * without being declared.
 */
package app.animation;

import app.result.VoidValue;

import app.function.Task;

import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;

import app.data.db.SongDaoHolder;

import app.db.JsonRequest;

import app.editor.popup.InfoPopup;

import app.network.ApiRequestSender;

import app.ui.holder.MultiTypeAdapter;

import app.ui2.LoginCallback;
import app.ui2.SignInFragment;
import app.ui2.NoteEditorFragment;

import app.base.TabClickListener;

import binding.LoginBinding;

import app.checks.NullChecks;

import ir.calmenix.app.room.AppDatabase_Impl;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.TextInput;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.faltenreich.skeletonlayout.SkeletonLayout;

import org.json.JSONObject;

/**
 * mode picks both the action and what target is cast to. Modes 0, 1, 4-6, 8 and 9 are listed; every other
 * value builds a SongDaoHolder, so target must then be an AppDatabase_Impl.
 */
public final class SwitchedTask implements Task {
    public final int mode;
    public final Object target;

    public SwitchedTask(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object compute() {
        try {
            // This shared value is the result for the modes that act only for their side effects.
            kotlin.Unit unit = VoidValue.VALUE;
            switch (this.mode) {
                case 0:
                    int i = TextInput.DEFAULT_INPUT_TYPE;
                    ((TextInput) this.target).setText("");
                    return unit;

                case 1:
                    ((TabClickListener) this.target).reportFullyDrawn();
                    // Unlike the other side-effect modes, this returns null rather than unit, so
                    // callers cannot expect unit from every mode.
                    return null;

                case 4:
                    NoteEditorFragment this_ = (NoteEditorFragment) this.target;
                    SettingsStore appHost = this_.appHost;
                    // The flag is set and saved under the key "tutorialShown" before showTutorial
                    // runs, so the setting is already stored when the tutorial appears.
                    appHost.tutorialShown = true;
                    appHost.saveSetting("tutorialShown");
                    this_.showTutorial();
                    return unit;

                case 5:
                    SignInFragment this_2 = (SignInFragment) this.target;
                    LoginBinding loginBinding = this_2.binding;
                    if (loginBinding == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    ActionButton btnLogin = (ActionButton) loginBinding.loginButton;
                    // The button switches to loading first, before the fields are read and before
                    // any request is built.
                    btnLogin.setLoading(true);
                    String handshake = this_2.appHost.token;
                    // The token held by appHost must be set at this point, and checkNotNull throws
                    // if it is null.
                    NullChecks.checkNotNull(handshake);
                    LoginBinding bx = this_2.binding;
                    if (bx == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    String text = ((TextInput) bx.phoneInput).getText();
                    LoginBinding bx2 = this_2.binding;
                    if (bx2 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    String text2 = ((TextInput) bx2.passwordInput).getText();
                    NullChecks.checkParameter("phone", text);
                    NullChecks.checkParameter("password", text2);
                    // The request body names the "login" function and carries the token, phone and
                    // password read above.
                    JsonRequest q2 = new JsonRequest(2);
                    JSONObject json = (JSONObject) q2.content;
                    json.put("function", "login");
                    json.put("token", handshake);
                    json.put("phone", text);
                    json.put("password", text2);
                    ApiRequestSender apiRequestSender = new ApiRequestSender();
                    apiRequestSender.payload = q2;
                    // Both LoginCallback instances are bound to this fragment and the sender, with
                    // modes 0 and 1. They are attached before sendPayload, so neither can be
                    // missed by the request.
                    LoginCallback customDataResolver = new LoginCallback(this_2, apiRequestSender, 0);
                    apiRequestSender.firstCallback = customDataResolver;
                    LoginCallback errorHandler = new LoginCallback(this_2, apiRequestSender, 1);
                    apiRequestSender.secondCallback = errorHandler;
                    apiRequestSender.sendPayload();
                    return unit;

                case 6:
                    // In this mode, target is a SkeletonLayout, and its context supplies the
                    // window service.
                    Context context2 = ((SkeletonLayout) this.target).getContext();
                    NullChecks.checkValue("getContext(...)", context2);
                    Object systemService = context2.getSystemService("window");
                    WindowManager windowManager = null;
                    if (systemService instanceof WindowManager) {
                        windowManager = (WindowManager) systemService;
                    }
                    // Falls back to 60 Hz when no display is available
                    float f = 60.0f;
                    if (windowManager != null) {
                        Display display = windowManager.getDefaultDisplay();
                        if (display != null) {
                            f = display.getRefreshRate();
                        }
                    }
                    // The result is 90% of one frame, in milliseconds, truncated toward zero. At
                    // 60 Hz, 1000/60 = 16.67 and × 0.9 = 15.0, giving 15. At 120 Hz, 8.33 × 0.9 =
                    // 7.5, giving 7.
                    return Long.valueOf((long) ((1000.0f / f) * 0.9f));

                case 8:
                    InfoPopup this_3 = (InfoPopup) this.target;
                    PopupController controller = (PopupController) this_3.controller;
                    // The popup is hidden through its controller, not through the popup itself.
                    controller.setVisible(false);
                    return unit;

                case 9:
                    // The current song globals are cleared before the shared note editor fragment
                    // opens.
                    AppUtils.currentMSong = null;
                    AppUtils.currentSong = null;
                    MultiTypeAdapter this_4 = (MultiTypeAdapter) this.target;
                    NoteEditorFragment noteEditorFragment = (NoteEditorFragment) this_4.host.getActivity().getFragments().noteEditorFragment;
                    this_4.host.getActivity().openFragment(noteEditorFragment);
                    return unit;

                default:
                    return new SongDaoHolder((AppDatabase_Impl) this.target);
            }
        } catch (Throwable undeclared) {
            // Every failure in compute passes through unchanged, apart from losing its checked
            // status.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
