/*
 * Routes one callback interface to five different UI handlers, chosen by an integer tag fixed at
 * construction. invoke switches on that tag, casts the stored target and the incoming argument to
 * the types that branch expects, and then acts on the target's view binding, its popup, or the
 * current song. Branches 1 to 3 react to a count or a text change by adjusting view alpha or
 * visibility, and branch 3 can also start code activation. Branch 4 adds an instrument by name and
 * closes its popup, and the default branch puts a chosen tag on the current song and closes its
 * popup. Nothing is kept between calls: each invocation reads state from the target or AppUtils at
 * that moment.
 */
package app.callbacks;

import android.view.View;
import app.databinding.EditorCanvasBinding;
import callbacks.Callback1;
import checks.NullChecks;
import app.core.AppUtils;
import app.core.PopupController;
import bindings.WithdrawsBinding;
import app.ui2.NoteEditorFragment;
import app.ui2.ForgotPasswordFragment;
import app.ui2.VerificationFragment;
import app.music.SongHelper;
import app.ui.holder.NameIndexPair;
import app.ui.holder.PopupDismissCallback;
import app.ui.holder.TagItem2;
import app.ui.holder.TagPopupDismissCallback;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.Tag;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import app.editor.popup.InfoPopup;
import app.editor.popup.InstrumentPopup;
import results.NoResult;

import java.util.ArrayList;

/**
 * Both fields are final and set only in the constructor, so an instance always dispatches to the
 * same branch and the same target.
 */
public final class ActionCallback implements Callback1 {
    // Selects which callback body invoke runs against the target.
    public final int kind;
    /**
     * Receiver of the branch's side effects; it is typed as Object and cast inside invoke, so its
     * real type is only checked when invoke runs.
     */
    public final Object target;

    /**
     * The kind and target must match: kind 1 needs a NoteEditorFragment, 2 a
     * ForgotPasswordFragment, 3 a VerificationFragment, 4 an InstrumentPopup, and any other value
     * an InfoPopup. A mismatch only shows up in invoke, as a ClassCastException.
     */
    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The argument type also depends on kind: Integer, CharSequence, CharSequence,
     * NameIndexPair, or TagItem2. Every branch that completes returns NoResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj before using it. A null obj fails on unboxing in case 1 and on
        // checkNotNullParameter in case 4 and the default branch, while cases 2 and 3 accept null
        // text.
        switch (this.kind) {
            case 1:
                int intValue = (Integer) obj;
                NoteEditorFragment noteEditorFragment = (NoteEditorFragment) this.target;
                // A positive count shows the indicator fully opaque and zero or a negative count
                // dims it: 3 gives alpha 1.0, and 0 gives 0.5.
                if (intValue > 0) {
                    EditorCanvasBinding editorCanvasBinding = noteEditorFragment.binding;
                    // A null binding is treated as an error: throwUninitialized is called with the
                    // field label, and throw null still ends the path with a NullPointerException
                    // if it ever returns.
                    if (editorCanvasBinding == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    editorCanvasBinding.indicatorView.setAlpha(1.0f);
                } else {
                    EditorCanvasBinding editorCanvasBinding2 = noteEditorFragment.binding;
                    if (editorCanvasBinding2 == null) {
                        NullChecks.throwUninitialized("b");
                        throw null;
                    }
                    editorCanvasBinding2.indicatorView.setAlpha(0.5f);
                }
                return NoResult.INSTANCE;
            case 2:
                CharSequence charSequence = (CharSequence) obj;
                SongHelper songHelper = ((ForgotPasswordFragment) this.target).views;
                // The text itself is ignored; any call hides the error label.
                if (songHelper != null) {
                    ((CTextView) songHelper.errorText).setVisibility(View.GONE);
                    return NoResult.INSTANCE;
                }
                NullChecks.throwUninitialized("b");
                throw null;
            case 3:
                CharSequence charSequence2 = (CharSequence) obj;
                VerificationFragment verificationFragment = (VerificationFragment) this.target;
                WithdrawsBinding songEditor = verificationFragment.binding;
                if (songEditor != null) {
                    // The error view is hidden on every call, before the length check, so even a
                    // short or null entry clears it.
                    songEditor.errorView.setVisibility(View.GONE);
                    // Only an entry of exactly 5 characters goes on to activation: "1234" and
                    // "123456" stop here, while "12345" continues.
                    if (charSequence2 != null && charSequence2.length() == 5) {
                        // The binding field is read again and null-checked a second time before
                        // the button is touched.
                        WithdrawsBinding songEditor2 = verificationFragment.binding;
                        if (songEditor2 != null) {
                            // While activateButton reports loading, activateCode is not called, so
                            // a repeated 5-character callback does not call it twice while that
                            // flag is set.
                            if (!songEditor2.activateButton.loading) {
                                verificationFragment.activateCode();
                            }
                        } else {
                            NullChecks.throwUninitialized("b");
                            throw null;
                        }
                    }
                    return NoResult.INSTANCE;
                }
                NullChecks.throwUninitialized("b");
                throw null;
            case 4:
                NameIndexPair nameIndexPair = (NameIndexPair) obj;
                NullChecks.checkNotNullParameter("it", nameIndexPair);
                InstrumentPopup instrumentPopup = (InstrumentPopup) this.target;
                // Only a pair with position 1 has any effect; any other position returns without
                // adding an instrument or closing the popup.
                if (nameIndexPair.position == 1) {
                    String str = nameIndexPair.name;
                    // A null name skips the switch, but the popup is still dismissed and hidden
                    // below.
                    if (str != null) {
                        // The string switch matches names exactly and case-sensitively, and the
                        // instrument methods are static, so the popup instance is used only for
                        // closing. Eight names (Celesta, Harp, Organ, Piano, Accordion, Clavinet,
                        // Harpsichord, EPiano) go to addStereoPart. All others go to
                        // addBarAndInstrument with 1, except Contrabass, Tuba, Cello, Bassoon,
                        // Bass Guitar and Trombone, which get 2, and Viola, which gets 3.
                        switch (str) {
                            case "Celesta":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Soprano Choir":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Violin":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Contrabass":
                                // Contrabass is one of the six names passed 2 rather than 1.
                                InstrumentPopup.addBarAndInstrument(2, str);
                                break;
                            case "Woodwind Ens":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Baritone Sax":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Tenor Choir":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Acoustic Guitar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Classical Guitar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "French Horn":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Alto Choir":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Baritone Choir":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Santoor":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Vibraphone":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Jazz Guitar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Electric Guitar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "English Horn":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Tar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Harp":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Oboe":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Tuba":
                                InstrumentPopup.addBarAndInstrument(2, str);
                                break;
                            case "Cello":
                                InstrumentPopup.addBarAndInstrument(2, str);
                                break;
                            case "Flute":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Organ":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Piano":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Qanun":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Setar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Viola":
                                // Viola is the only name passed 3.
                                InstrumentPopup.addBarAndInstrument(3, str);
                                break;
                            case "Accordion":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "String Ens":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Tubular Bells":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Soprano Sax":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Tenor Sax":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Trumpet":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Xylophone":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Clarinet":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Clavinet":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Distortion Guitar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Kamanche":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Piccolo":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Glockenspiel":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Bassoon":
                                InstrumentPopup.addBarAndInstrument(2, str);
                                break;
                            case "Brass Ens":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Bass Guitar":
                                InstrumentPopup.addBarAndInstrument(2, str);
                                break;
                            case "Harmonica":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "Harpsichord":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Trombone":
                                InstrumentPopup.addBarAndInstrument(2, str);
                                break;
                            case "Overdriven Guitar":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            case "EPiano":
                                InstrumentPopup.addStereoPart(str);
                                break;
                            case "Alto Sax":
                                InstrumentPopup.addBarAndInstrument(1, str);
                                break;
                            // An unlisted name, such as "piano" in lower case, adds nothing, yet
                            // the popup still closes.
                            default:
                                break;
                        }
                    }
                    // The dismiss callback is optional, and it runs before the controller hides
                    // the popup.
                    PopupDismissCallback popupDismissCallback = instrumentPopup.dismissCallback;
                    if (popupDismissCallback != null) {
                        popupDismissCallback.dismiss();
                    }
                    ((PopupController) instrumentPopup.controller).setVisible(false);
                }
                return NoResult.INSTANCE;
            default:
                // Puts the chosen tag on the current song, replacing any tag with the same id.
                TagItem2 tagItem2 = (TagItem2) obj;
                NullChecks.checkNotNullParameter("it", tagItem2);
                InfoPopup infoPopup = (InfoPopup) this.target;
                // Requires a current song: checkNotNull fails if AppUtils.currentMSong is null,
                // and likewise if getTags returns null.
                MSong mSong = AppUtils.currentMSong;
                NullChecks.checkNotNull(mSong);
                ArrayList<Tag> arrayList = new ArrayList<>();
                Iterable<Tag> tags = mSong.getTags();
                NullChecks.checkNotNull(tags);
                // Copies every tag whose id differs from the chosen one, so all entries with that
                // id are dropped, duplicates included.
                for (Tag tag : tags) {
                    if (tagItem2.tag.getId() != tag.getId()) {
                        arrayList.add(tag);
                    }
                }
                // The chosen tag is appended last, so picking an existing tag moves it to the end.
                // With tags [A(1), B(2)], choosing A(1) gives [B, A], choosing B(2) gives [A, B],
                // and a new C(3) gives [A, B, C].
                arrayList.add(tagItem2.tag);
                // A new list is handed to setTags rather than editing the song's iterable while
                // iterating it.
                mSong.setTags(arrayList);
                // The popup's abOK field is cast to TagPopupDismissCallback; if it holds another
                // type, this throws ClassCastException before the popup is hidden.
                TagPopupDismissCallback tagPopupDismissCallback = (TagPopupDismissCallback) infoPopup.abOK;
                if (tagPopupDismissCallback != null) {
                    tagPopupDismissCallback.dismiss();
                }
                ((PopupController) infoPopup.controller).setVisible(false);
                return NoResult.INSTANCE;
        }
    }
}
