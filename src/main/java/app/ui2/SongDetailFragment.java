/*
 * Shows one song's details (title, owner, difficulty, score, price, review status, tags,
 * instruments, bookmark state and the user's rating) and an icon that marks the song as free,
 * owned, buyable or loading. onCreateView inflates the layout once, collects its child views into
 * a RatingBinding and wires the click handlers; later creations go through refreshUi instead.
 * refreshUi copies AppUtils.currentMSong into song, resets every section to its default, binds the
 * basic details, then either sends a completeSong request or settles the action icons at once.
 * bindTagsAndInstruments fills the tag and instrument lists, bookmark and icons from song and
 * publishes song back to AppUtils.currentMSong. The loading flag is shared state: showLoadingState
 * sets it and updateActionButtons clears it.
 */
package app.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequest;
import app.binding.RatingBinding;
import app.compat.ColorResolver;
import app.core.AppUtils;
import app.core.PopupController;
import app.editor.popup.InfoPopup;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.playback.CoroutineSession;
import app.request.JsonRequestBuilder;
import app.ui.holder.InstrumentItem;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.TagItem;
import ir.calmenix.app.R;
import ir.calmenix.app.models.Instrument;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.Tag;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;
import ir.calmenix.app.views.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Song detail screen.
 */
public final class SongDetailFragment extends BaseFragment {
    public app.music.SongHelper player;

    /**
     * The song on screen; every binding method dereferences it and its owner without a null check,
     * so it must be non-null whenever any of them runs.
     */
    public MSong song;
    /**
     * Holds the child views of root; it is created in onCreateView together with root, so any
     * method that touches it needs onCreateView to have completed first.
     */
    public RatingBinding binding;

    /**
     * True from showLoadingState until updateActionButtons runs; showBuyState and showFreeState
     * change the icons but leave this flag as it is.
     */
    public boolean loading = false;

    public boolean needsRefresh;
    /**
     * When true at leave time, onLeave resets it, clears CoroutineSession and puts the action icon
     * back to the free state; this class itself only clears it.
     */
    public boolean pendingRefresh = false;

    @Override
    public final void onLeave() {
        // The flag is reset before the clearing work, so a second onLeave without a new request
        // does nothing.
        if (pendingRefresh) {
            pendingRefresh = false;
            CoroutineSession.clear();
            showFreeState();
        }
    }

    @Override
    public final void refreshUi() {
        // root and binding are assigned in the same step of onCreateView, so a null root means
        // binding does not exist yet and every call below would throw.
        if (root == null)
            return;
        appHost.getActivity().updateHeader();

        // song is re-read from AppUtils on every refresh, so this screen shows whatever song is
        // current at that moment.
        song = AppUtils.currentMSong;
        needsRefresh = false;
        // Labels are fetched from AppStrings on every refresh, so a language change since the last
        // refresh shows up here.
        binding.ratingTitle.setText(AppStrings.getString(TextKey.YourRating));
        binding.sendButton.setText(AppStrings.getString(TextKey.Send));
        binding.tagsTitle.setText(AppStrings.getString(TextKey.Tags));
        binding.instrumentsTitle.setText(AppStrings.getString(TextKey.Instruments));
        // Everything below returns to its default: rating 0, status label hidden, tag and
        // instrument sections hidden, add-bookmark shown. Only bindTagsAndInstruments and
        // bindDetails reveal parts again from the song's data, so a song with no tags keeps its
        // tag section hidden.
        binding.ratingBar.setRating(0);
        binding.statusText.setVisibility(View.GONE);
        binding.tagsSection.setVisibility(View.GONE);
        binding.tagsList.setVisibility(View.GONE);
        binding.instrumentsSection.setVisibility(View.GONE);
        binding.instrumentsList.setVisibility(View.GONE);
        binding.addBookmark.setVisibility(View.VISIBLE);
        binding.removeBookmark.setVisibility(View.GONE);
        bindDetails();

        // Swaps the content loader for the buy button before any request result is known.
        showContent();


        // With a valid id the icon shows the loader while the completeSong request is out. Without
        // one, updateActionButtons picks free or owned immediately, and the lists, bookmark and
        // rating keep the defaults set above.
        if (song.getHasValidId())
            completeSong();
        else {
            updateActionButtons();
        }
    }

    /**
     * Builds a JSON payload with the keys function, token and id, and sends it through ApiRequest;
     * the reply goes to a ResponseCallback built with this fragment, the task and the code 6.
     */
    public final void completeSong() {
        try {
            // Called first so the icon shows the loader and loading is true for the whole time the
            // request is out.
            showLoadingState();
            String token = appHost.token;
            int id = song.getId();
            JsonRequestBuilder p = new JsonRequestBuilder(2);
            JSONObject json = (JSONObject) p.payload;
            json.put("function", "completeSong");
            json.put("token", token);
            json.put("id", Integer.valueOf(id));

            ApiRequest task = new ApiRequest();
            task.params = p;
            task.callback = new ResponseCallback(this, task, 6);
            task.send();
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; rethrow lets it leave this method unchecked,
            // so callers need no try block.
            throw rethrow(e);
        }
    }

    /**
     * Only shows the buy button and hides the content loader; it does not change the purchase or
     * free layouts, which bindDetails controls.
     */
    public final void showContent() {
        binding.buyButton.setVisibility(View.VISIBLE);
        binding.contentLoader.setVisibility(View.GONE);
    }

    /**
     * Picks between the owned and free icons from isAccessible and hides the other two indicators.
     * Example: a song priced 0 that was never bought counts as accessible, so the owned icon shows
     * and the free icon hides.
     */
    public final void updateActionButtons() {
        loading = false;

        if (isAccessible()) {
            binding.freeIcon.setVisibility(View.GONE);
            binding.ownedIcon.setVisibility(View.VISIBLE);
        } else {
            binding.freeIcon.setVisibility(View.VISIBLE);
            binding.ownedIcon.setVisibility(View.GONE);
        }
        binding.buyIcon.setVisibility(View.GONE);
        binding.loadingLoader.setVisibility(View.GONE);
    }

    /**
     * True when any one of three holds: the song is bought, its owner's id equals the signed-in
     * user's id, or its price is 0. Example: a song priced 5000 that was not bought and belongs to
     * someone else gives false. isBought short-circuits, so the owner and appHost.user are read
     * only for songs not bought.
     */
    public final boolean isAccessible() {


        return song.isBought() || song.getOwner().getId() == appHost.user.getId() || song.getPrice() == 0;
    }

    /**
     * Exactly one of the two bookmark views is visible after this runs, chosen by
     * song.isBookmarked.
     */
    public final void updateBookmark() {

        if (song.isBookmarked()) {
            binding.addBookmark.setVisibility(View.GONE);
            binding.removeBookmark.setVisibility(View.VISIBLE);
        } else {
            binding.addBookmark.setVisibility(View.VISIBLE);
            binding.removeBookmark.setVisibility(View.GONE);
        }
    }

    public final void bindTagsAndInstruments() {
        // While detached nothing is bound, and the song is not written back to AppUtils either.
        if (!isAttached()) {
            return;
        }
        // Rebinds the basic details first so the title, score, price and status reflect the
        // current song before the lists are filled.
        bindDetails();

        // Each Tag is wrapped in a TagItem and shown in a horizontal list; a new adapter and
        // layout manager replace any from an earlier call. An empty tag list leaves the section
        // hidden as refreshUi set it.
        if (!song.getTags().isEmpty()) {
            binding.tagsSection.setVisibility(View.VISIBLE);
            binding.tagsList.setVisibility(View.VISIBLE);
            ArrayList tagItems = new ArrayList<>();
            for (Tag t : song.getTags()) {
                TagItem tmp = new TagItem();
                tmp.tag = t;
                tagItems.add(tmp);
            }
            MultiTypeAdapter tagsAdapter = new MultiTypeAdapter(tagItems, 7);
            LinearLayoutManager tagsLayoutManager = new LinearLayoutManager(getHostContext());
            tagsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            binding.tagsList.setAdapter(tagsAdapter);
            binding.tagsList.setLayoutManager(tagsLayoutManager);
        }
        // Same steps as the tags above, using InstrumentItem wrappers and the adapter code 0
        // instead of 7.
        if (!song.getInstruments().isEmpty()) {
            binding.instrumentsSection.setVisibility(View.VISIBLE);
            binding.instrumentsList.setVisibility(View.VISIBLE);
            ArrayList instrumentItems = new ArrayList<>();
            for (Instrument t : song.getInstruments()) {
                InstrumentItem tmp = new InstrumentItem();
                tmp.instrument = t;
                instrumentItems.add(tmp);
            }
            MultiTypeAdapter instrumentsAdapter = new MultiTypeAdapter(instrumentItems, 0);
            LinearLayoutManager instrumentsLayoutManager = new LinearLayoutManager(getHostContext());
            instrumentsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.instrumentsList.setAdapter(instrumentsAdapter);
            binding.instrumentsList.setLayoutManager(instrumentsLayoutManager);
        }
        updateBookmark();
        updateActionButtons();
        // Writing the song back keeps AppUtils.currentMSong and this field on the same object, so
        // the next refreshUi reads this song.
        AppUtils.currentMSong = song;
        // The user's own rating is set last, replacing the 0 that refreshUi put in.
        binding.ratingBar.setRating(song.getUserRating());


    }

    /**
     * Fills the fields that need only song and the current user; it does not touch the lists,
     * bookmarks or action icons.
     */
    public final void bindDetails() {

        // Takes the first character of the name, so an empty name throws
        // StringIndexOutOfBoundsException here.
        binding.titleInitial.setText(song.getName().substring(0, 1));
        binding.difficultyText.setText(song.getDifficultyStr());
        // The rounded score is always shown; the number of scores is prefixed in parentheses only
        // when it is nonzero. Example: round score 4 with 12 scores gives "(12) 4", each number
        // passed through toPersianDigits; with 0 scores it is just "4".
        String score = AppUtils.toPersianDigits(song.getRoundScore() + "");
        if (song.getScoreCount() != 0) {

            score = "(" + AppUtils.toPersianDigits(song.getScoreCount() + "") + ") " + score;
        }
        binding.scoreText.setText(score);

        // English uses getName and Persian uses getPersianName; for any other language the title
        // text keeps what it had before.
        if (AppStrings.language == AppLanguage.English)
            binding.titleText.setText(song.getName());
        else if (AppStrings.language == AppLanguage.Persian)
            binding.titleText.setText(song.getPersianName());
        binding.ownerText.setText(song.getOwner().getName());
        // The label joins the localized Buy text, " - " and the price as formatted by
        // formatPriceOrFree.
        binding.buyButton.setText(
                AppStrings.getString(TextKey.Buy) + " - " + AppUtils.formatPriceOrFree(song.getPrice()));
        binding.freeButton.setText(AppStrings.getString(TextKey.GetForFree));
        // Accessible songs hide both the purchase and the free layouts; otherwise both are shown.
        if (isAccessible()) {
            binding.purchaseLayout.setVisibility(View.GONE);
            binding.freeLayout.setVisibility(View.GONE);
        } else {
            binding.purchaseLayout.setVisibility(View.VISIBLE);
            binding.freeLayout.setVisibility(View.VISIBLE);

        }
        // The status label is shown only to the song's owner and only when the status is nonzero.
        // Status 1 (Pending) and 2 (Approved) each have their own text, color and background,
        // while statuses 3, 4 and 5 share one color and background and differ only in the text.
        if (song.getOwner().getId() == appHost.user.getId() && song.getStatus() != 0) {
            binding.statusText.setVisibility(View.VISIBLE);
            switch (song.getStatus()) {
                case 0: {

                    binding.statusText.setText(AppStrings.getString(TextKey.Offline));
                    binding.statusText.setTextColor(ColorResolver.getColor(getHostContext(), 2131034162));
                    binding.statusText.setBackground(getHostContext().getDrawable(2131165436));

                    break;
                }
                case 1: {

                    binding.statusText.setText(AppStrings.getString(TextKey.Pending));
                    binding.statusText.setTextColor(ColorResolver.getColor(getHostContext(), 2131034893));
                    binding.statusText.setBackground(getHostContext().getDrawable(2131165333));

                    break;
                }
                case 2: {

                    binding.statusText.setText(AppStrings.getString(TextKey.Approved));
                    binding.statusText.setTextColor(ColorResolver.getColor(getHostContext(), 2131034162));
                    binding.statusText.setBackground(getHostContext().getDrawable(2131165436));

                    break;
                }
                case 3: {

                    binding.statusText.setText(AppStrings.getString(TextKey.RejectedPoorContent));
                    binding.statusText.setTextColor(ColorResolver.getColor(getHostContext(), 2131034892));
                    binding.statusText.setBackground(getHostContext().getDrawable(2131165332));

                    break;
                }
                case 4: {

                    binding.statusText.setText(AppStrings.getString(TextKey.RejectedDuplicated));
                    binding.statusText.setTextColor(ColorResolver.getColor(getHostContext(), 2131034892));
                    binding.statusText.setBackground(getHostContext().getDrawable(2131165332));

                    break;
                }
                case 5: {

                    binding.statusText.setText(AppStrings.getString(TextKey.RejectedBadName));
                    binding.statusText.setTextColor(ColorResolver.getColor(getHostContext(), 2131034892));
                    binding.statusText.setBackground(getHostContext().getDrawable(2131165332));

                    break;
                }
            }
        }
    }

    /**
     * The info popup is built against the shared busyGuard controller, and that controller is then
     * made visible.
     */
    public final void showInactiveOption() {
        PopupController controller = busyGuard;
        new InfoPopup(AppStrings.getString(TextKey.OptionNotActive), controller);
        controller.setVisible(true);
    }

    /**
     * Shows only the buy icon; like the other two state methods below, exactly one of the four
     * indicators ends up visible.
     */
    public final void showBuyState() {
        binding.freeIcon.setVisibility(View.GONE);
        binding.buyIcon.setVisibility(View.VISIBLE);
        binding.ownedIcon.setVisibility(View.GONE);
        binding.loadingLoader.setVisibility(View.GONE);
    }

    /**
     * Shows only the free icon; onLeave uses it to reset the icon after a pending request is
     * dropped.
     */
    public final void showFreeState() {
        binding.freeIcon.setVisibility(View.VISIBLE);
        binding.buyIcon.setVisibility(View.GONE);
        binding.ownedIcon.setVisibility(View.GONE);
        binding.loadingLoader.setVisibility(View.GONE);
    }

    /**
     * Shows only the loader and sets loading, which updateActionButtons later clears.
     */
    public final void showLoadingState() {
        loading = true;
        binding.freeIcon.setVisibility(View.GONE);
        binding.buyIcon.setVisibility(View.GONE);
        binding.ownedIcon.setVisibility(View.GONE);
        binding.loadingLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates and binds only when root is null; on later calls the existing root is reused and
     * refreshUi rebinds it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        bind:
        if (root == null) {
            // Inflated with no parent and without attaching, so the returned view is the layout's
            // own root.
            View view = getInflater().inflate(2131427390, null, false);
            // id always holds the last id looked up, so when a lookup returns null the chain falls
            // out of every nested if with id naming the view that was not found.
            int id = R.id.send_button;

            ActionButton sendButton = (ActionButton) androidx.fragment.app.u_2.t(view, id);
            if (sendButton != null) {
                id = R.id.back_layout;

                FrameLayout backLayout = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                if (backLayout != null) {
                    id = R.id.instruments_section;

                    FrameLayout instrumentsSection = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                    if (instrumentsSection != null) {
                        id = R.id.share_layout;

                        FrameLayout shareLayout = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                        if (shareLayout != null) {
                            id = R.id.purchase_layout;

                            FrameLayout purchaseLayout = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                            if (purchaseLayout != null) {
                                id = R.id.free_layout;

                                FrameLayout freeLayout = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                                if (freeLayout != null) {
                                    id = R.id.tags_section;

                                    FrameLayout tagsSection = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                                    if (tagsSection != null) {
                                        id = R.id.add_bookmark;

                                        ImageView addBookmark = (ImageView) androidx.fragment.app.u_2.t(view, id);
                                        if (addBookmark != null) {
                                            id = R.id.remove_bookmark;

                                            ImageView removeBookmark = (ImageView) androidx.fragment.app.u_2.t(view, id);
                                            if (removeBookmark != null) {
                                                id = R.id.buy_icon;

                                                ImageView buyIcon = (ImageView) androidx.fragment.app.u_2.t(view, id);
                                                if (buyIcon != null) {
                                                    id = R.id.free_icon;

                                                    ImageView freeIcon = (ImageView) androidx.fragment.app.u_2.t(view, id);
                                                    if (freeIcon != null) {
                                                        id = R.id.owned_icon;

                                                        ImageView ownedIcon = (ImageView) androidx.fragment.app.u_2.t(view, id);
                                                        if (ownedIcon != null) {
                                                            id = R.id.play_button;

                                                            ImageView playButton = (ImageView) androidx.fragment.app.u_2.t(view, id);
                                                            if (playButton != null) {
                                                                id = R.id.loading_loader;

                                                                Loader loadingLoader = (Loader) androidx.fragment.app.u_2.t(view, id);
                                                                if (loadingLoader != null) {
                                                                    id = R.id.content_loader;

                                                                    Loader contentLoader = (Loader) androidx.fragment.app.u_2.t(view, id);
                                                                    if (contentLoader != null) {
                                                                        id = R.id.rating_bar;

                                                                        RatingBar ratingBar = (RatingBar) androidx.fragment.app.u_2.t(view, id);
                                                                        if (ratingBar != null) {
                                                                            id = R.id.instruments_list;

                                                                            RecyclerView instrumentsList = (RecyclerView) androidx.fragment.app.u_2.t(view, id);
                                                                            if (instrumentsList != null) {
                                                                                id = R.id.tags_list;

                                                                                RecyclerView tagsList = (RecyclerView) androidx.fragment.app.u_2.t(view, id);
                                                                                if (tagsList != null) {
                                                                                    id = R.id.title_initial;

                                                                                    TextView titleInitial = (TextView) androidx.fragment.app.u_2.t(view, id);
                                                                                    if (titleInitial != null) {
                                                                                        id = R.id.difficulty_text;

                                                                                        CTextView difficultyText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                        if (difficultyText != null) {
                                                                                            id = R.id.instruments_title;

                                                                                            CTextView instrumentsTitle = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                            if (instrumentsTitle != null) {
                                                                                                id = R.id.title_text;

                                                                                                CTextView titleText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                if (titleText != null) {
                                                                                                    id = R.id.owner_text;

                                                                                                    CTextView ownerText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                    if (ownerText != null) {
                                                                                                        id = R.id.buy_button;

                                                                                                        CTextView buyButton = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                        if (buyButton != null) {
                                                                                                            id = R.id.free_button;

                                                                                                            CTextView freeButton = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                            if (freeButton != null) {
                                                                                                                id = R.id.score_text;

                                                                                                                CTextView scoreText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                                if (scoreText != null) {
                                                                                                                    id = R.id.status_text;

                                                                                                                    CTextView statusText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                                    if (statusText != null) {
                                                                                                                        id = R.id.tags_title;

                                                                                                                        CTextView tagsTitle = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                                        if (tagsTitle != null) {
                                                                                                                            id = R.id.rating_title;

                                                                                                                            CTextView ratingTitle = (CTextView) androidx.fragment.app.u_2.t(view, id);
                                                                                                                            if (ratingTitle != null) {
                                                                                                                                // All 29 child views plus the root are passed in one
                                                                                                                                // call; root is set to the same view, so later calls
                                                                                                                                // skip inflation.
                                                                                                                                binding = new RatingBinding((FrameLayout)
                                                                                                                                        view, sendButton, backLayout, instrumentsSection, shareLayout, purchaseLayout, freeLayout, tagsSection, addBookmark, removeBookmark, buyIcon, freeIcon, ownedIcon, playButton, loadingLoader, contentLoader, ratingBar, instrumentsList, tagsList, titleInitial, difficultyText, instrumentsTitle, titleText, ownerText, buyButton, freeButton, scoreText, statusText, tagsTitle, ratingTitle);
                                                                                                                                root = (FrameLayout) view;

                                                                                                                                // The font is loaded from assets each time the
                                                                                                                                // layout is built and applied only to the initial
                                                                                                                                // letter.
                                                                                                                                Typeface face = Typeface.createFromAsset(appHost.getActivity().getAssets(), "fonts/Monoton-Regular.ttf");
                                                                                                                                binding.titleInitial.setTypeface(face);
                                                                                                                                // The send button gets a PurchaseTask with code 5;
                                                                                                                                // the seven click listeners below each get this
                                                                                                                                // fragment and a different code from 0 to 6.
                                                                                                                                binding.sendButton.onClick = new PurchaseTask(this, 5);
                                                                                                                                binding.backLayout.setOnClickListener(new SongActionClickListener(this, 0));
                                                                                                                                binding.playButton.setOnClickListener(new SongActionClickListener(this, 6));
                                                                                                                                binding.purchaseLayout.setOnClickListener(new SongActionClickListener(this, 2));
                                                                                                                                binding.freeLayout.setOnClickListener(new SongActionClickListener(this, 3));
                                                                                                                                binding.ownerText.setOnClickListener(new SongActionClickListener(this, 4));
                                                                                                                                binding.statusText.setOnClickListener(new SongActionClickListener(this, 5));
                                                                                                                                binding.shareLayout.setOnClickListener(new SongActionClickListener(this, 1));
                                                                                                                                // Leaving the labeled block skips the exception
                                                                                                                                // below, which runs only when a lookup failed.
                                                                                                                                break bind;

                                                                                                                            }
                                                                                                                        }

                                                                                                                    }
                                                                                                                }
                                                                                                            }

                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Turns the id of the first view that was not found into its resource name for the
            // message.
            String name = view.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // refreshEnabled is false only on the first creation. That path does not call refreshUi,
        // so it relies on song already being set, since refreshUi is what copies
        // AppUtils.currentMSong into song.
        if (refreshEnabled) {
            refreshUi();
        } else {
            // first time this view is created
            appHost.getActivity().updateHeader();
            refreshEnabled = true;

            // Only the owner of a pending song triggers completeSong here; no details are bound on
            // this path.
            if (song.getOwner().getId() == appHost.user.getId()) {
                // status 1 is pending
                if (song.getStatus() == 1)
                    completeSong();
            }
        }
        // Both paths return the same root, which onCreateView keeps for the life of this fragment.
        return root;
    }

    // rethrows a checked exception without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw rethrow(e), so the compiler sees
        // that branch end; the method itself never returns.
        throw (T) thrown;
    }

}
