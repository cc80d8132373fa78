/*
 * Lets the user pick a key signature from the KeySig preset map, or build a custom one by giving
 * each note A to G an accidental step. showKeySig shows the preset at an index and switches keySig
 * to that preset's type when the index changes. It dims the prev and next arrows at the ends of
 * the map and, for type 115, shows the custom row and loads the seven degrees from keySig's sign
 * codes. increment and decrement move one degree within -2..2; updateLabels then redraws labels
 * and arrows, and recalcSigs rebuilds keySig as a new type-115 signature from the degrees.
 */
package app.editor.popup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.PopupController;
import app.ui2.SongEditListener;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.views.ActionButton;

import kotlin.collections.CollectionsKt;
import dialog.PopupBase;

public final class SignatureEditor
    extends PopupBase {

    /**
     * Every view field is null-checked where it is used. A null one throws a Kotlin
     * uninitialized-property exception named after a tv or iv property, which stops the method
     * part way.
     */
    public TextView valuesText;
    public ImageView prevButton;
    public ImageView nextButton;
    public ActionButton cancelButton;
    public ActionButton confirmButton;
    public LinearLayout customLayout;
    /**
     * updateLabels sets alpha 0.5 on an up arrow whose degree is 2 and on a down arrow whose
     * degree is -2, and 1.0 on every other arrow.
     */
    public ImageView arrowUpA, arrowUpB, arrowUpC, arrowUpD, arrowUpE, arrowUpF, arrowUpG;
    public ImageView arrowDownA, arrowDownB, arrowDownC, arrowDownD, arrowDownE, arrowDownF, arrowDownG;
    public TextView labelA, labelB, labelC, labelD, labelE, labelF, labelG;
    /**
     * showKeySig needs this non-null because it passes it to indexOfKeySig. recalcSigs replaces it
     * with a new object on every call.
     */
    public KeySig keySig;
    public SongEditListener chosenItem;
    public int currentIndex;
    // Accidental step per note, from -2 to 2; 0 is natural.
    public int degreeA, degreeB, degreeC, degreeD;
    /**
     * increment and decrement keep each degree within -2..2. showKeySig overwrites all seven from
     * keySig's codes through fromSigCode.
     */
    public int degreeE, degreeF, degreeG;

    public SignatureEditor(PopupController popupController) {
        super(popupController);
    }

    /** Returns the index of the given signature's type in the preset map, or 0. */
    public static int indexOfKeySig(KeySig sig) {
        // Scans the preset keys in the key set's iteration order, the same order that gives
        // showKeySig its index.
        int size = KeySig.Companion.getMap().size();
        for (int i = 0; i < size; i++) {
            // elementAt fetches the i-th key by iterating the set, because a Set has no index
            // access.
            int typeValue = ((Number) CollectionsKt.elementAt(KeySig.Companion.getMap().keySet(), i)).intValue();
            if (sig.getType() == typeValue) return i;
        }
        // Because 0 is also the first preset's index, a type missing from the map reads as index
        // 0, so showKeySig(0) then keeps that keySig instead of replacing it.
        return 0;
    }

    /**
     * Gives the suffix updateLabels appends to a note letter; for example, degree 2 on F shows F#.
     * Degrees outside -2..2 get the empty suffix, the same as 0.
     */
    public static String suffixFor(int degree) {
        switch (degree) {
            case -2:
                return "b";
            case -1:
                return "c";
            case 0:
                return "";
            case 1:
                return "s";
            case 2:
                return "#";
            default:
                return "";
        }
    }

    /** Maps internal degree (-2..2) to KeySig array code. */
    public static int toSigCode(int degree) {
        // This and fromSigCode are inverses over -2..2: -2 pairs with 1, -1 with 3, 0 with 0, 1
        // with 4 and 2 with 2. An out-of-range degree yields code 0.
        switch (degree) {
            case -2:
                return 1;
            case -1:
                return 3;
            case 0:
                return 0;
            case 1:
                return 4;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /** Maps KeySig array code back to internal degree. */
    public static int fromSigCode(int code) {
        // An unknown code reads as degree 0, so loading it in showKeySig and saving through
        // recalcSigs writes code 0 back.
        switch (code) {
            case 1:
                return -2;
            case 3:
                return -1;
            case 0:
                return 0;
            case 4:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /** Returns the spacing a sign code takes: 30 for any accidental, 0 for none. */
    public static int distanceFor(int code) {
        // Codes 1 to 4 are exactly what toSigCode returns for a nonzero degree, so every altered
        // note adds 30 and a natural note adds nothing.
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
                return 30;
            default:
                return 0;
        }
    }

    /** Recalculates keySig.sigs and keySig.dist from degrees. */
    public final void recalcSigs() {
        // Starts from a fresh type-115 signature and drops the previous keySig. It then fills
        // slots 1 to 7 in the order F, E, D, C, B, A, G, and never writes slot 0 or dist[1].
        this.keySig = new KeySig(115);
        this.keySig.getSigs()[1] = toSigCode(this.degreeF);
        // dist is the running offset for the next slot: the sum of 30s for the accidentals before
        // it, reset to 0 once it passes 60. Stored offsets are therefore only 0, 30 or 60.
        int dist = distanceFor(this.keySig.getSigs()[1]);
        // No reset check is needed yet, because after one slot dist is at most 30.
        this.keySig.getSigs()[2] = toSigCode(this.degreeE);
        this.keySig.getDist()[2] = dist;
        dist += distanceFor(this.keySig.getSigs()[2]);
        // With F, E, D and C all altered, dist[2]=30 and dist[3]=60, then 90 resets to 0, giving
        // dist[4]=0 and dist[5]=30. A natural note adds nothing, so the slot after it shares its
        // offset.
        if (dist > 60) dist = 0;
        this.keySig.getSigs()[3] = toSigCode(this.degreeD);
        this.keySig.getDist()[3] = dist;
        dist += distanceFor(this.keySig.getSigs()[3]);
        if (dist > 60) dist = 0;
        this.keySig.getSigs()[4] = toSigCode(this.degreeC);
        this.keySig.getDist()[4] = dist;
        dist += distanceFor(this.keySig.getSigs()[4]);
        if (dist > 60) dist = 0;
        this.keySig.getSigs()[5] = toSigCode(this.degreeB);
        this.keySig.getDist()[5] = dist;
        dist += distanceFor(this.keySig.getSigs()[5]);
        if (dist > 60) dist = 0;
        this.keySig.getSigs()[6] = toSigCode(this.degreeA);
        this.keySig.getDist()[6] = dist;
        dist += distanceFor(this.keySig.getSigs()[6]);
        if (dist > 60) dist = 0;
        this.keySig.getSigs()[7] = toSigCode(this.degreeG);
        this.keySig.getDist()[7] = dist;
    }

    /**
     * Lowers one note's degree by one, stopping at -2.
     */
    public final void decrement(String letter) {
        // The hashCode switch, confirmed by equals, matches only the single letters A to G, whose
        // hashes are 65 to 71. Any other string changes no degree, yet still reaches the redraw
        // and rebuild below.
        switch (letter.hashCode()) {
            case 65:
                if (letter.equals("A") && this.degreeA > -2) this.degreeA--;
                break;
            case 66:
                if (letter.equals("B") && this.degreeB > -2) this.degreeB--;
                break;
            case 67:
                if (letter.equals("C") && this.degreeC > -2) this.degreeC--;
                break;
            case 68:
                if (letter.equals("D") && this.degreeD > -2) this.degreeD--;
                break;
            case 69:
                if (letter.equals("E") && this.degreeE > -2) this.degreeE--;
                break;
            case 70:
                if (letter.equals("F") && this.degreeF > -2) this.degreeF--;
                break;
            case 71:
                if (letter.equals("G") && this.degreeG > -2) this.degreeG--;
                break;
        }

        // These run even when the degree was already at -2, so keySig always ends up a new
        // type-115 signature built from the current degrees.
        updateLabels();
        recalcSigs();
    }

    /**
     * Mirror of decrement that raises a degree up to 2. At 2 the call still redraws and rebuilds
     * keySig.
     */
    public final void increment(String letter) {
        switch (letter.hashCode()) {
            case 65:
                if (letter.equals("A") && this.degreeA < 2) this.degreeA++;
                break;
            case 66:
                if (letter.equals("B") && this.degreeB < 2) this.degreeB++;
                break;
            case 67:
                if (letter.equals("C") && this.degreeC < 2) this.degreeC++;
                break;
            case 68:
                if (letter.equals("D") && this.degreeD < 2) this.degreeD++;
                break;
            case 69:
                if (letter.equals("E") && this.degreeE < 2) this.degreeE++;
                break;
            case 70:
                if (letter.equals("F") && this.degreeF < 2) this.degreeF++;
                break;
            case 71:
                if (letter.equals("G") && this.degreeG < 2) this.degreeG++;
                break;
        }

        updateLabels();
        recalcSigs();
    }

    /**
     * Writes each note letter plus suffixFor of its degree, then the up arrow alphas, then the
     * down arrow alphas, in that fixed order. A missing view throws after the earlier views have
     * already been updated.
     */
    public final void updateLabels() {
        TextView labelA = this.labelA;
        if (labelA != null) labelA.setText("A" + suffixFor(this.degreeA));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvA");
            throw null;
        }

        TextView labelB = this.labelB;
        if (labelB != null) labelB.setText("B" + suffixFor(this.degreeB));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvB");
            throw null;
        }

        TextView labelC = this.labelC;
        if (labelC != null) labelC.setText("C" + suffixFor(this.degreeC));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvC");
            throw null;
        }

        TextView labelD = this.labelD;
        if (labelD != null) labelD.setText("D" + suffixFor(this.degreeD));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvD");
            throw null;
        }

        TextView labelE = this.labelE;
        if (labelE != null) labelE.setText("E" + suffixFor(this.degreeE));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvE");
            throw null;
        }

        TextView labelF = this.labelF;
        if (labelF != null) labelF.setText("F" + suffixFor(this.degreeF));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvF");
            throw null;
        }

        TextView labelG = this.labelG;
        if (labelG != null) labelG.setText("G" + suffixFor(this.degreeG));
        else {
            Intrinsics.throwUninitializedPropertyAccessException("tvG");
            throw null;
        }

        // Alpha 0.5 marks an arrow that can no longer move its degree, because increment stops at
        // 2 and decrement at -2.
        float dimmed = 0.5f, full = 1.0f;

        if (this.degreeA == 2) {
            ImageView arrowUpA = this.arrowUpA;
            if (arrowUpA != null) arrowUpA.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivAUp");
                throw null;
            }
        } else {
            ImageView arrowUpA = this.arrowUpA;
            if (arrowUpA != null) arrowUpA.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivAUp");
                throw null;
            }
        }

        if (this.degreeB == 2) {
            ImageView arrowUpB = this.arrowUpB;
            if (arrowUpB != null) arrowUpB.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivBUp");
                throw null;
            }
        } else {
            ImageView arrowUpB = this.arrowUpB;
            if (arrowUpB != null) arrowUpB.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivBUp");
                throw null;
            }
        }

        if (this.degreeC == 2) {
            ImageView arrowUpC = this.arrowUpC;
            if (arrowUpC != null) arrowUpC.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivCUp");
                throw null;
            }
        } else {
            ImageView arrowUpC = this.arrowUpC;
            if (arrowUpC != null) arrowUpC.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivCUp");
                throw null;
            }
        }

        if (this.degreeD == 2) {
            ImageView arrowUpD = this.arrowUpD;
            if (arrowUpD != null) arrowUpD.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivDUp");
                throw null;
            }
        } else {
            ImageView arrowUpD = this.arrowUpD;
            if (arrowUpD != null) arrowUpD.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivDUp");
                throw null;
            }
        }

        if (this.degreeE == 2) {
            ImageView arrowUpE = this.arrowUpE;
            if (arrowUpE != null) arrowUpE.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivEUp");
                throw null;
            }
        } else {
            ImageView arrowUpE = this.arrowUpE;
            if (arrowUpE != null) arrowUpE.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivEUp");
                throw null;
            }
        }

        if (this.degreeF == 2) {
            ImageView arrowUpF = this.arrowUpF;
            if (arrowUpF != null) arrowUpF.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivFUp");
                throw null;
            }
        } else {
            ImageView arrowUpF = this.arrowUpF;
            if (arrowUpF != null) arrowUpF.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivFUp");
                throw null;
            }
        }

        if (this.degreeG == 2) {
            ImageView arrowUpG = this.arrowUpG;
            if (arrowUpG != null) arrowUpG.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivGUp");
                throw null;
            }
        } else {
            ImageView arrowUpG = this.arrowUpG;
            if (arrowUpG != null) arrowUpG.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivGUp");
                throw null;
            }
        }

        // Down arrows test the lower bound -2 in the same way.
        if (this.degreeA == -2) {
            ImageView arrowDownA = this.arrowDownA;
            if (arrowDownA != null) arrowDownA.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivADown");
                throw null;
            }
        } else {
            ImageView arrowDownA = this.arrowDownA;
            if (arrowDownA != null) arrowDownA.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivADown");
                throw null;
            }
        }

        if (this.degreeB == -2) {
            ImageView arrowDownB = this.arrowDownB;
            if (arrowDownB != null) arrowDownB.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivBDown");
                throw null;
            }
        } else {
            ImageView arrowDownB = this.arrowDownB;
            if (arrowDownB != null) arrowDownB.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivBDown");
                throw null;
            }
        }

        if (this.degreeC == -2) {
            ImageView arrowDownC = this.arrowDownC;
            if (arrowDownC != null) arrowDownC.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivCDown");
                throw null;
            }
        } else {
            ImageView arrowDownC = this.arrowDownC;
            if (arrowDownC != null) arrowDownC.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivCDown");
                throw null;
            }
        }

        if (this.degreeD == -2) {
            ImageView arrowDownD = this.arrowDownD;
            if (arrowDownD != null) arrowDownD.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivDDown");
                throw null;
            }
        } else {
            ImageView arrowDownD = this.arrowDownD;
            if (arrowDownD != null) arrowDownD.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivDDown");
                throw null;
            }
        }

        if (this.degreeE == -2) {
            ImageView arrowDownE = this.arrowDownE;
            if (arrowDownE != null) arrowDownE.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivEDown");
                throw null;
            }
        } else {
            ImageView arrowDownE = this.arrowDownE;
            if (arrowDownE != null) arrowDownE.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivEDown");
                throw null;
            }
        }

        if (this.degreeF == -2) {
            ImageView arrowDownF = this.arrowDownF;
            if (arrowDownF != null) arrowDownF.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivFDown");
                throw null;
            }
        } else {
            ImageView arrowDownF = this.arrowDownF;
            if (arrowDownF != null) arrowDownF.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivFDown");
                throw null;
            }
        }

        if (this.degreeG == -2) {
            ImageView arrowDownG = this.arrowDownG;
            if (arrowDownG != null) arrowDownG.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivGDown");
                throw null;
            }
        } else {
            ImageView arrowDownG = this.arrowDownG;
            if (arrowDownG != null) arrowDownG.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivGDown");
                throw null;
            }
        }
    }

    /**
     * index must lie within 0 to map size minus 1, or elementAt throws, and keySig must already be
     * set.
     */
    public final void showKeySig(int index) {
        TextView valuesText = this.valuesText;
        if (valuesText != null) {
            // Shows the map value at index, taken in the same iteration order indexOfKeySig uses
            // for the keys.
            valuesText.setText((CharSequence) CollectionsKt.elementAt(KeySig.Companion.getMap().values(), index));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvValues");
            throw null;
        }

        // Only a change of preset replaces keySig. Calling again with keySig's own index keeps the
        // current object and any codes recalcSigs wrote.
        if (index != indexOfKeySig(this.keySig)) {
            this.keySig = new KeySig(((Number) CollectionsKt.elementAt(KeySig.Companion.getMap().keySet(), index)).intValue());
        }

        float dimmed = 0.5f, full = 1.0f;

        // Prev is dimmed at the first preset and next at the last; with a one-entry map both are
        // dimmed.
        if (index == 0) {
            ImageView prevButton = this.prevButton;
            if (prevButton != null) prevButton.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivPrev");
                throw null;
            }
        } else {
            ImageView prevButton = this.prevButton;
            if (prevButton != null) prevButton.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivPrev");
                throw null;
            }
        }

        if (index == KeySig.Companion.getMap().size() - 1) {
            ImageView nextButton = this.nextButton;
            if (nextButton != null) nextButton.setAlpha(dimmed);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivNext");
                throw null;
            }
        } else {
            ImageView nextButton = this.nextButton;
            if (nextButton != null) nextButton.setAlpha(full);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("ivNext");
                throw null;
            }
        }

        // Type 115 shows the custom row with offset 0 and loads the degrees. Any other type hides
        // the row and uses offset 120.
        PopupController popupController = (PopupController) this.controller;
        if (this.keySig.getType() == 115) {
            LinearLayout customLayout = this.customLayout;
            if (customLayout != null) customLayout.setVisibility(View.VISIBLE);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("llCustom");
                throw null;
            }

            popupController.setOffset(0);
            // Reads F from slot 1 through G from slot 7, the order recalcSigs writes. Showing and
            // then saving unchanged degrees therefore returns codes 0 to 4 as they were.
            this.degreeF = fromSigCode(this.keySig.getSigs()[1]);
            this.degreeE = fromSigCode(this.keySig.getSigs()[2]);
            this.degreeD = fromSigCode(this.keySig.getSigs()[3]);
            this.degreeC = fromSigCode(this.keySig.getSigs()[4]);
            this.degreeB = fromSigCode(this.keySig.getSigs()[5]);
            this.degreeA = fromSigCode(this.keySig.getSigs()[6]);
            this.degreeG = fromSigCode(this.keySig.getSigs()[7]);

            // Only the labels refresh here; keySig is not rebuilt, so its dist values stay as
            // loaded.
            updateLabels();
        } else {
            LinearLayout customLayout = this.customLayout;
            if (customLayout != null) customLayout.setVisibility(View.GONE);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("llCustom");
                throw null;
            }

            // The degree fields keep their last values while the row is hidden.
            popupController.setOffset(120);
        }
    }
}
