/*
 * Shows the shop list. While songs is still null, refreshUi sends a "shop" request; otherwise it
 * calls showShopItems, which wraps songs in ShopListItem rows, adds a type-3 row after the first
 * one and installs a WithdrawsAdapter. showShopItems then acts on a pending AppState.contentType,
 * opening a song detail or the user's own profile and resetting the type to Null. onCreateView
 * builds the binding only once but calls refreshUi on every call, and handleBack toggles
 * busyGuard.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.core.ContentType;
import app.core.PopupController;
import app.databinding.LibraryBinding;
import app.editor.popup.QuitDialog;
import app.json.JsonBuilder;
import app.network.ApiRequest;
import app.ui.holder.ShopListItem;
import app.ui.holder.WithdrawsAdapter;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.ShopItem;
import ir.calmenix.app.models.User;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ShopFragment extends BaseFragment {
    /**
     * Shop data. Null means not fetched yet, so refreshUi sends a request instead of drawing rows;
     * the elements must be ShopItem.
     */
    public ArrayList songs;
    /**
     * View binding, set in onCreateView; reading it before then makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    public LibraryBinding b;

    @Override
    public final void refreshUi() {
        // JSONObject.put declares the checked JSONException; the catch passes it, like any other
        // throwable, out unchanged through sneakyThrow.
        try {
            // Nothing happens until onCreateView has set root.
            if (this.root != null) {
                // The tab is selected on every refresh, whether data is fetched or drawn.
                appHost.getActivity().getTabBar().select(0x2);
                if (songs == null) {
                    LibraryBinding binding = b;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The progress bar is shown here; ResponseCallback receives the
                    // response.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    String token = appHost.token;
                    Intrinsics.checkNotNull(token);
                    JsonBuilder builder = new JsonBuilder(2);
                    JSONObject payload = (JSONObject) builder.json;
                    payload.put("function", "shop");
                    payload.put("token", token);
                    ApiRequest request = new ApiRequest();
                    request.payload = builder;
                    request.firstCallback = new ResponseCallback(this, request, 2);
                    request.sendPayload();
                    return;
                }
                showShopItems();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showShopItems() {
        ArrayList destination = new ArrayList<>();
        ArrayList items = songs;
        Intrinsics.checkNotNull(items);
        int size = items.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object element = items.get(position);
            position++;
            int nextIndex = index + 1;
            // index counts the elements; this check throws ArithmeticException once the count has
            // wrapped past Integer.MAX_VALUE.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            ShopItem song = (ShopItem) element;
            destination.add(new ShopListItem(song));
            // The extra row follows only the first element: songs [A, B, C] become rows A, type-3
            // row, B, C. An empty songs gives no rows at all, not even the type-3 one.
            if (index == 0) {
                ShopItem usd = new ShopItem();
                usd.setType(3);
                ShopListItem faf = new ShopListItem(usd);
                destination.add(faf);
            }
            index = nextIndex;
        }

        WithdrawsAdapter adapter = new WithdrawsAdapter(destination, 5);
        LibraryBinding binding = b;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        binding.recyclerView.setAdapter(adapter);
        // contentType is reset to Null before the screen opens, so a later showShopItems does not
        // open the same screen again.
        if (AppState.contentType == ContentType.Song) {
            AppState.contentType = ContentType.Null;
            MSong song = new MSong();
            // label must parse as an int, or NumberFormatException is thrown after the adapter is
            // already set; name, owner and price are fixed values, not loaded data.
            song.setId(Integer.parseInt(AppState.label));
            song.setHasValidId(true);
            song.setPrice(0x2710);
            song.setName("_");
            User owner = new User();
            owner.setName("...");
            song.setOwner(owner);
            AppState.currentMSong = song;
            appHost.getActivity().openFragment(new SongDetailFragment());
        } else if (AppState.contentType == ContentType.Profile) {
            AppState.contentType = ContentType.Null;
            ProfileFragment fragment = new ProfileFragment();
            fragment.mode = UserScope.Mine;
            appHost.getActivity().openFragment(fragment);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is built only once; later calls reuse root and only refresh.
        if (this.root == null) {
            View view = this.i().inflate(2131427378, null, false);
            // viewId is updated before each lookup, so the exception below names the view that was
            // not found.
            int viewId = 2131231210;
            ProgressBar progressBar = (ProgressBar) androidx.fragment.app.u_2.t(view, 2131231210);
            if (progressBar != null) {
                viewId = 2131231245;
                RecyclerView recyclerView = (RecyclerView) androidx.fragment.app.u_2.t(view, 2131231245);
                if (recyclerView != null) {
                    FrameLayout layout = (FrameLayout) view;
                    this.b = new LibraryBinding(layout, progressBar, recyclerView);
                    this.root = layout;
                    Intrinsics.checkNotNull(layout);
                    this.initViews();
                    // Orientation 1 is vertical, and the layout is not reversed.
                    LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
                    LibraryBinding binding = this.b;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    binding.recyclerView.setLayoutManager(manager);
                    this.refreshUi();
                    return this.root;
                }
            }

            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
            throw new NullPointerException(message);
        }
        this.refreshUi();
        return this.root;
    }

    @Override
    public final void handleBack() {
        // Back hides a visible busyGuard; otherwise a QuitDialog is built with it and busyGuard is
        // made visible.
        PopupController busyGuard = this.busyGuard;
        if (busyGuard.visible) {
            busyGuard.setVisible(false);
        } else {
            QuitDialog dialog = new QuitDialog(busyGuard, 0);
            busyGuard.setVisible(true);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
