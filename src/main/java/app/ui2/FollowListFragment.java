/*
 * Shows a paged list of users who follow, or are followed by, one user. refreshUi resets paging
 * and clears the rows, then loadPage posts a followerList or followingList request for the next
 * page, chosen by mode. showUsers wraps every entry of users as a row and appends it. showLoading
 * and showEmptyState switch between the loader and the empty text. The view is inflated once and
 * reused, and BaseFragment's back-navigation flag decides whether a reappearing view reloads.
 */
package app.ui2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.SettingsStore;
import app.db.JsonRequest;
import app.network.ApiRequestSender;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.ProfileRefreshListener;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;
import listbinding.SongListBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FollowListFragment extends BaseFragment {
   public SongListBinding binding;
   /**
    * Chooses the request in loadPage; left at None, loadPage sends nothing and changes no views.
    */
   public FollowStatus mode;
   public int userId;
   /**
    * The page of users that showUsers reads; it must be non-null there or checkNotNull throws.
    */
   public ArrayList users;
   /**
    * Last page number requested: refreshUi sets 0 and loadPage increments before sending, so
    * requests start at page 1.
    */
   public int page;
   /**
    * Set by showLoading and cleared by showEmptyState.
    */
   public boolean loading;
   public MultiTypeAdapter adapter;
   public LinearLayoutManager layoutManager;
   /**
    * Rows shown by the adapter; they grow across pages and are emptied only by refreshUi. The same
    * list is passed to the MultiTypeAdapter constructor.
    */
   public final ArrayList items;

   public FollowListFragment() {
      this.mode = FollowStatus.None;
      this.items = new ArrayList<>();
   }

   @Override
   public final void refreshUi() {
      // Before the view exists there is no binding to update, so nothing is reset or loaded.
      if (this.root == null) {
         return;
      }
      this.page = 0;
      Integer pendingCount = AppUtils.pendingCount;
      Intrinsics.checkNotNull(pendingCount);
      // The user whose list is shown comes from AppUtils.pendingCount, which must be non-null.
      this.userId = pendingCount;
      SongListBinding current = this.binding;
      // binding is assigned only in u, so any call before the view is inflated throws here.
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      }
      String title = AppUtils.nowPlayingTitle;
      Intrinsics.checkNotNull(title);
      current.emptyText.setText(title);
      this.items.clear();
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      } else {
         // Kept hidden until showUsers has rows to display.
         current.recycler.setVisibility(View.GONE);
         this.loadPage();
      }
   }

   public final void showEmptyState() {
      this.loading = false;
      SongListBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      } else {
         current.emptyText.setVisibility(View.VISIBLE);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         } else {
            current.loader.setVisibility(View.GONE);
         }
      }
   }

   public final void loadPage() {
      try {
         // Ordinal 0 (None) passes both checks and sends nothing; 1 (Follower) runs the outer
         // block below, 2 (Following) the inner one.
         int ordinal = this.mode.ordinal();
         if (ordinal != 0) {
            SettingsStore store = this.appHost;
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
               }

               // The page advances before the request, e.g. after refreshUi the first call sends
               // page 1 and the next sends page 2.
               ++this.page;
               this.showLoading();
               String token = store.token;
               Intrinsics.checkNotNull(token);
               int requestedUserId = this.userId;
               int requestedPage = this.page;
               JsonRequest request = new JsonRequest(2);
               JSONObject body = (JSONObject) request.body;
               body.put("function", "followingList");
               body.put("token", token);
               body.put("userId", Integer.valueOf(requestedUserId));
               body.put("page", Integer.valueOf(requestedPage));
               ApiRequestSender sender = new ApiRequestSender();
               sender.payload = request;
               // The last UserListLoader argument is the only difference between the two
               // callbacks: 1 here for following, 0 below for followers.
               sender.callback = new UserListLoader(this, sender, 1);
               sender.sendPayload();
               return;
            }

            ++this.page;
            this.showLoading();
            String token = store.token;
            Intrinsics.checkNotNull(token);
            int requestedUserId = this.userId;
            int requestedPage = this.page;
            JsonRequest request = new JsonRequest(2);
            JSONObject body = (JSONObject) request.body;
            body.put("function", "followerList");
            body.put("token", token);
            body.put("userId", Integer.valueOf(requestedUserId));
            body.put("page", Integer.valueOf(requestedPage));
            ApiRequestSender sender = new ApiRequestSender();
            sender.payload = request;
            sender.callback = new UserListLoader(this, sender, 0);
            sender.sendPayload();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void showUsers() {
      MultiTypeAdapter currentAdapter = this.adapter;
      ArrayList itemList = this.items;
      // Built once, on the first call, over items; later pages keep the same instance.
      if (currentAdapter == null) {
         this.adapter = new MultiTypeAdapter(itemList, 8);
      }

      SongListBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      } else {
         // Attached only when the recycler has no adapter yet, so later pages do not reset it.
         if (current.recycler.getAdapter() == null) {
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }

            current.recycler.setAdapter(this.adapter);
         }

         ArrayList userList = this.users;
         Intrinsics.checkNotNull(userList);
         int size = userList.size();
         int index = 0;
         // Each user becomes one ProfileRefreshListener row appended after the existing rows, so
         // earlier pages stay in place.
         while (index < size) {
            Object element = userList.get(index);
            index++;
            User user = (User) element;
            Intrinsics.checkNotNullParameter(user, "user");
            ProfileRefreshListener item = new ProfileRefreshListener(user);
            itemList.add(item);
         }

         b0.B_2 listAdapter = this.adapter;
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.d();
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         } else {
            current.recycler.setVisibility(View.VISIBLE);
         }
      }
   }

   public final void showLoading() {
      this.loading = true;
      SongListBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("b");
         throw null;
      } else {
         current.emptyText.setVisibility(View.GONE);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         } else {
            current.loader.setVisibility(View.VISIBLE);
         }
      }
   }

   @Override
   public final View u(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      if (this.root == null) {
         View view = this.i().inflate(2131427394, null, false);
         int id = 2131231100;
         Loader loader = (Loader) u_2.t(view, 2131231100);
         // id holds the view being looked up, so when a lookup returns null the exception below
         // names that resource.
         if (loader != null) {
            id = 2131231248;
            RecyclerView recycler = (RecyclerView) u_2.t(view, 2131231248);
            if (recycler != null) {
               id = 2131231453;
               CTextView emptyText = (CTextView) u_2.t(view, 2131231453);
               if (emptyText != null) {
                  LinearLayout layout = (LinearLayout) view;
                  this.binding = new SongListBinding(layout, loader, recycler, emptyText);
                  this.root = layout;
                  Intrinsics.checkNotNull(layout);
                  this.E();
                  // Vertical orientation (1), not reversed.
                  LinearLayoutManager manager = this.layoutManager = new LinearLayoutManager(null, 1, false);
                  SongListBinding current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("b");
                     throw null;
                  }

                  current.recycler.setLayoutManager(manager);
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("b");
                     throw null;
                  }

                  current.recycler.addOnScrollListener(new listeners.ScrollListener(2, this));
                  // false means BaseFragment.handleBack just revealed this fragment: the reload is
                  // skipped once and the flag re-armed, so the earlier list stays.
                  if (this.refreshEnabled) {
                     this.refreshUi();
                  } else {
                     this.refreshEnabled = true;
                  }

                  return this.root;
               }
            }
         }

         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The same skip-once rule applies when the view already exists.
         if (this.refreshEnabled) {
            this.refreshUi();
         } else {
            this.refreshEnabled = true;
         }

         return this.root;
      }
   }

   // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
