/*
 * Applies a search-screen server response to a SearchFragment, parsing the JSON text in the
 * sender's userId field with Gson. The constructor's argument order fixes which response it
 * handles. (sender, fragment) sets kind 1, which fills the results grid with search items, and
 * (fragment, sender) sets kind 0, which fills the song list with MSong rows. Both branches build a
 * MultiTypeAdapter, install it and then give the RecyclerView a layout manager. Each view access
 * needs the fragment's binding to be set.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.layouts.SearchBinding;
import app.network.ApiRequestSender;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.SearchResultItem;
import app.ui.holder.SongItem;

import ir.calmenix.app.fragments.SearchFragment$fetchSearchItems$1$searchItems$1;
import ir.calmenix.app.fragments.SearchFragment$findSong$1$1;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.SearchItem;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;

public final class SearchResultsTask implements O1.a_2 {
    /**
     * Set only by the constructors: 0 for the MSong list, 1 for search items. a() treats every
     * value except 0 like 1.
     */
    public final int kind;
    /**
     * The sender whose userId string holds the response. It is read only when a() runs.
     */
    public final ApiRequestSender request;
    public final SearchFragment fragment;

    public SearchResultsTask(ApiRequestSender request, SearchFragment fragment) {
        super();
        this.kind = 1;
        this.request = request;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                SearchFragment searchFrag = this.fragment;
                // The overlay is hidden before parsing, so it stays hidden even if the parse
                // throws.
                searchFrag.hideLoading();
                // The type from SearchFragment$findSong$1$1 tells Gson what list to build, and the
                // result replaces the fragment's songs.
                searchFrag.songs = (ArrayList) new Gson().fromJson(this.request.userId, new SearchFragment$findSong$1$1().getType());
                SearchBinding localBinding = searchFrag.binding;
                if (localBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                RecyclerView songRecycler = (RecyclerView) localBinding.songList;
                songRecycler.setVisibility(View.VISIBLE);
                Unit unit = Unit.INSTANCE;
                ArrayList items = new ArrayList<>();
                ArrayList collection = searchFrag.songs;
                // A null parse result fails here before any row is built.
                Intrinsics.checkNotNull(collection);
                // Each MSong becomes one SongItem in the server's order, so three songs give three
                // rows.
                for (Object object : collection) {
                    MSong song = (MSong) object;
                    items.add(new SongItem(song));
                }
                // Built with 9 here, unlike the 4 used for the search-item grid.
                MultiTypeAdapter adapter = new MultiTypeAdapter(items, 9);
                SearchBinding songBinding = searchFrag.binding;
                if (songBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                RecyclerView recycler = (RecyclerView) songBinding.songList;
                recycler.setAdapter(adapter);
                SearchBinding bindingInner = searchFrag.binding;
                if (bindingInner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                searchFrag.E();
                // Orientation 1 without reverse layout gives a vertical single-column list, unlike
                // the two-span search-item grid.
                LinearLayoutManager linearLayout3 = new LinearLayoutManager(null, 1, false);
                ((RecyclerView) bindingInner.songList).setLayoutManager(linearLayout3);
                Intrinsics.checkNotNull(collection);
                // An empty result still installs an empty adapter, then shows the no-result text.
                // A non-empty result hides that text.
                if (collection.isEmpty()) {
                    SearchBinding binding22 = searchFrag.binding;
                    if (binding22 != null) {
                        CTextView show = (CTextView) binding22.emptyView;
                        show.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else {
                    searchFrag.hideEmptyView();
                }
                return unit;
            }
            default: {
                // Parses the response to the getSearchItems request that refreshUi sent.
                ArrayList searchItems = (ArrayList) new Gson().fromJson(this.request.userId, new SearchFragment$fetchSearchItems$1$searchItems$1().getType());
                Intrinsics.checkNotNull(searchItems);
                SearchFragment frag = this.fragment;
                // Set before any view work, so refreshUi stops sending the request and showing
                // placeholders even if a later step throws.
                frag.initialized = true;
                SearchBinding localBinding = frag.binding;
                if (localBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                CharSequence editable = ((CEditText) localBinding.searchInput).getText();
                Intrinsics.checkNotNull(editable);
                // With fewer than 3 characters typed, the grid is made visible. At 3 or more its
                // visibility is left alone: "ab" shows it, while "abc" leaves it as it was.
                if (editable.length() < 3) {
                    SearchBinding resultsBinding = frag.binding;
                    if (resultsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((RecyclerView) resultsBinding.resultsList).setVisibility(View.VISIBLE);
                }
                kotlin.Unit unit2 = Unit.INSTANCE;
                ArrayList records = new ArrayList<>();
                for (Object object : searchItems) {
                    SearchItem searchItem = (SearchItem) object;
                    // Flag false marks real entries, unlike the flag-true placeholders that
                    // refreshUi put in the grid.
                    records.add(new SearchResultItem(searchItem, false));
                }
                // This adapter replaces the placeholder adapter installed by refreshUi.
                MultiTypeAdapter adapter = new MultiTypeAdapter(records, 4);
                SearchBinding songBinding = frag.binding;
                if (songBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                RecyclerView recycler = (RecyclerView) songBinding.resultsList;
                recycler.setAdapter(adapter);
                SearchBinding gridBinding = frag.binding;
                if (gridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                frag.E();
                // Two spans, matching the placeholder grid.
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(null, 2);
                ((RecyclerView) gridBinding.resultsList).setLayoutManager(gridLayoutManager2);
                return unit2;
            }
        }
    }

    /**
     * This argument order sets kind 0, the MSong list handler.
     */
    public SearchResultsTask(SearchFragment fragment, ApiRequestSender request) {
        this.kind = 0;
        this.fragment = fragment;
        this.request = request;
    }
}
