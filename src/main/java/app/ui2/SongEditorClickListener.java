/*
 * Responds to taps in the song editor, with the kind fixed at construction choosing the action.
 * Kinds 0, 1 and 2 build a popup for the song's tempo, key signature or time signature: each seeds
 * it from the song, binds the popup's views, wires step and save/cancel listeners, registers a
 * SongEditListener with the same kind number as the result callback, and makes the popup
 * controller visible last. Kinds 3 to 5 set mSong's difficulty, and any other kind saves the terms
 * checkbox state to settings. All mutable state lives in the EditSongFragment passed in: song,
 * mSong, binding, busyGuard and appHost.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.PopupController;
import app.core.SettingsStore;
import app.databinding.EditSongBinding;
import app.editor.popup.ApplyTempoAction;
import app.editor.popup.ApplyTimeSigAction;
import app.editor.popup.KeySigApplyAction;
import app.editor.popup.KeySigClickListener;
import app.editor.popup.MusicRefPopup;
import app.editor.popup.RhythmStepClickListener;
import app.editor.popup.SignatureEditor;
import app.editor.popup.TempoStepClickListener;
import app.resources.AppStrings;
import app.resources.TextKey;
import ir.calmenix.app.R;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.base.TimeSig;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.views.ActionButton;

public final class SongEditorClickListener implements android.view.View.OnClickListener {

    /**
     * Picks the branch of onClick. 0, 1 and 2 open popups, 3 to 5 set a difficulty, and any other
     * value, negative included, saves the terms choice.
     */
    public final int kind;
    /**
     * Shared by every branch. It supplies the song data, the popup controller and the settings
     * store, and it receives the results.
     */
    public final EditSongFragment controller;

    public SongEditorClickListener(EditSongFragment editSongController, int i) {
        this.kind = i;
        this.controller = editSongController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The Cancel and Save keys label the two action buttons in each of the three popup
        // branches.
        TextKey textKey = TextKey.Cancel;
        TextKey textKey2 = TextKey.Save;
        EditSongFragment editSongController = this.controller;
        // Only the time signature branch uses this. It holds the matched position in the offered
        // values and keeps 0 when nothing matches.
        int i = 0;
        switch (this.kind) {
            case 0:
                // busyGuard is the PopupController that shows the popup and is later made visible.
                PopupController popupController = editSongController.busyGuard;
                Song song = editSongController.song;
                // The song must already be loaded. If it is null, checkNotNull throws
                // NullPointerException and no popup is built.
                Intrinsics.checkNotNull(song);
                int tempo = song.getTempo();
                Intrinsics.checkNotNullParameter(popupController, "popupManager");
                MusicRefPopup musicRefPopup = new MusicRefPopup(popupController, 0);
                // The index is seeded with the song's current tempo before the popup is shown, so
                // the popup starts from the existing value.
                musicRefPopup.index = tempo;
                // show returns the popup's root view. Every lookup below searches that view, so
                // show has to run before any binding.
                View viewShow = popupController.show(R.layout.ms_pop_menu_action, musicRefPopup);
                View viewFindViewById = viewShow.findViewById(R.id.ms_menu_iv_prev);
                // If the layout lacks this id, the call fails here at bind time rather than later
                // on a tap.
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                musicRefPopup.ivPrev = (ImageView) viewFindViewById;
                // One listener class serves all four buttons. The number picks the action: 0 for
                // prev, 1 for next, 2 for menu and 3 for select.
                musicRefPopup.ivPrev.setOnClickListener(new TempoStepClickListener(musicRefPopup, 0));
                View viewFindViewById2 = viewShow.findViewById(R.id.ms_menu_iv_next);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                musicRefPopup.ivNext = (ImageView) viewFindViewById2;
                musicRefPopup.ivNext.setOnClickListener(new TempoStepClickListener(musicRefPopup, 1));
                View viewFindViewById3 = viewShow.findViewById(R.id.ms_menu_iv_menu);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
                ImageView menuButton = (ImageView) viewFindViewById3;
                // In this popup, options and selected hold the menu and select image views. The
                // time signature branch reuses the same fields for the offered strings and the
                // current TimeSig.
                musicRefPopup.options = menuButton;
                menuButton.setOnClickListener(new TempoStepClickListener(musicRefPopup, 2));
                View viewFindViewById4 = viewShow.findViewById(R.id.ms_menu_iv_select);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
                ImageView selectButton = (ImageView) viewFindViewById4;
                musicRefPopup.selected = selectButton;
                selectButton.setOnClickListener(new TempoStepClickListener(musicRefPopup, 3));
                View viewFindViewById5 = viewShow.findViewById(R.id.ms_menu_tv_value);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
                musicRefPopup.tvValue = (TextView) viewFindViewById5;
                View viewFindViewById6 = viewShow.findViewById(R.id.ms_menu_ab_save);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
                musicRefPopup.abSave = (ActionButton) viewFindViewById6;
                // ApplyTempoAction runs when the action button is tapped: 0 for save and 1 for
                // cancel.
                musicRefPopup.abSave.onClick = new ApplyTempoAction(musicRefPopup, 0);
                View viewFindViewById7 = viewShow.findViewById(R.id.ms_menu_ab_cancel);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
                musicRefPopup.abCancel = (ActionButton) viewFindViewById7;
                musicRefPopup.abCancel.onClick = new ApplyTempoAction(musicRefPopup, 1);
                // This is called only after every view field of the popup has been assigned.
                musicRefPopup.showTempo(musicRefPopup.index);
                ActionButton actionButton = musicRefPopup.abSave;
                // The lateinit-style guard throws UninitializedPropertyAccessException naming the
                // field if abSave is null.
                if (actionButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abSave");
                    throw null;
                }
                Typeface typeface = AppStrings.poppinsRegular;
                // The button labels come from AppStrings by key, so they follow the app's language
                // setting.
                actionButton.setText(AppStrings.getString(textKey2));
                ActionButton actionButton2 = musicRefPopup.abCancel;
                if (actionButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abCancel");
                    throw null;
                }
                actionButton2.setText(AppStrings.getString(textKey));
                // The result goes back to the fragment through SongEditListener kind 0. It is
                // registered before the popup becomes visible.
                musicRefPopup.onSelect = new SongEditListener(editSongController, 0);
                // Visibility is switched on last, so the user never sees a popup with unbound
                // buttons.
                editSongController.busyGuard.setVisible(true);
                break;
            case 1:
                PopupController popupController2 = editSongController.busyGuard;
                Song song2 = editSongController.song;
                Intrinsics.checkNotNull(song2);
                // The key signature comes from the first measure of the first measure group. The
                // song needs at least one group holding at least one measure, or the list get(0)
                // calls throw.
                KeySig keySig = ((Measure) ((MeasureGroup) song2.getMeasureGroups().get(0)).getMeasures().get(0)).getKeySig();
                Intrinsics.checkNotNullParameter(popupController2, "popupManager");
                // A null key signature is rejected here, before the popup is created.
                Intrinsics.checkNotNullParameter(keySig, "keySig");
                SignatureEditor signatureEditor = new SignatureEditor(popupController2);
                signatureEditor.keySig = keySig;
                // This popup uses its own key menu layout. Its save, cancel, prev and menu ids
                // match the other popups.
                View viewShow2 = popupController2.show(R.layout.popup_key_menu_action, signatureEditor);
                View viewFindViewById8 = viewShow2.findViewById(R.id.ms_menu_iv_prev);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
                signatureEditor.prevButton = (ImageView) viewFindViewById8;
                // Prev gets code 0. The arrows get 1 to 14, and the view with the menu id, stored
                // as nextButton, gets 15, so one KeySigClickListener tells all sixteen buttons
                // apart.
                signatureEditor.prevButton.setOnClickListener(new KeySigClickListener(signatureEditor, 0));
                View viewFindViewById9 = viewShow2.findViewById(R.id.ms_menu_iv_menu);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
                signatureEditor.nextButton = (ImageView) viewFindViewById9;
                signatureEditor.nextButton.setOnClickListener(new KeySigClickListener(signatureEditor, 15));
                View viewFindViewById10 = viewShow2.findViewById(R.id.ms_menu_tv_key_value);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "findViewById(...)");
                signatureEditor.valuesText = (TextView) viewFindViewById10;
                View viewFindViewById11 = viewShow2.findViewById(R.id.ms_menu_ll_custom);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "findViewById(...)");
                // The custom row and the letter labels further down are only bound here. No
                // listener is attached to them.
                signatureEditor.customLayout = (LinearLayout) viewFindViewById11;
                View viewFindViewById12 = viewShow2.findViewById(R.id.ms_menu_iv_a_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "findViewById(...)");
                // The up and down arrows for A to G are stored first. Their listeners are attached
                // only after all fourteen are bound.
                signatureEditor.arrowUpA = (ImageView) viewFindViewById12;
                View viewFindViewById13 = viewShow2.findViewById(R.id.ms_menu_iv_b_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "findViewById(...)");
                signatureEditor.arrowUpB = (ImageView) viewFindViewById13;
                View viewFindViewById14 = viewShow2.findViewById(R.id.ms_menu_iv_c_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "findViewById(...)");
                signatureEditor.arrowUpC = (ImageView) viewFindViewById14;
                View viewFindViewById15 = viewShow2.findViewById(R.id.ms_menu_iv_d_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "findViewById(...)");
                signatureEditor.arrowUpD = (ImageView) viewFindViewById15;
                View viewFindViewById16 = viewShow2.findViewById(R.id.ms_menu_iv_e_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById16, "findViewById(...)");
                signatureEditor.arrowUpE = (ImageView) viewFindViewById16;
                View viewFindViewById17 = viewShow2.findViewById(R.id.ms_menu_iv_f_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById17, "findViewById(...)");
                signatureEditor.arrowUpF = (ImageView) viewFindViewById17;
                View viewFindViewById18 = viewShow2.findViewById(R.id.ms_menu_iv_g_up);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById18, "findViewById(...)");
                signatureEditor.arrowUpG = (ImageView) viewFindViewById18;
                View viewFindViewById19 = viewShow2.findViewById(R.id.ms_menu_iv_a_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById19, "findViewById(...)");
                signatureEditor.arrowDownA = (ImageView) viewFindViewById19;
                View viewFindViewById20 = viewShow2.findViewById(R.id.ms_menu_iv_b_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById20, "findViewById(...)");
                signatureEditor.arrowDownB = (ImageView) viewFindViewById20;
                View viewFindViewById21 = viewShow2.findViewById(R.id.ms_menu_iv_c_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById21, "findViewById(...)");
                signatureEditor.arrowDownC = (ImageView) viewFindViewById21;
                View viewFindViewById22 = viewShow2.findViewById(R.id.ms_menu_iv_d_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById22, "findViewById(...)");
                signatureEditor.arrowDownD = (ImageView) viewFindViewById22;
                View viewFindViewById23 = viewShow2.findViewById(R.id.ms_menu_iv_e_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById23, "findViewById(...)");
                signatureEditor.arrowDownE = (ImageView) viewFindViewById23;
                View viewFindViewById24 = viewShow2.findViewById(R.id.ms_menu_iv_f_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById24, "findViewById(...)");
                signatureEditor.arrowDownF = (ImageView) viewFindViewById24;
                View viewFindViewById25 = viewShow2.findViewById(R.id.ms_menu_iv_g_down);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById25, "findViewById(...)");
                signatureEditor.arrowDownG = (ImageView) viewFindViewById25;
                // Up arrows A to G get codes 1 to 7 and down arrows A to G get 8 to 14. For
                // example, the D down arrow is the fourth down arrow, so it gets 7 + 4 = 11.
                ImageView imageView = signatureEditor.arrowUpA;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivAUp");
                    throw null;
                }
                imageView.setOnClickListener(new KeySigClickListener(signatureEditor, 1));
                ImageView imageView2 = signatureEditor.arrowUpB;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivBUp");
                    throw null;
                }
                imageView2.setOnClickListener(new KeySigClickListener(signatureEditor, 2));
                ImageView imageView3 = signatureEditor.arrowUpC;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivCUp");
                    throw null;
                }
                imageView3.setOnClickListener(new KeySigClickListener(signatureEditor, 3));
                ImageView imageView4 = signatureEditor.arrowUpD;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDUp");
                    throw null;
                }
                imageView4.setOnClickListener(new KeySigClickListener(signatureEditor, 4));
                ImageView imageView5 = signatureEditor.arrowUpE;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivEUp");
                    throw null;
                }
                imageView5.setOnClickListener(new KeySigClickListener(signatureEditor, 5));
                ImageView imageView6 = signatureEditor.arrowUpF;
                if (imageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivFUp");
                    throw null;
                }
                imageView6.setOnClickListener(new KeySigClickListener(signatureEditor, 6));
                ImageView imageView7 = signatureEditor.arrowUpG;
                if (imageView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivGUp");
                    throw null;
                }
                imageView7.setOnClickListener(new KeySigClickListener(signatureEditor, 7));
                ImageView imageView8 = signatureEditor.arrowDownA;
                if (imageView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivADown");
                    throw null;
                }
                imageView8.setOnClickListener(new KeySigClickListener(signatureEditor, 8));
                ImageView imageView9 = signatureEditor.arrowDownB;
                if (imageView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivBDown");
                    throw null;
                }
                imageView9.setOnClickListener(new KeySigClickListener(signatureEditor, 9));
                ImageView imageView10 = signatureEditor.arrowDownC;
                if (imageView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivCDown");
                    throw null;
                }
                imageView10.setOnClickListener(new KeySigClickListener(signatureEditor, 10));
                ImageView imageView11 = signatureEditor.arrowDownD;
                if (imageView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDDown");
                    throw null;
                }
                imageView11.setOnClickListener(new KeySigClickListener(signatureEditor, 11));
                ImageView imageView12 = signatureEditor.arrowDownE;
                if (imageView12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivEDown");
                    throw null;
                }
                imageView12.setOnClickListener(new KeySigClickListener(signatureEditor, 12));
                ImageView imageView13 = signatureEditor.arrowDownF;
                if (imageView13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivFDown");
                    throw null;
                }
                imageView13.setOnClickListener(new KeySigClickListener(signatureEditor, 13));
                ImageView imageView14 = signatureEditor.arrowDownG;
                if (imageView14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivGDown");
                    throw null;
                }
                imageView14.setOnClickListener(new KeySigClickListener(signatureEditor, 14));
                View viewFindViewById26 = viewShow2.findViewById(R.id.ms_menu_tv_a);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById26, "findViewById(...)");
                signatureEditor.labelA = (TextView) viewFindViewById26;
                View viewFindViewById27 = viewShow2.findViewById(R.id.ms_menu_tv_b);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById27, "findViewById(...)");
                signatureEditor.labelB = (TextView) viewFindViewById27;
                View viewFindViewById28 = viewShow2.findViewById(R.id.ms_menu_tv_c);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById28, "findViewById(...)");
                signatureEditor.labelC = (TextView) viewFindViewById28;
                View viewFindViewById29 = viewShow2.findViewById(R.id.ms_menu_tv_d);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById29, "findViewById(...)");
                signatureEditor.labelD = (TextView) viewFindViewById29;
                View viewFindViewById30 = viewShow2.findViewById(R.id.ms_menu_tv_e);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById30, "findViewById(...)");
                signatureEditor.labelE = (TextView) viewFindViewById30;
                View viewFindViewById31 = viewShow2.findViewById(R.id.ms_menu_tv_f);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById31, "findViewById(...)");
                signatureEditor.labelF = (TextView) viewFindViewById31;
                View viewFindViewById32 = viewShow2.findViewById(R.id.ms_menu_tv_g);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById32, "findViewById(...)");
                signatureEditor.labelG = (TextView) viewFindViewById32;
                View viewFindViewById33 = viewShow2.findViewById(R.id.ms_menu_ab_save);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById33, "findViewById(...)");
                signatureEditor.confirmButton = (ActionButton) viewFindViewById33;
                // KeySigApplyAction uses 0 for save and 1 for cancel, mirroring the tempo popup.
                signatureEditor.confirmButton.onClick = new KeySigApplyAction(signatureEditor, 0);
                View viewFindViewById34 = viewShow2.findViewById(R.id.ms_menu_ab_cancel);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById34, "findViewById(...)");
                signatureEditor.cancelButton = (ActionButton) viewFindViewById34;
                signatureEditor.cancelButton.onClick = new KeySigApplyAction(signatureEditor, 1);
                // The stored key signature is turned into a position with the static
                // indexOfKeySig, and that same position is displayed at once.
                signatureEditor.currentIndex = SignatureEditor.indexOfKeySig(signatureEditor.keySig);
                signatureEditor.showKeySig(signatureEditor.currentIndex);
                ActionButton actionButton3 = signatureEditor.confirmButton;
                if (actionButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abSave");
                    throw null;
                }
                Typeface typeface2 = AppStrings.poppinsRegular;
                actionButton3.setText(AppStrings.getString(textKey2));
                ActionButton actionButton4 = signatureEditor.cancelButton;
                if (actionButton4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abCancel");
                    throw null;
                }
                actionButton4.setText(AppStrings.getString(textKey));
                // This popup takes its callback in chosenItem rather than onSelect. The fragment
                // receives the result as SongEditListener kind 1.
                signatureEditor.chosenItem = new SongEditListener(editSongController, 1);
                editSongController.busyGuard.setVisible(true);
                break;
            case 2:
                PopupController popupController3 = editSongController.busyGuard;
                Song song3 = editSongController.song;
                Intrinsics.checkNotNull(song3);
                // Like the key signature branch, this reads only the first measure of the first
                // group and needs both lists to be non-empty.
                TimeSig timeSig = ((Measure) ((MeasureGroup) song3.getMeasureGroups().get(0)).getMeasures().get(0)).getTimeSig();
                Intrinsics.checkNotNullParameter(popupController3, "popupManager");
                Intrinsics.checkNotNullParameter(timeSig, "timeSig");
                MusicRefPopup musicRefPopup2 = new MusicRefPopup(popupController3, 0);
                // There are ten offered values, and both index and showFraction refer to a
                // position in this array.
                String[] strArr = {"2/2", "3/2", "2/4", "3/4", "4/4", "6/4", "3/8", "6/8", "12/8", "6/16"};
                musicRefPopup2.options = strArr;
                musicRefPopup2.selected = timeSig;
                // The rhythm layout has no select button. Only prev, the menu-id view used as
                // next, the value text and the two action buttons are bound.
                View viewShow3 = popupController3.show(R.layout.ms_pop_rhythm_action, musicRefPopup2);
                View viewFindViewById35 = viewShow3.findViewById(R.id.ms_menu_iv_prev);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById35, "findViewById(...)");
                musicRefPopup2.ivPrev = (ImageView) viewFindViewById35;
                // RhythmStepClickListener uses 0 for prev and 1 for the view bound as ivNext.
                musicRefPopup2.ivPrev.setOnClickListener(new RhythmStepClickListener(musicRefPopup2, 0));
                View viewFindViewById36 = viewShow3.findViewById(R.id.ms_menu_iv_menu);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById36, "findViewById(...)");
                musicRefPopup2.ivNext = (ImageView) viewFindViewById36;
                musicRefPopup2.ivNext.setOnClickListener(new RhythmStepClickListener(musicRefPopup2, 1));
                View viewFindViewById37 = viewShow3.findViewById(R.id.ms_menu_tv_time_value);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById37, "findViewById(...)");
                musicRefPopup2.tvValue = (TextView) viewFindViewById37;
                View viewFindViewById38 = viewShow3.findViewById(R.id.ms_menu_ab_save);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById38, "findViewById(...)");
                musicRefPopup2.abSave = (ActionButton) viewFindViewById38;
                // ApplyTimeSigAction uses 0 for save and 1 for cancel.
                musicRefPopup2.abSave.onClick = new ApplyTimeSigAction(musicRefPopup2, 0);
                View viewFindViewById39 = viewShow3.findViewById(R.id.ms_menu_ab_cancel);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById39, "findViewById(...)");
                musicRefPopup2.abCancel = (ActionButton) viewFindViewById39;
                musicRefPopup2.abCancel.onClick = new ApplyTimeSigAction(musicRefPopup2, 1);
                // index of the song's time signature among the offered values, 0 if absent
                TimeSig selectedTimeSig = (TimeSig) musicRefPopup2.selected;
                int length = strArr.length;
                for (int i2 = 0; i2 < length; i2++) {
                    // This compares each offered string with the signature's value text. For "6/8"
                    // the loop stops at position 7. For "5/4" nothing matches and the popup opens
                    // on "2/2".
                    if (Intrinsics.areEqual(strArr[i2], selectedTimeSig.getValue())) {
                        i = i2;
                        break;
                    }
                }
                // The stored index and the displayed fraction are set to the same position, so the
                // first step starts from what is shown.
                musicRefPopup2.index = i;
                musicRefPopup2.showFraction(i);
                ActionButton actionButton52 = musicRefPopup2.abSave;
                if (actionButton52 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abSave");
                    throw null;
                }
                Typeface typeface32 = AppStrings.poppinsRegular;
                actionButton52.setText(AppStrings.getString(textKey2));
                ActionButton actionButton62 = musicRefPopup2.abCancel;
                if (actionButton62 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abCancel");
                    throw null;
                }
                actionButton62.setText(AppStrings.getString(textKey));
                // The chosen time signature reaches the fragment through SongEditListener kind 2.
                musicRefPopup2.onSelect = new SongEditListener(editSongController, 2);
                editSongController.busyGuard.setVisible(true);
                break;
            case 3:
                // Kinds 3, 4 and 5 set difficulty 1, 2 and 3, so kind 4 stores 2. mSong must be
                // non-null, and unlike the other branches these do not clear the error.
                MSong mSong = editSongController.mSong;
                Intrinsics.checkNotNull(mSong);
                mSong.setDifficulty(1);
                break;
            case 4:
                MSong mSong2 = editSongController.mSong;
                Intrinsics.checkNotNull(mSong2);
                mSong2.setDifficulty(2);
                break;
            case 5:
                MSong mSong3 = editSongController.mSong;
                Intrinsics.checkNotNull(mSong3);
                mSong3.setDifficulty(3);
                break;
            default:
                // Any error shown earlier is cleared before the checkbox state is read.
                editSongController.hideError();
                EditSongBinding editSongBinding = editSongController.binding;
                // If the view binding is null, this throws UninitializedPropertyAccessException
                // instead of reading the checkbox.
                if (editSongBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                boolean zIsChecked = editSongBinding.acceptTermsBox.isChecked();
                SettingsStore session = editSongController.appHost;
                // The field is updated before saveSetting is called with its key, so the call sees
                // the new checkbox state.
                session.acceptTerms = zIsChecked;
                session.saveSetting("acceptTerms");
                break;
        }
    }
}
