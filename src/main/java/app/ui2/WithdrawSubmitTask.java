/*
 * Runs the withdraw form's submit flow for a WithdrawFragment, in one of two steps chosen by kind.
 * Kind 0 checks the full name, card number and IBAN in that order and shows the first error on the
 * fragment; if all pass, it puts the submit button into loading and sends a withdrawRequest JSON
 * body with the token and the three field values. It hands the sender a new kind 1 task as
 * firstCallback, and any kind other than 0 ends loading and shows a RequestCreated info popup.
 * Checked exceptions from the JSON calls are rethrown unchecked.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;
import app.core.PopupController;
import app.db.JsonRequest;
import app.editor.popup.InfoPopup;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import functions.Task;
import bindings.MainBinding;

import org.json.JSONObject;

public final class WithdrawSubmitTask implements Task {
    /**
     * 0 means submit; any other value runs the completion branch.
     */
    public final int kind;
    /**
     * The form whose binding, appHost and busyGuard both branches use.
     */
    public final WithdrawFragment fragment;

    public WithdrawSubmitTask(WithdrawFragment withdrawFragment, int i) {
        this.kind = i;
        this.fragment = withdrawFragment;
    }

    @Override // functions.Task
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    WithdrawFragment withdrawFragment = this.fragment;
                    MainBinding mainBinding = withdrawFragment.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Name rule: length 3 to 40 inclusive. With 2 characters 3 > 2 fails, with 41
                    // the test 41 >= 41 fails, and 3 and 40 pass. getText goes through
                    // String.valueOf, so a null text counts as the 4 characters of "null".
                    int length2 = String.valueOf(((CEditText) mainBinding.fullNameInput).getText()).length();
                    String string2 = (3 > length2 || length2 >= 41) ? AppStrings.getString(TextKey.InvalidFullName) : null;
                    if (string2 != null) {
                        MainBinding mainBinding2 = withdrawFragment.binding;
                        if (mainBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        // The length test is repeated to get the message; it gives the same result
                        // as above, so checkNotNull holds.
                        int length3 = String.valueOf(((CEditText) mainBinding2.fullNameInput).getText()).length();
                        String string3 = (3 > length3 || length3 >= 41) ? AppStrings.getString(TextKey.InvalidFullName) : null;
                        Intrinsics.checkNotNull(string3);
                        withdrawFragment.showError(string3);
                        return Unit.INSTANCE;
                    }
                    MainBinding mainBinding3 = withdrawFragment.binding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // validateCardNumber returns an error message or null; it is called again
                    // below to fetch the message it returned here.
                    if (AppUtils.validateCardNumber(String.valueOf(((CEditText) mainBinding3.cardNumberInput).getText())) != null) {
                        MainBinding mainBinding4 = withdrawFragment.binding;
                        if (mainBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        String validateCardNumber = AppUtils.validateCardNumber(String.valueOf(((CEditText) mainBinding4.cardNumberInput).getText()));
                        Intrinsics.checkNotNull(validateCardNumber);
                        withdrawFragment.showError(validateCardNumber);
                        return Unit.INSTANCE;
                    }
                    MainBinding mainBinding5 = withdrawFragment.binding;
                    if (mainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The IBAN is checked only after the card number passes, so at most one error
                    // is shown per submit.
                    if (AppUtils.validateIban(String.valueOf(((CEditText) mainBinding5.ibanInput).getText())) != null) {
                        MainBinding mainBinding6 = withdrawFragment.binding;
                        if (mainBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        String validateIban = AppUtils.validateIban(String.valueOf(((CEditText) mainBinding6.ibanInput).getText()));
                        Intrinsics.checkNotNull(validateIban);
                        withdrawFragment.showError(validateIban);
                        return Unit.INSTANCE;
                    }
                    MainBinding mainBinding7 = withdrawFragment.binding;
                    if (mainBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((ActionButton) mainBinding7.submitButton).setLoading(true);
                    // The request needs appHost.token; checkNotNull throws if no token is held.
                    String str = withdrawFragment.appHost.token;
                    Intrinsics.checkNotNull(str);
                    MainBinding mainBinding8 = withdrawFragment.binding;
                    if (mainBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String strValueOf = String.valueOf(((CEditText) mainBinding8.fullNameInput).getText());
                    MainBinding mainBinding9 = withdrawFragment.binding;
                    if (mainBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String strValueOf2 = String.valueOf(((CEditText) mainBinding9.cardNumberInput).getText());
                    MainBinding mainBinding10 = withdrawFragment.binding;
                    if (mainBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String strValueOf3 = String.valueOf(((CEditText) mainBinding10.ibanInput).getText());
                    // The body is the JsonRequest's JSONObject; the five keys name the server
                    // function and carry the token and the field text as typed.
                    JsonRequest jsonRequest = new JsonRequest(2);
                    JSONObject jSONObject = (JSONObject) jsonRequest.body;
                    jSONObject.put("function", "withdrawRequest");
                    jSONObject.put("token", str);
                    jSONObject.put("fullName", strValueOf);
                    jSONObject.put("cardNumber", strValueOf2);
                    jSONObject.put("iban", strValueOf3);
                    ApiRequestSender apiRequestSender = new ApiRequestSender();
                    apiRequestSender.payload = jsonRequest;
                    // The kind 1 task given as firstCallback is what ends loading and shows the
                    // success popup.
                    apiRequestSender.firstCallback = new WithdrawSubmitTask(withdrawFragment, 1);
                    apiRequestSender.sendPayload();
                    return Unit.INSTANCE;
                default:
                    // This branch takes no response data; it stops the loading state and shows the
                    // RequestCreated text.
                    WithdrawFragment withdrawFragment2 = this.fragment;
                    MainBinding mainBinding11 = withdrawFragment2.binding;
                    if (mainBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((ActionButton) mainBinding11.submitButton).setLoading(false);
                    String string4 = AppStrings.getString(TextKey.RequestCreated);
                    PopupController popupController = withdrawFragment2.busyGuard;
                    // The InfoPopup is built on busyGuard with the message and is not kept;
                    // setVisible(true) then shows the controller.
                    new InfoPopup(string4, popupController);
                    popupController.setVisible(true);
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; throwing its result ends this path for Java's return
            // checks, while the original exception is what actually propagates.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original Throwable is thrown
        // with its own type.
        throw (T) thrown;
    }
}
