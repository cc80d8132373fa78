/*
 * Shows an editor for the song in AppUtils.currentSong and its companion MSong in
 * AppUtils.currentMSong. It covers names, tags, instruments, difficulty, price, status, tempo, key
 * and time signature, plus a terms checkbox and a publish button. onCreateView builds the view
 * tree once, attaches listeners to the inputs and keeps the tree in root. Each later call, and
 * each refresh once the views exist, re-reads both current objects into song and mSong and
 * rewrites the labels and values from them. Small setters each format one labelled value into its
 * text view, and refreshUi calls them in turn.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.TextUtils2;
import app.core.AppUtils;
import app.databinding.EditSongBinding;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui.holder.InstrumentChoice;
import app.ui.holder.ItemAdapter;
import app.ui.holder.TagChoice;
import app.util.Checks;

import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.base.TimeSig;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.Tag;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CRadioButton;
import ir.calmenix.app.views.CTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views and the current song objects between refreshes. song and mSong are assigned only
 * in refreshUi and read by the setters, so setInstruments and setTags need refreshUi to have run
 * first.
 */
public final class EditSongFragment extends BaseFragment {

    /**
     * Set in onCreateView together with root. Every read of it in this class is preceded by a null
     * check that stops the method if it is still unset.
     */
    public EditSongBinding binding;
    // Price for each position of the price seek bar.
    public final int[] priceSteps = new int[]{0, 5000, 10000, 15000, 20000, 25000, 30000, 50000, 70000, 100000};
    /**
     * Replaced from AppUtils.currentSong on each refreshUi. refreshUi reads its tempo and first
     * measure, and setInstruments reads its instrument list.
     */
    public Song song;
    /**
     * Replaced from AppUtils.currentMSong on each refreshUi. It is the source of the names, tags,
     * difficulty, price and status shown.
     */
    public MSong mSong;

    /**
     * GONE removes the error text from the layout so it takes no space. setTags and refreshUi both
     * end by calling this, so any error shown earlier is cleared on refresh.
     */
    public final void hideError() {
        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding.errorText.setVisibility(View.GONE);
    }

    /**
     * Shows the Scale label, then a colon and the entry that KeySig's companion map holds for the
     * key's type number.
     */
    public final void setKey(KeySig keySig) {
        int key = keySig.getType();
        // The separator is built into the value here, so the label from AppStrings needs no
        // trailing colon.
        String scale = ": " + KeySig.Companion.getMap().get(key);

        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        CTextView textView = editSongBinding.scaleText;
        String concat = TextUtils2.concat(AppStrings.getString(TextKey.Scale), scale);
        textView.setText(concat);
    }

    /**
     * Writes the formatted price into priceText, then moves the seek bar to the index of the first
     * equal entry in priceSteps. A price of 15000 matches index 3 and sets progress 3. A price of
     * 12000 matches nothing, so the text changes but the seek bar keeps its old position.
     */
    public final void setPrice(int i) {
        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        CTextView textView = editSongBinding.priceText;
        String concat = AppStrings.getString(TextKey.Price) + ": " + AppUtils.formatPriceOrFree(i);
        textView.setText(concat);

        int i2 = 0;
        int[] iArr = this.priceSteps;
        int length = iArr.length;
        // Linear scan over the ten steps. priceSteps has no repeated values, so at most one index
        // can match.
        while (i2 < length) {
            if (i == iArr[i2]) {
                EditSongBinding editSongBinding2 = binding;
                if (editSongBinding2 == null) {
                    Checks.throwUninitializedProperty("b");
                    throw null;
                }
                editSongBinding2.priceSeekBar.setProgress(i2);
                return;
            }
            i2++;
        }
    }

    /**
     * Rebuilds the instrument list from scratch on each call. It adds one item of type 0 per
     * instrument, in the song's order, then one item of type 1 with no name while the song has
     * fewer than 7 instruments.
     */
    public final void setInstruments() {
        ArrayList instrumentItems = new ArrayList();
        Song song = this.song;
        Checks.checkNotNull(song);
        Iterable instruments = song.getInstruments();

        for (Object value : instruments) {
            InsInfo insInfo = (InsInfo) value;
            String mainName = insInfo.getMainName();
            // Each item carries only the instrument's main name and type 0; the InsInfo object
            // itself is not passed to the adapter.
            instrumentItems.add(new InstrumentChoice(mainName, 0));
        }

        Song song2 = this.song;
        Checks.checkNotNull(song2);
        // With 6 instruments the list gets 7 items, the last of type 1. With 7 or more, no type 1
        // item is added and the list shows only the instruments.
        if (song2.getInstruments().size() < 7) {
            instrumentItems.add(new InstrumentChoice(null, 1));
        }

        // A new adapter is set on each call and replaces the previous one, so items from an
        // earlier refresh are not kept.
        ItemAdapter songs = new ItemAdapter(instrumentItems, 2);
        // The same callback class serves three targets, told apart by the integer: 0 for the tags
        // list, 1 for the publish button and 2 for this list.
        SongUploadTask onClick = new SongUploadTask(this, 2);
        songs.callback = onClick;

        E();
        // Orientation 0 is LinearLayoutManager's horizontal layout, and false means items are not
        // laid out in reverse.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 0, false);

        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding.instrumentsList.setAdapter(songs);

        EditSongBinding editSongBinding2 = binding;
        if (editSongBinding2 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding2.instrumentsList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the tag list the same way as setInstruments but from mSong's tags. It adds one type 0
     * item per tag, then one type 1 item with no tag while there are fewer than 3 tags.
     */
    public final void setTags() {
        ArrayList tagItems = new ArrayList();
        MSong mSong = this.mSong;
        Checks.checkNotNull(mSong);
        Iterable<Tag> tags = mSong.getTags();
        Checks.checkNotNull(tags);
        for (Tag tag : tags) {
            tagItems.add(new TagChoice(tag, 0));
        }

        MSong mSong2 = this.mSong;
        Checks.checkNotNull(mSong2);
        List<Tag> tags2 = mSong2.getTags();
        Checks.checkNotNull(tags2);
        // Two tags give three items, the last of type 1. Three tags also give three items, but
        // with no trailing type 1 item.
        if (tags2.size() < 3) {
            tagItems.add(new TagChoice(null, 1));
        }

        ItemAdapter songs = new ItemAdapter(tagItems, 3);
        SongUploadTask onClick = new SongUploadTask(this, 0);
        songs.callback = onClick;

        E();
        // Horizontal and not reversed, like the instrument list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 0, false);

        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding.tagsList.setAdapter(songs);

        EditSongBinding editSongBinding2 = binding;
        if (editSongBinding2 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding2.tagsList.setLayoutManager(linearLayoutManager);

        // Rebuilding the tags also clears the error text, so a tag change made through the list
        // callback removes any error shown.
        hideError();
    }

    /**
     * Maps the status number to a label after the Status prefix: 0 Offline, 1 Pending, 2 Approved,
     * 3 RejectedPoorContent, 4 RejectedDuplicated, 5 RejectedBadName.
     */
    public final void setStatus(int i) {
        String concat = AppStrings.getString(TextKey.Status).concat(": ");
        String concat2;

        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                // Any other number, including negatives, shows only the Status
                                // prefix and its colon and space.
                                concat2 = concat;
                            } else {
                                concat2 = TextUtils2.concat(concat, AppStrings.getString(TextKey.RejectedBadName));
                            }
                        } else {
                            concat2 = TextUtils2.concat(concat, AppStrings.getString(TextKey.RejectedDuplicated));
                        }
                    } else {
                        concat2 = TextUtils2.concat(concat, AppStrings.getString(TextKey.RejectedPoorContent));
                    }
                } else {
                    concat2 = TextUtils2.concat(concat, AppStrings.getString(TextKey.Approved));
                }
            } else {
                concat2 = TextUtils2.concat(concat, AppStrings.getString(TextKey.Pending));
            }
        } else {
            concat2 = TextUtils2.concat(concat, AppStrings.getString(TextKey.Offline));
        }

        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding.statusText.setText(concat2);
    }

    /**
     * Joins the Tempo label with text built from the tempo number and a colon separator. refreshUi
     * passes the tempo read from song.
     */
    public final void setTempo(int i) {
        String concat = TextUtils2.concatNumber(i, ": ");
        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String concat2 = TextUtils2.concat(AppStrings.getString(TextKey.Tempo), concat);
        editSongBinding.tempoText.setText(concat2);
    }

    /**
     * Shows the TimeSignature label, a colon and space, and the text of the signature's getValue.
     */
    public final void setTimeSignature(TimeSig timeSig) {
        String concat = ": " + timeSig.getValue();
        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String concat2 = TextUtils2.concat(AppStrings.getString(TextKey.TimeSignature), concat);
        editSongBinding.timeSignatureText.setText(concat2);
    }

    /**
     * Makes the error text visible and sets its message. It stays visible until hideError runs,
     * which refreshUi and setTags both do.
     */
    public final void showError(String str) {
        EditSongBinding editSongBinding = binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding.errorText.setVisibility(View.VISIBLE);
        EditSongBinding editSongBinding2 = binding;
        if (editSongBinding2 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        editSongBinding2.errorText.setText(str);
    }

    @Override
    public final void refreshUi() {
        // Returns before reading any song data while the views do not exist.
        if (this.root == null) {
            return;
        }

        // Both current objects are re-read on every refresh, so changes to those shared fields in
        // AppUtils show up on the next refresh.
        Song song = AppUtils.currentSong;
        Checks.checkNotNull(song);
        this.song = song;

        MSong mSong = AppUtils.currentMSong;
        Checks.checkNotNull(mSong);
        this.mSong = mSong;

        EditSongBinding editSongBinding = this.binding;
        if (editSongBinding == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }

        // Hints and labels are fetched from AppStrings on each refresh, so they follow a language
        // change.
        String string = AppStrings.getString(TextKey.EnglishSongName);
        editSongBinding.englishNameInput.setHint(string);

        EditSongBinding editSongBinding2 = this.binding;
        if (editSongBinding2 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string2 = AppStrings.getString(TextKey.PersianSongName);
        editSongBinding2.persianNameInput.setHint(string2);

        EditSongBinding editSongBinding3 = this.binding;
        if (editSongBinding3 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string3 = AppStrings.getString(TextKey.Tags);
        editSongBinding3.tagsTitle.setText(string3);

        EditSongBinding editSongBinding4 = this.binding;
        if (editSongBinding4 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string4 = AppStrings.getString(TextKey.Instruments);
        editSongBinding4.instrumentsTitle.setText(string4);

        EditSongBinding editSongBinding5 = this.binding;
        if (editSongBinding5 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string5 = AppStrings.getString(TextKey.Difficulty);
        editSongBinding5.difficultyTitle.setText(string5);

        EditSongBinding editSongBinding6 = this.binding;
        if (editSongBinding6 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string6 = AppStrings.getString(TextKey.Easy);
        editSongBinding6.easyRadio.setText(string6);

        EditSongBinding editSongBinding7 = this.binding;
        if (editSongBinding7 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string7 = AppStrings.getString(TextKey.Intermediate);
        editSongBinding7.intermediateRadio.setText(string7);

        EditSongBinding editSongBinding8 = this.binding;
        if (editSongBinding8 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string8 = AppStrings.getString(TextKey.Hard);
        editSongBinding8.hardRadio.setText(string8);

        EditSongBinding editSongBinding9 = this.binding;
        if (editSongBinding9 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string9 = AppStrings.getString(TextKey.Publish);
        editSongBinding9.publishButton.setText(string9);

        EditSongBinding editSongBinding10 = this.binding;
        if (editSongBinding10 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        // Each refresh leaves the publish button out of its loading state.
        editSongBinding10.publishButton.setLoading(false);

        EditSongBinding editSongBinding11 = this.binding;
        if (editSongBinding11 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string10 = AppStrings.getString(TextKey.PublishInfo);
        editSongBinding11.publishInfoText.setText(string10);

        EditSongBinding editSongBinding12 = this.binding;
        if (editSongBinding12 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        String string11 = AppStrings.getString(TextKey.AcceptTerms);
        editSongBinding12.termsText.setText(string11);

        EditSongBinding editSongBinding13 = this.binding;
        if (editSongBinding13 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        MSong mSong2 = this.mSong;
        Checks.checkNotNull(mSong2);
        String name = mSong2.getName();
        editSongBinding13.englishNameInput.setText(name);

        EditSongBinding editSongBinding14 = this.binding;
        if (editSongBinding14 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        MSong mSong3 = this.mSong;
        Checks.checkNotNull(mSong3);
        String persianName = mSong3.getPersianName();
        editSongBinding14.persianNameInput.setText(persianName);

        EditSongBinding editSongBinding15 = this.binding;
        if (editSongBinding15 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
        }
        // The checkbox mirrors appHost.acceptTerms on every refresh. Any state that differs from
        // the session value is replaced.
        boolean isTermsAccepted = this.appHost.acceptTerms;
        editSongBinding15.acceptTermsCheckBox.setChecked(isTermsAccepted);

        Song song2 = this.song;
        Checks.checkNotNull(song2);
        int tempo = song2.getTempo();
        // Tempo, key and time signature are only displayed here; their text views also have click
        // listeners attached in onCreateView.
        setTempo(tempo);

        Song song3 = this.song;
        Checks.checkNotNull(song3);
        // Key and time signature come from the first measure of the first measure group, so the
        // song needs at least one group holding at least one measure.
        MeasureGroup measureGroup = (MeasureGroup) song3.getMeasureGroups().get(0);
        Measure measure = (Measure) measureGroup.getMeasures().get(0);
        KeySig keySig = measure.getKeySig();
        setKey(keySig);

        Song song4 = this.song;
        Checks.checkNotNull(song4);
        MeasureGroup measureGroup2 = (MeasureGroup) song4.getMeasureGroups().get(0);
        Measure measure2 = (Measure) measureGroup2.getMeasures().get(0);
        TimeSig timeSig = measure2.getTimeSig();
        setTimeSignature(timeSig);

        MSong mSong4 = this.mSong;
        Checks.checkNotNull(mSong4);
        // Difficulty 1, 2 and 3 check the easy, intermediate and hard radios. Any other value
        // checks none here, so the radios keep their earlier state.
        int difficulty = mSong4.getDifficulty();
        if (difficulty == 1) {
            EditSongBinding editSongBinding16 = this.binding;
            if (editSongBinding16 == null) {
                Checks.throwUninitializedProperty("b");
                throw null;
            }
            editSongBinding16.easyRadio.setChecked(true);
        } else if (difficulty == 2) {
            EditSongBinding editSongBinding17 = this.binding;
            if (editSongBinding17 == null) {
                Checks.throwUninitializedProperty("b");
                throw null;
            }
            editSongBinding17.intermediateRadio.setChecked(true);
        } else if (difficulty == 3) {
            EditSongBinding editSongBinding18 = this.binding;
            if (editSongBinding18 == null) {
                Checks.throwUninitializedProperty("b");
                throw null;
            }
            editSongBinding18.hardRadio.setChecked(true);
        }

        MSong mSong5 = this.mSong;
        Checks.checkNotNull(mSong5);
        // A price that is not in priceSteps is still shown as text; see setPrice for the seek bar.
        int price = mSong5.getPrice();
        setPrice(price);

        MSong mSong6 = this.mSong;
        Checks.checkNotNull(mSong6);
        int status = mSong6.getStatus();
        setStatus(status);

        // Tags and instruments are rebuilt last, and hideError runs once more after them.
        setTags();
        setInstruments();
        hideError();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Checks.checkParameterNotNull("inflater", inflater);

        // When the views already exist, they are reused and only refreshed, so the listeners below
        // are attached once per view tree.
        if (this.root != null) {
            refreshUi();
            return this.root;
        }

        // The layout is inflated without a parent. Each required view is then fetched by ID in
        // nested checks, and any null result skips all the inner blocks.
        View inflate = i().inflate(2131427386, (ViewGroup) null, false);
        // i holds the ID being checked, so when a check finds null, control drops out of the
        // nesting to the exception with that ID.
        int i = 2131230746; // Publish
        ActionButton actionButton = (ActionButton) u_2.t(inflate, 2131230746);
        if (actionButton != null) {
            i = 2131230853; // Accept Terms
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) u_2.t(inflate, 2131230853);
            if (appCompatCheckBox != null) {
                i = 2131230936; // English name
                CEditText cEditText = (CEditText) u_2.t(inflate, 2131230936);
                if (cEditText != null) {
                    i = 2131230937; // Persian name
                    CEditText cEditText2 = (CEditText) u_2.t(inflate, 2131230937);
                    if (cEditText2 != null) {
                        // These two IDs must be present for the build to succeed, but their views
                        // are not passed into the binding.
                        i = 2131230959;
                        if (((FrameLayout) u_2.t(inflate, 2131230959)) != null) {
                            i = 2131230969;
                            if (((FrameLayout) u_2.t(inflate, 2131230969)) != null) {
                                i = 2131231224;
                                CRadioButton cRadioButton = (CRadioButton) u_2.t(inflate, 2131231224);
                                if (cRadioButton != null) {
                                    i = 2131231228;
                                    CRadioButton cRadioButton2 = (CRadioButton) u_2.t(inflate, 2131231228);
                                    if (cRadioButton2 != null) {
                                        i = 2131231229;
                                        CRadioButton cRadioButton3 = (CRadioButton) u_2.t(inflate, 2131231229);
                                        if (cRadioButton3 != null) {
                                            i = 2131231242;
                                            RecyclerView recyclerView = (RecyclerView) u_2.t(inflate, 2131231242);
                                            if (recyclerView != null) {
                                                i = 2131231247;
                                                RecyclerView recyclerView2 = (RecyclerView) u_2.t(inflate, 2131231247);
                                                if (recyclerView2 != null) {
                                                    i = 2131231254;
                                                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) u_2.t(inflate, 2131231254);
                                                    if (appCompatSeekBar != null) {
                                                        i = 2131231393;
                                                        CTextView cTextView = (CTextView) u_2.t(inflate, 2131231393);
                                                        if (cTextView != null) {
                                                            i = 2131231397;
                                                            CTextView cTextView2 = (CTextView) u_2.t(inflate, 2131231397);
                                                            if (cTextView2 != null) {
                                                                i = 2131231412;
                                                                CTextView cTextView3 = (CTextView) u_2.t(inflate, 2131231412);
                                                                if (cTextView3 != null) {
                                                                    i = 2131231413;
                                                                    CTextView cTextView4 = (CTextView) u_2.t(inflate, 2131231413);
                                                                    if (cTextView4 != null) {
                                                                        i = 2131231428;
                                                                        CTextView cTextView5 = (CTextView) u_2.t(inflate, 2131231428);
                                                                        if (cTextView5 != null) {
                                                                            i = 2131231430;
                                                                            CTextView cTextView6 = (CTextView) u_2.t(inflate, 2131231430);
                                                                            if (cTextView6 != null) {
                                                                                i = 2131231442;
                                                                                CTextView cTextView7 = (CTextView) u_2.t(inflate, 2131231442);
                                                                                if (cTextView7 != null) {
                                                                                    i = 2131231446;
                                                                                    CTextView cTextView8 = (CTextView) u_2.t(inflate, 2131231446);
                                                                                    if (cTextView8 != null) {
                                                                                        i = 2131231447;
                                                                                        CTextView cTextView9 = (CTextView) u_2.t(inflate, 2131231447);
                                                                                        if (cTextView9 != null) {
                                                                                            i = 2131231449;
                                                                                            CTextView cTextView10 = (CTextView) u_2.t(inflate, 2131231449);
                                                                                            if (cTextView10 != null) {
                                                                                                i = 2131231451;
                                                                                                CTextView cTextView11 = (CTextView) u_2.t(inflate, 2131231451);
                                                                                                if (cTextView11 != null) {
                                                                                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                                                                                    // Argument order must match EditSongBinding's
                                                                                                    // constructor. The views go in the order they were
                                                                                                    // fetched, leaving out the two FrameLayouts that
                                                                                                    // were only checked.
                                                                                                    this.binding = new EditSongBinding(frameLayout, actionButton, appCompatCheckBox, cEditText, cEditText2, cRadioButton, cRadioButton2, cRadioButton3, recyclerView, recyclerView2, appCompatSeekBar, cTextView, cTextView2, cTextView3, cTextView4, cTextView5, cTextView6, cTextView7, cTextView8, cTextView9, cTextView10, cTextView11);
                                                                                                    // root is set before the listeners and refreshUi,
                                                                                                    // because refreshUi returns early while root is
                                                                                                    // null.
                                                                                                    this.root = frameLayout;
                                                                                                    Checks.checkNotNull(frameLayout);

                                                                                                    EditSongBinding editSongBinding = this.binding;
                                                                                                    if (editSongBinding == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Each name input gets its own watcher: 0 for the
                                                                                                    // English name and 1 for the Persian name.
                                                                                                    SongTitleWatcher songTitleWatcher = new SongTitleWatcher(this, 0);
                                                                                                    editSongBinding.englishNameInput.addTextChangedListener(songTitleWatcher);

                                                                                                    EditSongBinding editSongBinding2 = this.binding;
                                                                                                    if (editSongBinding2 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongTitleWatcher songTitleWatcher2 = new SongTitleWatcher(this, 1);
                                                                                                    editSongBinding2.persianNameInput.addTextChangedListener(songTitleWatcher2);

                                                                                                    EditSongBinding editSongBinding3 = this.binding;
                                                                                                    if (editSongBinding3 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // One click listener class serves seven views, told
                                                                                                    // apart by the integer: 0 tempo, 1 scale, 2 time
                                                                                                    // signature, 3 easy, 4 intermediate, 5 hard, 6 terms
                                                                                                    // checkbox.
                                                                                                    SongEditorClickListener songEditorClickListener = new SongEditorClickListener(this, 0);
                                                                                                    editSongBinding3.tempoText.setOnClickListener(songEditorClickListener);

                                                                                                    EditSongBinding editSongBinding4 = this.binding;
                                                                                                    if (editSongBinding4 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongEditorClickListener songEditorClickListener2 = new SongEditorClickListener(this, 1);
                                                                                                    editSongBinding4.scaleText.setOnClickListener(songEditorClickListener2);

                                                                                                    EditSongBinding editSongBinding5 = this.binding;
                                                                                                    if (editSongBinding5 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongEditorClickListener songEditorClickListener3 = new SongEditorClickListener(this, 2);
                                                                                                    editSongBinding5.timeSignatureText.setOnClickListener(songEditorClickListener3);

                                                                                                    EditSongBinding editSongBinding6 = this.binding;
                                                                                                    if (editSongBinding6 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongEditorClickListener songEditorClickListener4 = new SongEditorClickListener(this, 3);
                                                                                                    editSongBinding6.easyRadio.setOnClickListener(songEditorClickListener4);

                                                                                                    EditSongBinding editSongBinding7 = this.binding;
                                                                                                    if (editSongBinding7 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongEditorClickListener songEditorClickListener5 = new SongEditorClickListener(this, 4);
                                                                                                    editSongBinding7.intermediateRadio.setOnClickListener(songEditorClickListener5);

                                                                                                    EditSongBinding editSongBinding8 = this.binding;
                                                                                                    if (editSongBinding8 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongEditorClickListener songEditorClickListener6 = new SongEditorClickListener(this, 5);
                                                                                                    editSongBinding8.hardRadio.setOnClickListener(songEditorClickListener6);

                                                                                                    EditSongBinding editSongBinding9 = this.binding;
                                                                                                    if (editSongBinding9 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Seek bar changes go to a handler built with this
                                                                                                    // fragment and 2.
                                                                                                    SeekBarHandler seekBarHandler = new SeekBarHandler(this, 2);
                                                                                                    editSongBinding9.priceSeekBar.setOnSeekBarChangeListener(seekBarHandler);

                                                                                                    EditSongBinding editSongBinding10 = this.binding;
                                                                                                    if (editSongBinding10 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    SongEditorClickListener songEditorClickListener7 = new SongEditorClickListener(this, 6);
                                                                                                    editSongBinding10.acceptTermsCheckBox.setOnClickListener(songEditorClickListener7);

                                                                                                    EditSongBinding editSongBinding11 = this.binding;
                                                                                                    if (editSongBinding11 == null) {
                                                                                                        Checks.throwUninitializedProperty("b");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The publish button uses the same task class as the
                                                                                                    // list callbacks, with 1.
                                                                                                    SongUploadTask songUploadTask = new SongUploadTask(this, 1);
                                                                                                    editSongBinding11.publishButton.onClick = songUploadTask;

                                                                                                    // First fill of the views from the current song,
                                                                                                    // done after all listeners are in place.
                                                                                                    refreshUi();
                                                                                                    return this.root;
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
        // Reached when any required view is null. The message gives the resource name of the ID
        // left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
