/*
 * Computes bounding boxes for score glyphs as fixed offsets from a zero origin, each multiplied by
 * the scale in effect when the method is called. The constructor and setScale set scale and derive
 * staffGap (20 units) and staffWidth (200 units) from it, and glyphPartR is the only method that
 * reads those two. The glyphBox and glyphPart methods hold the raw numbers: some take an index
 * that picks one of a set of boxes, and parts S to Y also take an unscaled position. The named
 * methods further down, such as sharpBounds or symbolBounds114, only forward to those methods, so
 * several names share one box. Each call builds a new BoundsRect, so a box returned earlier does
 * not follow a later scale change.
 */
package app.timesig.glyph;

import W1.StringHelper;

import ir.calmenix.app.base.TimeSig;

/**
 * Bounding boxes of score glyphs, scaled by the current drawing scale.
 */
public final class TimeSigGlyphs {
    /**
     * Multiplier applied to every glyph offset. It is public, so assigning it directly leaves
     * staffGap and staffWidth at values derived from the old scale; setScale keeps all three in
     * step.
     */
    public float scale;
    /**
     * Twenty units of scale. glyphPartR uses four of these for its bottom edge, which is 80 at
     * scale 1.
     */
    public float staffGap;
    /**
     * Two hundred units of scale. It is read only in glyphPartR, where it is multiplied by zero
     * and so adds nothing to the box.
     */
    public float staffWidth;

    /**
     * Uses the same derivation as setScale: at f = 1.5, staffGap becomes 30 and staffWidth 300.
     */
    public TimeSigGlyphs(float f) {
        this.scale = f;
        this.staffGap = 20.0f * f;
        this.staffWidth = 200.0f * f;
    }

    /**
     * A fixed box running from -42 to +5 scaled units on y and 16 units wide; at scale 2 the four
     * edges are 0, -84, 32, 10.
     */
    public final BoundsRect glyphBoxA() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 42) * this.scale), 0.0f + (((float) 16) * this.scale), 0.0f + (((float) 5) * this.scale));
    }

    public final BoundsRect glyphBoxB() {
        return new BoundsRect(0.0f + (((float) 3) * this.scale), 0.0f - (((float) 39) * this.scale), 0.0f + (((float) 51) * this.scale), 0.0f - (((float) 1) * this.scale));
    }

    /**
     * Only n of 1 or 2 yields a sized box. Any other value, including 0 or a negative, returns the
     * no-argument BoundsRect created first. The two ifs cannot both match, so their order does not
     * matter.
     */
    public final BoundsRect glyphBoxC(int n) {
        BoundsRect boundsRect = new BoundsRect();
        if (n == 1) {
            boundsRect = new BoundsRect(0.0f + (((float) 26) * this.scale), 0.0f - (((float) 37) * this.scale), 0.0f + (((float) 49) * this.scale), 0.0f - (((float) 18) * this.scale));
        }
        if (n == 2) {
            boundsRect = new BoundsRect(0.0f + (((float) 2) * this.scale), 0.0f - (((float) 38) * this.scale), 0.0f + (((float) 25) * this.scale), 0.0f - (((float) 20) * this.scale));
        }
        return boundsRect;
    }

    public final BoundsRect glyphBoxD() {
        return new BoundsRect(0.0f + (((float) 15) * this.scale), 0.0f - (((float) 42) * this.scale), 0.0f + (((float) 43) * this.scale), 0.0f - (((float) 3) * this.scale));
    }

    public final BoundsRect glyphBoxE() {
        return new BoundsRect(0.0f - (((float) 3) * this.scale), 0.0f - (((float) 24) * this.scale), 0.0f + (((float) 7) * this.scale), 0.0f - (((float) 7) * this.scale));
    }

    public final BoundsRect glyphBoxF() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 28) * this.scale), 0.0f + (((float) 8) * this.scale), 0.0f - (((float) 20) * this.scale));
    }

    /**
     * Picks one of eight boxes for n from 1 to 8 and falls back to the no-argument BoundsRect for
     * any other n. For n of 2, 3, 4, 6 and 7 the bottom edge is positive (up to +12 for n = 4), so
     * the box reaches past the origin on y.
     */
    public final BoundsRect glyphBoxG(int n) {
        BoundsRect boundsRect = new BoundsRect();
        if (n == 1) {
            boundsRect = new BoundsRect(0.0f + (((float) 31) * this.scale), 0.0f - (((float) 63) * this.scale), 0.0f + (((float) 50) * this.scale), 0.0f - (((float) 6) * this.scale));
        }
        if (n == 2) {
            boundsRect = new BoundsRect(0.0f + (((float) 31) * this.scale), 0.0f - (((float) 61) * this.scale), 0.0f + (((float) 62) * this.scale), 0.0f + (((float) 3) * this.scale));
        }
        if (n == 3) {
            boundsRect = new BoundsRect(0.0f + (((float) 30) * this.scale), 0.0f - (((float) 68) * this.scale), 0.0f + (((float) 61) * this.scale), 0.0f + (((float) 9) * this.scale));
        }
        if (n == 4) {
            boundsRect = new BoundsRect(0.0f + (((float) 27) * this.scale), 0.0f - (((float) 63) * this.scale), 0.0f + (((float) 50) * this.scale), 0.0f + (((float) 12) * this.scale));
        }
        if (n == 5) {
            boundsRect = new BoundsRect(0.0f + (((float) 27) * this.scale), 0.0f - (((float) 58) * this.scale), 0.0f + (((float) 47) * this.scale), 0.0f - (((float) 0) * this.scale));
        }
        if (n == 6) {
            boundsRect = new BoundsRect(0.0f + (((float) 27) * this.scale), 0.0f - (((float) 55) * this.scale), 0.0f + (((float) 49) * this.scale), 0.0f + (((float) 2) * this.scale));
        }
        if (n == 7) {
            boundsRect = new BoundsRect(0.0f + (((float) 25) * this.scale), 0.0f - (((float) 54) * this.scale), 0.0f + (((float) 46) * this.scale), 0.0f + (((float) 3) * this.scale));
        }
        if (n == 8) {
            boundsRect = new BoundsRect(0.0f + (((float) 27) * this.scale), 0.0f - (((float) 60) * this.scale), 0.0f + (((float) 48) * this.scale), 0.0f + (((float) 0) * this.scale));
        }
        return boundsRect;
    }

    public final BoundsRect glyphBoxH(TimeSig timeSig) {
        BoundsRect boundsRect = new BoundsRect();
        // Splits the value on "/" and reads the first two pieces. If the value yields only one
        // piece, the read of arrstring[1] throws ArrayIndexOutOfBoundsException.
        String[] arrstring = (String[])StringHelper.split(timeSig.getValue(), new String[]{"/"}).toArray(new String[0]);
        // single-digit numerator and denominator use the narrower box
        if (arrstring[0].length() <= 1 && arrstring[1].length() <= 1) {
            // For "3/4" both pieces have one character, giving the box 15, -20, 45, 58 at scale 1.
            // An empty piece has length 0 and also counts as narrow.
            boundsRect.left = 0.0f + 15.0f * this.scale;
            boundsRect.top = 0.0f - 20.0f * this.scale;
            boundsRect.right = 0.0f + 45.0f * this.scale;
            boundsRect.bottom = 0.0f + 58.0f * this.scale;
            return boundsRect;
        }
        // Reached when either piece has two or more characters, as with "12/8". The box then
        // starts at the origin and reaches 53 scaled units, while top and bottom match the narrow
        // case.
        boundsRect.left = 0.0f;
        boundsRect.top = 0.0f - 20.0f * this.scale;
        boundsRect.right = 0.0f + 53.0f * this.scale;
        boundsRect.bottom = 0.0f + 58.0f * this.scale;
        return boundsRect;
    }

    public final BoundsRect glyphBoxI(int n) {
        // Only the bottom depends on n, growing 11.25 scaled units for each step above 1: at scale
        // 1, n = 1 gives -7 and n = 3 gives 15.5. With n = 0 the bottom is -18.25, still below the
        // -21 top; from n = -1 on, the bottom lies above the top.
        return new BoundsRect(0.0f - 6.0f * this.scale, 0.0f - 21.0f * this.scale, 0.0f + 10.0f * this.scale, 0.0f + 11.25f * this.scale * (float)(n - 1) - 7.0f * this.scale);
    }

    public final BoundsRect glyphBoxJ() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 22) * this.scale), 0.0f + (((float) 30) * this.scale), 0.0f + (((float) 1) * this.scale));
    }

    /**
     * All three boxes share left 2 and right 38 and differ only in top and bottom. An n outside 1
     * to 3 returns the no-argument BoundsRect.
     */
    public final BoundsRect glyphBoxK(int n) {
        BoundsRect boundsRect = new BoundsRect();
        if (n == 1) {
            boundsRect = new BoundsRect(0.0f + (((float) 2) * this.scale), 0.0f - (((float) 25) * this.scale), 0.0f + (((float) 38) * this.scale), 0.0f - (((float) 7) * this.scale));
        }
        if (n == 2) {
            boundsRect = new BoundsRect(0.0f + (((float) 2) * this.scale), 0.0f - (((float) 28) * this.scale), 0.0f + (((float) 38) * this.scale), 0.0f - (((float) 4) * this.scale));
        }
        if (n == 3) {
            boundsRect = new BoundsRect(0.0f + (((float) 2) * this.scale), 0.0f - (((float) 25) * this.scale), 0.0f + (((float) 38) * this.scale), 0.0f - (((float) 8) * this.scale));
        }
        return boundsRect;
    }

    public final BoundsRect glyphBoxL() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 15) * this.scale), 0.0f + (((float) 37) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    /**
     * Rederives staffGap and staffWidth together with scale, so glyphPartR stays consistent with
     * the other boxes. Boxes already handed out keep their old numbers, since each is built at
     * call time.
     */
    public final void setScale(float f) {
        this.scale = f;
        this.staffGap = 20.0f * f;
        this.staffWidth = 200.0f * f;
    }

    public final BoundsRect glyphPartA() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 77) * this.scale), 0.0f + (((float) 43) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    public final BoundsRect glyphPartB() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 77) * this.scale), 0.0f + (((float) 44) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    /**
     * Holds the same numbers as glyphPartB. The two are separate literals, so editing one leaves
     * the other unchanged.
     */
    public final BoundsRect glyphPartC() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 77) * this.scale), 0.0f + (((float) 44) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    public final BoundsRect glyphPartD() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 26) * this.scale), 0.0f + (((float) 26) * this.scale), 0.0f - (((float) 10) * this.scale));
    }

    public final BoundsRect glyphPartE(int n) {
        // Only the bottom edge depends on n, moving by 19.5 scaled units per step: at scale 1, n =
        // 1 gives -5 and n = 2 gives 14.5. graceBounds and ornamentBounds both return this box.
        return new BoundsRect(0.0f + (((float) 3) * this.scale), 0.0f - (((float) 26) * this.scale), 0.0f + (((float) 13) * this.scale), 0.0f - (((float) 5) * this.scale) + 19.5f * this.scale * (float)(n - 1));
    }

    public final BoundsRect glyphPartF() {
        return new BoundsRect(0.0f + (((float) 23) * this.scale), 0.0f - (((float) 50) * this.scale), 0.0f + (((float) 47) * this.scale), 0.0f - (((float) 2) * this.scale));
    }

    public final BoundsRect glyphPartG() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 77) * this.scale), 0.0f + (((float) 25) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    public final BoundsRect glyphPartH() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 48) * this.scale), 0.0f + (((float) 35) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    public final BoundsRect glyphPartI() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 30) * this.scale), 0.0f + (((float) 20) * this.scale), 0.0f - (((float) 12) * this.scale));
    }

    public final BoundsRect glyphPartJ() {
        // Holds the same numbers as glyphBoxF, so staccatoBounds and dotBounds return equal boxes.
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 28) * this.scale), 0.0f + (((float) 8) * this.scale), 0.0f - (((float) 20) * this.scale));
    }

    public final BoundsRect glyphPartK(int n) {
        BoundsRect boundsRect = new BoundsRect();
        // The default label comes first but catches only values other than 1 to 8, which leave the
        // no-argument BoundsRect. Case 8 has no break, but it is the last label, so nothing
        // follows it.
        switch (n) {
            default: {
                break;
            }
            case 1: {
                // Cases 1 to 4 share a top of -13 and cases 5 to 8 a top of -20. All start at the
                // origin with bottom 9 and differ in width only; for example, case 1 at scale 2
                // spans 0 to 114 across. Cases 2 and 4, and cases 5 and 7, give equal boxes.
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 13) * this.scale), 0.0f + (((float) 57) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 2: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 13) * this.scale), 0.0f + (((float) 40) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 3: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 13) * this.scale), 0.0f + (((float) 22) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 4: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 13) * this.scale), 0.0f + (((float) 40) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 5: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 20) * this.scale), 0.0f + (((float) 42) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 6: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 20) * this.scale), 0.0f + (((float) 25) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 7: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 20) * this.scale), 0.0f + (((float) 42) * this.scale), 0.0f + (((float) 9) * this.scale));
                break;
            }
            case 8: {
                boundsRect = new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 20) * this.scale), 0.0f + (((float) 53) * this.scale), 0.0f + (((float) 9) * this.scale));
            }
        }
        return boundsRect;
    }

    public final BoundsRect glyphPartL() {
        return new BoundsRect(0.0f + (((float) 3) * this.scale), 0.0f - (((float) 24) * this.scale), 0.0f + (((float) 40) * this.scale), 0.0f - (((float) 4) * this.scale));
    }

    public final BoundsRect glyphPartM() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 48) * this.scale), 0.0f + (((float) 17) * this.scale), 0.0f - (((float) 1) * this.scale));
    }

    public final BoundsRect glyphPartN() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 19) * this.scale), 0.0f + (((float) 36) * this.scale), 0.0f + (((float) 4) * this.scale));
    }

    public final BoundsRect glyphPartO() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 77) * this.scale), 0.0f + (((float) 24) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    public final BoundsRect glyphPartP() {
        return new BoundsRect(0.0f + (((float) 0) * this.scale), 0.0f - (((float) 51) * this.scale), 0.0f + (((float) 14) * this.scale), 0.0f + (((float) 3) * this.scale));
    }

    public final BoundsRect glyphPartQ() {
        return new BoundsRect(0.0f + (((float) 1) * this.scale), 0.0f - (((float) 76) * this.scale), 0.0f + (((float) 42) * this.scale), 0.0f + (((float) 0) * this.scale));
    }

    public final BoundsRect glyphPartR() {
        // The bottom comes from staffGap rather than scale: staffWidth times zero plus four gaps.
        // At scale 1 this gives the box -5, 0, 33, 80. If scale was assigned without setScale, the
        // bottom still follows the old gap.
        return new BoundsRect(0.0f - 5.0f * this.scale, 0.0f + 0.0f * this.scale, 0.0f + 33.0f * this.scale, 0.0f * this.staffWidth + (0.0f + 4.0f * this.staffGap));
    }

    public final BoundsRect glyphPartS(float f, float f2) {
        // The offsets f and f2 are added as given, while the glyph numbers are scaled. At scale 2
        // with f = 100 and f2 = 50, the edges are 96, -68, 152, 42.
        return new BoundsRect(0.0f + f - (((float) 2) * this.scale), 0.0f + f2 - (((float) 59) * this.scale), 0.0f + (((float) 26) * this.scale) + f, 0.0f + f2 - (((float) 4) * this.scale));
    }

    public final BoundsRect glyphPartT(float f, float f2) {
        return new BoundsRect(0.0f + f - (((float) 6) * this.scale), 0.0f + f2 - (((float) 72) * this.scale), 0.0f + (((float) 27) * this.scale) + f, 0.0f + f2 + (((float) 3) * this.scale));
    }

    public final BoundsRect glyphPartU(float f, float f2) {
        // This is the tallest of the positioned boxes, spanning from f2 minus 80 scaled units to
        // f2 plus 18.
        return new BoundsRect(0.0f + f - (((float) 7) * this.scale), 0.0f + f2 - (((float) 80) * this.scale), 0.0f + (((float) 32) * this.scale) + f, 0.0f + f2 + (((float) 18) * this.scale));
    }

    public final BoundsRect glyphPartV(float f, float f2) {
        // At scale 1 with f = 10 and f2 = 0, this gives 10, -52, 30, 4.
        return new BoundsRect(0.0f + f + (((float) 0) * this.scale), 0.0f + f2 - (((float) 52) * this.scale), 0.0f + f + (((float) 20) * this.scale), 0.0f + f2 + (((float) 4) * this.scale));
    }

    public final BoundsRect glyphPartW(float f, float f2) {
        // At 55 scaled units across and 14 in height, this is a wide, flat box placed wholly on
        // the negative side of f2.
        return new BoundsRect(0.0f + f + (((float) 1) * this.scale), 0.0f + f2 - (((float) 27) * this.scale), 0.0f + f + (((float) 56) * this.scale), 0.0f + f2 - (((float) 13) * this.scale));
    }

    public final BoundsRect glyphPartX(float f, float f2) {
        return new BoundsRect(0.0f + f + (((float) 3) * this.scale), 0.0f + f2 - (((float) 48) * this.scale), 0.0f + (((float) 23) * this.scale) + f, 0.0f + f2 - (((float) 13) * this.scale));
    }

    public final BoundsRect glyphPartY(float f, float f2) {
        return new BoundsRect(0.0f + f + (((float) 0) * this.scale), 0.0f + f2 - (((float) 43) * this.scale), 0.0f + (((float) 56) * this.scale) + f, 0.0f + f2 - (((float) 28) * this.scale));
    }

    public final BoundsRect glyphPartZ() {
        // Shared by wholeHeadBounds, wholeNoteHeadBounds and symbolBounds100.
        return new BoundsRect(0.0f + (((float) 4) * this.scale), 0.0f - (((float) 35) * this.scale), 0.0f + (((float) 32) * this.scale), 0.0f - (((float) 17) * this.scale));
    }

    // The glyphs under the names the renderers use for them.

    public final BoundsRect timeSigBounds(TimeSig timeSig) {
        // Carries over the requirement of glyphBoxH that the value of timeSig split into at least
        // two pieces.
        return glyphBoxH(timeSig);
    }

    /** 1 = open head (half note), 2 = filled head. */
    public final BoundsRect headBounds(int n) {
        // Returns the same box as noteHeadBounds for each n, including the no-argument fallback
        // for n outside 1 and 2.
        return glyphBoxC(n);
    }

    public final BoundsRect noteHeadBounds(int n) {
        return glyphBoxC(n);
    }

    public final BoundsRect wholeHeadBounds() {
        return glyphPartZ();
    }

    public final BoundsRect wholeNoteHeadBounds() {
        return glyphPartZ();
    }

    /** Flags 1 to 4 on an up stem, 5 to 8 on a down stem. */
    public final BoundsRect flagBounds(int n) {
        // Any n outside 1 to 8 returns the no-argument BoundsRect from glyphBoxG.
        return glyphBoxG(n);
    }

    /**
     * Returns the same box as symbolBounds114, since both forward to glyphBoxA.
     */
    public final BoundsRect sharpBounds() {
        return glyphBoxA();
    }

    public final BoundsRect flatBounds() {
        return glyphPartM();
    }

    public final BoundsRect koronBounds() {
        return glyphPartF();
    }

    public final BoundsRect soriBounds() {
        // Returns the same box as symbolBounds119; koronBounds likewise matches symbolBounds120.
        return glyphBoxD();
    }

    public final BoundsRect naturalBounds() {
        return glyphPartP();
    }

    public final BoundsRect doubleSharpBounds() {
        return glyphPartI();
    }

    public final BoundsRect doubleFlatBounds() {
        return glyphPartH();
    }

    public final BoundsRect dotBounds() {
        return glyphPartJ();
    }

    /** Simile mark. */
    public final BoundsRect refBounds() {
        return glyphBoxB();
    }

    /** Dynamics 1 to 8: ppp to fff. */
    public final BoundsRect dynamicBounds(int level) {
        // A level outside 1 to 8 falls through to the default case of glyphPartK.
        return glyphPartK(level);
    }

    // Ornaments by Ornament type 1 to 6.

    public final BoundsRect mordentBounds() {
        return glyphBoxJ();
    }

    public final BoundsRect invertedMordentBounds() {
        return glyphBoxL();
    }

    public final BoundsRect turnBounds() {
        return glyphPartN();
    }

    public final BoundsRect tremoloBounds(int num) {
        // A num outside 1 to 3 gives the no-argument BoundsRect.
        return glyphBoxK(num);
    }

    public final BoundsRect trillBounds(int num) {
        // num sets how far down the box reaches, adding 11.25 scaled units for each step beyond 1.
        return glyphBoxI(num);
    }

    public final BoundsRect graceBounds(int n) {
        // Identical to ornamentBounds for every n; at scale 1 and n = 3 the bottom is 34.
        return glyphPartE(n);
    }

    public final BoundsRect ornamentBounds(int n) {
        return glyphPartE(n);
    }

    // Articulations by Articulation type 1 to 4.

    public final BoundsRect staccatoBounds() {
        return glyphBoxF();
    }

    public final BoundsRect accentBounds() {
        return glyphPartD();
    }

    public final BoundsRect fermataBounds() {
        return glyphPartL();
    }

    public final BoundsRect spiccatoBounds() {
        // The left edge sits 3 scaled units before the origin, so the box straddles x = 0.
        return glyphBoxE();
    }

    // Rests; x and y are added unscaled, as in the glyphPart boxes.

    public final BoundsRect sixtyFourthRestBounds(float x, float y) {
        // symbolBounds107 to 113 return the same positioned boxes as the rest methods, with 107
        // matching wholeRestBounds and 113 matching this one.
        return glyphPartU(x, y);
    }

    public final BoundsRect thirtySecondRestBounds(float x, float y) {
        return glyphPartT(x, y);
    }

    public final BoundsRect sixteenthRestBounds(float x, float y) {
        return glyphPartS(x, y);
    }

    public final BoundsRect eighthRestBounds(float x, float y) {
        return glyphPartX(x, y);
    }

    public final BoundsRect quarterRestBounds(float x, float y) {
        return glyphPartV(x, y);
    }

    public final BoundsRect halfRestBounds(float x, float y) {
        return glyphPartW(x, y);
    }

    public final BoundsRect wholeRestBounds(float x, float y) {
        return glyphPartY(x, y);
    }

    // Boxes of the note editor's tool icons, by tool code: 100-106 notes (whole to 64th),
    // 107-113 rests, 114-120 accidentals, 121 dot.

    public final BoundsRect symbolBounds100() {
        // Returns the same box as wholeHeadBounds.
        return glyphPartZ();
    }

    public final BoundsRect symbolBounds101() {
        return glyphPartO();
    }

    public final BoundsRect symbolBounds103() {
        return glyphPartA();
    }

    public final BoundsRect symbolBounds104() {
        return glyphPartB();
    }

    public final BoundsRect symbolBounds105() {
        return glyphPartC();
    }

    public final BoundsRect symbolBounds106() {
        // Differs from symbolBounds103 to 105 only in a top of -76 and a right edge of 42.
        return glyphPartQ();
    }

    public final BoundsRect symbolBounds107(float x, float y) {
        return glyphPartY(x, y);
    }

    public final BoundsRect symbolBounds108(float x, float y) {
        return glyphPartW(x, y);
    }

    public final BoundsRect symbolBounds109(float x, float y) {
        return glyphPartV(x, y);
    }

    public final BoundsRect symbolBounds110(float x, float y) {
        return glyphPartX(x, y);
    }

    public final BoundsRect symbolBounds111(float x, float y) {
        return glyphPartS(x, y);
    }

    public final BoundsRect symbolBounds112(float x, float y) {
        return glyphPartT(x, y);
    }

    public final BoundsRect symbolBounds113(float x, float y) {
        return glyphPartU(x, y);
    }

    /**
     * The accidental tool boxes 114 to 118 match sharpBounds, flatBounds, naturalBounds,
     * doubleSharpBounds and doubleFlatBounds, in that order.
     */
    public final BoundsRect symbolBounds114() {
        return glyphBoxA();
    }

    public final BoundsRect symbolBounds115() {
        return glyphPartM();
    }

    public final BoundsRect symbolBounds116() {
        return glyphPartP();
    }

    public final BoundsRect symbolBounds117() {
        return glyphPartI();
    }

    public final BoundsRect symbolBounds118() {
        return glyphPartH();
    }

    public final BoundsRect symbolBounds119() {
        return glyphBoxD();
    }

    public final BoundsRect symbolBounds120() {
        return glyphPartF();
    }

    public final BoundsRect symbolBounds121() {
        // glyphPartJ and glyphBoxF hold equal numbers, so this box also equals staccatoBounds.
        return glyphPartJ();
    }
}
