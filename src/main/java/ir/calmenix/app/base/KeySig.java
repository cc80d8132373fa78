/*
 * Models a key signature as a type code plus two parallel int arrays of NUM_OF_SIGS slots: sigs
 * holds one SIG_ accidental code per slot, and dist holds one int per slot. The type constructor
 * fills sigs from a fixed table of major keys and named modes. The setters and the live arrays
 * returned by the getters allow later edits. getCopy rebuilds from the type and then replaces both
 * arrays with clones, so those edits carry into the copy. A static LinkedHashMap, reached through
 * the Companion instance, maps each KS_ code to a display name in a fixed listing order.
 */
package ir.calmenix.app.base;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeySig {

    public static final int SIG_NULL = 0;
    public static final int SIG_FLAT = 1;
    public static final int SIG_SHARP = 2;
    public static final int SIG_CORON = 3;
    public static final int SIG_SORI = 4;
    /**
     * Length of both arrays, not a SIG_ code; the constructors' loops use the literal 11, so the
     * two values must change together.
     */
    public static final int NUM_OF_SIGS = 11;

    /**
     * Key type codes run from 100 to 122, a range apart from the SIG_ codes; KS_CUSTOM is 115,
     * which puts it numerically between KS_Cb_MAJ and KS_SHUR.
     */
    public static final int KS_C_MAJ = 100;
    public static final int KS_G_MAJ = 101;
    public static final int KS_D_MAJ = 102;
    public static final int KS_A_MAJ = 103;
    public static final int KS_E_MAJ = 104;
    public static final int KS_B_MAJ = 105;
    public static final int KS_Fs_MAJ = 106;
    public static final int KS_Cs_MAJ = 107;
    public static final int KS_F_MAJ = 108;
    public static final int KS_Bb_MAJ = 109;
    public static final int KS_Eb_MAJ = 110;
    public static final int KS_Ab_MAJ = 111;
    public static final int KS_Db_MAJ = 112;
    public static final int KS_Gb_MAJ = 113;
    public static final int KS_Cb_MAJ = 114;
    public static final int KS_SHUR = 116;
    public static final int KS_NAVA = 117;
    public static final int KS_SEGAH = 118;
    public static final int KS_CHARGAH = 119;
    public static final int KS_HOMAYUN = 120;
    public static final int KS_MAHUR = 121;
    public static final int KS_RAST = 122;
    public static final int KS_CUSTOM = 115;

    public static final Companion Companion = new Companion();

    private int type;
    private int[] sigs;
    /**
     * One int per slot; both constructors zero it and no key type writes any other value, so only
     * setDist or writes through getDist change it.
     */
    private int[] dist;

    /**
     * Yields the same slots as new KeySig(KS_C_MAJ), because KS_C_MAJ has no case in the type
     * switch.
     */
    public KeySig() {
        type = KS_C_MAJ;
        sigs = new int[NUM_OF_SIGS];
        dist = new int[NUM_OF_SIGS];

        for (int i=0 ; i<11 ; i++) {
            sigs[i] = SIG_NULL;
            dist[i] = 0;
        }
    }

    public KeySig(int type) {
        this.type = type;
        sigs = new int[NUM_OF_SIGS];
        dist = new int[NUM_OF_SIGS];

        for (int i=0 ; i<11 ; i++) {
            sigs[i] = SIG_NULL;
            dist[i] = 0;
        }

        // Sharp keys add slots in the order 1, 4, 0, 3, 6, 2, 5 and flat keys in the order 5, 2,
        // 6, 3, 7, 4, 8. Each key keeps the slots of the key before it and adds one more; for
        // example, KS_E_MAJ marks slots 1, 4, 0 and 3 with SIG_SHARP.
        switch (type) {

            case KS_G_MAJ:
                sigs[1] = SIG_SHARP;
                break;

            case KS_D_MAJ:
                sigs[1] = SIG_SHARP;
                sigs[4] = SIG_SHARP;
                break;

            case KS_A_MAJ:
                sigs[1] = SIG_SHARP;
                sigs[4] = SIG_SHARP;
                sigs[0] = SIG_SHARP;
                break;

            case KS_E_MAJ:
                sigs[1] = SIG_SHARP;
                sigs[4] = SIG_SHARP;
                sigs[0] = SIG_SHARP;
                sigs[3] = SIG_SHARP;
                break;

            case KS_B_MAJ:
                sigs[1] = SIG_SHARP;
                sigs[4] = SIG_SHARP;
                sigs[0] = SIG_SHARP;
                sigs[3] = SIG_SHARP;
                sigs[6] = SIG_SHARP;
                break;

            case KS_Fs_MAJ:
                sigs[1] = SIG_SHARP;
                sigs[4] = SIG_SHARP;
                sigs[0] = SIG_SHARP;
                sigs[3] = SIG_SHARP;
                sigs[6] = SIG_SHARP;
                sigs[2] = SIG_SHARP;
                break;

            case KS_Cs_MAJ:
                sigs[1] = SIG_SHARP;
                sigs[4] = SIG_SHARP;
                sigs[0] = SIG_SHARP;
                sigs[3] = SIG_SHARP;
                sigs[6] = SIG_SHARP;
                sigs[2] = SIG_SHARP;
                sigs[5] = SIG_SHARP;
                break;

            case KS_F_MAJ:
                sigs[5] = SIG_FLAT;
                break;

            case KS_Bb_MAJ:
                sigs[5] = SIG_FLAT;
                sigs[2] = SIG_FLAT;
                break;

            case KS_Eb_MAJ:
                sigs[5] = SIG_FLAT;
                sigs[2] = SIG_FLAT;
                sigs[6] = SIG_FLAT;
                break;

            case KS_Ab_MAJ:
                sigs[5] = SIG_FLAT;
                sigs[2] = SIG_FLAT;
                sigs[6] = SIG_FLAT;
                sigs[3] = SIG_FLAT;
                break;

            case KS_Db_MAJ:
                sigs[5] = SIG_FLAT;
                sigs[2] = SIG_FLAT;
                sigs[6] = SIG_FLAT;
                sigs[3] = SIG_FLAT;
                sigs[7] = SIG_FLAT;
                break;

            case KS_Gb_MAJ:
                sigs[5] = SIG_FLAT;
                sigs[2] = SIG_FLAT;
                sigs[6] = SIG_FLAT;
                sigs[3] = SIG_FLAT;
                sigs[7] = SIG_FLAT;
                sigs[4] = SIG_FLAT;
                break;

            case KS_Cb_MAJ:
                sigs[5] = SIG_FLAT;
                sigs[2] = SIG_FLAT;
                sigs[6] = SIG_FLAT;
                sigs[3] = SIG_FLAT;
                sigs[7] = SIG_FLAT;
                sigs[4] = SIG_FLAT;
                sigs[8] = SIG_FLAT;
                break;

            // Mode keys mix SIG_FLAT and SIG_CORON. KS_SEGAH is the only case that reaches slot 9,
            // and KS_RAST gives the same slots as KS_F_MAJ.
            case KS_SHUR:
                sigs[2] = SIG_FLAT;
                sigs[5] = SIG_FLAT;
                sigs[6] = SIG_CORON;
                break;

            case KS_NAVA:
                sigs[2] = SIG_CORON;
                sigs[5] = SIG_FLAT;
                break;

            case KS_SEGAH:
                sigs[2] = SIG_FLAT;
                sigs[5] = SIG_FLAT;
                sigs[3] = SIG_CORON;
                sigs[6] = SIG_CORON;
                sigs[9] = SIG_CORON;
                break;

            case KS_CHARGAH:
                sigs[3] = SIG_CORON;
                sigs[6] = SIG_CORON;
                break;

            case KS_HOMAYUN:
                sigs[2] = SIG_CORON;
                sigs[6] = SIG_CORON;
                break;

            case KS_RAST:
                sigs[5] = SIG_FLAT;
                break;

            case 115: //KS_CUSTOM
                break;

            // KS_C_MAJ, KS_MAHUR and any other code without a case leave every slot at SIG_NULL.
            default:
                break;
        }
    }

    /**
     * Copies the type and both arrays, so slots changed through setSigs, setDist or the returned
     * arrays are carried over into independent arrays.
     */
    public KeySig getCopy() {
        KeySig copy = new KeySig(type);
        copy.sigs = sigs == null ? null : sigs.clone();
        copy.dist = dist == null ? null : dist.clone();
        return copy;
    }

    /**
     * Returns the internal array itself, so writes through it change this object and anything else
     * sharing the same array.
     */
    public int[] getDist() {
        return dist;
    }

    public int[] getSigs() {
        return sigs;
    }

    public int getType() {
        return type;
    }

    public void setDist(int[] dist) {
        this.dist = dist;
    }

    /**
     * Stores the given reference as is, whatever its length; getCopy carries a null array over as
     * null.
     */
    public void setSigs(int[] sigs) {
        this.sigs = sigs;
    }

    /**
     * Changes only the code and does not rebuild sigs, so calling setType(KS_G_MAJ) on a C major
     * object leaves slot 1 at SIG_NULL.
     */
    public void setType(int type) {
        this.type = type;
    }

    // display names of the key signatures, in insertion order
    private static final Map<Integer, String> map = new LinkedHashMap<>();

    static {
        // Flat keys come first, from most flats to fewest, then C, then sharp keys from fewest to
        // most, then the mode types, with Custom last; iterating the map returns this order.
        map.put(KS_Cb_MAJ, "Cb (G#m)");
        map.put(KS_Gb_MAJ, "Gb (Ebm)");
        map.put(KS_Db_MAJ, "Db (Bbm)");
        map.put(KS_Ab_MAJ, "Ab (Fm)");
        map.put(KS_Eb_MAJ, "Eb (Cm)");
        map.put(KS_Bb_MAJ, "Bb (Gm)");
        map.put(KS_F_MAJ, "F (Dm)");
        map.put(KS_C_MAJ, "C (Am)");
        map.put(KS_G_MAJ, "G (Em)");
        map.put(KS_D_MAJ, "D (Bm)");
        map.put(KS_A_MAJ, "A (F#m)");
        map.put(KS_E_MAJ, "E (C#m)");
        map.put(KS_B_MAJ, "B (G#m)");
        map.put(KS_Fs_MAJ, "F# (Ebm)");
        map.put(KS_Cs_MAJ, "C# (Bbm)");

        map.put(KS_SHUR, "Shur");
        map.put(KS_NAVA, "Nava");
        map.put(KS_SEGAH, "Segah");
        map.put(KS_CHARGAH, "Chargah");
        map.put(KS_HOMAYUN, "Homayun");
        map.put(KS_MAHUR, "Mahur");
        map.put(KS_RAST, "Rast");

        map.put(KS_CUSTOM, "Custom");
    }

    /**
     * getMap returns the shared static map itself, so a put or remove by any caller changes the
     * names every caller sees.
     */
    public static final class Companion {

        private Companion() {}

        public Map<Integer, String> getMap() {
            return KeySig.map;
        }
    }
}
