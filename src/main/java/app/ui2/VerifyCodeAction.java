/*
 * Runs one of the verification screen's actions on its VerificationFragment, chosen by kind. Kind
 * 0 sets the resend button loading and sends a resendCode request whose callback is a new
 * VerifyCodeAction of kind 3. That instance takes the default branch, which stops the resend
 * spinner and restarts the resend timer. Kind 1 delegates to activateCode, and kind 2, installed
 * by activateCode, stops the activate spinner and shows the InvalidCode text.
 */
package app.ui2;

import android.view.View;
import android.graphics.Typeface;
import android.os.CountDownTimer;

import api.ApiRequest;
import app.core.AppState;
import bindings.WithdrawsBinding;
import functions.Function0;
import intrinsics.Checks;
import json.JsonRequestBuilder;
import kotlin.Unit;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;

import org.json.JSONObject;

public final class VerifyCodeAction implements Function0
{
  // 0: resend the code, 1: activate, 2: show the invalid code error, otherwise: resend finished
  @Override
  public final Object invoke() {
    try {
      switch (this.kind) {
        // Although default is written first, matching is by value, so only kinds other than 0, 1
        // and 2 run this branch; 3 is the value kind 0 passes.
        default:
          WithdrawsBinding withdrawsBinding3 = this.fragment.binding;
          if (withdrawsBinding3 != null) {
            ((ActionButton) withdrawsBinding3.resendButton).setLoading(false);
          } else {
            Checks.throwUninitialized("b");
            throw null;
          }

          // Cancel then start restarts the resend countdown from its full length.
          CountDownTimer countDownTimer = this.fragment.resendTimer;
          if (countDownTimer != null) {
            countDownTimer.cancel();
          }

          CountDownTimer countDownTimer2 = this.fragment.resendTimer;
          if (countDownTimer2 != null) {
            countDownTimer2.start();
          }

          return Unit.INSTANCE;
        case 1:
          this.fragment.activateCode();
          return Unit.INSTANCE;
        case 2:
          WithdrawsBinding withdrawsBinding2 = this.fragment.binding;
          if (withdrawsBinding2 != null) {
            ((ActionButton) withdrawsBinding2.activateButton).setLoading(false);
          } else {
            Checks.throwUninitialized("b");
            throw null;
          }

          Typeface typeface = AppStrings.font;
          String string = AppStrings.getString(TextKey.InvalidCode);
          // The error view is shown before its text is set; refreshUi hides it again.
          WithdrawsBinding withdrawsBinding4 = this.fragment.binding;
          if (withdrawsBinding4 != null) {
            ((CTextView) withdrawsBinding4.errorView).setVisibility(View.VISIBLE);
          } else {
            Checks.throwUninitialized("b");
            throw null;
          }

          WithdrawsBinding withdrawsBinding5 = this.fragment.binding;
          if (withdrawsBinding5 != null) {
            ((CTextView) withdrawsBinding5.errorView).setText(string);
            return Unit.INSTANCE;
          } else {
            Checks.throwUninitialized("b");
            throw null;
          }

        case 0:
          WithdrawsBinding withdrawsBinding6 = this.fragment.binding;
          if (withdrawsBinding6 != null) {
            ((ActionButton) withdrawsBinding6.resendButton).setLoading(true);
          } else {
            Checks.throwUninitialized("b");
            throw null;
          }

          // Phone and token come from the same sources as in activateCode. Either being null
          // throws before the request is built, after the resend button has already been set
          // loading.
          String str = AppState.queryText;
          Checks.checkNotNull(str);
          VerificationFragment verificationFragment2 = this.fragment;
          String str2 = verificationFragment2.appHost.token;
          Checks.checkNotNull(str2);

          JsonRequestBuilder jsonRequestBuilder2 = new JsonRequestBuilder(2);
          ((JSONObject) jsonRequestBuilder2.body).put("function", "resendCode");
          ((JSONObject) jsonRequestBuilder2.body).put("token", str2);
          ((JSONObject) jsonRequestBuilder2.body).put("phone", str);

          ApiRequest apiRequest2 = new ApiRequest();
          apiRequest2.payload = jsonRequestBuilder2;
          // Only firstCallback is set here, whereas activateCode also sets secondCallback.
          apiRequest2.firstCallback = new VerifyCodeAction(verificationFragment2, 3);
          apiRequest2.sendPayload();

          return Unit.INSTANCE;
      }
    } catch (Throwable undeclared) {
      // Checked exceptions from JSONObject.put leave invoke unchanged through rethrow.
      throw VerifyCodeAction.<RuntimeException>rethrow(undeclared);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Fixed at construction; it selects the branch in invoke for the life of the instance.
   */
  public final int kind;
  public final VerificationFragment fragment;

  public VerifyCodeAction(VerificationFragment verificationFragment, int i) {
    this.kind = i;
    this.fragment = verificationFragment;
  }
}
