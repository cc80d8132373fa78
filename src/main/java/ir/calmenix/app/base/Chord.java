/*
 * Holds one non-null text string and returns new Chord objects built from it.
 */
package ir.calmenix.app.base;

import kotlin.jvm.internal.Intrinsics;


public final class Chord {
    // region PROPERTIES - -

    private String text;
    public final String getText() {
        String result = this.text;

        return result;
    }
    public final void setText(String value) {
        // A null value throws here, so text is never null after construction or after this setter.
        Intrinsics.checkNotNullParameter(value, "<set-?>");

        this.text = value;
    }

    // endregion PROPERTIES - -

    // region METHODS - -

    public final Chord getCopy() {
        String sourceText = this.text;

        // substring(0) yields a string equal to the original, and the result is checked for null
        // before the new Chord is built.
        String textCopy = sourceText.substring(0);
        Intrinsics.checkNotNullExpressionValue(textCopy, "substring(...)");
        String copiedText = textCopy;

        Chord copy = new Chord(copiedText);

        return copy;
    }

    // endregion METHODS - -

    // region CONSTRUCTORS - -

    public Chord() {
        super();

        // A default chord has empty text rather than null.
        this.text = "";

    }
    public Chord(String initText) {
        super();

        Intrinsics.checkNotNullParameter(initText, "text");

        this.text = initText;

    }
    // endregion CONSTRUCTORS - -
}
