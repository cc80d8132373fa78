/*
 * Drives the search screen. onCreateView inflates and binds the layout only on the first call,
 * attaches a text watcher and a CountdownTimer to the search input, and reuses the same root
 * afterwards. refreshUi reapplies the localized hint and no-result text. Until the first
 * getSearchItems response has been handled, it also fills the results grid with placeholder cells
 * and sends that request. SearchResultsTask writes the responses back into this fragment:
 * initialized and the grid adapter for search items, and songs and the list adapter for MSong
 * results. The helpers below throw UninitializedPropertyAccessException naming "b" if called
 * before onCreateView has set binding.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.FieldTextWatcher;
import app.core.CountdownTimer;
import app.core.SettingsStore;
import app.db.JsonRequest;
import app.layouts.SearchBinding;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.tasks.ScrollTask;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.SearchResultItem;

import ir.calmenix.app.models.SearchItem;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SearchFragment extends BaseFragment {

    /**
     * Set in onCreateView together with root. This class and SearchResultsTask null-check it on
     * every access.
     */
    public SearchBinding binding;
    /**
     * Stays false until SearchResultsTask handles the getSearchItems response. While it is false,
     * refreshUi shows placeholders and sends the request.
     */
    public boolean initialized;
    /**
     * MSong results written by SearchResultsTask for the latest song response. clearResults resets
     * it to null.
     */
    public ArrayList songs;
    public String query;
    public CountdownTimer searchTimer;

    @Override
    public final void refreshUi() {
        try {
            // Before onCreateView has built the view, a refresh does nothing.
            if (root != null) {
                SettingsStore appHost = this.appHost;
                appHost.getActivity().getDrawer().a(3);
                SearchBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                Typeface robotoFont = AppStrings.poppinsRegular;
                // Both strings come from AppStrings on every refresh, so they follow whatever
                // AppStrings.language currently is.
                String searchString = AppStrings.getString(TextKey.Search);
                ((CEditText) binding.searchInput).setHint(searchString);
                SearchBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // ScrollTask is posted rather than run, so it executes later from the UI thread's
                // queue, after this method returns.
                ScrollTask task1 = new ScrollTask(15, this);
                ((CEditText) binding2.searchInput).post(task1);
                SearchBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String noResult = AppStrings.getString(TextKey.NoResultFound);
                CTextView emptyTxt = (CTextView) binding3.emptyView;
                emptyTxt.setText(noResult);
                // Every refresh starts with the loading overlay and the no-result text hidden.
                hideLoading();
                hideEmptyView();
                // Once initialized is true, only the texts above change, and the grid and its
                // adapter are left untouched.
                if (!this.initialized) {
                    SearchBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    RecyclerView resultsList2 = (RecyclerView) binding4.resultsList;
                    resultsList2.setVisibility(View.VISIBLE);
                    // Skeleton entries shown while the search items load
                    ArrayList placeholders = new ArrayList<>();
                    // Twenty flag-true SearchResultItem entries, each wrapping a SearchItem with
                    // id 0 and empty names, fill the grid. They stay until SearchResultsTask
                    // replaces the adapter with flag-false items.
                    for (int i = 0; i < 20; i++) {
                        SearchItem entry1 = new SearchItem();
                        entry1.setId(0);
                        entry1.setName("");
                        entry1.setPersianName("");
                        placeholders.add(new SearchResultItem(entry1, true));
                    }
                    // MultiTypeAdapter is built with 4 here and again for the real items.
                    // Placeholders and results therefore share the same two-span GridLayoutManager
                    // setup.
                    MultiTypeAdapter landingAdapter = new MultiTypeAdapter(placeholders, 4);
                    SearchBinding skeletonBinding = this.binding;
                    if (skeletonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    RecyclerView grid = (RecyclerView) skeletonBinding.resultsList;
                    grid.setAdapter(landingAdapter);
                    SearchBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    E();
                    GridLayoutManager manager = new GridLayoutManager(null, 2);
                    ((RecyclerView) binding5.resultsList).setLayoutManager(manager);
                    // checkNotNull throws if no session token is stored. The placeholders are
                    // already installed at that point.
                    String mToken = appHost.token;
                    Intrinsics.checkNotNull(mToken);
                    JsonRequest request = new JsonRequest(2);
                    ((JSONObject) request.json).put("function", "getSearchItems");
                    ((JSONObject) request.json).put("token", mToken);
                    ApiRequestSender old2 = new ApiRequestSender();
                    old2.payload = request;
                    // The (sender, fragment) argument order selects kind 1 in SearchResultsTask,
                    // which parses search items. The other order selects the MSong handler.
                    old2.firstCallback = new SearchResultsTask(old2, this);
                    old2.sendPayload();
                    return;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Called on each refresh and again by SearchResultsTask before a song response is shown.
     */
    public final void hideLoading() {
        SearchBinding loadingLayout = this.binding;
        if (loadingLayout != null) {
            ((FrameLayout) loadingLayout.loadingLayout).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    /**
     * Drops the results of the previous query while a new one is typed.
     */
    public final void clearResults() {
        this.songs = null;
        hideEmptyView();
    }

    /**
     * Back to the category grid when the query is too short to search: the loading overlay and
     * the no-result text go away.
     */
    public final void showHistory() {
        hideLoading();
        hideEmptyView();
    }

    /**
     * Only the empty-list branch of SearchResultsTask makes this text visible again.
     */
    public final void hideEmptyView() {
        SearchBinding binding = this.binding;
        if (binding != null) {
            ((CTextView) binding.emptyView).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is built only while root is null. Later calls keep the same root and only
        // refresh it.
        if (root == null) {
            View layoutInflater = i().inflate(2131427387, null, false);
            // result holds the id being looked up. Each failed lookup leaves its own id there, so
            // the exception names the first view that was not found.
            int result = 2131230938;
            CEditText searchInput19 = (CEditText) androidx.fragment.app.u_2.t(layoutInflater, 2131230938);
            if (searchInput19 != null) {
                int loadingId = 2131230961;
                FrameLayout searchLoading = (FrameLayout) androidx.fragment.app.u_2.t(layoutInflater, 2131230961);
                if (searchLoading != null) {
                    int entryList1 = 2131231244;
                    RecyclerView songListInner = (RecyclerView) androidx.fragment.app.u_2.t(layoutInflater, 2131231244);
                    if (songListInner != null) {
                        // This lookup has no local id variable, so its else branch writes the
                        // literal id into result.
                        RecyclerView deficit1 = (RecyclerView) androidx.fragment.app.u_2.t(layoutInflater, 2131231246);
                        if (deficit1 != null) {
                            int emptyViewId = 2131231425;
                            CTextView deficit2 = (CTextView) androidx.fragment.app.u_2.t(layoutInflater, 2131231425);
                            if (deficit2 != null) {
                                // The inflated view itself becomes both the binding's root
                                // FrameLayout and this fragment's root.
                                FrameLayout binding2 = (FrameLayout) layoutInflater;
                                binding = new SearchBinding(binding2, searchInput19, searchLoading, songListInner, deficit1, deficit2);
                                this.root = binding2;
                                Intrinsics.checkNotNull(binding2);
                                SearchBinding binding3 = this.binding;
                                if (binding3 != null) {
                                    CEditText searchInput3 = (CEditText) binding3.searchInput;
                                    // The watcher is attached only on the first build, so repeated
                                    // onCreateView calls do not add it twice.
                                    FieldTextWatcher watcher3 = new FieldTextWatcher(3, this);
                                    searchInput3.addTextChangedListener(watcher3);
                                    this.searchTimer = new CountdownTimer(this);
                                    refreshUi();
                                    return root;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                            } else {
                                result = emptyViewId;
                            }
                        } else {
                            result = 2131231246;
                        }
                    } else {
                        result = entryList1;
                    }
                } else {
                    result = loadingId;
                }
            }
            // Reached only when a lookup returned null. The id is turned into its resource name
            // for the exception message.
            Resources res = layoutInflater.getResources();
            String errName = res.getResourceName(result);
            throw new NullPointerException("Missing required view with ID: ".concat(errName));
        }
        refreshUi();
        return root;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets JSONException from put leave refreshUi without a throws clause.
        throw (T) thrown;
    }
}
