/*
 * Handles the clicks of a song detail screen, one listener per action chosen by actionId and bound
 * to its SongDetailFragment. The actions are bookmarking, sharing, buying, showing the
 * ShareRefCodePopup, opening the owner's profile and explaining a rejection, with playing or
 * previewing the song as the default. Each branch that reads owner.song throws through
 * Checks.throwUninitialized when it is unset. The preview branch works with SongLoadTask and
 * PlaybackPositionListener through the fragment's flags: pendingRefresh is true while a preview
 * plays, and needsRefresh becomes true once the song is rendered.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;

import org.json.JSONObject;

import adapters.MusicObjectAdapter;
import app.binding.RatingBinding;
import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;
import app.core.Store;
import app.db.JsonRequest;
import app.music.SongHelper;
import network.ApiRequest;
import app.editor.popup.ConfirmPopup;
import app.editor.popup.InfoPopup;
import app.editor.popup.PurchaseAction;
import app.editor.popup.PurchaseAction2;
import app.editor.popup.ShareRefCodePopup;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;
import text.StringHelper;
import util.Checks;

public final class SongActionClickListener implements View.OnClickListener {
    /**
     * 0 bookmark, 1 share, 2 buy, 3 ShareRefCodePopup, 4 owner profile, 5 rejection notice; any
     * other value runs the play/preview branch.
     */
    public final int actionId;
    public final SongDetailFragment owner;

    public SongActionClickListener(SongDetailFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Wrapping the switch lets JSONException from the request builders leave onClick, which
        // cannot declare it, through rethrow.
        try {
            SongDetailFragment owner = this.owner;
            switch (actionId) {
                case 0: {
                    MSong song = owner.song;
                    if (song == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    // Bookmarking needs status 2; any other status only shows the inactive-option
                    // message.
                    if (song.getStatus() != 2) {
                        owner.showInactiveOption();
                    } else {
                        MSong song1 = owner.song;
                        if (song1 == null) {
                            Checks.throwUninitialized("mSong");
                            throw null;
                        }
                        // The flag is flipped and the bookmark view updated before the request is
                        // sent, so the screen changes at once. No callbacks are set on the
                        // ApiRequest below.
                        song1.setBookmarked(!song1.isBookmarked());
                        owner.updateBookmark();
                        MSong song2 = owner.song;
                        if (song2 == null) {
                            Checks.throwUninitialized("mSong");
                            throw null;
                        }
                        boolean bookmarked = song2.isBookmarked();
                        SettingsStore settings = owner.appHost;
                        JsonRequest json;
                        // The new value picks the call: a song that was not bookmarked becomes
                        // bookmarked and sends bookmarkSong, and the reverse sends unBookmarkSong.
                        // Both carry the token and the song id.
                        if (bookmarked) {
                            String token = settings.token;
                            Checks.requireNonNull(token);
                            MSong song3 = owner.song;
                            if (song3 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            int id = song3.getId();
                            json = new JsonRequest(2);
                            JSONObject root = (JSONObject) json._root;
                            root.put("function", "bookmarkSong");
                            root.put("token", token);
                            root.put("id", Integer.valueOf(id));
                        } else {
                            String token = settings.token;
                            Checks.requireNonNull(token);
                            MSong song3 = owner.song;
                            if (song3 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            int id = song3.getId();
                            json = new JsonRequest(2);
                            JSONObject root = (JSONObject) json._root;
                            root.put("function", "unBookmarkSong");
                            root.put("token", token);
                            root.put("id", Integer.valueOf(id));
                        }
                        ApiRequest api = new ApiRequest();
                        api.payload = json;
                        api.sendPayload();
                    }
                    return;
                }
                case 1: {
                    MSong song = owner.song;
                    if (song == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    // Sharing also needs status 2.
                    if (song.getStatus() != 2) {
                        owner.showInactiveOption();
                    } else {
                        // For English and Persian, the song's name in that language is wrapped in
                        // double quotes (Rain becomes "Rain") and passed to replacePlaceholder
                        // with '%'. For any other language the text is left as fetched.
                        String message = AppStrings.getString(TextKey.ShareSong);
                        AppLanguage language = AppStrings.language;
                        if (language == AppLanguage.English) {
                            MSong song1 = owner.song;
                            if (song1 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            String name = song1.getName();
                            Checks.requireNonNull(name);
                            message = StringHelper.replacePlaceholder(message, "%", "\"" + name + "\"");
                        } else if (language == AppLanguage.Persian) {
                            MSong song1 = owner.song;
                            if (song1 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            String name = song1.getPersianName();
                            Checks.requireNonNull(name);
                            message = StringHelper.replacePlaceholder(message, "%", "\"" + name + "\"");
                        }
                        SettingsStore host = owner.appHost;
                        // A store link built from the app's package name is appended straight
                        // after the message with no separator. Website appends a fixed address,
                        // and any other source adds nothing.
                        Store source = AppUtils.source;
                        if (source == Store.CafeBazaar) {
                            message = message + "https://cafebazaar.ir/app/" + host.getActivity().getPackageName();
                        } else if (source == Store.GooglePlay) {
                            message = message + "https://play.google.com/store/apps/details?id=" + host.getActivity().getPackageName();
                        } else if (source == Store.Website) {
                            message = message.concat("https://musicapp.example");
                        }
                        Intent it = new Intent(Intent.ACTION_SEND);
                        it.setType("text/plain");
                        it.putExtra(Intent.EXTRA_TEXT, message);
                        // The chooser lets the user pick any app that accepts plain text.
                        owner.startActivity(Intent.createChooser(it, "Share"));
                    }
                    return;
                }
                case 2: {
                    User user = owner.appHost.user;
                    Checks.requireNonNull(user);
                    // Credit equal to the price counts as enough. For example, credit 10 and price
                    // 10 opens the confirm popup, while credit 9 takes the else branch.
                    int credit = user.getCredit();
                    MSong song = owner.song;
                    if (song == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    int price = song.getPrice();
                    PopupController popupManager = owner.busyGuard;
                    if (credit >= price) {
                        MSong song1 = owner.song;
                        if (song1 == null) {
                            Checks.throwUninitialized("mSong");
                            throw null;
                        }
                        Checks.requireParameter("popupManager", popupManager);
                        ConfirmPopup popupObject = new ConfirmPopup(popupManager);
                        popupObject.song = song1;
                        // show returns the popup view, from which the message text and the yes and
                        // no buttons are looked up; requireExpression throws if any of them is
                        // missing.
                        View popupView = popupManager.show(2131427461, popupObject);
                        View findViewById = popupView.findViewById(2131231453);
                        Checks.requireExpression("findViewById(...)", findViewById);
                        popupObject.tvMessage = (TextView) findViewById;
                        View findViewById2 = popupView.findViewById(2131230759);
                        Checks.requireExpression("findViewById(...)", findViewById2);
                        (popupObject.abYes = (ActionButton) findViewById2).onClick = new PurchaseAction(popupObject, 0);
                        View findViewById3 = popupView.findViewById(2131230743);
                        Checks.requireExpression("findViewById(...)", findViewById3);
                        (popupObject.abNo = (ActionButton) findViewById3).onClick = new PurchaseAction(popupObject, 1);
                        TextView textView = popupObject.tvMessage;
                        if (textView == null) {
                            Checks.throwUninitialized("tvTitle");
                            throw null;
                        }
                        textView.setText(AppStrings.getString(TextKey.BuyQuestion));
                        ActionButton actionButton = popupObject.abYes;
                        if (actionButton == null) {
                            Checks.throwUninitialized("abYes");
                            throw null;
                        }
                        actionButton.setText(AppStrings.getString(TextKey.Yes));
                        ActionButton actionButton2 = popupObject.abNo;
                        if (actionButton2 == null) {
                            Checks.throwUninitialized("abNo");
                            throw null;
                        }
                        actionButton2.setText(AppStrings.getString(TextKey.No));
                        // Confirming runs PurchaseTask with action 3.
                        popupObject.onYes = new PurchaseTask(owner, 3);
                        // The popup is made visible only after all its texts and handlers are set.
                        popupManager.setVisible(true);
                    } else {
                        Store source = AppUtils.source;
                        // Without enough credit the store decides. Website and GooglePlay show the
                        // same kind of confirm popup with PurchaseAction2 handlers and
                        // PurchaseResultHandler(0) on confirm, CafeBazaar goes straight to
                        // billing, and any other source does nothing.
                        if (source == Store.Website || source == Store.GooglePlay) {
                            MSong song1 = owner.song;
                            if (song1 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            Checks.requireParameter("popupManager", popupManager);
                            ConfirmPopup popupObjectb = new ConfirmPopup(popupManager);
                            popupObjectb.song = song1;
                            View popupViewb = popupManager.show(2131427466, popupObjectb);
                            View findViewByIdb = popupViewb.findViewById(2131231453);
                            Checks.requireExpression("findViewById(...)", findViewByIdb);
                            popupObjectb.tvMessage = (TextView) findViewByIdb;
                            View findViewById3b = popupViewb.findViewById(2131230759);
                            Checks.requireExpression("findViewById(...)", findViewById3b);
                            (popupObjectb.abYes = (ActionButton) findViewById3b).onClick = new PurchaseAction2(popupObjectb, 0);
                            View findViewById4 = popupViewb.findViewById(2131230743);
                            Checks.requireExpression("findViewById(...)", findViewById4);
                            (popupObjectb.abNo = (ActionButton) findViewById4).onClick = new PurchaseAction2(popupObjectb, 1);
                            TextView textView2 = popupObjectb.tvMessage;
                            if (textView2 == null) {
                                Checks.throwUninitialized("tvTitle");
                                throw null;
                            }
                            textView2.setText(AppStrings.getString(TextKey.BuyQuestion));
                            ActionButton actionButton3 = popupObjectb.abYes;
                            if (actionButton3 == null) {
                                Checks.throwUninitialized("abYes");
                                throw null;
                            }
                            actionButton3.setText(AppStrings.getString(TextKey.Yes));
                            ActionButton actionButton4 = popupObjectb.abNo;
                            if (actionButton4 == null) {
                                Checks.throwUninitialized("abNo");
                                throw null;
                            }
                            actionButton4.setText(AppStrings.getString(TextKey.No));
                            popupObjectb.onYes = new PurchaseResultHandler(owner, 0);
                            popupManager.setVisible(true);
                        } else if (source == Store.CafeBazaar) {
                            RatingBinding binding = owner.binding;
                            if (binding == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            // The buy view is swapped for a progress indicator while the billing
                            // connection runs.
                            binding.buyView.setVisibility(View.GONE);
                            RatingBinding binding1 = owner.binding;
                            if (binding1 == null) {
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            binding1.purchaseProgress.setVisibility(View.VISIBLE);
                            // The static callbacks are installed before connectBillingService so
                            // they are in place for whatever the connection reports; they replace
                            // any earlier ones.
                            AppUtils.errorCallback = new PurchaseResultHandler(owner, 1);
                            AppUtils.onConnected = new PurchaseTask(owner, 0);
                            AppUtils.onDisconnected = new PurchaseTask(owner, 1);
                            Context context = owner.requireContext();
                            MSong song1 = owner.song;
                            if (song1 == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            // The song's price is passed on to the billing connection.
                            AppUtils.connectBillingService(context, song1.getPrice());
                        }
                    }
                    return;
                }
                case 3: {
                    PopupController popupManager = owner.busyGuard;
                    // The popup is built against the shared controller, which is then made
                    // visible.
                    new ShareRefCodePopup(popupManager);
                    popupManager.setVisible(true);
                    return;
                }
                case 4: {
                    MSong song = owner.song;
                    if (song == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    User user = song.getOwner();
                    Checks.requireNonNull(user);
                    // The owner's id is left in the static AppUtils.pendingCount before the
                    // profile fragment is shown.
                    AppUtils.pendingCount = user.getId();
                    ProfileFragment profile = new ProfileFragment();
                    MSong song1 = owner.song;
                    if (song1 == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    User songOwner = song1.getOwner();
                    Checks.requireNonNull(songOwner);
                    int id = songOwner.getId();
                    SettingsStore host = owner.appHost;
                    User user2 = host.user;
                    Checks.requireNonNull(user2);
                    // A song owned by the current user opens the profile in Mine mode, and any
                    // other song in Others mode.
                    if (id == user2.getId()) {
                        profile.mode = UserScope.Mine;
                    } else {
                        profile.mode = UserScope.Others;
                    }
                    host.getActivity().navigateTo(profile);
                    return;
                }
                case 5: {
                    MSong song = owner.song;
                    if (song == null) {
                        Checks.throwUninitialized("mSong");
                        throw null;
                    }
                    User user = song.getOwner();
                    Checks.requireNonNull(user);
                    int id = user.getId();
                    User user2 = owner.appHost.user;
                    Checks.requireNonNull(user2);
                    // The notice appears only when the current user owns the song and it is
                    // rejected; otherwise the click does nothing.
                    if (id == user2.getId()) {
                        MSong song1 = owner.song;
                        if (song1 == null) {
                            Checks.throwUninitialized("mSong");
                            throw null;
                        }
                        if (song1.isRejected()) {
                            String message = AppStrings.getString(TextKey.CorrectSongInfo);
                            PopupController popupManager = owner.busyGuard;
                            new InfoPopup(message, popupManager);
                            popupManager.setVisible(true);
                        }
                    }
                    return;
                }
                default:
                    // Clicks are ignored while the fragment is loading.
                    if (!owner.loading) {
                        // An accessible song opens the full player; otherwise the click toggles a
                        // preview.
                        if (owner.isAccessible()) {
                            GsonBuilder graph = new GsonBuilder();
                            // Values declared as MusicObject are read through MusicObjectAdapter,
                            // the same setup SongLoadTask uses.
                            graph.registerTypeAdapter(MusicObject.class, new MusicObjectAdapter());
                            Gson gson = graph.create();
                            Checks.requireExpression("create(...)", gson);
                            MSong song = owner.song;
                            if (song == null) {
                                Checks.throwUninitialized("mSong");
                                throw null;
                            }
                            // The parsed song is left in AppUtils.currentSong before navigating to
                            // the player.
                            AppUtils.currentSong = gson.fromJson(song.getRaw(), Song.class);
                            SettingsStore host = owner.appHost;
                            host.getActivity().navigateTo((PlayerFragment) host.getActivity().getNavigator().playerFragment);
                        } else if (owner.pendingRefresh) {
                            owner.pendingRefresh = false;
                            Checks.requireNonNull(owner.player);
                            SongHelper.pausePlayback();
                            owner.showFreeState();
                        } else {
                            // Otherwise a preview starts. If the song is already rendered
                            // (needsRefresh), playback begins at once; if not, SongLoadTask
                            // renders it and starts playback when done.
                            owner.pendingRefresh = true;
                            if (owner.needsRefresh) {
                                Checks.requireNonNull(owner.player);
                                SongHelper.startPlayback();
                                owner.showBuyState();
                            } else {
                                owner.showLoadingState();
                                // An empty String[] is passed because doInBackground requires a
                                // non-null String array.
                                new SongLoadTask(owner).execute(new String[0]);
                            }
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows exactly what was caught, so checked and unchecked exceptions alike leave
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (such as JSONException) on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
