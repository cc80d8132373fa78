/*
 * Routes taps on settings rows to in-app navigation, an outside app or a logout confirmation,
 * fixed by the type given at construction. Navigation cases ask the host activity for a prebuilt
 * fragment and hand it to navigateTo. The contact case builds an Intent chosen by AppUtils.source
 * and, when no activity accepts it, shows an InfoPopup through the fragment's busyGuard. The last
 * case assembles a QuitDialog inside busyGuard, wires its buttons to LogoutTask, fills its texts
 * and only then makes busyGuard visible.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.checks.Checks;
import app.core.AppUtils;
import app.core.PopupController;
import app.core.Store;
import app.editor.popup.InfoPopup;
import app.editor.popup.LogoutTask;
import app.editor.popup.QuitDialog;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.views.ActionButton;

/**
 * Click listener for the settings screen: type 0 opens the privacy policy, 1 terms, 2 contact or
 * store page depending on AppUtils.source, 3 about, and any other value asks the logout
 * question.
 */
public final class ClickHandler implements View.OnClickListener {
   /**
    * Final, so one instance always performs the same action on every tap.
    */
   public final int type;
   public final SettingsFragment fragment;

   public ClickHandler(SettingsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingsFragment fragment = this.fragment;
      switch (this.type) {
      case 0:
         fragment.appHost.getActivity().navigateTo((PrivacyPolicyFragment) fragment.appHost.getActivity().fragments().privacyPolicyFragment);
         return;
      case 1:
         fragment.appHost.getActivity().navigateTo((TermsFragment) fragment.appHost.getActivity().fragments().termsFragment);
         return;
      case 2: {
         Store website = Store.Website;
         PopupController busyGuard = fragment.busyGuard;
         Store source = AppUtils.source;
         if (source == website) {
            // Website builds use SENDTO with a bare mailto: URI, so only mail apps match; the
            // recipient goes in EXTRA_EMAIL as a String array, the form that extra takes.
            Intent intent = new Intent("android.intent.action.SENDTO");
            String[] addresses = {"support@app.example"};
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", addresses);
            try {
               fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               Typeface typeface = AppStrings.poppinsRegular;
               String message = AppStrings.getString(TextKey.AppNotFound);
               new InfoPopup(message, busyGuard);
               busyGuard.setVisible(true);
            }
         } else if (source == Store.CafeBazaar) {
            // The store build opens this app's details page through an EDIT intent whose URI
            // carries the package name, and setPackage limits it to one store package so no other
            // handler can answer.
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setData(Uri.parse("bazaar://details?id=" + fragment.appHost.getActivity().getPackageName()));
            intent.setPackage("com.farsitel.bazaar");
            try {
               fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               Typeface typeface = AppStrings.poppinsRegular;
               String message = AppStrings.getString(TextKey.InstallCafeBazaar);
               new InfoPopup(message, busyGuard);
               busyGuard.setVisible(true);
            }
         }
         // Any other source matches neither test and the tap does nothing.
         return;
      }
      case 3:
         fragment.appHost.getActivity().navigateTo((AboutFragment) fragment.appHost.getActivity().fragments().aboutFragment);
         return;
      default: {
         PopupController busyGuard = fragment.busyGuard;
         // Order matters: show inflates the dialog into busyGuard and returns its root, the three
         // views are looked up there and stored on the dialog, texts are set in the current
         // AppStrings language, and setVisible(true) comes last.
         Checks.checkParameterNotNull("popupManager", busyGuard);
         QuitDialog dialog = new QuitDialog(busyGuard, 1);
         View root = busyGuard.show(2131427469, dialog);
         View titleView = root.findViewById(2131231453);
         Checks.checkExpressionNotNull("findViewById(...)", titleView);
         dialog.contentView = (TextView) titleView;
         View yesView = root.findViewById(2131230759);
         Checks.checkExpressionNotNull("findViewById(...)", yesView);
         (dialog.yesButton = (ActionButton) yesView).onClick = new LogoutTask(dialog, 0);
         View noView = root.findViewById(2131230743);
         Checks.checkExpressionNotNull("findViewById(...)", noView);
         (dialog.noButton = (ActionButton) noView).onClick = new LogoutTask(dialog, 1);
         TextView title = dialog.contentView;
         // The fields were just assigned from views already checked non-null, so these tests pass;
         // throw null only guards against throwUninitialized returning.
         if (title == null) {
            Checks.throwUninitialized("tvTitle");
            throw null;
         }
         Typeface typeface = AppStrings.poppinsRegular;
         title.setText(AppStrings.getString(TextKey.LogoutQuestion));
         ActionButton yesButton = dialog.yesButton;
         if (yesButton == null) {
            Checks.throwUninitialized("abYes");
            throw null;
         }
         yesButton.setText(AppStrings.getString(TextKey.Yes));
         ActionButton noButton = dialog.noButton;
         if (noButton == null) {
            Checks.throwUninitialized("abNo");
            throw null;
         }
         noButton.setText(AppStrings.getString(TextKey.No));
         busyGuard.setVisible(true);
         return;
      }
      }
   }
}
