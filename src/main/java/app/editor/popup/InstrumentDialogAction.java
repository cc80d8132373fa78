/*
 * Runs one of three button tasks for InstrumentDialog, picked by kind. Kind 0 validates the name
 * field and writes the name and clef into the dialog's InsInfo, kind 1 only hides the popup, and
 * any other kind removes that instrument from the current song. Both editing branches push a copy
 * of AppUtils.currentSong onto SongHistory before changing it, then invoke the dialog's onConfirm
 * callback and hide the popup through its controller. Removal also updates the song's BrInfo and
 * drops the matching measure from each measure group. When the song has a single instrument,
 * removal only sets the dialog's instrumentRemoved flag.
 */
package app.editor.popup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.core.AppUtils;
import app.core.PopupController;
import score.render.SongHistory;
import app.ui.holder.PopupDismissCallback;
import app.resources.AppStrings;
import app.resources.TextKey;
import task.Task;
import text.StringHelper;

import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.graphic.low.BrInfo;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

public final class InstrumentDialogAction implements Task {
    /**
     * Selects the branch taken in run and is fixed at construction.
     */
    public final int kind;
    public final InstrumentDialog owner;

    public InstrumentDialogAction(InstrumentDialog instrumentDialog, int kind) {
        this.kind = kind;
        this.owner = instrumentDialog;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        InstrumentDialog dialog = this.owner;
        switch (this.kind) {
            case 0:
                // Validation happens first; the song and InsInfo are not touched unless the name
                // passes.
                EditText editText = dialog.nameField;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInstrumentName");
                    throw null;
                }
                String name = editText.getText().toString();
                Intrinsics.checkNotNullParameter(name, "name");
                // Spaces are stripped only for the check. "Piano 1" becomes "Piano1", six allowed
                // characters, so it passes, while "A" or a name with a hyphen fails. The
                // unstripped text is what gets stored below.
                String compact = StringHelper.replace(name, " ", "");
                Pattern pattern = Pattern.compile("[a-zA-Z_0-9]{2,20}");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                // matches() needs the whole stripped string to fit, so it must be 2 to 20 letters,
                // digits or underscores and nothing else; error stays null on success.
                String error = pattern.matcher(compact).matches() ? null : AppStrings.getString(TextKey.InvalidInstrumentName);
                PopupController popupController = (PopupController) dialog.controller;
                // On failure the popup stays open and the message is shown in the error label.
                if (error != null) {
                    popupController.setOffset(0);
                    TextView textView = dialog.errorView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView.setText(error);
                    TextView textView2 = dialog.errorView;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    Song song = AppUtils.currentSong;
                    Intrinsics.checkNotNull(song);
                    // The pre-edit copy goes onto the history before any field of InsInfo changes.
                    SongHistory.push(song.getCopy());
                    InsInfo insInfo = dialog.insInfo;
                    Intrinsics.checkNotNull(insInfo);
                    // Stores the text read again from the field, spaces included.
                    insInfo.setMainName(editText.getText().toString());
                    RadioButton radioButton = dialog.clefGRadio;
                    if (radioButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rbG");
                        throw null;
                    }
                    // Checks G, then F, then C, and stores 1, 2 or 3 for the first one checked; if
                    // none is checked the clef keeps its old value.
                    if (radioButton.isChecked()) {
                        insInfo.setClef(1);
                    } else {
                        RadioButton radioButton2 = dialog.clefFRadio;
                        if (radioButton2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rbF");
                            throw null;
                        }
                        if (radioButton2.isChecked()) {
                            insInfo.setClef(2);
                        } else {
                            RadioButton radioButton3 = dialog.clefCRadio;
                            if (radioButton3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rbC");
                                throw null;
                            }
                            if (radioButton3.isChecked()) {
                                insInfo.setClef(3);
                            }
                        }
                    }
                    // The callback runs before the popup hides, and a null callback is simply
                    // skipped.
                    PopupDismissCallback popupDismissCallback = dialog.onConfirm;
                    if (popupDismissCallback != null) {
                        popupDismissCallback.invoke();
                    }
                    popupController.setVisible(false);
                }
                return unit;
            // Cancel hides the popup without touching the song.
            case 1:
                ((PopupController) dialog.controller).setVisible(false);
                return unit;
            default:
                // Any kind other than 0 and 1 is removal; the instrument count is read before any
                // history is pushed.
                Song checkedSong = AppUtils.currentSong;
                Intrinsics.checkNotNull(checkedSong);
                List instruments = checkedSong.getInstruments();
                PopupController controller = (PopupController) dialog.controller;
                // With exactly one instrument the removal is refused, and only the flag is set for
                // onVisibilityChanged.
                if (instruments.size() != 1) {
                    Song editedSong = AppUtils.currentSong;
                    Intrinsics.checkNotNull(editedSong);
                    SongHistory.push(editedSong.getCopy());
                    List list = editedSong.getInstruments();
                    Intrinsics.checkNotNullParameter(list, "<this>");
                    InsInfo removed = dialog.insInfo;
                    // The index is taken before removal, so it still names the instrument's
                    // position, which is also the position of its measure in every measure group.
                    int index = list.indexOf(removed);
                    int brCount = editedSong.getBrInfo().getNumOfBrs();
                    // covered counts how many instruments the BrInfo entries seen so far span. An
                    // entry of type 1 adds two, type 2 adds one, and other types add nothing.
                    int covered = 0;
                    // Find the bracket entry that covers the removed instrument and shrink it.
                    for (int br = 0; br < brCount; br++) {
                        if (editedSong.getBrInfo().getType()[br] == 1) {
                            covered += 2;
                        } else if (editedSong.getBrInfo().getType()[br] == 2) {
                            covered++;
                        }
                        // The first entry whose running total exceeds index is the one covering
                        // the instrument. For example, types [2, 1] with index 1 give totals 1
                        // then 3, so entry 1 is picked; types [1, 2] with index 2 give 2 then 3,
                        // so again entry 1 is picked.
                        if (covered <= index) {
                            continue;
                        }
                        // A type-1 entry stays in place but becomes type 2 with length 1, and
                        // every other entry is copied unchanged; with [2, 1] the result is [2, 2].
                        if (editedSong.getBrInfo().getType()[br] == 1) {
                            BrInfo brInfo = new BrInfo(editedSong.getBrInfo().getNumOfBrs());
                            int count = brInfo.getNumOfBrs();
                            for (int j = 0; j < count; j++) {
                                if (j == br) {
                                    brInfo.getType()[j] = 2;
                                    brInfo.getLength()[j] = 1;
                                } else {
                                    brInfo.getType()[j] = editedSong.getBrInfo().getType()[j];
                                    brInfo.getLength()[j] = editedSong.getBrInfo().getLength()[j];
                                }
                            }
                            editedSong.setBrInfo(brInfo);
                        } else if (editedSong.getBrInfo().getType()[br] == 2) {
                            BrInfo brInfo = new BrInfo(editedSong.getBrInfo().getNumOfBrs() - 1);
                            int count = brInfo.getNumOfBrs();
                            for (int j = 0; j < count; j++) {
                                if (j < br) {
                                    brInfo.getType()[j] = editedSong.getBrInfo().getType()[j];
                                    brInfo.getLength()[j] = editedSong.getBrInfo().getLength()[j];
                                } else {
                                    int[] type = brInfo.getType();
                                    int[] oldType = editedSong.getBrInfo().getType();
                                    int next = j + 1;
                                    type[j] = oldType[next];
                                    brInfo.getLength()[j] = editedSong.getBrInfo().getLength()[next];
                                }
                            }
                            editedSong.setBrInfo(brInfo);
                        }
                        // Only the first covering entry is changed; if no entry's total passes
                        // index, BrInfo is left as it was.
                        break;
                    }
                    // remove(Object) takes this InsInfo out of the instrument list by equality,
                    // not by the stored index.
                    editedSong.getInstruments().remove(removed);
                    // Each measure group drops the measure at index, keeping its measures lined up
                    // with the shortened instrument list.
                    Iterator iterator = editedSong.getMeasureGroups().iterator();
                    while (iterator.hasNext()) {
                        ((MeasureGroup) iterator.next()).getMeasures().remove(index);
                    }
                    PopupDismissCallback callback = dialog.onConfirm;
                    if (callback != null) {
                        callback.invoke();
                    }
                    controller.setVisible(false);
                } else {
                    // The only instrument cannot be removed; the dialog reports it once closed.
                    dialog.instrumentRemoved = true;
                    controller.setVisible(false);
                }
                return unit;
        }
    }
}
