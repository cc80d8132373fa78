/*
 * Checks the horizontal box TimeSigGlyphs(2f) gives a time signature: "3/4" spans 30 to 90, the
 * two-digit numerator of "12/8" widens it to 0 to 106, and a value with no "/" throws
 * ArrayIndexOutOfBoundsException.
 */
package app.timesig.glyph;

import static org.junit.Assert.assertEquals;

import ir.calmenix.app.base.TimeSig;

import org.junit.Test;

/** The time signature box splits the value at "/" (W1.StringHelper, Kotlin's split). */
public class TimeSigGlyphsTest {

    @Test
    public void singleDigitSignaturesGetTheNarrowBoxAndTwoDigitOnesTheWide() {
        TimeSigGlyphs glyphs = new TimeSigGlyphs(2f);
        BoundsRect narrow = glyphs.glyphBoxH(new TimeSig("3/4"));
        assertEquals(30f, narrow.left, 0f);
        assertEquals(90f, narrow.right, 0f);
        BoundsRect wide = glyphs.glyphBoxH(new TimeSig("12/8"));
        assertEquals(0f, wide.left, 0f);
        assertEquals(106f, wide.right, 0f);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void aValueWithoutSlashHasNoDenominator() {
        // With no "/" the split yields one part, and the denominator's index lies past it.
        new TimeSigGlyphs(1f).glyphBoxH(new TimeSig("4"));
    }
}
