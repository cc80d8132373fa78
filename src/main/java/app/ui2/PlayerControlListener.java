/*
 * Routes each click on a player control to work on the PlayerFragment it was built with, choosing
 * the work by a fixed action code. All state lives in that fragment: the playing and loading
 * flags, the page position, the renderer in player, the scale held in initialVolume and the view
 * binding, so every control can share one fragment through its own listener instance. Paging, zoom
 * and stop redraw through the renderer and then call drawCursor(-1.0f), and zoom also writes the
 * scale through appHost. The delete and tempo actions build popups on busyGuard, wire every button
 * and set texts before making the popup visible.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.PopupController;
import app.core.SettingsStore;
import app.editor.popup.ConfirmFlagAction;
import app.editor.popup.ConfirmTask;
import app.editor.popup.SongPopup;
import app.editor.popup.StepClickListener2;
import app.editor.popup.TempoRhythmPopup;
import app.music.SongHelper;
import app.player.SampleBuffer;
import app.player.ScopedAudioTrack;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.score.render.SongRenderer;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Rhythm;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.views.ActionButton;
import app.binding.PlayerBinding;
import handlers.Controller;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import timing.TimeSignatureHelper;

/**
 * Click handler for the player screen, with behaviour picked by action. The codes are: 0 steps
 * back one position, 1 toggles the menu, 2 zooms in, 3 zooms out, 4 opens the editor, 5 asks to
 * delete, 6 plays or pauses, 7 stops, 8 opens the tempo and rhythm popup, 9 turns to the next page.
 * Any other value toggles full screen.
 */
public final class PlayerControlListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick switches on it for every click, so one class serves all
     * player buttons, each with its own instance.
     */
    public final int action;
    /**
     * The fragment every branch reads and writes; the listener keeps no state of its own.
     */
    public final PlayerFragment screen;

    public PlayerControlListener(PlayerFragment playerFragment, int i) {
        this.action = i;
        this.screen = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment playerFragment = this.screen;
        int i;
        switch (this.action) {
            case 0:
                // Stepping back is blocked during playback and on the first page. Position counts
                // from 1, so position 2 goes to page 1 and position 1 stays where it is.
                if (playerFragment.playing || (i = playerFragment.position) <= 1) {
                    return;
                }
                // The renderer must already exist when this runs, as checkNotNull below throws
                // otherwise.
                playerFragment.showPage(i - 1);
                SongRenderer songRenderer = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer);
                // In this listener the cursor is redrawn after each page change, here and in the
                // zoom and stop branches, always with -1.0f.
                songRenderer.drawCursor(-1.0f);
                return;
            case 1:
                playerFragment.toggleMenu();
                return;
            case 2:
                // Zoom in grows the scale by 10% and caps it at startY: from 1.0 it becomes 1.1,
                // and with startY at 1.05 it is cut back to 1.05.
                float fScaled = playerFragment.initialVolume * 1.1f;
                playerFragment.initialVolume = fScaled;
                float f = playerFragment.startY;
                if (fScaled > f) {
                    playerFragment.initialVolume = f;
                }
                // The renderer takes the new scale first, then lays out lines, then redraws the
                // current page; both zoom branches keep this order so the redraw follows the new
                // layout.
                SongRenderer songRenderer2 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer2);
                songRenderer2.setScale(playerFragment.initialVolume);
                SongRenderer songRenderer3 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer3);
                songRenderer3.layoutLines();
                SongRenderer songRenderer4 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer4);
                songRenderer4.drawPage(playerFragment.position);
                // binding and bitmap must be set before a zoom; reading either too early throws
                // UninitializedPropertyAccessException rather than a plain NullPointerException.
                PlayerBinding playerBinding = playerFragment.binding;
                if (playerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                Bitmap bitmap = playerFragment.bitmap;
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                // waveformView is given the fragment's bitmap again once the page has been
                // redrawn.
                playerBinding.waveformView.setImageBitmap(bitmap);
                SongRenderer songRenderer5 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer5);
                songRenderer5.drawCursor(-1.0f);
                // The final scale is boxed into SettingsStore.scale, then saveSetting("scale")
                // stores that one key.
                Float f2 = playerFragment.initialVolume;
                SettingsStore settingsStore = playerFragment.appHost;
                settingsStore.scale = f2;
                settingsStore.saveSetting("scale");
                return;
            case 3:
                // Zoom out shrinks by 10% with startX as the floor: 1.0 becomes 0.9, then 0.81.
                // The two factors do not cancel, since 1.0 × 1.1 × 0.9 = 0.99.
                float fScaled2 = playerFragment.initialVolume * 0.9f;
                playerFragment.initialVolume = fScaled2;
                float f3 = playerFragment.startX;
                if (fScaled2 < f3) {
                    playerFragment.initialVolume = f3;
                }
                // The redraw and save steps repeat those of zoom in, with the lowered scale.
                SongRenderer songRenderer6 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer6);
                songRenderer6.setScale(playerFragment.initialVolume);
                SongRenderer songRenderer7 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer7);
                songRenderer7.layoutLines();
                SongRenderer songRenderer8 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer8);
                songRenderer8.drawPage(playerFragment.position);
                PlayerBinding playerBinding2 = playerFragment.binding;
                if (playerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                Bitmap bitmap2 = playerFragment.bitmap;
                if (bitmap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                playerBinding2.waveformView.setImageBitmap(bitmap2);
                SongRenderer songRenderer9 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer9);
                songRenderer9.drawCursor(-1.0f);
                Float f4 = playerFragment.initialVolume;
                SettingsStore settingsStore2 = playerFragment.appHost;
                settingsStore2.scale = f4;
                settingsStore2.saveSetting("scale");
                return;
            case 4:
                // Opening the editor happens only when canEditSong returns true; otherwise the
                // click does nothing. The menu is toggled before navigating away.
                if (playerFragment.canEditSong()) {
                    playerFragment.toggleMenu();
                    SettingsStore settingsStore3 = playerFragment.appHost;
                    // The editor screen comes from the activity's screens holder and is cast to
                    // NoteEditorFragment before navigateTo.
                    settingsStore3.getActivity().navigateTo((NoteEditorFragment) settingsStore3.getActivity().getScreens().noteEditorFragment);
                    return;
                }
                return;
            case 5:
                // Delete is offered only when isOwnedByMe is true, and mSong must be set or this
                // throws.
                if (playerFragment.isOwnedByMe()) {
                    playerFragment.toggleMenu();
                    MSong mSong = playerFragment.mSong;
                    if (mSong == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSong");
                        throw null;
                    }
                    PopupController popupController = playerFragment.busyGuard;
                    Intrinsics.checkNotNullParameter(popupController, "popupManager");
                    // The popup is tied to busyGuard and holds the song; its layout is shown
                    // through the controller first, then the title and the two buttons are looked
                    // up in the returned view.
                    SongPopup songPopup = new SongPopup(popupController);
                    songPopup.song = mSong;
                    View viewShow = popupController.show(2131427462, songPopup);
                    View viewFindViewById = viewShow.findViewById(2131231453);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                    songPopup.tvSong = (TextView) viewFindViewById;
                    View viewFindViewById2 = viewShow.findViewById(2131230759);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                    ActionButton actionButton = (ActionButton) viewFindViewById2;
                    songPopup.abPrimary = actionButton;
                    // The first button gets ConfirmFlagAction code 0 and the second code 1; both
                    // point back at the same popup.
                    actionButton.onClick = new ConfirmFlagAction(songPopup, 0);
                    View viewFindViewById3 = viewShow.findViewById(2131230743);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
                    ActionButton actionButton2 = (ActionButton) viewFindViewById3;
                    songPopup.abSecondary = actionButton2;
                    actionButton2.onClick = new ConfirmFlagAction(songPopup, 1);
                    // The null checks here cover views assigned just above, so texts are set only
                    // after all three are bound.
                    TextView textView = songPopup.tvSong;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                    Typeface typeface = AppStrings.poppinsRegular;
                    textView.setText(AppStrings.getString(TextKey.DeleteSongQuestion));
                    ActionButton actionButton3 = songPopup.abPrimary;
                    if (actionButton3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("abYes");
                        throw null;
                    }
                    actionButton3.setText(AppStrings.getString(TextKey.Yes));
                    ActionButton actionButton4 = songPopup.abSecondary;
                    if (actionButton4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("abNo");
                        throw null;
                    }
                    actionButton4.setText(AppStrings.getString(TextKey.No));
                    // The popup becomes visible only after it is fully wired, so no button appears
                    // without its action.
                    popupController.setVisible(true);
                    return;
                }
                return;
            case 6:
                // The loading flag is set while playback is being loaded below. Until it clears,
                // play, stop and tempo clicks are ignored so a second load cannot start.
                if (playerFragment.loading) {
                    return;
                }
                // playing flips to true and the button image changes before playback starts or
                // loads.
                if (!playerFragment.playing) {
                    playerFragment.playing = true;
                    PlayerBinding playerBinding3 = playerFragment.binding;
                    if (playerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    playerBinding3.playButton.setImageResource(2131558431);
                    // When rendered is set, playback starts at once. Otherwise the loading view is
                    // shown and a collector is launched in the playback scope.
                    if (playerFragment.rendered) {
                        // songPlayer must be set even though the SongHelper calls are static;
                        // checkNotNull throws otherwise.
                        Intrinsics.checkNotNull(playerFragment.songPlayer);
                        SongHelper.startPlayback();
                        return;
                    }
                    // This listener sets loading but never clears it.
                    playerFragment.loading = true;
                    PlayerBinding playerBinding4 = playerFragment.binding;
                    if (playerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    playerBinding4.loadingView.setVisibility(View.VISIBLE);
                    CoroutineScope playbackScope = playerFragment.subscription;
                    // The collector is launched only when subscription is non-null.
                    if (playbackScope != null) {
                        CoroutineLauncher.launch(playbackScope, null, new PlaybackCollector(playerFragment, null), 3);
                        return;
                    }
                    return;
                }
                // Pause: playing flips back to false and the button image changes before
                // pausePlayback.
                playerFragment.playing = false;
                PlayerBinding playerBinding5 = playerFragment.binding;
                if (playerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                playerBinding5.playButton.setImageResource(2131558432);
                Intrinsics.checkNotNull(playerFragment.songPlayer);
                SongHelper.pausePlayback();
                return;
            case 7:
                // Stop is ignored while loading is set.
                if (playerFragment.loading) {
                    return;
                }
                playerFragment.playing = false;
                PlayerBinding playerBinding6 = playerFragment.binding;
                if (playerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                playerBinding6.playButton.setImageResource(2131558432);
                Intrinsics.checkNotNull(playerFragment.songPlayer);
                // The audio track's playback head is moved to 0 before stopPlayback; synth and its
                // track must both exist or checkNotNull throws.
                SampleBuffer sampleBuffer = SongHelper.synth;
                Intrinsics.checkNotNull(sampleBuffer);
                ScopedAudioTrack scopedAudioTrack = sampleBuffer.track;
                Intrinsics.checkNotNull(scopedAudioTrack);
                scopedAudioTrack.setPlaybackHeadPosition(0);
                Intrinsics.checkNotNull(playerFragment.songPlayer);
                SongHelper.stopPlayback();
                // Stop always returns to position 1, the first page, then redraws it and the
                // cursor.
                playerFragment.position = 1;
                SongRenderer songRenderer10 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer10);
                songRenderer10.drawPage(playerFragment.position);
                SongRenderer songRenderer11 = playerFragment.player;
                Intrinsics.checkNotNull(songRenderer11);
                songRenderer11.drawCursor(-1.0f);
                PlayerBinding playerBinding7 = playerFragment.binding;
                if (playerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // playheadView is given pBitmap, which must already be set.
                Bitmap bitmap3 = playerFragment.pBitmap;
                if (bitmap3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pBitmap");
                    throw null;
                }
                playerBinding7.playheadView.setImageBitmap(bitmap3);
                PlayerBinding playerBinding8 = playerFragment.binding;
                if (playerBinding8 != null) {
                    // ProgressResetTask code 0 is posted to waveformContainer, so it runs later on
                    // the UI thread after this click returns, not inline.
                    playerBinding8.waveformContainer.post(new ProgressResetTask(playerFragment, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            case 8:
                if (playerFragment.loading) {
                    return;
                }
                // The tempo popup needs song set and a songPlayer whose helper is a Rhythm; the
                // cast throws ClassCastException otherwise.
                Song song = playerFragment.song;
                if (song == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("song");
                    throw null;
                }
                SongHelper songHelper = playerFragment.songPlayer;
                Intrinsics.checkNotNull(songHelper);
                PopupController popupController2 = playerFragment.busyGuard;
                Intrinsics.checkNotNullParameter(popupController2, "popupManager");
                Rhythm rhythm = (Rhythm) songHelper.helper;
                Intrinsics.checkNotNullParameter(rhythm, "rhythm");
                TempoRhythmPopup tempoRhythmPopup = new TempoRhythmPopup(popupController2);
                // The popup starts from the song's tempo and from getCopy of the current rhythm.
                tempoRhythmPopup.mode = song.getTempo();
                tempoRhythmPopup.selectedRhythm = rhythm.getCopy();
                // Rhythm choices come from the time signature of the first measure in the first
                // measure group, so the song needs at least one of each or get(0) throws
                // IndexOutOfBoundsException.
                int[] rhythmIds = TimeSignatureHelper.getRhythmIds(((Measure) ((MeasureGroup) song.getMeasureGroups().get(0)).getMeasures().get(0)).getTimeSig());
                tempoRhythmPopup.rhythmIds = rhythmIds;
                int length = rhythmIds.length;
                // Index of the current rhythm type, or the first one when none matches
                int i2 = 0;
                // With rhythmIds {4, 7, 9} and type 7 the loop stops at 1; with type 5 it runs to
                // 3, which is reset to 0 below. An empty array also gives 0.
                while (i2 < length && rhythm.getType() != rhythmIds[i2]) {
                    i2++;
                }
                if (i2 >= length) {
                    i2 = 0;
                }
                tempoRhythmPopup.rhythmIndex = i2;
                // The layout is shown first, then every view field is looked up in the returned
                // view.
                View viewShow2 = popupController2.show(2131427471, tempoRhythmPopup);
                View viewFindViewById4 = viewShow2.findViewById(2131231448);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
                tempoRhythmPopup.tvTitle = (TextView) viewFindViewById4;
                View viewFindViewById5 = viewShow2.findViewById(2131231061);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
                tempoRhythmPopup.ivTempoPrev = (ImageView) viewFindViewById5;
                View viewFindViewById6 = viewShow2.findViewById(2131231059);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
                tempoRhythmPopup.ivTempoDPrev = (ImageView) viewFindViewById6;
                View viewFindViewById7 = viewShow2.findViewById(2131231060);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
                tempoRhythmPopup.ivTempoNext = (ImageView) viewFindViewById7;
                View viewFindViewById8 = viewShow2.findViewById(2131231058);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
                tempoRhythmPopup.ivTempoDNext = (ImageView) viewFindViewById8;
                View viewFindViewById9 = viewShow2.findViewById(2131231447);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
                tempoRhythmPopup.tvTempo = (TextView) viewFindViewById9;
                ImageView imageView = tempoRhythmPopup.ivTempoPrev;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTempoPrev");
                    throw null;
                }
                // The four tempo buttons get StepClickListener2 codes 0 to 3 and the two rhythm
                // buttons codes 4 and 5, all on the same popup.
                imageView.setOnClickListener(new StepClickListener2(tempoRhythmPopup, 0));
                ImageView imageView2 = tempoRhythmPopup.ivTempoDPrev;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTempoDPrev");
                    throw null;
                }
                imageView2.setOnClickListener(new StepClickListener2(tempoRhythmPopup, 1));
                ImageView imageView3 = tempoRhythmPopup.ivTempoNext;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTempoNext");
                    throw null;
                }
                imageView3.setOnClickListener(new StepClickListener2(tempoRhythmPopup, 2));
                ImageView imageView4 = tempoRhythmPopup.ivTempoDNext;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTempoDNext");
                    throw null;
                }
                imageView4.setOnClickListener(new StepClickListener2(tempoRhythmPopup, 3));
                View viewFindViewById10 = viewShow2.findViewById(2131231436);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "findViewById(...)");
                tempoRhythmPopup.tvNote = (TextView) viewFindViewById10;
                View viewFindViewById11 = viewShow2.findViewById(2131231054);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "findViewById(...)");
                tempoRhythmPopup.ivRhythmPrev = (ImageView) viewFindViewById11;
                View viewFindViewById12 = viewShow2.findViewById(2131231053);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "findViewById(...)");
                tempoRhythmPopup.ivRhythmNext = (ImageView) viewFindViewById12;
                View viewFindViewById13 = viewShow2.findViewById(2131231435);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "findViewById(...)");
                tempoRhythmPopup.tvRhythm = (TextView) viewFindViewById13;
                ImageView imageView5 = tempoRhythmPopup.ivRhythmPrev;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRhythmPrev");
                    throw null;
                }
                imageView5.setOnClickListener(new StepClickListener2(tempoRhythmPopup, 4));
                ImageView imageView6 = tempoRhythmPopup.ivRhythmNext;
                if (imageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRhythmNext");
                    throw null;
                }
                imageView6.setOnClickListener(new StepClickListener2(tempoRhythmPopup, 5));
                View viewFindViewById14 = viewShow2.findViewById(2131230752);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "findViewById(...)");
                ActionButton actionButton5 = (ActionButton) viewFindViewById14;
                tempoRhythmPopup.abSave = actionButton5;
                // Save runs ConfirmTask code 0 and Cancel runs code 1.
                actionButton5.onClick = new ConfirmTask(tempoRhythmPopup, 0);
                View viewFindViewById15 = viewShow2.findViewById(2131230735);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "findViewById(...)");
                ActionButton actionButton6 = (ActionButton) viewFindViewById15;
                tempoRhythmPopup.abCancel = actionButton6;
                actionButton6.onClick = new ConfirmTask(tempoRhythmPopup, 1);
                // updateTempo and updateRhythm run only after every view field is assigned, with
                // the popup's starting tempo and rhythm.
                tempoRhythmPopup.updateTempo(tempoRhythmPopup.mode);
                tempoRhythmPopup.updateRhythm(tempoRhythmPopup.selectedRhythm);
                TextView textView2 = tempoRhythmPopup.tvTitle;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTempoTitle");
                    throw null;
                }
                Typeface typeface2 = AppStrings.poppinsRegular;
                textView2.setText(AppStrings.getString(TextKey.Tempo));
                TextView textView3 = tempoRhythmPopup.tvNote;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRhythmTitle");
                    throw null;
                }
                textView3.setText(AppStrings.getString(TextKey.Rhythm));
                ActionButton actionButton7 = tempoRhythmPopup.abSave;
                if (actionButton7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abSave");
                    throw null;
                }
                actionButton7.setText(AppStrings.getString(TextKey.Save));
                ActionButton actionButton8 = tempoRhythmPopup.abCancel;
                if (actionButton8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abCancel");
                    throw null;
                }
                actionButton8.setText(AppStrings.getString(TextKey.Cancel));
                // The controller links the popup back to this fragment with code 1.
                tempoRhythmPopup.controller = new Controller(1, playerFragment);
                // Playback is paused before the popup appears, using the same steps as the pause
                // branch.
                if (playerFragment.playing) {
                    playerFragment.playing = false;
                    PlayerBinding playerBinding9 = playerFragment.binding;
                    if (playerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    playerBinding9.playButton.setImageResource(2131558432);
                    Intrinsics.checkNotNull(playerFragment.songPlayer);
                    SongHelper.pausePlayback();
                }
                popupController2.setVisible(true);
                return;
            case 9:
                // Unlike step back, no playing or position check is made here before nextPage.
                playerFragment.nextPage();
                return;
            default:
                playerFragment.updateLayout();
                return;
        }
    }
}
