/*
 * Shows a song list whose source is set by listType. refreshUi resets paging and reads the title,
 * the filter id and the initial items from AppUtils. It then either draws those items at once
 * (Shop into songItems through songAdapter, Library into listItems through listAdapter) or clears
 * the rows, hides the RecyclerView and requests page 1 for a tag, instrument, user or search. Each
 * request advances page, shows the loader and registers a LoadMoreTask, which calls showContent
 * and appends or trims the returned batch. onCreateView must set binding before any method that
 * touches views runs.
 */
package app.ui2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

import app.core.AppUtils;
import app.databinding.SongListBinding;
import app.json.JsonBuilder;
import app.network.ApiRequest;
import app.ui.holder.SongItem;
import app.ui.holder.SongItem2;
import app.ui.holder.WithdrawsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SongListFragment extends BaseFragment {
    /**
     * Last page requested: refreshUi sets it to 0 and each load method adds one before sending, so
     * the first request asks for page 1.
     */
    public int page;
    public int filterId;
    /**
     * Set by showLoading and cleared by showContent.
     */
    public boolean loading;
    /**
     * Set by LoadMoreTask on an empty batch and cleared only by refreshUi.
     */
    public boolean endReached;
    /**
     * Its ordinal picks the branch in refreshUi; None leaves the list as it is.
     */
    public ListType listType;
    /**
     * SongItem rows behind songAdapter for the shop, tag, instrument, user and search lists. The
     * adapter holds this same list, so it is only cleared, never replaced.
     */
    public final ArrayList songItems;
    public app.ui.holder.MultiTypeAdapter songAdapter;
    public WithdrawsAdapter listAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * SongItem2 rows behind listAdapter for the library list.
     */
    public final ArrayList listItems;
    public SongListBinding binding;
    /**
     * Latest batch only: refreshUi sets it from AppUtils.pendingItems, then each LoadMoreTask
     * response replaces it.
     */
    public ArrayList songs;

    public SongListFragment() {
        this.listType = ListType.None;
        this.songItems = new ArrayList();
        this.listItems = new ArrayList();
    }

    @Override
    public final void refreshUi() {
        // Nothing happens until onCreateView sets root.
        if (this.root != null) {
            this.page = 0;
            this.endReached = false;
            Integer it = AppUtils.pendingCount;
            Intrinsics.checkNotNull(it);
            // filterId comes from AppUtils.pendingCount and is sent as the tag, instrument, user
            // or search id.
            filterId = it;
            SongListBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }

            String title = AppUtils.nowPlayingTitle;
            Intrinsics.checkNotNull(title);
            currentBinding.title.setText(title);
            // pendingItems is cast to ArrayList; any other List type throws ClassCastException.
            List items = AppUtils.pendingItems;
            Intrinsics.checkNotNull(items);
            this.songs = (ArrayList) items;
            int index = this.listType.ordinal();
            ArrayList songItems = this.songItems;
            // The cases follow the ListType ordinals: 1 Shop, 2 Library, 3 Tag, 4 Instrument, 5
            // User, 6 Search. Reordering the enum changes which branch runs.
            switch (index) {
                case 0:
                    break;
                // Shop and Library show pendingItems at once with reset true, send no request and
                // leave page at 0.
                case 1:
                    this.setSongItems(true);
                    break;
                case 2:
                    this.setLibraryItems(true);
                    break;
                case 3:
                    // Each of the four fetching cases clears the old rows and hides the list until
                    // LoadMoreTask shows a non-empty batch.
                    songItems.clear();
                    currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    currentBinding.recyclerView.setVisibility(View.GONE);
                    loadTagSongs();
                    break;
                case 4:
                    songItems.clear();
                    currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    currentBinding.recyclerView.setVisibility(View.GONE);
                    loadInstrumentSongs();
                    break;
                case 5:
                    songItems.clear();
                    currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    currentBinding.recyclerView.setVisibility(View.GONE);
                    loadUserSongs();
                    break;
                case 6:
                    songItems.clear();
                    currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    currentBinding.recyclerView.setVisibility(View.GONE);
                    loadSearchResults();
                    break;
                // Ordinals 0 to 6 cover every ListType constant, so this is reached only if the
                // enum gains another.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Undoes showLoading; every LoadMoreTask branch calls it first.
     */
    public final void showContent() {
        loading = false;
        SongListBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        currentBinding.title.setVisibility(View.VISIBLE);
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        currentBinding.loader.setVisibility(View.GONE);
    }

    public final void loadInstrumentSongs() {
        try {
            // page is advanced before sending and is not rolled back here if sending throws.
            this.page = this.page + 1;
            this.showLoading();
            String token = this.appHost.token;
            Intrinsics.checkNotNull(token);
            int filterId = this.filterId;
            int page = this.page;
            JsonBuilder builder = new JsonBuilder(2);
            JSONObject payload = (JSONObject) builder.json;
            // The payload carries the function name, the token, filterId under instrumentId and
            // the page; LoadMoreTask kind 2 handles the response.
            payload.put("function", "findSongByInstrument");
            payload.put("token", token);
            payload.put("instrumentId", Integer.valueOf(filterId));
            payload.put("page", Integer.valueOf(page));
            ApiRequest request = new ApiRequest();
            request.payload = builder;
            request.firstCallback = new LoadMoreTask(this, request, 0x2);
            request.sendPayload();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void loadSearchResults() {
        try {
            this.page = this.page + 1;
            this.showLoading();
            String token = this.appHost.token;
            Intrinsics.checkNotNull(token);
            int filterId = this.filterId;
            int page = this.page;
            JsonBuilder builder = new JsonBuilder(2);
            JSONObject payload = (JSONObject) builder.json;
            // Search sends filterId under "id"; its kind 5 falls to LoadMoreTask's default branch.
            payload.put("function", "moreSearchItems");
            payload.put("token", token);
            payload.put("id", Integer.valueOf(filterId));
            payload.put("page", Integer.valueOf(page));
            ApiRequest request = new ApiRequest();
            request.payload = builder;
            request.firstCallback = new LoadMoreTask(this, request, 0x5);
            request.sendPayload();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void loadTagSongs() {
        try {
            this.page = this.page + 1;
            this.showLoading();
            String token = this.appHost.token;
            Intrinsics.checkNotNull(token);
            int filterId = this.filterId;
            int page = this.page;
            JsonBuilder builder = new JsonBuilder(2);
            JSONObject payload = (JSONObject) builder.json;
            // The tag id goes under tagId, and kind 3 handles the response.
            payload.put("function", "findSongByTag");
            payload.put("token", token);
            payload.put("tagId", Integer.valueOf(filterId));
            payload.put("page", Integer.valueOf(page));
            ApiRequest request = new ApiRequest();
            request.payload = builder;
            request.firstCallback = new LoadMoreTask(this, request, 0x3);
            request.sendPayload();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void loadUserSongs() {
        try {
            this.page = this.page + 1;
            this.showLoading();
            String token = this.appHost.token;
            Intrinsics.checkNotNull(token);
            int filterId = this.filterId;
            int page = this.page;
            JsonBuilder builder = new JsonBuilder(2);
            JSONObject payload = (JSONObject) builder.json;
            // After refreshUi, the first call sends page 1 and a second call sends page 2 with the
            // same userId; kind 1 handles both.
            payload.put("function", "findSongByUser");
            payload.put("token", token);
            payload.put("userId", Integer.valueOf(filterId));
            payload.put("page", Integer.valueOf(page));
            ApiRequest request = new ApiRequest();
            request.payload = builder;
            request.firstCallback = new LoadMoreTask(this, request, 0x1);
            request.sendPayload();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends one SongItem2 per song in songs to listItems, clearing it first when reset is true;
     * reset also reattaches listAdapter even if the RecyclerView already has an adapter.
     */
    public final void setLibraryItems(boolean reset) {
        ArrayList listItems = this.listItems;
        if (reset) {
            listItems.clear();
        }

        if (this.listAdapter == null) {
            // Created only once, over listItems itself, so clearing and appending to that list
            // change what it shows.
            this.listAdapter = new WithdrawsAdapter(listItems, 0x2);
        }

        SongListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }

        if (binding.recyclerView.getAdapter() == null || reset) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }

            binding.recyclerView.setAdapter(listAdapter);
        }

        ArrayList list = songs;
        Intrinsics.checkNotNull(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            MSong song = (MSong) element;
            // A null element in songs makes this check throw before any row is made for it.
            Intrinsics.checkNotNullParameter(song, "song");
            SongItem2 item = new SongItem2();
            item.song = song;
            // With 10 rows and 5 songs, reset false gives 15 rows and reset true gives 5.
            listItems.add(item);
        }

        b0.B_2 adapter = listAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.d();
    }

    /**
     * Same steps as setLibraryItems, but with SongItem rows in songItems and songAdapter; when
     * absent, the adapter is created here as a WithdrawsAdapter.
     */
    public final void setSongItems(boolean reset) {
        ArrayList songItems = this.songItems;
        if (reset) {
            songItems.clear();
        }

        if (this.songAdapter == null) {
            this.songAdapter = new WithdrawsAdapter(songItems, 9);
        }

        SongListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }

        // With reset true, songAdapter replaces whatever adapter the RecyclerView had, such as
        // listAdapter.
        if (binding.recyclerView.getAdapter() == null || reset) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }

            binding.recyclerView.setAdapter(songAdapter);
        }

        ArrayList list = songs;
        Intrinsics.checkNotNull(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            MSong song = (MSong) element;
            SongItem item = new SongItem(song);
            songItems.add(item);
        }

        b0.B_2 adapter = songAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.d();
    }

    /**
     * Hides the title and shows the loader; each load method calls it before sending.
     */
    public final void showLoading() {
        loading = true;
        SongListBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        currentBinding.title.setVisibility(View.GONE);
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        currentBinding.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The labeled block lets a fully bound view skip the missing-view exception below.
        bind: {
            if (this.root == null) {
                View view = this.getInflater().inflate(2131427391, null, false);
                // Each lookup first records its id here, so the message names the view that was
                // not found.
                int viewId = 2131231100;
                Loader loader = (Loader) androidx.fragment.app.u_2.t(view, 2131231100);
                if (loader != null) {
                    viewId = 2131231246;
                    RecyclerView recyclerView = (RecyclerView) androidx.fragment.app.u_2.t(view, 2131231246);
                    if (recyclerView != null) {
                        viewId = 2131231453;
                        CTextView title = (CTextView) androidx.fragment.app.u_2.t(view, 2131231453);
                        if (title != null) {
                            LinearLayout layout = (LinearLayout) view;
                            binding = new SongListBinding(layout, loader, recyclerView, title);
                            this.root = layout;
                            Intrinsics.checkNotNull(layout);
                            this.initViews();
                            // layoutManager is kept in a field as well as set on the RecyclerView.
                            LinearLayoutManager manager = layoutManager = new LinearLayoutManager(null, 1, false);
                            SongListBinding currentBinding = binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            currentBinding.recyclerView.setLayoutManager(manager);
                            currentBinding = binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            // The scroll listener is constructed with this fragment.
                            b0.l_2 listener = new b0.l_2(1, this);
                            currentBinding.recyclerView.addOnScrollListener(listener);
                            break bind;
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
                throw new NullPointerException(message);
            }
        }

        // When refreshEnabled is false, the call only sets it and skips refreshUi once; every
        // later call refreshes.
        if (this.refreshEnabled) {
            this.refreshUi();
        } else {
            this.refreshEnabled = true;
        }

        return this.root;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
