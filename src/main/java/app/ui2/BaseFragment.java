/*
 * Base for the app's screen fragments: it holds the inflated root, a popup guard and the
 * SettingsStore.instance captured at construction. Back navigation hides the popup first;
 * otherwise it unwinds the activity's fragment history and the FragmentManager back stack
 * together, and subclasses override onLeave and refreshUi.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

import app.core.PopupController;
import app.core.SettingsStore;
import ir.calmenix.app.activities.MainActivity;

import java.util.ArrayList;

public class BaseFragment extends q_2 {
   public ViewGroup root;
   public boolean refreshEnabled = true;
   public final PopupController busyGuard = new PopupController();
   public final SettingsStore appHost;

   public BaseFragment() {
      this.appHost = SettingsStore.instance;
   }

   // Closes the open popup, or else pops the current fragment off the activity's stack.
   public void handleBack() {
      PopupController guard = this.busyGuard;
      if (guard.visible) {
         guard.setVisible(false);
      } else {
         MainActivity host = this.appHost.getActivity();
         BaseFragment current = host.currentFragment;
         if (current != null) {
            current.onLeave();
         }

         ArrayList stack = (ArrayList) host.getFragmentStack().history;
         // History needs at least two entries, or the get after this removal throws
         // IndexOutOfBoundsException; e.g. [A, B] leaves A as current.
         stack.remove(stack.size() - 1);
         Object previous = stack.get(stack.size() - 1);
         Intrinsics.checkNotNullExpressionValue(previous, "get(...)");
         current = (BaseFragment) previous;
         host.currentFragment = host.getFragmentStack().current = current;
         // Cleared so the revealed fragment's view creation skips refreshUi once and keeps its
         // earlier content; FollowListFragment then resets it to true.
         current.refreshEnabled = false;
         FragmentManager manager = host.fragmentManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
         } else {
            manager.popBackStack();
         }
      }
   }

   public void onLeave() {
   }

   public void refreshUi() {
   }
}
