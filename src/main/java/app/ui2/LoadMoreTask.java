/*
 * Handles the response to a song-list page request for SongListFragment. The fragment's request
 * methods build an ApiRequest and attach an instance, with a kind code, as its first callback; a()
 * later parses the JSON text held in request.userId into a list of MSong and hands it to the
 * fragment. Every branch first calls showContent, replaces fragment.songs with the parsed batch,
 * and sets endReached when the batch is empty. Kinds 0 and 4 pass the batch to setLibraryItems and
 * setSongItems; kinds 1, 2, 3 and every other value append SongItem rows to songItems themselves.
 * The kind codes do not match ListType ordinals.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import com.google.gson.Gson;

import ir.calmenix.app.fragments.SongListFragment$loadMoreInstrument$1$1;
import ir.calmenix.app.fragments.SongListFragment$loadMoreLibrary$1$1;
import ir.calmenix.app.fragments.SongListFragment$loadMoreSearch$1$1;
import ir.calmenix.app.fragments.SongListFragment$loadMoreShop$1$1;
import ir.calmenix.app.fragments.SongListFragment$loadMoreTag$1$1;
import ir.calmenix.app.fragments.SongListFragment$loadMoreUser$1$1;
import ir.calmenix.app.models.MSong;

import app.databinding.SongListBinding;
import app.network.ApiRequest;
import app.ui.holder.SongItem;
import app.ui.holder.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * kind selects the branch in a(); request must already hold its response text in userId when a()
 * runs.
 */
public final class LoadMoreTask implements O1.a_2 {
    /**
     * Branch selector: 0 library, 1 user, 2 instrument, 3 tag, 4 shop; loadSearchResults passes 5,
     * which, like any value outside 0 to 4, takes the default branch.
     */
    public final int kind;
    public final SongListFragment fragment;
    public final ApiRequest request;

    public LoadMoreTask(SongListFragment fragment, ApiRequest request, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final Object a() {
        // Each branch returns Unit.INSTANCE; its effect is seen only through the fragment's fields
        // and views.
        switch (kind) {
            case 0: {
                final SongListFragment d = this.fragment;
                // showContent runs before parsing, so even if parsing throws, loading is already
                // cleared and the loader hidden.
                d.showContent();
                ArrayList items = d.songs;
                Intrinsics.checkNotNull(items);
                // oldSize is read before songs is overwritten; once the field is replaced, it is
                // the only record of the previous batch's length.
                int oldSize = items.size();
                // Gson builds the list from the text in request.userId, taking the element type
                // from getType() of the helper class; a JSON null gives null, which the check
                // below turns into a NullPointerException.
                ArrayList newItems = (ArrayList) new Gson().fromJson(request.userId, new SongListFragment$loadMoreLibrary$1$1().getType());
                d.songs = newItems;
                Intrinsics.checkNotNull(newItems);
                // An empty batch only sets endReached; the rows already shown stay as they are.
                if (newItems.size() == 0) {
                    d.endReached = true;
                } else {
                    // On page 1 the first oldSize entries are cut from the new batch before it is
                    // shown: with 20 songs held before and 25 received, only the last 5 become
                    // rows.
                    if (d.page == 1) {
                        ArrayList current = d.songs;
                        Intrinsics.checkNotNull(current);
                        current.subList(0, oldSize).clear();
                    }
                    // reset false keeps the existing listItems and appends the rest of the batch
                    // after them.
                    d.setLibraryItems(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final SongListFragment d = this.fragment;
                d.showContent();
                // The user, instrument, tag and search branches keep no oldSize and drop nothing;
                // the whole batch is appended.
                ArrayList newItems = (ArrayList) new Gson().fromJson(request.userId, new SongListFragment$loadMoreUser$1$1().getType());
                d.songs = newItems;
                Intrinsics.checkNotNull(newItems);
                if (newItems.size() == 0) {
                    d.endReached = true;
                } else {
                    ArrayList songItems = d.songItems;
                    // The adapter is created only when absent and wraps songItems itself, so rows
                    // added to that list later are served by the same adapter.
                    if (d.songAdapter == null) {
                        d.songAdapter = new MultiTypeAdapter(songItems, 9);
                    }
                    SongListBinding binding = d.binding;
                    // binding is null until onCreateView has built the view; Kotlin then throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The adapter is attached only when the RecyclerView has none, so an adapter
                    // already in place stays attached even if it is not songAdapter.
                    if (binding.recyclerView.getAdapter() == null) {
                        binding = d.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.recyclerView.setAdapter(d.songAdapter);
                    }
                    ArrayList songs = d.songs;
                    Intrinsics.checkNotNull(songs);
                    // Each element is cast to MSong; any other element ends the loop with
                    // ClassCastException after the earlier rows were already added.
                    Iterator iterator = songs.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SongItem item = new SongItem((MSong) element);
                        songItems.add(item);
                    }
                    b0.B_2 adapter = d.songAdapter;
                    Intrinsics.checkNotNull(adapter);
                    // d() is called once after the whole batch is appended, not once per row.
                    adapter.d();
                    binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // refreshUi hides the RecyclerView before the first request; it becomes
                    // visible only when a non-empty batch arrives, so an empty first page leaves
                    // it hidden.
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            // Instrument results from loadInstrumentSongs; the steps match the user branch.
            case 2: {
                final SongListFragment d = this.fragment;
                d.showContent();
                // songs now holds only this page, while songItems keeps the rows gathered across
                // all pages since refreshUi cleared it.
                ArrayList newItems = (ArrayList) new Gson().fromJson(request.userId, new SongListFragment$loadMoreInstrument$1$1().getType());
                d.songs = newItems;
                Intrinsics.checkNotNull(newItems);
                // endReached stays true until refreshUi resets it.
                if (newItems.size() == 0) {
                    d.endReached = true;
                } else {
                    ArrayList songItems = d.songItems;
                    if (d.songAdapter == null) {
                        d.songAdapter = new MultiTypeAdapter(songItems, 9);
                    }
                    SongListBinding binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    if (binding.recyclerView.getAdapter() == null) {
                        binding = d.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.recyclerView.setAdapter(d.songAdapter);
                    }
                    ArrayList songs = d.songs;
                    Intrinsics.checkNotNull(songs);
                    Iterator iterator = songs.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SongItem item = new SongItem((MSong) element);
                        songItems.add(item);
                    }
                    b0.B_2 adapter = d.songAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.d();
                    binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            // Tag results from loadTagSongs.
            case 3: {
                final SongListFragment d = this.fragment;
                d.showContent();
                // A tag page of 10 songs added to 30 existing rows leaves 40 rows; nothing is
                // removed here.
                ArrayList newItems = (ArrayList) new Gson().fromJson(request.userId, new SongListFragment$loadMoreTag$1$1().getType());
                d.songs = newItems;
                Intrinsics.checkNotNull(newItems);
                if (newItems.size() == 0) {
                    d.endReached = true;
                } else {
                    ArrayList items = d.songItems;
                    if (d.songAdapter == null) {
                        d.songAdapter = new MultiTypeAdapter(items, 9);
                    }
                    SongListBinding binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    if (binding.recyclerView.getAdapter() == null) {
                        binding = d.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.recyclerView.setAdapter(d.songAdapter);
                    }
                    ArrayList songs = d.songs;
                    Intrinsics.checkNotNull(songs);
                    Iterator iterator = songs.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SongItem item = new SongItem((MSong) element);
                        items.add(item);
                    }
                    b0.B_2 adapter = d.songAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.d();
                    binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            // Shop branch: the same trimming as kind 0, but the rows go through setSongItems into
            // songItems.
            case 4: {
                final SongListFragment d = this.fragment;
                d.showContent();
                ArrayList items = d.songs;
                Intrinsics.checkNotNull(items);
                int oldSize = items.size();
                ArrayList newItems = (ArrayList) new Gson().fromJson(request.userId, new SongListFragment$loadMoreShop$1$1().getType());
                d.songs = newItems;
                Intrinsics.checkNotNull(newItems);
                if (newItems.size() == 0) {
                    d.endReached = true;
                } else {
                    // page is 1 only after exactly one increment since refreshUi set it to 0.
                    if (d.page == 1) {
                        ArrayList current = d.songs;
                        Intrinsics.checkNotNull(current);
                        current.subList(0, oldSize).clear();
                    }
                    // setSongItems(false) attaches songAdapter only if the RecyclerView has no
                    // adapter, then appends.
                    d.setSongItems(false);
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 5 from loadSearchResults, and for any kind outside 0 to 4.
            default: {
                final SongListFragment d = this.fragment;
                d.showContent();
                // Search rows are built as in the user branch, one SongItem over each MSong.
                ArrayList newItems = (ArrayList) new Gson().fromJson(request.userId, new SongListFragment$loadMoreSearch$1$1().getType());
                d.songs = newItems;
                Intrinsics.checkNotNull(newItems);
                if (newItems.size() == 0) {
                    d.endReached = true;
                } else {
                    ArrayList songItems = d.songItems;
                    if (d.songAdapter == null) {
                        d.songAdapter = new MultiTypeAdapter(songItems, 9);
                    }
                    SongListBinding binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    if (binding.recyclerView.getAdapter() == null) {
                        binding = d.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.recyclerView.setAdapter(d.songAdapter);
                    }
                    ArrayList songs = d.songs;
                    Intrinsics.checkNotNull(songs);
                    Iterator iterator = songs.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SongItem item = new SongItem((MSong) element);
                        songItems.add(item);
                    }
                    b0.B_2 adapter = d.songAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.d();
                    binding = d.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
