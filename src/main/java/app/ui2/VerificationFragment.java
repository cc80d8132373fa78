/*
 * Screen where a verification code is entered. onCreateView inflates the layout once, binds the
 * resend button, activate button, code input and error view, and wires their handlers and a resend
 * CountdownTimer. It then calls refreshUi, which resets the input, labels, loading states and
 * error and restarts the timer. activateCode sends an activateV2 request and hands the response to
 * ResponseCallback kind 8 and VerifyCodeAction kind 2. The binding must exist before activateCode
 * or refreshUi run; a missing one ends in Checks.throwUninitialized.
 */
package app.ui2;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.u_2;

import api.ApiRequest;
import app.core.AppState;
import app.core.CountdownTimer;
import bindings.WithdrawsBinding;
import app.callbacks.ActionCallback;
import intrinsics.Checks;
import json.JsonRequestBuilder;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

import org.json.JSONObject;

public final class VerificationFragment extends BaseFragment {

  /**
   * Set in onCreateView; every access below checks it and throws through Checks.throwUninitialized
   * while it is still null.
   */
  public WithdrawsBinding binding;
  /**
   * Created in onCreateView; refreshUi and VerifyCodeAction both cancel and then start it.
   */
  public CountdownTimer resendTimer;

  /** activateCode under the name the code field's watcher calls it by. */
  public final void verify() {
    activateCode();
  }

  public final void activateCode() {
    try {
      WithdrawsBinding withdrawsBinding = this.binding;
      if (withdrawsBinding != null) {
        ((ActionButton) withdrawsBinding.activateButton).setLoading(true);
        // AppState.queryText is sent as "phone" and must already be set; checkNotNull throws
        // before any request is built.
        String str = AppState.queryText;
        Checks.checkNotNull(str);
        WithdrawsBinding withdrawsBinding2 = this.binding;
        if (withdrawsBinding2 != null) {
          String text = ((TextInput) withdrawsBinding2.codeInput).getText();
          String str2 = AppState.searchTerm;
          // A missing searchTerm is sent as an empty refCode rather than null.
          if (str2 == null) {
            str2 = "";
          }
          // The appHost token must be non-null as well, or the request is never sent.
          String str3 = this.appHost.token;
          Checks.checkNotNull(str3);
          Checks.checkNotNullParameter("code", text);

          JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(2);
          ((JSONObject) jsonRequestBuilder.body).put("function", "activateV2");
          ((JSONObject) jsonRequestBuilder.body).put("token", str3);
          ((JSONObject) jsonRequestBuilder.body).put("phone", str);
          ((JSONObject) jsonRequestBuilder.body).put("code", text);
          ((JSONObject) jsonRequestBuilder.body).put("refCode", str2);

          ApiRequest apiRequest = new ApiRequest();
          apiRequest.payload = jsonRequestBuilder;
          // Two callbacks receive the outcome: ResponseCallback kind 8, and VerifyCodeAction kind
          // 2, which clears the activate spinner and shows the InvalidCode text.
          apiRequest.firstCallback = new ResponseCallback(this, apiRequest, 8);
          apiRequest.secondCallback = new VerifyCodeAction(this, 2);
          apiRequest.sendPayload();

          return;
        } else {
          Checks.throwUninitialized("b");
          throw null;
        }
      } else {
        Checks.throwUninitialized("b");
        throw null;
      }
    } catch (Throwable undeclared) {
      // JSONObject.put declares the checked JSONException; rethrow passes it, and anything else,
      // on unchanged without a throws clause.
      throw VerificationFragment.<RuntimeException>rethrow(undeclared);
    }
  }

  @Override
  public final void refreshUi() {
    // Returns before onCreateView has set root, so it does nothing for a fragment without a view.
    if (this.root == null) {
      return;
    }
    // Cancel followed by start restarts the countdown from its full length instead of leaving a
    // running one to continue.
    CountDownTimer countDownTimer = this.resendTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    CountDownTimer countDownTimer2 = this.resendTimer;
    if (countDownTimer2 != null) {
      countDownTimer2.start();
    }
    // Resets the screen: clears the code, sets the hint and button text, turns off both spinners
    // and hides any error.
    WithdrawsBinding withdrawsBinding = this.binding;
    if (withdrawsBinding != null) {
      ((TextInput) withdrawsBinding.codeInput).clear();
      WithdrawsBinding withdrawsBinding2 = this.binding;
      if (withdrawsBinding2 != null) {
        Typeface typeface = AppStrings.font;
        String string = AppStrings.getString(TextKey.VerificationCode);
        ((TextInput) withdrawsBinding2.codeInput).setHint(string);
        WithdrawsBinding withdrawsBinding3 = this.binding;
        if (withdrawsBinding3 != null) {
          String string2 = AppStrings.getString(TextKey.Activate);
          ((ActionButton) withdrawsBinding3.activateButton).setText(string2);
          WithdrawsBinding withdrawsBinding4 = this.binding;
          if (withdrawsBinding4 != null) {
            ((ActionButton) withdrawsBinding4.activateButton).setLoading(false);
            WithdrawsBinding withdrawsBinding5 = this.binding;
            if (withdrawsBinding5 != null) {
              ((ActionButton) withdrawsBinding5.resendButton).setLoading(false);
              WithdrawsBinding withdrawsBinding6 = this.binding;
              // Hiding the error view undoes what VerifyCodeAction kind 2 shows.
              if (withdrawsBinding6 != null) {
                ((CTextView) withdrawsBinding6.errorView).setVisibility(View.GONE);
                return;
              }
              Checks.throwUninitialized("b");
              throw null;
            }
            Checks.throwUninitialized("b");
            throw null;
          }
          Checks.throwUninitialized("b");
          throw null;
        }
        Checks.throwUninitialized("b");
        throw null;
      }
      Checks.throwUninitialized("b");
      throw null;
    }
    Checks.throwUninitialized("b");
    throw null;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    Checks.checkNotNullParameter("inflater", layoutInflater);
    // Inflates only on the first call; later calls reuse root and just reset the UI through
    // refreshUi.
    if (this.root == null) {
      View inflate = getInflater().inflate(2131427395, null, false);
      // i holds the ID being looked up, so the exception below names the first missing view. For
      // example, if the text input lookup fails, i is 2131231347.
      int i = 2131230734;
      ActionButton actionButton = (ActionButton) u_2.t(inflate, 2131230734);
      if (actionButton != null) {
        i = 2131230749;
        ActionButton actionButton2 = (ActionButton) u_2.t(inflate, 2131230749);
        if (actionButton2 != null) {
          i = 2131231347;
          TextInput textInput = (TextInput) u_2.t(inflate, 2131231347);
          if (textInput != null) {
            i = 2131231397;
            CTextView cTextView = (CTextView) u_2.t(inflate, 2131231397);
            if (cTextView != null) {
              this.binding = new WithdrawsBinding((FrameLayout) inflate, actionButton,
                  actionButton2, textInput, cTextView);
              this.root = (FrameLayout) inflate;
              Checks.checkNotNull(this.root);
              WithdrawsBinding withdrawsBinding = this.binding;
              if (withdrawsBinding != null) {
                // Resend is wired to VerifyCodeAction kind 0, activate to kind 1, and the code
                // input's text listener to ActionCallback 3.
                final VerifyCodeAction resendClick = new VerifyCodeAction(this, 0);
                ((ActionButton) withdrawsBinding.resendButton).onClick = resendClick;
                WithdrawsBinding withdrawsBinding2 = this.binding;
                if (withdrawsBinding2 != null) {
                  final VerifyCodeAction activateClick = new VerifyCodeAction(this, 1);
                  ((ActionButton) withdrawsBinding2.activateButton).onClick = activateClick;
                  WithdrawsBinding withdrawsBinding3 = this.binding;
                  if (withdrawsBinding3 != null) {
                    ActionCallback textCallback = new ActionCallback(3, this);
                    ((TextInput) withdrawsBinding3.codeInput).textListener = textCallback;
                    // The timer is created before refreshUi, so the first refreshUi can start it.
                    this.resendTimer = new CountdownTimer(this);
                    refreshUi();
                    return this.root;
                  }
                  Checks.throwUninitialized("b");
                  throw null;
                }
                Checks.throwUninitialized("b");
                throw null;
              }
              Checks.throwUninitialized("b");
              throw null;
            }
          }
        }
      }
      // Reached only when one of the four lookups returns null.
      throw new NullPointerException(
          "Missing required view with ID: " + inflate.getResources().getResourceName(i));
    } else {
      refreshUi();
      return this.root;
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites, so the compiler accepts any Throwable.
    // The unchecked cast is erased, so the original throwable is thrown as is.
    throw (T) thrown;
  }
}
