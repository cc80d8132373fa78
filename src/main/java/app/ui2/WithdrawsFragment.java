/*
 * Shows a paged list of withdraw entries with a title and a new-request button, fetching each page
 * from the server. onCreateView inflates and binds the view once, wires a vertical layout manager,
 * a click handler and a scroll listener, and then calls refreshUi. refreshUi resets paging and the
 * item list, relabels the texts, hides the list and requests page 1 through loadWithdraws. The
 * reply goes to a ResponseCallback that holds this fragment and the request. A later onCreateView
 * call reuses the existing root and goes straight to refreshUi.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.MultiTypeAdapter;
import app.core.ClickHandler;
import layouts.WithdrawsBinding;
import listeners.ScrollListener;
import network.ApiRequest;
import requests.JsonRequestBuilder;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.R;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

import java.util.ArrayList;

import org.json.JSONObject;

public final class WithdrawsFragment extends BaseFragment {
    public WithdrawsBinding binding;
    public ArrayList entries;
    public MultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean loading;
    /**
     * Number of the last page requested. refreshUi sets it to 0 and each loadWithdraws call raises
     * it by one before sending, so the first request after a refresh asks for page 1 and the next
     * for page 2.
     */
    public int page;
    /**
     * Cleared on each refresh; being final, it stays the same list instance for the fragment's
     * lifetime.
     */
    public final ArrayList items = new ArrayList();

    public final void loadWithdraws() {
        try {
            // page is incremented before the request is built, so the number sent and the stored
            // field agree.
            int i = this.page + 1;
            this.page = i;
            this.loading = true;
            // The title is hidden and the loader shown while a page loads; this method does not
            // restore them itself.
            WithdrawsBinding withdrawsBinding = this.binding;
            if (withdrawsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((CTextView) withdrawsBinding.title).setVisibility(View.GONE);
            WithdrawsBinding withdrawsBinding2 = this.binding;
            if (withdrawsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((Loader) withdrawsBinding2.loader).setVisibility(View.VISIBLE);
            String str = this.appHost.token;
            // The session token must be set, or the non-null check throws and sneakyThrow passes
            // the failure on.
            Intrinsics.checkNotNull(str);
            JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(2);
            JSONObject json = (JSONObject) jsonRequestBuilder.json;
            json.put("function", "withdrawList");
            json.put("token", str);
            json.put("page", Integer.valueOf(i));
            ApiRequest request = new ApiRequest();
            request.body = jsonRequestBuilder;
            // The callback gets both this fragment and the request object it answers.
            request.onResponse = new ResponseCallback(this, request, 9);
            request.send();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void refreshUi() {
        if (this.root == null) {
            return;
        }
        // Paging restarts from zero on every refresh, so the following loadWithdraws asks for page
        // 1.
        this.page = 0;
        WithdrawsBinding withdrawsBinding = this.binding;
        if (withdrawsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Typeface typeface = AppStrings.poppinsRegular;
        ((CTextView) withdrawsBinding.title).setText(AppStrings.getString(TextKey.Withdraws));
        WithdrawsBinding withdrawsBinding2 = this.binding;
        if (withdrawsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((CTextView) withdrawsBinding2.newRequest).setText(AppStrings.getString(TextKey.NewRequest));
        // Old items are dropped and the list hidden before the first page is requested.
        this.items.clear();
        WithdrawsBinding withdrawsBinding3 = this.binding;
        if (withdrawsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((RecyclerView) withdrawsBinding3.list).setVisibility(View.GONE);
        loadWithdraws();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A retained root is returned after refreshUi, so a second onCreateView call reloads from
        // page 1.
        if (this.root != null) {
            refreshUi();
            return this.root;
        }
        View inflate = i().inflate(R.layout.fragment_withdraws, (ViewGroup) null, false);
        // i tracks the id being looked up, so the exception at the end names the first missing
        // view.
        int i = R.id.loader;
        Loader loader = (Loader) u_2.t(inflate, R.id.loader);
        if (loader != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) u_2.t(inflate, R.id.list);
            if (recyclerView != null) {
                i = R.id.new_request;
                CTextView cTextView = (CTextView) u_2.t(inflate, R.id.new_request);
                if (cTextView != null) {
                    i = R.id.title;
                    CTextView cTextView2 = (CTextView) u_2.t(inflate, R.id.title);
                    if (cTextView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new WithdrawsBinding(linearLayout, loader, recyclerView, cTextView, cTextView2);
                        this.root = linearLayout;
                        Intrinsics.checkNotNull(linearLayout);
                        E();
                        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. The manager
                        // is kept in a field as well as set on the list.
                        this.layoutManager = new LinearLayoutManager(null, 1, false);
                        WithdrawsBinding withdrawsBinding = this.binding;
                        if (withdrawsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((CTextView) withdrawsBinding.newRequest).setOnClickListener(new ClickHandler(6, this));
                        WithdrawsBinding withdrawsBinding2 = this.binding;
                        if (withdrawsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((RecyclerView) withdrawsBinding2.list).setLayoutManager(this.layoutManager);
                        WithdrawsBinding withdrawsBinding3 = this.binding;
                        if (withdrawsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((RecyclerView) withdrawsBinding3.list).addOnScrollListener(new ScrollListener(3, this));
                        // refreshUi runs only after the layout manager and listeners are attached,
                        // so the first load starts on a fully wired list.
                        refreshUi();
                        return this.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
