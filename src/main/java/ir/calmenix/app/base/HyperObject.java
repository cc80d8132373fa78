/*
 * Describes an item by a type code (repeat, volta, da capo, fine or letter constants), a position
 * code and a letter string, with a copy method that rebuilds the object from all three.
 */
package ir.calmenix.app.base;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HyperObject {
    // region NESTED_TYPES - -

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
    // endregion NESTED_TYPES - -

    public static final Companion Companion = new Companion(null);

    // region CONSTANTS - -

    public final static int TYPE_NULL = 0, TYPE_REPEAT = 1, TYPE_VOLTA1 = 2, TYPE_VOLTA2 = 3, TYPE_DA_CAPO = 4, TYPE_DA_CAPO_AF = 5, TYPE_FINE = 6,
        TYPE_LETTER = 7;

    /**
     * Position codes start at 100, so they never overlap the type codes 0 to 7; POS_NULL is the
     * default position.
     */
    public final static int POS_NULL = 100, POS_START = 101, POS_END = 102;

    // endregion CONSTANTS - -

    // region PROPERTIES - -

    private int type;
    public final int getType() {
        int result = this.type;

        return result;
    }
    /**
     * Like setPosition, this takes any int without checking it against the constants.
     */
    public final void setType(int value) {
        this.type = value;
    }

    // endregion PROPERTIES - -

    // region PROPERTIES - -

    private int position;
    public final int getPosition() {
        int result = this.position;

        return result;
    }
    public final void setPosition(int value) {
        this.position = value;
    }

    // endregion PROPERTIES - -

    // region PROPERTIES - -

    private String letter;
    public final String getLetter() {
        String result = this.letter;

        return result;
    }
    public final void setLetter(String value) {
        // Null is rejected, so letter is never null; the constructors that take no letter use an
        // empty string.
        Intrinsics.checkNotNullParameter(value, "<set-?>");

        this.letter = value;
    }

    // endregion PROPERTIES - -

    // region METHODS - -

    public final HyperObject getCopy() {
        int copiedType = this.type;
        int copiedPosition = this.position;
        // The letter reference goes straight to the three-argument constructor, which checks it
        // for null again.
        String copiedLetter = this.letter;

        HyperObject copy = new HyperObject(copiedType, copiedPosition, copiedLetter);

        return copy;
    }

    // endregion METHODS - -

    // region CONSTRUCTORS - -

    public HyperObject() {
        super();

        this.type = 0;
        // The defaults are TYPE_NULL, POS_NULL (100) and an empty letter.
        this.position = 100;
        this.letter = "";

    }
    public HyperObject(int initType, int initPosition) {
        super();

        this.type = initType;
        this.position = initPosition;
        // Only the three-argument form sets a letter, so here it stays empty; for example, new
        // HyperObject(TYPE_REPEAT, POS_START) gives type 1, position 101 and an empty letter.
        this.letter = "";

    }
    public HyperObject(int initType, int initPosition, String initLetter) {
        super();

        Intrinsics.checkNotNullParameter(initLetter, "letter");

        this.type = initType;
        this.position = initPosition;
        this.letter = initLetter;

    }
    // endregion CONSTRUCTORS - -
}
