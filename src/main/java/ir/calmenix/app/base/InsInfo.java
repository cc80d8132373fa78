/*
 * Holds a main name, a base name that can be null, a clef code (CLEF_G, CLEF_F or CLEF_C) and an
 * octOffset value; getCopy duplicates all four and can shift octOffset on the way.
 */
package ir.calmenix.app.base;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InsInfo {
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

    public final static int CLEF_G = 1, CLEF_F = 2, CLEF_C = 3
            ;

    // endregion CONSTANTS - -

    // region PROPERTIES - -

    private String mainName;
    public final String getMainName() {
        String result = this.mainName;

        return result;
    }
    /**
     * mainName rejects null, unlike baseName below, whose setter stores null as given.
     */
    public final void setMainName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");

        this.mainName = value;
    }

    // endregion PROPERTIES - -

    // region PROPERTIES - -

    private String baseName;
    public final String getBaseName() {
        String result = this.baseName;

        return result;
    }
    public final void setBaseName(String value) {
        this.baseName = value;
    }

    // endregion PROPERTIES - -

    // region PROPERTIES - -

    private int clef;
    public final int getClef() {
        int result = this.clef;

        return result;
    }
    /**
     * Any int is stored; CLEF_G, CLEF_F and CLEF_C are 1, 2 and 3, but nothing enforces them.
     */
    public final void setClef(int value) {
        this.clef = value;
    }

    // endregion PROPERTIES - -

    // region PROPERTIES - -

    private int octOffset;
    public final int getOctOffset() {
        int result = this.octOffset;

        return result;
    }
    public final void setOctOffset(int value) {
        this.octOffset = value;
    }

    // endregion PROPERTIES - -

    // region METHODS - -

    public final InsInfo getCopy() {
        // Delegates with octAdd 0, so the copy keeps the same octOffset.
        InsInfo result = getCopy(0);

        return result;
    }
    // Copies this info with its octave offset shifted by octAdd
    public final InsInfo getCopy(int octAdd) {
        // The copy starts from the default constructor, then every field is overwritten, so none
        // of the defaults survive.
        InsInfo copy = new InsInfo();

        String copiedMainName = this.mainName;

        copy.mainName = copiedMainName;
        String copiedBaseName = this.baseName;

        copy.baseName = copiedBaseName;
        int copiedClef = this.clef;

        copy.clef = copiedClef;
        // The offset is added rather than replaced: octOffset 1 with octAdd -2 gives a copy with
        // octOffset -1.
        int shiftedOctOffset = octAdd + this.octOffset;

        copy.octOffset = shiftedOctOffset;
        InsInfo result = copy;

        return result;
    }

    // endregion METHODS - -

    // region CONSTRUCTORS - -

    public InsInfo() {
        super();

        // The defaults are empty names, clef 1 (CLEF_G) and octOffset 0.
        this.mainName = "";
        this.baseName = "";
        this.clef = 1;
        this.octOffset = 0;

    }
    /**
     * baseName is not assigned here, so it stays null, and getCopy then copies that null.
     */
    public InsInfo(String initMainName, int initClef) {
        super();

        Intrinsics.checkNotNullParameter(initMainName, "mainName");

        this.mainName = initMainName;
        this.clef = initClef;
        this.octOffset = 0;

    }
    /**
     * initBaseName is not null-checked, so a null is stored as given.
     */
    public InsInfo(String initMainName, String initBaseName, int initClef) {
        super();

        Intrinsics.checkNotNullParameter(initMainName, "mainName");

        this.mainName = initMainName;
        this.baseName = initBaseName;
        this.clef = initClef;
        this.octOffset = 0;

    }
    // endregion CONSTRUCTORS - -
}
