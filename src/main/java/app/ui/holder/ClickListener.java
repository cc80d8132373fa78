/*
 * Sends a tap on a list row to the action for that row type. Each view holder builds one listener
 * with a kind number, and onClick casts the adapter and holder to the classes that kind expects,
 * reads the entry at the holder's adapter position, then acts on it. Kinds 0 to 3 use
 * ConnectionConfig lists: they either pass the entry to the adapter's callback or open an
 * instrument or tag popup through the current fragment's PopupController. Higher kinds use
 * MultiTypeAdapter lists and open a screen, first writing the AppUtils statics that branch uses. A
 * kind paired with the wrong adapter or holder class fails with ClassCastException.
 */
package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b0.B_2;

import ir.calmenix.app.R;
import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.models.Configs;
import ir.calmenix.app.models.Instrument;
import ir.calmenix.app.models.LibraryItem;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.SearchItem;
import ir.calmenix.app.models.ShopItem;
import ir.calmenix.app.models.Tag;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;

import java.util.ArrayList;
import java.util.List;

import app.animation.FieldTextWatcher;
import app.callbacks.ActionCallback;
import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;
import app.editor.popup.ConfirmPopup;
import app.editor.popup.InfoPopup;
import app.editor.popup.InstrumentDialog;
import app.editor.popup.InstrumentDialogAction;
import app.editor.popup.InstrumentPopup;
import app.editor.popup.TagRemoveAction;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.ListType;
import app.ui2.ProfileFragment;
import app.ui2.SongDetailFragment;
import app.ui2.SongListFragment;
import app.ui2.UserScope;
import app.ui2.BaseFragment;


/**
 * The holder constructors fix the kind numbers, for example FrameViewHolder passes 0 and
 * FontViewHolder passes 4. onClick relies on that pairing and checks no types itself.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; a value with no case of its own, such as 16, goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast to ConnectionConfig for kinds 0 to 3 and to MultiTypeAdapter for every other kind; the
     * branches read its list, and also its callback and settings or its host.
     */
    public final B_2 adapter;
    /**
     * The row that was tapped. Its getAdapterPosition is the index into the adapter's list, so a
     * tap while the holder has no position (-1) makes the list lookup throw
     * IndexOutOfBoundsException.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Only stores the three values; nothing runs until a tap.
     */
    public ClickListener(B_2 adapter, RecyclerView.ViewHolder holder, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Runs on the UI thread as an ordinary View click. Every branch ends in a return after one
     * action, so a single tap never runs two branches.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Values reused across branches: the Remove and Cancel button labels, the Library list
        // type shared by kinds 7 to 9, and English for the checks that choose between a name and
        // its Persian name.
        TextKey textKey = TextKey.Remove;
        TextKey textKey2 = TextKey.Cancel;
        ListType listType = ListType.Library;
        AppLanguage appLanguage = AppLanguage.English;
        // Loop index for building the tag grid in kind 3, mode 1; no other branch reads it.
        int i = 0;
        RecyclerView.ViewHolder viewHolder = this.holder;
        B_2 listAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                // Kind 0: the entry is a NameIndexPair, passed unchanged to the adapter's
                // callback; with no callback set, the tap does nothing.
                ConnectionConfig connectionConfig = (ConnectionConfig) listAdapter;
                Object obj = connectionConfig.entries.get(((FrameViewHolder) viewHolder).getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                NameIndexPair nameIndexPair = (NameIndexPair) obj;
                // PopupDismissCallback and TagPopupDismissCallback cast this same callback field
                // to SongUploadTask, so the kinds a given ConnectionConfig can serve depend on
                // what it stores there.
                ActionCallback actionCallback = (ActionCallback) connectionConfig.callback;
                if (actionCallback != null) {
                    actionCallback.invoke(nameIndexPair);
                    return;
                }
                return;
            case 1:
                // Kind 1: same flow as kind 0 but with a TagItem2 entry; the tag grid built in
                // kind 3 is filled with these entries.
                ConnectionConfig connectionConfig2 = (ConnectionConfig) listAdapter;
                Object obj2 = connectionConfig2.entries.get(((FrameLabelViewHolder) viewHolder).getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                TagItem2 tagItem = (TagItem2) obj2;
                ActionCallback actionCallback2 = (ActionCallback) connectionConfig2.callback;
                if (actionCallback2 != null) {
                    actionCallback2.invoke(tagItem);
                    return;
                }
                return;
            case 2:
                // Kind 2: the entry's mode picks the action. Mode 0 edits the named instrument of
                // the current song, mode 1 opens the InstrumentPopup, and any other mode does
                // nothing.
                ConnectionConfig connectionConfig3 = (ConnectionConfig) listAdapter;
                Object obj3 = connectionConfig3.entries.get(((ImageViewHolder) viewHolder).getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                InstrumentChoice instrumentChoice = (InstrumentChoice) obj3;
                int i3 = instrumentChoice.mode;
                SettingsStore settingsStore = connectionConfig3.settings;
                if (i3 != 0) {
                    if (i3 == 1) {
                        // currentFragment must be set, otherwise checkNotNull throws
                        // NullPointerException before any popup is built.
                        BaseFragment baseFragment = settingsStore.getActivity().currentFragment;
                        Intrinsics.checkNotNull(baseFragment);
                        PopupController popupController = baseFragment.busyGuard;
                        InstrumentPopup instrumentPopup = new InstrumentPopup(popupController);
                        // When the popup is dismissed, PopupDismissCallback kind 1 runs this
                        // adapter's callback; kind 1 behaves the same as kind 0.
                        instrumentPopup.dismissCallback = new PopupDismissCallback(connectionConfig3, 1);
                        popupController.setVisible(true);
                        return;
                    }
                    return;
                }
                // Mode 0 builds the edit dialog in a fixed order: inflate the layout, bind every
                // view field, find the instrument, fill the texts and the clef, then show it. The
                // lateinit checks below pass only because each field was bound just above.
                BaseFragment baseFragment2 = settingsStore.getActivity().currentFragment;
                Intrinsics.checkNotNull(baseFragment2);
                // name must be non-null in mode 0, because it is the key for the instrument lookup
                // below.
                String str = instrumentChoice.name;
                Intrinsics.checkNotNull(str);
                PopupController popupManager = baseFragment2.busyGuard;
                Intrinsics.checkNotNullParameter(popupManager, "popupManager");
                InstrumentDialog instrumentDialog = new InstrumentDialog(popupManager);
                // show inflates options_instrument with the dialog as owner and returns the root
                // view; each child is found by id from it, and a missing id fails the
                // checkNotNullExpressionValue that follows.
                View show = popupManager.show(R.layout.options_instrument, instrumentDialog);
                View findViewById = show.findViewById(R.id.et_ins_name);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                EditText editText = (EditText) findViewById;
                instrumentDialog.nameField = editText;
                editText.addTextChangedListener(new FieldTextWatcher(4, instrumentDialog));
                View findViewById2 = show.findViewById(R.id.tv_clef);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                instrumentDialog.titleView = (TextView) findViewById2;
                View findViewById3 = show.findViewById(R.id.rb_g);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                instrumentDialog.clefGRadio = (RadioButton) findViewById3;
                View findViewById4 = show.findViewById(R.id.rb_f);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                instrumentDialog.clefFRadio = (RadioButton) findViewById4;
                View findViewById5 = show.findViewById(R.id.rb_c);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                instrumentDialog.clefCRadio = (RadioButton) findViewById5;
                View findViewById6 = show.findViewById(R.id.tv_error);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                instrumentDialog.errorView = (TextView) findViewById6;
                View findViewById7 = show.findViewById(R.id.ab_save);
                Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
                ActionButton actionButton = (ActionButton) findViewById7;
                instrumentDialog.okButton = actionButton;
                // Save, cancel and remove share one action class and are told apart by kinds 0, 1
                // and 2.
                actionButton.onClick = new InstrumentDialogAction(instrumentDialog, 0);
                View findViewById8 = show.findViewById(R.id.ab_cancel);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
                ActionButton actionButton2 = (ActionButton) findViewById8;
                instrumentDialog.cancelButton = actionButton2;
                actionButton2.onClick = new InstrumentDialogAction(instrumentDialog, 1);
                View findViewById9 = show.findViewById(R.id.ab_remove);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
                ActionButton actionButton3 = (ActionButton) findViewById9;
                instrumentDialog.deleteButton = actionButton3;
                actionButton3.onClick = new InstrumentDialogAction(instrumentDialog, 2);
                // currentSong must be non-null, since the dialog edits one of its instruments.
                Song song = AppUtils.currentSong;
                Intrinsics.checkNotNull(song);
                ArrayList<InsInfo> instruments = song.getInstruments();
                int size = instruments.size();
                // first instrument whose main name matches the clicked entry
                InsInfo insInfo = null;
                // Example: with instruments Piano, Violin, Piano and str set to Piano, the first
                // Piano is taken and the loop stops.
                for (int i4 = 0; i4 < size; i4++) {
                    InsInfo candidate = instruments.get(i4);
                    if (Intrinsics.areEqual(candidate.getMainName(), str)) {
                        insInfo = candidate;
                        break;
                    }
                }
                // Null when no instrument has that main name; the checkNotNull before setText then
                // throws NullPointerException, so the dialog is never shown for an unknown name.
                instrumentDialog.insInfo = insInfo;
                TextView textView = instrumentDialog.nameField;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInstrumentName");
                    throw null;
                }
                Typeface typeface = AppStrings.typeface;
                // The hint is set before the current name is written, so it shows only when the
                // field is cleared.
                textView.setHint(AppStrings.getString(TextKey.InstrumentName));
                TextView textView2 = instrumentDialog.nameField;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInstrumentName");
                    throw null;
                }
                Intrinsics.checkNotNull(insInfo);
                textView2.setText(insInfo.getMainName());
                TextView textView3 = instrumentDialog.titleView;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClef");
                    throw null;
                }
                textView3.setText(AppStrings.getString(TextKey.Clef));
                TextView textView4 = instrumentDialog.clefGRadio;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rbG");
                    throw null;
                }
                textView4.setText(AppStrings.getString(TextKey.GClef));
                TextView textView5 = instrumentDialog.clefFRadio;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rbF");
                    throw null;
                }
                textView5.setText(AppStrings.getString(TextKey.FClef));
                TextView textView6 = instrumentDialog.clefCRadio;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rbC");
                    throw null;
                }
                textView6.setText(AppStrings.getString(TextKey.CClef));
                // Clef codes: 1 checks G, 2 checks F and 3 checks C; any other code leaves all
                // three radio buttons as they were inflated.
                int clef = insInfo.getClef();
                if (clef != 1) {
                    if (clef != 2) {
                        if (clef == 3) {
                            CompoundButton compoundButton = instrumentDialog.clefCRadio;
                            if (compoundButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rbC");
                                throw null;
                            }
                            compoundButton.setChecked(true);
                        }
                    } else {
                        CompoundButton compoundButton2 = instrumentDialog.clefFRadio;
                        if (compoundButton2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rbF");
                            throw null;
                        }
                        compoundButton2.setChecked(true);
                    }
                } else {
                    CompoundButton compoundButton3 = instrumentDialog.clefGRadio;
                    if (compoundButton3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rbG");
                        throw null;
                    }
                    compoundButton3.setChecked(true);
                }
                ActionButton actionButton4 = instrumentDialog.okButton;
                if (actionButton4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abSave");
                    throw null;
                }
                actionButton4.setText(AppStrings.getString(TextKey.Save));
                ActionButton actionButton5 = instrumentDialog.cancelButton;
                if (actionButton5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abCancel");
                    throw null;
                }
                actionButton5.setText(AppStrings.getString(textKey2));
                ActionButton actionButton6 = instrumentDialog.deleteButton;
                if (actionButton6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abRemove");
                    throw null;
                }
                actionButton6.setText(AppStrings.getString(textKey));
                ((PopupController) instrumentDialog.controller).setOffset(90);
                TextView textView7 = instrumentDialog.errorView;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvError");
                    throw null;
                }
                // The dialog opens with no error line showing.
                textView7.setVisibility(View.GONE);
                // On confirm, PopupDismissCallback kind 0 runs the adapter's callback. It is
                // attached after all views are filled.
                instrumentDialog.onConfirm = new PopupDismissCallback(connectionConfig3, 0);
                // Made visible only after every step above, so the dialog never appears half
                // filled.
                popupManager.setVisible(true);
                return;
            case 3:
                ConnectionConfig connectionConfig4 = (ConnectionConfig) listAdapter;
                // Kind 3: the TagChoice mode picks between a remove confirmation (0) and the grid
                // of all tags (1); any other mode does nothing.
                Object obj4 = connectionConfig4.entries.get(((ImageTagViewHolder) viewHolder).getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                TagChoice tagChoice = (TagChoice) obj4;
                int i5 = tagChoice.mode;
                SettingsStore settingsStore2 = connectionConfig4.settings;
                if (i5 == 0) {
                    BaseFragment baseFragment3 = settingsStore2.getActivity().currentFragment;
                    Intrinsics.checkNotNull(baseFragment3);
                    Tag tag = tagChoice.tag;
                    Intrinsics.checkNotNull(tag);
                    PopupController popupManager2 = baseFragment3.busyGuard;
                    Intrinsics.checkNotNullParameter(popupManager2, "popupManager");
                    ConfirmPopup confirmPopup = new ConfirmPopup(popupManager2);
                    // The chosen tag is kept on the popup in its song field.
                    confirmPopup.song = tag;
                    View show2 = popupManager2.show(R.layout.options_tag_remove, confirmPopup);
                    View findViewById10 = show2.findViewById(R.id.tv_tag_name);
                    Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
                    confirmPopup.tvMessage = (TextView) findViewById10;
                    // abYes holds the ab_cancel button and abNo the ab_remove button; the texts
                    // set below, Cancel and Remove, follow that pairing.
                    View findViewById11 = show2.findViewById(R.id.ab_cancel);
                    Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
                    ActionButton actionButton7 = (ActionButton) findViewById11;
                    confirmPopup.abYes = actionButton7;
                    actionButton7.onClick = new TagRemoveAction(confirmPopup, 0);
                    View findViewById12 = show2.findViewById(R.id.ab_remove);
                    Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
                    ActionButton actionButton8 = (ActionButton) findViewById12;
                    confirmPopup.abNo = actionButton8;
                    actionButton8.onClick = new TagRemoveAction(confirmPopup, 1);
                    AppLanguage language = AppStrings.language;
                    // English shows the tag's name and Persian its Persian name; with any other
                    // language the tag name view keeps its inflated text.
                    if (language == appLanguage) {
                        TextView textView8 = confirmPopup.tvMessage;
                        if (textView8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvTagName");
                            throw null;
                        }
                        textView8.setText(tag.getName());
                    } else if (language == AppLanguage.Persian) {
                        TextView textView9 = confirmPopup.tvMessage;
                        if (textView9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvTagName");
                            throw null;
                        }
                        textView9.setText(tag.getPersianName());
                    }
                    ActionButton actionButton9 = confirmPopup.abYes;
                    if (actionButton9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("abCancel");
                        throw null;
                    }
                    actionButton9.setText(AppStrings.getString(textKey2));
                    ActionButton actionButton10 = confirmPopup.abNo;
                    if (actionButton10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("abRemove");
                        throw null;
                    }
                    actionButton10.setText(AppStrings.getString(textKey));
                    // On confirm, TagPopupDismissCallback kind 0 runs the adapter's callback.
                    confirmPopup.onYes = new TagPopupDismissCallback(connectionConfig4, 0);
                    popupManager2.setVisible(true);
                    return;
                }
                if (i5 == 1) {
                    BaseFragment baseFragment4 = settingsStore2.getActivity().currentFragment;
                    Intrinsics.checkNotNull(baseFragment4);
                    PopupController popupManager3 = baseFragment4.busyGuard;
                    Intrinsics.checkNotNullParameter(popupManager3, "popupManager");
                    InfoPopup infoPopup = new InfoPopup(popupManager3);
                    View findViewById13 = popupManager3.show(R.layout.options_tag_info, infoPopup).findViewById(R.id.rv_info);
                    Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
                    infoPopup.tvInfo = (RecyclerView) findViewById13;
                    // Builds one TagItem2 per configured tag, in config order; configs must be
                    // loaded or checkNotNull throws. Example: three tags give three entries, which
                    // fill one row of the grid.
                    ArrayList arrayList = new ArrayList();
                    SettingsStore settingsStore3 = SettingsStore.instance;
                    Configs configs = settingsStore3.configs;
                    Intrinsics.checkNotNull(configs);
                    ArrayList<Tag> tags = configs.getTags();
                    int tagCount = tags.size();
                    while (i < tagCount) {
                        Tag next = tags.get(i);
                        i++;
                        Intrinsics.checkNotNullParameter(next, "tag");
                        TagItem2 tagItem2 = new TagItem2();
                        tagItem2.tag = next;
                        arrayList.add(tagItem2);
                    }
                    // A new ConnectionConfig serves the grid. Its TagItem2 entries are the type
                    // that kind 1 taps read, and its ActionCallback (kind 5) holds the InfoPopup.
                    ConnectionConfig connectionConfig5 = new ConnectionConfig(arrayList, 1);
                    int i6 = 5;
                    connectionConfig5.callback = new ActionCallback(i6, infoPopup);
                    settingsStore3.getActivity();
                    // Three columns: seven tags fill rows of 3, 3 and 1.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 3);
                    RecyclerView recyclerView = (RecyclerView) infoPopup.tvInfo;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvTags");
                        throw null;
                    }
                    recyclerView.setAdapter(connectionConfig5);
                    RecyclerView recyclerView2 = (RecyclerView) infoPopup.tvInfo;
                    if (recyclerView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvTags");
                        throw null;
                    }
                    recyclerView2.setLayoutManager(gridLayoutManager);
                    // Closing the grid runs the outer adapter's callback through
                    // TagPopupDismissCallback kind 1.
                    infoPopup.abOK = new TagPopupDismissCallback(connectionConfig4, 1);
                    popupManager3.setVisible(true);
                    return;
                }
                return;
            case 4:
                // Kind 4: opens the song list for the tapped instrument. Only its id and name are
                // passed on, and pendingItems starts as a new empty list.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) listAdapter;
                Instrument instrument = ((InstrumentItem) multiTypeAdapter.items.get(((FontViewHolder) viewHolder).getAdapterPosition())).instrument;
                AppUtils.pendingCount = instrument.getId();
                AppUtils.nowPlayingTitle = instrument.getName();
                AppUtils.pendingItems = new ArrayList();
                // Apart from listType, the new screen gets nothing here; the rest sits in the
                // AppUtils statics written just above, and the same holds for every
                // SongListFragment branch.
                SongListFragment songListFragment = new SongListFragment();
                songListFragment.listType = ListType.Instrument;
                multiTypeAdapter.host.getActivity().openFragment(songListFragment);
                return;
            case 5:
                // Kinds 5 and 6 differ only in their holder and entry classes; each puts the
                // tapped song in AppUtils.currentMSong before opening SongDetailFragment.
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) listAdapter;
                AppUtils.currentMSong = ((SongHolder) multiTypeAdapter2.items.get(((SongViewHolder) viewHolder).getAdapterPosition())).song;
                multiTypeAdapter2.host.getActivity().openFragment(new SongDetailFragment());
                return;
            case 6:
                MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) listAdapter;
                AppUtils.currentMSong = ((SongItem2) multiTypeAdapter3.items.get(((TitleViewHolder) viewHolder).getAdapterPosition())).song;
                multiTypeAdapter3.host.getActivity().openFragment(new SongDetailFragment());
                return;
            case 7:
                // Kinds 7, 8 and 9 share one flow for shelf, playlist and album rows. The id and
                // song list come from the LibraryItem, the title from the row's visible text, and
                // the list type is Library. A null song list fails checkNotNull after the id and
                // title have already changed.
                MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) listAdapter;
                ArrayList items4 = multiTypeAdapter4.items;
                ShelfViewHolder shelfViewHolder = (ShelfViewHolder) viewHolder;
                LibraryItem libraryItem = ((LibraryItemHolder) items4.get(shelfViewHolder.getAdapterPosition())).item;
                AppUtils.pendingCount = libraryItem.getId();
                // The title is the text the row shows, not a model field, so it follows whatever
                // the holder bound.
                AppUtils.nowPlayingTitle = shelfViewHolder.titleView.getText().toString();
                List<MSong> songs = libraryItem.getSongs();
                Intrinsics.checkNotNull(songs);
                AppUtils.pendingItems = songs;
                SongListFragment songListFragment2 = new SongListFragment();
                songListFragment2.listType = listType;
                multiTypeAdapter4.host.getActivity().openFragment(songListFragment2);
                return;
            case 8:
                MultiTypeAdapter multiTypeAdapter5 = (MultiTypeAdapter) listAdapter;
                ArrayList items5 = multiTypeAdapter5.items;
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) viewHolder;
                LibraryItem libraryItem2 = ((LibraryItemHolder) items5.get(playlistViewHolder.getAdapterPosition())).item;
                AppUtils.pendingCount = libraryItem2.getId();
                AppUtils.nowPlayingTitle = playlistViewHolder.titleView.getText().toString();
                List<MSong> songs2 = libraryItem2.getSongs();
                Intrinsics.checkNotNull(songs2);
                AppUtils.pendingItems = songs2;
                SongListFragment songListFragment3 = new SongListFragment();
                songListFragment3.listType = listType;
                multiTypeAdapter5.host.getActivity().openFragment(songListFragment3);
                return;
            case 9:
                MultiTypeAdapter multiTypeAdapter6 = (MultiTypeAdapter) listAdapter;
                ArrayList items6 = multiTypeAdapter6.items;
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
                LibraryItem libraryItem3 = ((LibraryItemHolder) items6.get(albumViewHolder.getAdapterPosition())).item;
                AppUtils.pendingCount = libraryItem3.getId();
                AppUtils.nowPlayingTitle = albumViewHolder.titleView.getText().toString();
                List<MSong> songs3 = libraryItem3.getSongs();
                Intrinsics.checkNotNull(songs3);
                AppUtils.pendingItems = songs3;
                SongListFragment songListFragment4 = new SongListFragment();
                songListFragment4.listType = listType;
                multiTypeAdapter6.host.getActivity().openFragment(songListFragment4);
                return;
            case 10:
                MultiTypeAdapter multiTypeAdapter7 = (MultiTypeAdapter) listAdapter;
                // Kind 10: a search result opens a Search list with an empty pendingItems. Any
                // language other than English uses the Persian name.
                SearchItem searchItem = ((SearchResultItem) multiTypeAdapter7.items.get(((SkeletonViewHolder) viewHolder).getAdapterPosition())).item;
                AppUtils.pendingCount = searchItem.getId();
                AppUtils.nowPlayingTitle = AppStrings.language == appLanguage ? searchItem.getName() : searchItem.getPersianName();
                AppUtils.pendingItems = new ArrayList();
                SongListFragment songListFragment5 = new SongListFragment();
                songListFragment5.listType = ListType.Search;
                multiTypeAdapter7.host.getActivity().openFragment(songListFragment5);
                return;
            case 11:
                MultiTypeAdapter multiTypeAdapter8 = (MultiTypeAdapter) listAdapter;
                // Kind 11: opens the detail of the shop item's first song. An empty song list
                // throws IndexOutOfBoundsException, and a null one fails checkNotNull.
                List<MSong> songs4 = ((ShopListItem) multiTypeAdapter8.items.get(((ShopItemViewHolder) viewHolder).getAdapterPosition())).item.getSongs();
                Intrinsics.checkNotNull(songs4);
                AppUtils.currentMSong = songs4.get(0);
                multiTypeAdapter8.host.getActivity().openFragment(new SongDetailFragment());
                return;
            case 12:
                MultiTypeAdapter multiTypeAdapter9 = (MultiTypeAdapter) listAdapter;
                ArrayList items9 = multiTypeAdapter9.items;
                ShopShelfViewHolder shopViewHolder = (ShopShelfViewHolder) viewHolder;
                // Kind 12 follows the flow of kinds 7 to 9, but with a ShopItem and the Shop list
                // type.
                ShopItem shopItem = ((ShopListItem) items9.get(shopViewHolder.getAdapterPosition())).item;
                AppUtils.pendingCount = shopItem.getId();
                AppUtils.nowPlayingTitle = shopViewHolder.titleView.getText().toString();
                List<MSong> songs5 = shopItem.getSongs();
                Intrinsics.checkNotNull(songs5);
                AppUtils.pendingItems = songs5;
                SongListFragment songListFragment6 = new SongListFragment();
                songListFragment6.listType = ListType.Shop;
                multiTypeAdapter9.host.getActivity().openFragment(songListFragment6);
                return;
            case 13:
                MultiTypeAdapter multiTypeAdapter10 = (MultiTypeAdapter) listAdapter;
                // Kind 13: a priced song row opens the same detail screen as kinds 5 and 6.
                AppUtils.currentMSong = ((PricedSongItem) multiTypeAdapter10.items.get(((SongPriceViewHolder) viewHolder).getAdapterPosition())).song;
                multiTypeAdapter10.host.getActivity().openFragment(new SongDetailFragment());
                return;
            case 14:
                MultiTypeAdapter multiTypeAdapter11 = (MultiTypeAdapter) listAdapter;
                // Kind 14: a tag row opens a Tag list with an empty pendingItems, titled by
                // language as in kind 10.
                Tag tag2 = ((TagItem) multiTypeAdapter11.items.get(((TagViewHolder) viewHolder).getAdapterPosition())).tag;
                AppUtils.pendingCount = tag2.getId();
                AppUtils.nowPlayingTitle = AppStrings.language == appLanguage ? tag2.getName() : tag2.getPersianName();
                AppUtils.pendingItems = new ArrayList();
                SongListFragment songListFragment7 = new SongListFragment();
                songListFragment7.listType = ListType.Tag;
                multiTypeAdapter11.host.getActivity().openFragment(songListFragment7);
                return;
            case 15:
                MultiTypeAdapter multiTypeAdapter12 = (MultiTypeAdapter) listAdapter;
                // Kind 15: opens a profile and puts the tapped user's id in pendingCount. The
                // scope is Mine only when that id equals the id of host.user, which must be set.
                // Example: with host user 12, tapping user 12 gives Mine and tapping user 40 gives
                // Others.
                User user = ((ProfileRefreshListener) multiTypeAdapter12.items.get(((UserViewHolder) viewHolder).getAdapterPosition())).user;
                AppUtils.pendingCount = user.getId();
                ProfileFragment profileFragment = new ProfileFragment();
                int id = user.getId();
                SettingsStore host = multiTypeAdapter12.host;
                User currentUser = host.user;
                Intrinsics.checkNotNull(currentUser);
                if (id == currentUser.getId()) {
                    profileFragment.mode = UserScope.Mine;
                } else {
                    profileFragment.mode = UserScope.Others;
                }
                host.getActivity().openFragment(profileFragment);
                return;
            default:
                // Reached by kind 16 and any other unlisted value; it expects an InstrumentSongViewHolder
                // whose entry is a SongItem.
                MultiTypeAdapter multiTypeAdapter13 = (MultiTypeAdapter) listAdapter;
                AppUtils.currentMSong = ((SongItem) multiTypeAdapter13.items.get(((InstrumentSongViewHolder) viewHolder).getAdapterPosition())).song;
                multiTypeAdapter13.host.getActivity().openFragment(new SongDetailFragment());
                return;
        }
    }
}
