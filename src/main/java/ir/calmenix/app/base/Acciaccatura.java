/*
 * Holds an accidental code and a dist value in a MusicObject subclass, with getters, setters and a
 * method that returns a new object with the same two values.
 */
package ir.calmenix.app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Acciaccatura
        extends MusicObject {
    // region NESTED_TYPES - -

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only forwards to the private one, and
         * the class keeps a single Companion instance in a static field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
    // endregion NESTED_TYPES - -

    public static final Companion Companion = new Companion(null);

    // region CONSTANTS - -

    public final static int ACC_NULL = 0, ACC_NATURAL = 1, ACC_SHARP = 2, ACC_FLAT = 3, ACC_DSHARP = 4, ACC_DFLAT = 5, ACC_CORON = 6, ACC_SORI = 7
            ;

    // endregion CONSTANTS - -

    // region PROPERTIES - -

    private int accidental;
    public final int getAccidental() {
        int result = this.accidental;

        return result;
    }
    /**
     * Stores any int; nothing checks the value against the ACC_ constants 0 to 7.
     */
    public final void setAccidental(int value) {
        this.accidental = value;
    }

    // endregion PROPERTIES - -

    // region PROPERTIES - -

    private int dist;
    public final int getDist() {
        int result = this.dist;

        return result;
    }
    public final void setDist(int value) {
        this.dist = value;
    }

    // endregion PROPERTIES - -

    // region METHODS - -

    public final Acciaccatura getCopy() {
        // Only the two fields declared in this class reach the copy, through the two-argument
        // constructor.
        int copiedAccidental = this.accidental;
        int copiedDist = this.dist;

        Acciaccatura copy = new Acciaccatura(copiedAccidental, copiedDist);

        return copy;
    }

    // endregion METHODS - -

    // region CONSTRUCTORS - -

    public Acciaccatura() {
        // Leaves accidental at ACC_NULL (0) and dist at 0.
        super();

        this.dist = 0;
        this.accidental = 0;

    }
    /**
     * dist starts at 0 whatever accidental is given.
     */
    public Acciaccatura(int initAccidental) {
        super();

        this.dist = 0;
        this.accidental = initAccidental;

    }
    public Acciaccatura(int initAccidental, int initDist) {
        super();

        this.dist = initDist;
        this.accidental = initAccidental;

    }
    // endregion CONSTRUCTORS - -
}
