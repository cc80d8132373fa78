/*
 * Wraps one articulation type code with a getter, a setter, a copy method and an empty Companion.
 */
package ir.calmenix.app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Articulation {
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

    public final static int TYPE_NULL = 0, TYPE_STACCATO = 1, TYPE_ACCENT = 2, TYPE_FERMATA = 3, TYPE_SPICCATO = 4
            ;

    // endregion CONSTANTS - -

    // region PROPERTIES - -

    private int type;
    public final int getType() {
        int result = this.type;

        return result;
    }
    /**
     * Accepts any int; the TYPE_ constants span only 0 to 4, and nothing enforces them.
     */
    public final void setType(int value) {
        this.type = value;
    }

    // endregion PROPERTIES - -

    // region METHODS - -

    public final Articulation getCopy() {
        // The copy is a new object built from the type alone.
        int copiedType = this.type;

        Articulation copy = new Articulation(copiedType);

        return copy;
    }

    // endregion METHODS - -

    // region CONSTRUCTORS - -

    public Articulation() {
        // A default articulation has type 0, which is TYPE_NULL.
        super();

        this.type = 0;

    }
    public Articulation(int initType) {
        super();

        this.type = initType;

    }
    // endregion CONSTRUCTORS - -
}
