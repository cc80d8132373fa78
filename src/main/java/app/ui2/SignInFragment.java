/*
 * Builds the login screen from a layout, checks six required children in order and keeps them in a
 * LoginBinding that every other method reads. u() wires the login button, the two text links and
 * both inputs. refreshUi then clears the inputs, sets hints and labels from AppStrings, turns off
 * the button's loading state and hides the error line. showError and hideError switch that line on
 * and off. handleBack hides busyGuard if it is visible, and otherwise shows it after building a
 * QuitDialog with it.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.u_2;

import app.animation.SwitchedTask;
import app.core.PopupController;
import app.editor.popup.QuitDialog;
import app.resources.AppStrings;
import app.resources.TextKey;
import binding.LoginBinding;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;

/**
 * Login screen. Its view is built once and the root is reused, and every show re-runs refreshUi to
 * reset texts, errors and the button state.
 */
public final class SignInFragment extends BaseFragment {
   /**
    * Null until u() inflates the layout. Every access below checks it and throws
    * UninitializedPropertyAccessException naming "b" while it is still null.
    */
   public LoginBinding binding;

   public SignInFragment() {
      // Only runs the BaseFragment constructor; binding and root stay null until u() runs.
      super();
   }

   @Override
   public final void handleBack() {
      // A back press toggles the guard. While it is visible it is hidden; otherwise a QuitDialog
      // is constructed with it and code 0, and then it is shown. Two presses in a row therefore
      // show it and then hide it.
      PopupController guard = this.busyGuard;
      if (guard.visible) {
         guard.setVisible(false);
      } else {
         new QuitDialog(guard, 0);
         guard.setVisible(true);
      }
   }

   @Override
   public final void refreshUi() {
      // There is nothing to refresh until u() has built the view.
      if (this.root == null) {
         return;
      }
      // Runs on every refresh, not only the first, so each return to this screen hides the bottom
      // bar again.
      this.appHost.getActivity().hideBottomBar();
      // Every read of binding re-checks it and fails with an exception when null. u() sets binding
      // before root, so past the root check it is set.
      LoginBinding current = this.binding;
      // Both inputs are cleared and get their hints from AppStrings on every refresh. Text typed
      // before leaving the screen does not survive a return, and the strings are fetched again
      // rather than kept.
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((TextInput) current.phoneInput).setText("");
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      Typeface typeface = AppStrings.typeface;
      ((TextInput) current.phoneInput).setHint(AppStrings.getString(TextKey.Phone));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((TextInput) current.passwordInput).setText("");
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((TextInput) current.passwordInput).setHint(AppStrings.getString(TextKey.Password));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((ActionButton) current.loginButton).setText(AppStrings.getString(TextKey.Login));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((CTextView) current.forgotPasswordText).setText(AppStrings.getString(TextKey.ForgotPassword));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((CTextView) current.registerText).setText(AppStrings.getString(TextKey.NotRegisteredYet));
      // Loading is switched off here, so a refresh after a login attempt brings the button back
      // from its loading state.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      ((ActionButton) current.loginButton).setLoading(false);
      // The error line is hidden last, after the inputs are reset, so a message left from a failed
      // attempt is gone the next time the screen shows.
      this.hideError();
   }

   /**
    * 8 is View.GONE, so the message is hidden and takes no layout space.
    */
   public final void hideError() {
      // Like every read of binding, this throws if it is called before u() has built the view.
      LoginBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      } else {
         ((CTextView) current.errorText).setVisibility(View.GONE);
      }
   }

   /**
    * 0 is View.VISIBLE. The message is made visible before its text is set.
    */
   public final void showError(String msg) {
      // Calling this again replaces the text while the line stays visible. The next refreshUi
      // hides it again through hideError.
      LoginBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      } else {
         ((CTextView) current.errorText).setVisibility(View.VISIBLE);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         } else {
            ((CTextView) current.errorText).setText(msg);
         }
      }
   }

   @Override
   public final View u(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      if (this.root == null) {
         // Inflated with no parent and false for attaching, so the returned view is the layout's
         // own root and is not yet attached anywhere.
         View view = this.i().inflate(2131427380, null, false);
         // id always holds the child being looked up, so a failed lookup leaves its id for the
         // exception message.
         int id = 2131230740;
         // The six lookups are nested, so a null at any depth skips every later lookup and drops
         // to the throw after the chain.
         ActionButton loginButton = (ActionButton) u_2.t(view, 2131230740);
         if (loginButton != null) {
            id = 2131231348;
            TextInput passwordInput = (TextInput) u_2.t(view, 2131231348);
            if (passwordInput != null) {
               id = 2131231349;
               TextInput phoneInput = (TextInput) u_2.t(view, 2131231349);
               if (phoneInput != null) {
                  id = 2131231397;
                  CTextView errorText = (CTextView) u_2.t(view, 2131231397);
                  if (errorText != null) {
                     id = 2131231404;
                     CTextView forgotPasswordText = (CTextView) u_2.t(view, 2131231404);
                     if (forgotPasswordText != null) {
                        id = 2131231433;
                        CTextView registerText = (CTextView) u_2.t(view, 2131231433);
                        if (registerText != null) {
                           // The layout's root view must be a FrameLayout.
                           FrameLayout layout = (FrameLayout) view;
                           // binding is assigned before root, so refreshUi never sees a root
                           // without a binding.
                           this.binding = new LoginBinding(layout, loginButton, passwordInput, phoneInput, errorText, forgotPasswordText, registerText);
                           this.root = layout;
                           Intrinsics.checkNotNull(layout);
                           // The login button's onClick is a SwitchedTask with code 5 and this
                           // fragment. The shop's new-song tool uses the same class with code 9.
                           LoginBinding current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("b");
                              throw null;
                           }

                           ((ActionButton) current.loginButton).onClick = new SwitchedTask(5, this);
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("b");
                              throw null;
                           }

                           ((CTextView) current.forgotPasswordText).setOnClickListener(new ScreenClickListener(this, 0));
                           // The two links get ScreenClickListener codes 0 and 1, and the two
                           // inputs get InputCallback codes 0 and 1. Within each pair, the code is
                           // the only thing that tells the two listeners apart.
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("b");
                              throw null;
                           }

                           ((CTextView) current.registerText).setOnClickListener(new ScreenClickListener(this, 1));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("b");
                              throw null;
                           }

                           ((TextInput) current.phoneInput).textListener = new InputCallback(this, 0);
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("b");
                              throw null;
                           }

                           ((TextInput) current.passwordInput).textListener = new InputCallback(this, 1);
                           // Runs after all listeners are set, so the first display gets the same
                           // reset as later ones.
                           this.refreshUi();
                           // Returns the root just stored, the same FrameLayout that every later
                           // call returns.
                           return this.root;
                        }
                     }
                  }
               }
            }
         }

         // Reached only when a lookup returned null. getResourceName turns the id still held into
         // a resource name for the message.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // Unlike FollowListFragment, the refresh here is not gated by refreshEnabled.
         this.refreshUi();
         // A later call returns the stored root without inflating again, even if it is given a
         // different inflater.
         return this.root;
      }
   }
}
