/*
 * Computes the bounding rectangles that layout code needs for key signatures, note chords, rests
 * and single accidentals, all measured from the glyph metrics held in one TimeSigGlyphs.
 * Horizontal extents are placed around the symbol's own origin, with the first glyph or note head
 * centred on x 0, and vertical extents come from melody distances times half a spacing unit. Only
 * scale-derived values are kept as state, so setScale must be used to change size; assigning scale
 * alone leaves spacing and the glyph metrics at the old size.
 */
package notation;

import app.animation.BoundsMath;

import app.timesig.glyph.BoundsRect;
import app.timesig.glyph.TimeSigGlyphs;

import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Melody;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Silent;

import java.util.ArrayList;

public final class ScoreBounds {
    public float scale;
    /**
     * Height of one staff step pair: 20*scale, so a melody distance of 1 moves a note by
     * spacing/2, e.g. 10 units at scale 1.
     */
    public float spacing;
    public final TimeSigGlyphs metrics;

    public ScoreBounds(float scale) {
        this.scale = scale;
        this.spacing = 20.0f * scale;
        this.metrics = new TimeSigGlyphs(scale);
    }

    /**
     * Returns only a horizontal extent: left is minus half the first glyph's width, right comes
     * from addWidthShare with a growing offset, and top and bottom keep the values of a fresh
     * BoundsRect. Codes not listed, 121 among them, return that fresh rectangle unchanged.
     */
    public BoundsRect keySigBounds(KeySig sig) {
        BoundsRect boundsRect = new BoundsRect();
        TimeSigGlyphs timeSigGlyphs = this.metrics;
        BoundsRect flat = timeSigGlyphs.flatBounds();
        BoundsRect sharp = timeSigGlyphs.sharpBounds();
        BoundsRect koron = timeSigGlyphs.koronBounds();
        // Each further code in a run adds one step to the offset passed on, e.g. at scale 1.5 the
        // step is 30, so code 104 passes 90 and code 107 passes 180.
        float step = 20 * scale;
        switch (sig.getType()) {
            case 101:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = sharp.getWidth() / 2;
                break;
            case 102:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(sharp, 2, step);
                break;
            case 103:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(sharp, 2, step * 2);
                break;
            case 104:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(sharp, 2, 3 * step);
                break;
            case 105:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(sharp, 2, 4 * step);
                break;
            case 106:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(sharp, 2, 5 * step);
                break;
            case 107:
                boundsRect.left = -sharp.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(sharp, 2, 6 * step);
                break;
            case 108:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = flat.getWidth() / 2;
                break;
            case 109:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(flat, 2, step);
                break;
            case 110:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(flat, 2, step * 2);
                break;
            case 111:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(flat, 2, 3 * step);
                break;
            case 112:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(flat, 2, 4 * step);
                break;
            case 113:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(flat, 2, 5 * step);
                break;
            case 114:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(flat, 2, 6 * step);
                break;
            // Custom keys build their own rectangle and return early, so the shared tail below is
            // skipped; each used slot contributes its glyph placed at its own distance.
            case 115: {
                BoundsRect custom = new BoundsRect();
                BoundsRect flatGlyph = timeSigGlyphs.flatBounds();
                BoundsRect sharpGlyph = timeSigGlyphs.sharpBounds();
                BoundsRect koronGlyph = timeSigGlyphs.koronBounds();
                BoundsRect soriGlyph = timeSigGlyphs.soriBounds();
                // If every slot is 0 or holds an unknown kind, left stays Float.MAX_VALUE and
                // right stays 0, because maxRight starts at 0 rather than at a minimum. getSigs()
                // and getDist() must each hold at least 11 entries, else the loop throws.
                float minLeft = Float.MAX_VALUE;
                float maxRight = 0.0f;
                // a custom key has 11 slots; kind 0 leaves a slot empty
                for (int i = 0; i < 11; i++) {
                    if (sig.getSigs()[i] != 0) {
                        int kind = sig.getSigs()[i];
                        BoundsRect glyph;
                        if (kind == 1) {
                            glyph = flatGlyph;
                        } else if (kind == 2) {
                            glyph = sharpGlyph;
                        } else if (kind == 3) {
                            glyph = koronGlyph;
                        } else if (kind == 4) {
                            glyph = soriGlyph;
                        } else {
                            continue;
                        }
                        // A slot's distance is scaled the same way as the rest of this class, e.g.
                        // distance 40 at scale 0.5 puts the glyph at x 20.
                        float x = sig.getDist()[i] * scale;
                        if (x - glyph.getWidth() / 2 < minLeft) {
                            minLeft = BoundsMath.subtractWidthShare(glyph, 2, sig.getDist()[i] * scale);
                        }
                        if (BoundsMath.addWidthShare(glyph, 2, sig.getDist()[i] * scale) > maxRight) {
                            maxRight = BoundsMath.addWidthShare(glyph, 2, sig.getDist()[i] * scale);
                        }
                    }
                }
                custom.left = minLeft + 0.0f;
                custom.right = maxRight + 0.0f;
                custom.top = 0.0f;
                custom.bottom = 0.0f;
                return custom;
            }
            // Codes 116 to 118 take their left edge from the flat glyph but their right edge from
            // the koron glyph at fixed offsets of 40, 30 and 100 times scale; codes 119 and 120
            // use koron on both sides and give identical results.
            case 116:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(koron, 2, 40 * scale);
                break;
            case 117:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(koron, 2, 30 * scale);
                break;
            case 118:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(koron, 2, 100 * scale);
                break;
            case 119:
                boundsRect.left = -koron.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(koron, 2, 30 * scale);
                break;
            case 120:
                boundsRect.left = -koron.getWidth() / 2;
                boundsRect.right = BoundsMath.addWidthShare(koron, 2, 30 * scale);
                break;
            case 122:
                boundsRect.left = -flat.getWidth() / 2;
                boundsRect.right = flat.getWidth() / 2;
                break;
            default:
                break;
        }
        boundsRect.left += 0.0f;
        boundsRect.right += 0.0f;
        boundsRect.top += 0.0f;
        boundsRect.bottom += 0.0f;
        return boundsRect;
    }

    /**
     * Builds the chord rectangle outward from the note head: left grows by accidental and ornament
     * widths, right by a neighbour head for close pitches and by a dot, and top and bottom come
     * from the last and first melody distances. The melody list must not be empty, since
     * get(size-1) and get(0) throw on an empty list.
     */
    public BoundsRect noteBounds(Note note) {
        BoundsRect boundsRect = new BoundsRect();
        int duration = note.getDuration();
        TimeSigGlyphs timeSigGlyphs = this.metrics;
        BoundsRect head;
        // Durations up to 48 use noteHeadBounds(2), exactly 64 and 96 use noteHeadBounds(1), and
        // every other larger duration uses the whole-note head.
        if (duration <= 48) {
            head = timeSigGlyphs.noteHeadBounds(2);
        } else if (note.getDuration() != 64 && note.getDuration() != 96) {
            head = timeSigGlyphs.wholeNoteHeadBounds();
        } else {
            head = timeSigGlyphs.noteHeadBounds(1);
        }
        int size = note.getMelody().size();
        int i10 = 1;
        // 1 if two neighbouring pitches are one step apart
        int seconds;
        // Scans neighbouring melody entries and stops at the first pair whose distances differ by
        // exactly 1; a single-entry chord never enters the check and gets 0.
        while (true) {
            if (i10 >= size) {
                seconds = 0;
                break;
            }
            ArrayList<Melody> melody = note.getMelody();
            int stepDiff = melody.get(i10).getDist() - melody.get(i10 - 1).getDist();
            if (stepDiff == 1 || stepDiff == -1) {
                seconds = 1;
                break;
            }
            i10++;
        }
        float f14 = 2;
        boundsRect.left = -head.getWidth() / f14;
        int size2 = note.getMelody().size();
        float f11 = 0.0f;
        // Takes the widest accidental reach among all chord members, not their sum. Example at
        // scale 1: accDist 15 and a glyph 12 wide give 15 + 12 + 10 = 37, so left moves 37 further
        // out.
        for (int i13 = 0; i13 < size2; i13++) {
            if (note.getMelody().get(i13).getAccidental() != 0) {
                BoundsRect accidentalBounds = boundsOf(note.getMelody().get(i13).getAccidental());
                float f12 = 10 * this.scale;
                float width = accidentalBounds.getWidth() + f12;
                float accidentalEdge = note.getMelody().get(i13).getAccDist() * this.scale + width;
                if (f11 < accidentalEdge) {
                    f11 = accidentalEdge;
                }
            }
        }
        boundsRect.left -= f11;
        // Only ornament type 6 widens the left side, by the ornament's width plus a 5*scale gap.
        if (note.getOrnament().getType() == 6) {
            BoundsRect ornamentBounds = timeSigGlyphs.ornamentBounds(note.getOrnament().getNum());
            float left = boundsRect.left;
            float width2 = ornamentBounds.getWidth();
            boundsRect.left = left - (5 * this.scale + width2);
        }
        // Top follows the last melody entry and bottom the first, each offset by half the head
        // height. Example at scale 1: last distance 4 gives 4*20/2 = 40, and a head 24 high makes
        // top 28.
        float distance2 = boundsRect.top = note.getMelody().get(note.getMelody().size() - 1).getDist() * this.spacing / f14;
        boundsRect.top = -head.getHeight() / f14 + distance2;
        // seconds is 0 or 1, so a chord with a one-step pair passes one full head width as the
        // offset and gets room for a head beside the stem.
        boundsRect.right = BoundsMath.addWidthShare(head, f14, head.getWidth() * seconds);
        // Durations divisible by 3 are treated as dotted and gain 10*scale plus the dot's width on
        // the right.
        if (note.getDuration() % 3 == 0) {
            BoundsRect dotBounds = timeSigGlyphs.dotBounds();
            float right = boundsRect.right;
            boundsRect.right = 10 * this.scale + dotBounds.getWidth() + right;
        }
        float distance3 = note.getMelody().get(0).getDist() * this.spacing / f14;
        boundsRect.bottom = head.getHeight() / f14 + distance3;
        return boundsRect;
    }

    /**
     * Dotted durations are first turned back into their plain value by taking two thirds, e.g. 48
     * becomes 32 and so uses the quarter rest bounds, and 96 becomes 64 for the half rest. Any
     * value not in the chain from 2 to 128 returns a fresh BoundsRect.
     */
    public BoundsRect restBounds(Silent silent) {
        int i10;
        BoundsRect boundsRect = new BoundsRect();
        int duration = silent.getDuration();
        if (duration % 3 == 0) {
            i10 = (duration * 2) / 3;
        } else {
            i10 = duration;
        }
        TimeSigGlyphs timeSigGlyphs = this.metrics;
        return i10 != 2 ? i10 != 4 ? i10 != 8 ? i10 != 16 ? i10 != 32 ? i10 != 64 ? i10 != 128 ? boundsRect : timeSigGlyphs.wholeRestBounds(0.0f, 0.0f) : timeSigGlyphs.halfRestBounds(0.0f, 0.0f) : timeSigGlyphs.quarterRestBounds(0.0f, 0.0f) : timeSigGlyphs.eighthRestBounds(0.0f, 0.0f) : timeSigGlyphs.sixteenthRestBounds(0.0f, 0.0f) : timeSigGlyphs.thirtySecondRestBounds(0.0f, 0.0f) : timeSigGlyphs.sixtyFourthRestBounds(0.0f, 0.0f);
    }

    /**
     * Keeps scale, spacing and the glyph metrics in step; the metrics object is resized in place,
     * so callers holding getGlyphs() see the new size.
     */
    public final void setScale(float scale) {
        this.scale = scale;
        this.spacing = 20.0f * scale;
        this.metrics.setScale(scale);
    }

    /**
     * Maps accidental codes 1 to 7 to their glyph bounds; code 0 and unknown codes get a fresh
     * BoundsRect, which is why noteBounds skips code 0 before calling here.
     */
    public BoundsRect boundsOf(int accidental) {
        BoundsRect boundsRect = new BoundsRect();
        TimeSigGlyphs timeSigGlyphs = this.metrics;
        switch (accidental) {
            case 1:
                return timeSigGlyphs.naturalBounds();
            case 2:
                return timeSigGlyphs.sharpBounds();
            case 3:
                return timeSigGlyphs.flatBounds();
            case 4:
                return timeSigGlyphs.doubleSharpBounds();
            case 5:
                return timeSigGlyphs.doubleFlatBounds();
            case 6:
                return timeSigGlyphs.koronBounds();
            case 7:
                return timeSigGlyphs.soriBounds();
            default:
                return boundsRect;
        }
    }

    public TimeSigGlyphs getGlyphs() {
        return metrics;
    }

    /**
     * Same result as boundsOf for every code.
     */
    public BoundsRect accidentalBounds(int accidental) {
        return boundsOf(accidental);
    }
}
