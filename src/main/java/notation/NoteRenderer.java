/*
 * Draws the per-note parts of a score onto an Android Canvas. These parts are note heads with
 * ledger lines, dots and accidentals, beams, curved ties, tuplet brackets, ornament and
 * articulation glyphs, chord labels, chevron markings and dashed span lines. Every length derives
 * from the scale given to setScale, which also forwards that scale to the inherited scoreBounds,
 * painter and metrics helpers, so setScale has to run before any drawing; headOffset and
 * beamThickness stay zero until then. Positions come from metrics glyph boxes aligned through
 * BoundsMath, and all drawing goes through the shared painter, whose paints these methods restyle
 * in place. layoutObject computes the BoxInfo anchors that drawSlur turns into bracket ends, and
 * layoutNote computes the same kind of anchors for a single note.
 */
package notation;

import app.animation.BoundsMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.timesig.glyph.BoundsRect;
import app.timesig.glyph.ScoreSheetDrawer;

import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Silent;

import java.util.ArrayList;

/**
 * Adds scale-derived sizes to the spacing and columnGap inherited from ScoreLayout. kind selects a
 * branch in getScale and setScale, and in both methods every branch runs the same steps.
 */
public final class NoteRenderer extends ScoreLayout {

    /**
     * Set once by the constructor and read only by the switches in getScale and setScale.
     */
    public final int kind;

    /**
     * Horizontal nudge equal to 1.5 × scale. drawBeam extends each beam by half of it past both
     * ends, and layoutObject and layoutNote add it to the stem x.
     */
    public float headOffset;
    /**
     * Beam height equal to 7 × scale. It also sets the gap between stacked beams in drawBeams (1.5
     * × this) and the widths returned by getNoteWidth.
     */
    public float beamThickness;
    /**
     * Holds the scale last passed to setScale. Every length multiplied by it is zero until that
     * call.
     */
    public float scale2;

    /**
     * Passes scale, canvas and context on to ScoreLayout and then records kind.
     */
    public NoteRenderer(float scale, Canvas canvas, Context activity, int kind) {
        super(scale, canvas, activity);
        this.kind = kind;
    }

    /**
     * Counts the staff positions a chord spans, inclusive: the dist difference is halved with
     * integer division, then one is added. Example: first dist 4 and last dist -2 give (6 / 2) + 1
     * = 4, and a gap of 5 gives 3. The result sizes the ornament drawn for type 6.
     */
    public static int getStaffSpan(Note note) {
        return ((note.getMelody().get(0).getDist() - note.getMelody().get(note.getMelody().size() - 1).getDist()) / 2) + 1;
    }

    // Rests and notes whose outer pitches lie above the middle line count as "up".
    public static boolean isStemUp(MusicObject mojb) {
        if (mojb instanceof Silent) {
            return true;
        }
        // Compares the sum of the first and last dist with zero. Dists 3 and -1 give 2, so up;
        // dists 2 and -2 give 0, so not up. An object that is neither a Silent nor a Note falls
        // through to false.
        if ((mojb instanceof Note) && ((Note) mojb).getMelody().get(0).getDist() + ((Note) mojb).getMelody().get(((Note) mojb).getMelody().size() - 1).getDist() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Both cases return scale2, so kind does not change the result.
     */
    @Override
    public final float getScale() {
        switch (this.kind) {
            case 0:
                return this.scale2;
            default:
                return this.scale2;
        }
    }

    /**
     * Derives every scaled length from s2 and forwards s2 to the three helpers. Example s2 = 0.5:
     * spacing 10, columnGap 100, headOffset 0.75, beamThickness 3.5. The default branch repeats
     * the same assignments.
     */
    @Override
    public final void setScale(float s2) {
        switch (this.kind) {
            case 0:
                this.scale2 = s2;
                this.spacing = this.scale2 * 20.0f;
                this.columnGap = this.scale2 * 200.0f;
                this.scoreBounds.setScale(this.scale2);
                this.painter.setScale(this.scale2);
                this.metrics.setScale(this.scale2);
                this.headOffset = this.scale2 * 1.5f;
                this.beamThickness = this.scale2 * 7.0f;
                return;
            default:
                this.scale2 = s2;
                this.spacing = this.scale2 * 20.0f;
                this.columnGap = this.scale2 * 200.0f;
                this.scoreBounds.setScale(this.scale2);
                this.painter.setScale(this.scale2);
                this.metrics.setScale(this.scale2);
                this.headOffset = this.scale2 * 1.5f;
                this.beamThickness = this.scale2 * 7.0f;
                return;
        }
    }

    /**
     * Maps duration codes to a multiple of beamThickness: 8 or 12 give 1.5, 4 or 6 give 3, 2 or 3
     * give 4.5, and any other duration gives 0. In each pair the second code is 3/2 of the first,
     * which is the dotted form under the rule in drawBeams. Ornament type 5 adds 11.25 × scale for
     * each count above one. Example at scale 1, duration 4, ornament 5 with count 3: 21 + 22.5 =
     * 43.5.
     */
    public float getNoteWidth(Note note) {
        float width = 0.0f;
        if (note.getDuration() == 8 || note.getDuration() == 12) {
            width = this.beamThickness * 1.5f;
        } else if (note.getDuration() == 4 || note.getDuration() == 6) {
            width = this.beamThickness * 3.0f;
        } else if (note.getDuration() == 2 || note.getDuration() == 3) {
            width = this.beamThickness * 4.5f;
        }
        if (note.getOrnament().getType() == 5) {
            return (this.scale2 * 11.25f * ((float) (note.getOrnament().getNum() - 1))) + width;
        }
        return width;
    }

    /**
     * Returns the same value as getNoteWidth by the same steps. A change made to only one of the
     * two is not seen by callers of the other.
     */
    public float getNoteExtent(Note note) {
        float width = 0.0f;
        if (note.getDuration() == 8 || note.getDuration() == 12) {
            width = this.beamThickness * 1.5f;
        } else if (note.getDuration() == 4 || note.getDuration() == 6) {
            width = this.beamThickness * 3.0f;
        } else if (note.getDuration() == 2 || note.getDuration() == 3) {
            width = this.beamThickness * 4.5f;
        }
        if (note.getOrnament().getType() == 5) {
            return (this.scale2 * 11.25f * ((float) (note.getOrnament().getNum() - 1))) + width;
        }
        return width;
    }

    /**
     * Places ornament and articulation glyphs for a group of notes. x is the first note's x and
     * grows by positions[i - 1] for each later note. tops holds per-note x values that set the
     * slope of the line from yOffset over yRange, and bottoms and gaps hold per-note y anchors.
     * Each glyph is centred on x, and its anchor y is clamped so it never exceeds staffBottomY − 2
     * × spacing.
     */
    public void drawDecorations(float x, float staffBottomY, float[] positions, float[] tops, float[] bottoms, float[] gaps, float yOffset, float yRange, ArrayList<Note> alist, boolean above) {
        float xSpan = tops[alist.size() - 1] - tops[0];
        int size = alist.size();
        for (int i = 0; i < size; i++) {
            // The first note sits at the given x; each later note adds the gap before it.
            if (i > 0) {
                x += positions[i - 1];
            }
            Note note = alist.get(i);
            if (note.getOrnament().getType() != 0 || note.getArticulation().getType() != 0) {
                // Linear interpolation along the group line. Example: tops 100, 200 and 300,
                // yRange 30, yOffset 50 give the middle note 0.5 × 30 + 50 = 65.
                float yTop = ((tops[i] - tops[0]) / xSpan) * yRange + yOffset;
                // Extra lift applied to an articulation when an ornament is drawn as well
                float arOffset = 0.0f;
                if (note.getOrnament().getType() != 0) {
                    // Chooses the head glyph box by duration. Durations up to 48 use glyphBoxC(2),
                    // 64 or 96 use glyphBoxC(1), and anything else uses glyphPartZ. drawNoteHead,
                    // layoutObject and layoutNote pick heads by the same rule.
                    BoundsRect headBox;
                    if (note.getDuration() <= 48) {
                        headBox = this.metrics.glyphBoxC(2);
                    } else if (note.getDuration() == 64 || note.getDuration() == 96) {
                        headBox = this.metrics.glyphBoxC(1);
                    } else {
                        headBox = this.metrics.glyphPartZ();
                    }
                    int num = note.getOrnament().getNum();
                    // Ornament types outside 1 to 6 draw nothing and leave arOffset at zero.
                    switch (note.getOrnament().getType()) {
                        case 1:
                            BoundsRect bounds = this.metrics.glyphBoxJ();
                            // For types 1 to 4 the glyph height plus 5 × scale is kept, and an
                            // articulation on the same note is later moved up by that amount.
                            // Types 5 and 6 leave the lift at zero.
                            arOffset = ((float) 5) * this.scale2 + bounds.getHeight();
                            if (above) {
                                float drawX = (x - bounds.left) - (bounds.getWidth() / 2.0f);
                                // Puts the glyph's bottom edge 10 × scale above yTop, since canvas
                                // y grows downward.
                                float drawY = ((yTop - bounds.top) - bounds.getHeight()) - (10.0f * this.scale2);
                                float maxY = staffBottomY - (((float) 2) * this.spacing);
                                // When yTop lies below the limit, the limit replaces it as the
                                // anchor, so the glyph never sits lower than 10 × scale above
                                // staffBottomY − 2 × spacing.
                                this.painter.drawL(drawX, !(yTop > maxY) ? drawY : ((maxY - bounds.top) - bounds.getHeight()) - (10.0f * this.scale2));
                                break;
                            } else {
                                float drawX2 = (x - bounds.left) - (bounds.getWidth() / 2.0f);
                                // Placement below anchors on bottoms[i], aligned through
                                // BoundsMath.alignY against the head box. It uses the same 10 ×
                                // scale gap, and its clamp tests bottoms[i] instead of yTop.
                                float anchorY = BoundsMath.alignY(headBox, 2.0f, (bottoms[i] - bounds.top) - bounds.getHeight());
                                float drawY2 = anchorY - (10.0f * this.scale2);
                                float maxY2 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawL(drawX2, !(bottoms[i] > maxY2) ? drawY2 : ((maxY2 - bounds.top) - bounds.getHeight()) - (10.0f * this.scale2));
                                break;
                            }
                        case 2:
                            // Uses the same placement and clamp as case 1, with a different glyph
                            // box and painter call.
                            BoundsRect bounds2 = this.metrics.glyphBoxL();
                            arOffset = ((float) 5) * this.scale2 + bounds2.getHeight();
                            if (above) {
                                float drawX3 = (x - bounds2.left) - (bounds2.getWidth() / 2.0f);
                                float drawY3 = ((yTop - bounds2.top) - bounds2.getHeight()) - (10.0f * this.scale2);
                                float maxY3 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawM(drawX3, !(yTop > maxY3) ? drawY3 : ((maxY3 - bounds2.top) - bounds2.getHeight()) - (10.0f * this.scale2));
                                break;
                            } else {
                                float drawX4 = (x - bounds2.left) - (bounds2.getWidth() / 2.0f);
                                float anchorY2 = BoundsMath.alignY(headBox, 2.0f, (bottoms[i] - bounds2.top) - bounds2.getHeight());
                                float drawY4 = anchorY2 - (10.0f * this.scale2);
                                float maxY4 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawM(drawX4, !(bottoms[i] > maxY4) ? drawY4 : ((maxY4 - bounds2.top) - bounds2.getHeight()) - (10.0f * this.scale2));
                                break;
                            }
                        case 3:
                            // Uses the same placement and clamp as case 1, with a different glyph
                            // box and painter call.
                            BoundsRect bounds3 = this.metrics.glyphPartN();
                            arOffset = ((float) 5) * this.scale2 + bounds3.getHeight();
                            if (above) {
                                float drawX5 = (x - bounds3.left) - (bounds3.getWidth() / 2.0f);
                                float drawY5 = ((yTop - bounds3.top) - bounds3.getHeight()) - (10.0f * this.scale2);
                                float maxY5 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawN(drawX5, !(yTop > maxY5) ? drawY5 : ((maxY5 - bounds3.top) - bounds3.getHeight()) - (10.0f * this.scale2));
                                break;
                            } else {
                                float drawX6 = (x - bounds3.left) - (bounds3.getWidth() / 2.0f);
                                float anchorY3 = BoundsMath.alignY(headBox, 2.0f, (bottoms[i] - bounds3.top) - bounds3.getHeight());
                                float drawY6 = anchorY3 - (10.0f * this.scale2);
                                float maxY6 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawN(drawX6, !(bottoms[i] > maxY6) ? drawY6 : ((maxY6 - bounds3.top) - bounds3.getHeight()) - (10.0f * this.scale2));
                                break;
                            }
                        case 4:
                            // The box is measured for the ornament's count, and the same count is
                            // passed to drawSectionLetter, so size and content follow num.
                            BoundsRect bounds4 = this.metrics.glyphBoxK(num);
                            arOffset = ((float) 5) * this.scale2 + bounds4.getHeight();
                            if (above) {
                                float drawX7 = (x - bounds4.left) - (bounds4.getWidth() / 2.0f);
                                float drawY7 = ((yTop - bounds4.top) - bounds4.getHeight()) - (10.0f * this.scale2);
                                float maxY7 = staffBottomY - (((float) 2) * this.spacing);
                                if (yTop > maxY7) {
                                    drawY7 = ((maxY7 - bounds4.top) - bounds4.getHeight()) - (10.0f * this.scale2);
                                }
                                this.painter.drawSectionLetter(drawX7, drawY7, num);
                                break;
                            } else {
                                float drawX8 = (x - bounds4.left) - (bounds4.getWidth() / 2.0f);
                                float anchorY4 = BoundsMath.alignY(headBox, 2.0f, (bottoms[i] - bounds4.top) - bounds4.getHeight());
                                float drawY8 = anchorY4 - (10.0f * this.scale2);
                                float maxY8 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawSectionLetter(drawX8, !(bottoms[i] > maxY8) ? drawY8 : ((maxY8 - bounds4.top) - bounds4.getHeight()) - (10.0f * this.scale2), num);
                                break;
                            }
                        case 5:
                            BoundsRect bounds5 = this.metrics.glyphBoxI(num);
                            // Type 5 takes its x from tops[i] rather than the accumulated x, and
                            // sets no articulation lift.
                            if (above) {
                                this.painter.drawRepeatedJ((tops[i] - bounds5.left) - (bounds5.getWidth() / 2.0f), BoundsMath.alignY(headBox, 2.0f, (bottoms[i] - bounds5.top) - bounds5.getHeight()) - (10.0f * this.scale2), num);
                                break;
                            } else {
                                // Placement below starts at gaps[i] and adds half the head height
                                // plus 10 × scale.
                                this.painter.drawRepeatedJ((tops[i] - bounds5.left) - (bounds5.getWidth() / 2.0f), (gaps[i] - bounds5.top) + (headBox.getHeight() / 2.0f) + (10.0f * this.scale2), num);
                                break;
                            }
                        case 6:
                            // Type 6 is sized by the chord's staff span and drawn left of the
                            // head. It is shifted left by half the head width, the glyph width and
                            // 5 × scale. drawNoteHead moves accidentals left by the same glyph
                            // width plus 5 × scale when this type is present.
                            int staffSpan = getStaffSpan(note);
                            BoundsRect bounds6 = this.metrics.glyphPartE(staffSpan);
                            this.painter.drawRepeatedT(((x - bounds6.left) - (headBox.getWidth() / 2.0f)) - bounds6.getWidth() - (5.0f * this.scale2), BoundsMath.alignY(headBox, 2.0f, bottoms[i] - bounds6.top), staffSpan);
                            break;
                    }
                }
                // Articulations reuse the ornament placement and clamp rules, then subtract
                // arOffset. Example at scale 1 with an ornament box 20 high: arOffset is 25, so
                // the articulation is drawn 25 higher than it would be alone. Articulation types
                // outside 1 to 4 draw nothing.
                if (note.getArticulation().getType() != 0) {
                    // Chooses the head box by the same duration rule as above.
                    BoundsRect headBox2;
                    if (note.getDuration() <= 48) {
                        headBox2 = this.metrics.glyphBoxC(2);
                    } else if (note.getDuration() == 64 || note.getDuration() == 96) {
                        headBox2 = this.metrics.glyphBoxC(1);
                    } else {
                        headBox2 = this.metrics.glyphPartZ();
                    }
                    switch (note.getArticulation().getType()) {
                        case 1:
                            BoundsRect bounds7 = this.metrics.glyphBoxF();
                            if (above) {
                                float drawX9 = (x - bounds7.left) - (bounds7.getWidth() / 2.0f);
                                float drawY9 = ((yTop - bounds7.top) - bounds7.getHeight()) - (10.0f * this.scale2);
                                float maxY9 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawH(drawX9, (!(yTop > maxY9) ? drawY9 : ((maxY9 - bounds7.top) - bounds7.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            } else {
                                float drawX10 = (x - bounds7.left) - (bounds7.getWidth() / 2.0f);
                                float anchorY5 = BoundsMath.alignY(headBox2, 2.0f, (bottoms[i] - bounds7.top) - bounds7.getHeight());
                                float drawY10 = anchorY5 - (10.0f * this.scale2);
                                float maxY10 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawH(drawX10, (!(bottoms[i] > maxY10) ? drawY10 : ((maxY10 - bounds7.top) - bounds7.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            }
                        case 2:
                            BoundsRect bounds8 = this.metrics.glyphPartD();
                            if (above) {
                                float drawX11 = (x - bounds8.left) - (bounds8.getWidth() / 2.0f);
                                float drawY11 = ((yTop - bounds8.top) - bounds8.getHeight()) - (10.0f * this.scale2);
                                float maxY11 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawI(drawX11, (!(yTop > maxY11) ? drawY11 : ((maxY11 - bounds8.top) - bounds8.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            } else {
                                float drawX12 = (x - bounds8.left) - (bounds8.getWidth() / 2.0f);
                                float anchorY6 = BoundsMath.alignY(headBox2, 2.0f, (bottoms[i] - bounds8.top) - bounds8.getHeight());
                                float drawY12 = anchorY6 - (10.0f * this.scale2);
                                float maxY12 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawI(drawX12, (!(bottoms[i] > maxY12) ? drawY12 : ((maxY12 - bounds8.top) - bounds8.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            }
                        case 3:
                            BoundsRect bounds9 = this.metrics.glyphPartL();
                            if (above) {
                                float drawX13 = (x - bounds9.left) - (bounds9.getWidth() / 2.0f);
                                float drawY13 = ((yTop - bounds9.top) - bounds9.getHeight()) - (10.0f * this.scale2);
                                float maxY13 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawK(drawX13, (!(yTop > maxY13) ? drawY13 : ((maxY13 - bounds9.top) - bounds9.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            } else {
                                float drawX14 = (x - bounds9.left) - (bounds9.getWidth() / 2.0f);
                                float anchorY7 = BoundsMath.alignY(headBox2, 2.0f, (bottoms[i] - bounds9.top) - bounds9.getHeight());
                                float drawY14 = anchorY7 - (10.0f * this.scale2);
                                float maxY14 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawK(drawX14, (!(bottoms[i] > maxY14) ? drawY14 : ((maxY14 - bounds9.top) - bounds9.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            }
                        case 4:
                            BoundsRect bounds10 = this.metrics.glyphBoxE();
                            if (above) {
                                float drawX15 = (x - bounds10.left) - (bounds10.getWidth() / 2.0f);
                                float drawY15 = ((yTop - bounds10.top) - bounds10.getHeight()) - (10.0f * this.scale2);
                                float maxY15 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawR(drawX15, (!(yTop > maxY15) ? drawY15 : ((maxY15 - bounds10.top) - bounds10.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            } else {
                                float drawX16 = (x - bounds10.left) - (bounds10.getWidth() / 2.0f);
                                float anchorY8 = BoundsMath.alignY(headBox2, 2.0f, (bottoms[i] - bounds10.top) - bounds10.getHeight());
                                float drawY16 = anchorY8 - (10.0f * this.scale2);
                                float maxY16 = staffBottomY - (((float) 2) * this.spacing);
                                this.painter.drawR(drawX16, (!(bottoms[i] > maxY16) ? drawY16 : ((maxY16 - bounds10.top) - bounds10.getHeight()) - (10.0f * this.scale2)) - arOffset);
                                break;
                            }
                    }
                }
            }
        }
    }


    /**
     * Computes the ends of a tuplet bracket and passes them to painter.drawTupletBracket, with
     * bracketHeight as the last argument. obj1X and obj1Y are the left and right x, and obj2Y is
     * the y given to layoutObject for both objects. Each non-null object must be a Note or Silent,
     * because layoutObject returns null for anything else and the fields of its result are read
     * directly.
     */
    public void drawSlur(float obj1X, float obj1Y, float obj2Y, MusicObject firstObj, MusicObject secondObj, int tupletNumber, int bracketHeight) {
        float arcLeft = obj1X;
        float arcRight = obj1Y;
        float nestLeft;
        float nestRight;
        boolean stemAbove;

        // With both objects present, BoxInfo.top carries an x, so each end moves 10 × scale
        // outward. Each y end is bottom minus 10 × scale for an up object, or gap plus 10 × scale
        // otherwise.
        if (firstObj != null && secondObj != null) {
            stemAbove = isStemUp(firstObj);
            BoxInfo leftInfo = layoutObject(obj1X, obj2Y, firstObj);
            BoxInfo rightInfo = layoutObject(obj1Y, obj2Y, secondObj);
            arcLeft = leftInfo.top - 10.0f * this.scale2;
            arcRight = rightInfo.top + 10.0f * this.scale2;
            nestLeft = isStemUp(firstObj) ? leftInfo.bottom - 10.0f * this.scale2 : leftInfo.gap + 10.0f * this.scale2;
            nestRight = isStemUp(secondObj) ? rightInfo.bottom - 10.0f * this.scale2 : rightInfo.gap + 10.0f * this.scale2;
        } else if (firstObj == null && secondObj != null) {
            stemAbove = isStemUp(secondObj);
            BoxInfo rightInfo = layoutObject(obj1Y, obj2Y, secondObj);
            arcRight = rightInfo.top + 10.0f * this.scale2;
            nestLeft = isStemUp(secondObj) ? rightInfo.bottom - 10.0f * this.scale2 : rightInfo.gap + 10.0f * this.scale2;
            nestRight = isStemUp(secondObj) ? rightInfo.bottom - 10.0f * this.scale2 : rightInfo.gap + 10.0f * this.scale2;
        } else if (firstObj != null && secondObj == null) {
            stemAbove = isStemUp(firstObj);
            BoxInfo leftInfo = layoutObject(obj1X, obj2Y, firstObj);
            arcLeft = leftInfo.top - 10.0f * this.scale2;
            nestLeft = isStemUp(firstObj) ? leftInfo.bottom - 10.0f * this.scale2 : leftInfo.gap + 10.0f * this.scale2;
            nestRight = isStemUp(firstObj) ? leftInfo.bottom - 10.0f * this.scale2 : leftInfo.gap + 10.0f * this.scale2;
        } else {
            arcLeft = 0.0f;
            nestLeft = 0.0f;
            arcRight = 0.0f;
            nestRight = 0.0f;
            stemAbove = false;
        }
        this.painter.drawTupletBracket(arcLeft, nestLeft, arcRight, nestRight, tupletNumber, true, stemAbove, bracketHeight);
    }

    /**
     * Type 209 passes true and type 210 passes false as the last drawChevron argument, with y set
     * to obj2Y plus five spacings. Any other type draws nothing. drawHairpin passes its end x in
     * the obj1Y slot.
     */
    public void drawMarking(float obj1X, float obj1Y, float obj2Y, int type) {
        switch (type) {
            case 209:
                this.painter.drawChevron(obj1X, obj1Y, (5.0f * this.spacing) + obj2Y, true);
                return;
            case 210:
                this.painter.drawChevron(obj1X, obj1Y, (5.0f * this.spacing) + obj2Y, false);
                return;
            default:
                return;
        }
    }

    /**
     * Walks the notes the same way drawDecorations does: x starts at startX and grows by
     * positionsXRel[i - 1]. Each non-empty chord text is drawn five spacings below startY, and
     * notes with empty text only advance x.
     */
    public void drawChords(float startX, float startY, float[] positionsXRel, ArrayList<Note> objects) {
        int size = objects.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                startX += positionsXRel[i - 1];
            }
            if (((Note) objects.get(i)).getChord().getText().length() > 0) {
                this.painter.drawLabel(startX, (5.0f * this.spacing) + startY, ((Note) objects.get(i)).getChord().getText());
            }
        }
    }

    /**
     * Draws hookMask parallel beams between obj1X and obj2X on the line through (posX[0], minY)
     * whose slope is yRange over the span of posX. A mask of 0 draws one beam on that line. Any
     * other value first shifts the line by one spacingDist, so those beams stack beside a primary
     * beam drawn earlier. Example: posX 0 to 100, minY 50, yRange 20, spacingDist 10.5, hookMask 2
     * shift the line to 60.5 and give beams from 60.5 to 80.5 and from 71 to 91.
     */
    public void drawBeam(float obj1X, float obj2X, float[] posX, float minY, float yRange, float spacingDist, int hookMask) {
        float xDiff = posX[posX.length - 1] - posX[0];
        if (hookMask == 0) {
            hookMask = 1;
        } else {
            minY += spacingDist;
        }
        float obj1Y = ((obj1X - posX[0]) / xDiff) * yRange + minY;
        float obj2Y = ((obj2X - posX[0]) / xDiff) * yRange + minY;
        for (int hook = 0; hook < hookMask; hook++) {
            // Each beam reaches half of headOffset past both ends.
            float headOffset2 = this.headOffset / 2.0f;
            float left = obj1X - headOffset2;
            float topLeft = obj1Y + (((float) hook) * spacingDist);
            float right = headOffset2 + obj2X;
            float topRight = obj2Y + (((float) hook) * spacingDist);
            ScoreSheetDrawer sheetDrawer = this.painter;
            Paint paint = sheetDrawer.linePaint;
            // Switches the shared linePaint to FILL and leaves it that way for later users.
            paint.setStyle(Paint.Style.FILL);
            // Filled parallelogram of beam thickness from the first to the second stem
            Path path = new Path();
            // Offsets the corners vertically by half the thickness, so the beam ends stay vertical
            // while its top and bottom edges follow the slope.
            float halfThickness = this.beamThickness / 2.0f;
            float startY = topLeft - halfThickness;
            path.moveTo(left, startY);
            path.lineTo(right, topRight - halfThickness);
            path.lineTo(right, topRight + halfThickness);
            path.lineTo(left, topLeft + halfThickness);
            path.lineTo(left, startY);
            sheetDrawer.canvas.drawPath(path, sheetDrawer.linePaint);
        }
    }

    public void drawBeams(ArrayList<Note> notes, float[] posX, float minY, float yRange, boolean isStemUp) {
        // Length of a stub beam for a short note that has no short neighbour to join.
        float smallBeam = this.scale2 * 10.0f;
        float multiBeamSpacing = (this.beamThickness * 3.0f) / 2.0f;
        // Extra beams stack toward larger canvas y when stems are up and toward smaller y
        // otherwise, one and a half beam thicknesses apart.
        float multiBeamSpacing2 = isStemUp ? multiBeamSpacing : -multiBeamSpacing;
        drawBeam(posX[0], posX[notes.size() - 1], posX, minY, yRange, multiBeamSpacing2, 0);
        int i = 0;
        // Dotted durations count as their undotted value
        int durationBest = notes.get(0).getDuration();
        if (durationBest % 3 == 0) {
            // Example: 12 becomes 8, 6 becomes 4, 24 becomes 16. Values such as 16 stay as they
            // are, since 16 % 3 is not 0.
            durationBest = (durationBest / 3) * 2;
        }
        int sizeCheck = notes.size();
        int i2 = 1;
        // Scans the rest of the group for a different normalized duration. The first mismatch
        // switches to the partial-beam pass, which returns. A full scan without a mismatch falls
        // through to the uniform case below.
        while (true) {
            if (i2 >= sizeCheck) {
                break;
            }
            int dur = notes.get(i2).getDuration();
            if (dur % 3 == 0) {
                dur = (dur / 3) * 2;
            }
            if (durationBest != dur) {
                // Mixed durations: add partial beams only for the eighth notes
                int maxIndex = notes.size();
                // Example durations 8, 16, 8: the first note gets a stub to the right, the middle
                // note gets nothing, and the last note gets a stub to the left because its
                // neighbour is longer than 12.
                while (i < maxIndex) {
                    Note n1 = notes.get(i);
                    if (i == 0) {
                        // A mismatch needs at least two notes, so index i + 1 exists for the first
                        // note.
                        Note n2 = notes.get(i + 1);
                        if (n1.getDuration() == 8 || n1.getDuration() == 12) {
                            if (n2.getDuration() <= 12) {
                                drawBeam(posX[i], posX[i + 1], posX, minY, yRange, multiBeamSpacing2, 1);
                            } else {
                                drawBeam(posX[i], posX[i] + smallBeam, posX, minY, yRange, multiBeamSpacing2, 1);
                            }
                        }
                    } else if (i == notes.size() - 1) {
                        Note n0 = notes.get(i - 1);
                        // The last note gets a leftward stub only when its left neighbour is
                        // longer than 12 and so draws no beam reaching it.
                        if ((n1.getDuration() == 8 || n1.getDuration() == 12) && n0.getDuration() > 12) {
                            drawBeam(posX[i] - smallBeam, posX[i], posX, minY, yRange, multiBeamSpacing2, 1);
                        }
                    } else {
                        Note n2 = notes.get(i + 1);
                        Note n0 = notes.get(i - 1);
                        if (n1.getDuration() == 8 || n1.getDuration() == 12) {
                            // A middle note joins its right neighbour when that neighbour is 12 or
                            // shorter. Otherwise it gets a stub only if its left neighbour is also
                            // longer than 12, because a short left neighbour has already drawn a
                            // beam ending at this note.
                            if (n2.getDuration() <= 12) {
                                drawBeam(posX[i], posX[i + 1], posX, minY, yRange, multiBeamSpacing2, 1);
                            } else if (n0.getDuration() > 12) {
                                drawBeam(posX[i], posX[i] + smallBeam, posX, minY, yRange, multiBeamSpacing2, 1);
                            }
                        }
                    }
                    i++;
                }
                return;
            } else {
                i2++;
            }
        }
        // In a uniform group, normalized 2 adds three beams, 4 adds two and 8 adds one, giving
        // four, three or two beams in all. Any other duration keeps only the primary beam.
        if (durationBest == 2 || durationBest == 3) {
            drawBeam(posX[0], posX[notes.size() - 1], posX, minY, yRange, multiBeamSpacing2, 3);
        } else if (durationBest == 4 || durationBest == 6) {
            drawBeam(posX[0], posX[notes.size() - 1], posX, minY, yRange, multiBeamSpacing2, 2);
        } else if (durationBest == 8 || durationBest == 12) {
            drawBeam(posX[0], posX[notes.size() - 1], posX, minY, yRange, multiBeamSpacing2, 1);
        }
    }

    /**
     * Draws a text marker and, depending on mode, a dashed line and end tick between startX and
     * endX, four spacings above y when eng is true and four below when it is false. The dashed
     * stroke uses a fresh paint that is 2 × scale wide with dashes 10 on and 7 off. The end tick
     * uses painter.linePaint, which this call switches to STROKE at the same width even when mode
     * matches no branch.
     */
    public void drawPedal(float startX, float endX, float y, int mode, boolean eng) {
        float y2 = eng ? y - (4.0f * this.spacing) : (4.0f * this.spacing) + y;
        ScoreSheetDrawer sheetDrawer = this.painter;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setARGB(255, 0, 0, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(sheetDrawer.scale * 2.0f);
        paint.setPathEffect(new DashPathEffect(new float[]{10.0f * sheetDrawer.scale, 7.0f * sheetDrawer.scale}, 0.0f));
        sheetDrawer.linePaint.setStyle(Paint.Style.STROKE);
        sheetDrawer.linePaint.setStrokeWidth(sheetDrawer.scale * 2.0f);
        Canvas canvas = sheetDrawer.canvas;
        // Mode 1 draws the text at startX and a dashed line from 40 × scale past startX to endX,
        // at 8 × scale above y2 for eng and 1 × scale below it otherwise. The line appears only
        // when the span exceeds 50 × scale. Example at scale 1 with startX 100 and endX 140: the
        // span is 40, so only the text is drawn.
        if (mode == 1) {
            // Sets the text size on the shared font3Paint before each draw.
            sheetDrawer.font3Paint.setTextSize(sheetDrawer.scale * 55.0f);
            if (eng) {
                canvas.drawText("L", startX, y2, sheetDrawer.font3Paint);
                if (endX - startX > 50.0f * sheetDrawer.scale) {
                    float lineY = y2 - 8.0f * sheetDrawer.scale;
                    canvas.drawLine(40.0f * sheetDrawer.scale + startX, lineY, endX, lineY, paint);
                }
            } else {
                canvas.drawText("M", startX, y2, sheetDrawer.font3Paint);
                if (endX - startX > 50.0f * sheetDrawer.scale) {
                    float lineY = 1.0f * sheetDrawer.scale + y2;
                    canvas.drawLine(40.0f * sheetDrawer.scale + startX, lineY, endX, lineY, paint);
                }
            }
        } else if (mode == 2) {
            if (eng) {
                float lineY = y2 - sheetDrawer.scale * 8.0f;
                canvas.drawLine(endX, lineY, startX, lineY, paint);
                canvas.drawLine(endX, y2 - 8.0f * sheetDrawer.scale, endX, 2.0f * sheetDrawer.scale + y2, sheetDrawer.linePaint);
            } else {
                float lineY = sheetDrawer.scale * 1.0f + y2;
                canvas.drawLine(endX, lineY, startX, lineY, paint);
                canvas.drawLine(endX, 1.0f * sheetDrawer.scale + y2, endX, y2 - 9.0f * sheetDrawer.scale, sheetDrawer.linePaint);
            }
        } else if (mode == 3) {
            sheetDrawer.font3Paint.setTextSize(sheetDrawer.scale * 55.0f);
            if (eng) {
                canvas.drawText("L", startX, y2, sheetDrawer.font3Paint);
                if (endX - startX > 50.0f * sheetDrawer.scale) {
                    float lineY = y2 - 8.0f * sheetDrawer.scale;
                    canvas.drawLine(endX, lineY, 40.0f * sheetDrawer.scale + startX, lineY, paint);
                    canvas.drawLine(endX, y2 - 8.0f * sheetDrawer.scale, endX, 2.0f * sheetDrawer.scale + y2, sheetDrawer.linePaint);
                }
            } else {
                canvas.drawText("M", startX, y2, sheetDrawer.font3Paint);
                if (endX - startX > 50.0f * sheetDrawer.scale) {
                    float lineY = 1.0f * sheetDrawer.scale + y2;
                    canvas.drawLine(endX, lineY, 40.0f * sheetDrawer.scale + startX, lineY, paint);
                    canvas.drawLine(endX, 1.0f * sheetDrawer.scale + y2, endX, y2 - 9.0f * sheetDrawer.scale, sheetDrawer.linePaint);
                }
            }
        }
    }

    /**
     * Draws one note at (x, y): ledger lines, heads, dots and accidentals. Each head sits at y +
     * dist × spacing / 2, so one dist step is half a spacing.
     */
    public void drawNoteHead(float x, float y, Note note) {
        int upperExt = 0;
        int lowerExt = 0;
        // The extremes start at 0, so upperExt is never negative and lowerExt is never positive.
        for (int idx = 0; idx < note.getMelody().size(); idx++) {
            int dist = note.getMelody().get(idx).getDist();
            if (dist > upperExt) {
                upperExt = dist;
            }
            if (dist < lowerExt) {
                lowerExt = dist;
            }
        }
        ScoreSheetDrawer scoreSheetDrawer = this.painter;
        // Ledger lines above and below the staff
        if (upperExt >= 6) {
            if (upperExt % 2 != 0) {
                upperExt--;
            }
            while (upperExt >= 6) {
                scoreSheetDrawer.drawStaffLine(x, ((((float) upperExt) * this.spacing) / 2.0f) + y);
                upperExt -= 2;
            }
        }
        if (lowerExt <= -6) {
            if (lowerExt % 2 != 0) {
                lowerExt++;
            }
            while (lowerExt <= -6) {
                scoreSheetDrawer.drawStaffLine(x, ((((float) lowerExt) * this.spacing) / 2.0f) + y);
                lowerExt += 2;
            }
        }
        // Heads a step apart from the previous one are shifted sideways, alternating
        float secondOffset = 0.0f;
        // Example dists 0, 1, 2: the second head shifts one head width right, and the third
        // returns to 0 because the offset resets after a shifted head.
        for (int idx2 = 0; idx2 < note.getMelody().size(); idx2++) {
            float headY = (note.getMelody().get(idx2).getDist() * this.spacing) / 2.0f;
            if (idx2 > 0 && secondOffset == 0.0f) {
                if (note.getMelody().get(idx2).getDist() - note.getMelody().get(idx2 - 1).getDist() == 1 || note.getMelody().get(idx2).getDist() - note.getMelody().get(idx2 - 1).getDist() == -1) {
                    secondOffset = 1.0f;
                }
            } else {
                secondOffset = 0.0f;
            }
            // Picks the head by duration as in the other methods. Durations above 48 other than 64
            // and 96 are drawn as text with font2Paint at 86 × scale.
            if (note.getDuration() <= 48) {
                BoundsRect nb = this.metrics.glyphBoxC(2);
                scoreSheetDrawer.drawVariantMark(BoundsMath.alignLeft(nb, 2.0f, nb.getWidth() * secondOffset + x - nb.left), BoundsMath.alignY(nb, 2.0f, (y + headY) - nb.top), 2);
            } else if (note.getDuration() == 64 || note.getDuration() == 96) {
                BoundsRect nb2 = this.metrics.glyphBoxC(1);
                scoreSheetDrawer.drawVariantMark(BoundsMath.alignLeft(nb2, 2.0f, nb2.getWidth() * secondOffset + x - nb2.left), BoundsMath.alignY(nb2, 2.0f, (y + headY) - nb2.top), 1);
            } else {
                BoundsRect noteRect = this.metrics.glyphPartZ();
                float xPos = BoundsMath.alignLeft(noteRect, 2.0f, noteRect.getWidth() * secondOffset + x - noteRect.left);
                float yPos7 = BoundsMath.alignY(noteRect, 2.0f, (y + headY) - noteRect.top);
                float size = scoreSheetDrawer.scale * 86.0f;
                scoreSheetDrawer.font2Paint.setTextSize(size);
                scoreSheetDrawer.canvas.drawText("A", xPos, yPos7, scoreSheetDrawer.font2Paint);
            }
        }
        float f10 = 0.0f;
        // Dotted durations get a dot beside each head
        if (note.getDuration() % 3 == 0) {
            // If any two neighbouring heads are one step apart, every dot moves one head width
            // right so it clears the shifted heads.
            for (int idx3 = 1; idx3 < note.getMelody().size(); idx3++) {
                if (note.getMelody().get(idx3).getDist() - note.getMelody().get(idx3 - 1).getDist() == 1 || note.getMelody().get(idx3).getDist() - note.getMelody().get(idx3 - 1).getDist() == -1) {
                    f10 = 1.0f;
                    break;
                }
            }
            for (int idx4 = 0; idx4 < note.getMelody().size(); idx4++) {
                float altH = (note.getMelody().get(idx4).getDist() * this.spacing) / 2.0f;
                // Raises dots on even dists by half a spacing, while odd dists keep their height.
                // Example at spacing 20 and dist 2: 20 − 10 = 10.
                if (note.getMelody().get(idx4).getDist() % 2 == 0) {
                    altH -= this.spacing / 2.0f;
                }
                BoundsRect nb3;
                if (note.getDuration() <= 48) {
                    nb3 = this.metrics.glyphBoxC(2);
                } else if (note.getDuration() == 64 || note.getDuration() == 96) {
                    nb3 = this.metrics.glyphBoxC(1);
                } else {
                    nb3 = this.metrics.glyphPartZ();
                }
                BoundsRect dotBox = this.metrics.glyphPartJ();
                // The dot's x starts at the head's right side through alignRight, then adds 10 ×
                // scale and the shift computed above.
                float xPos2 = BoundsMath.alignRight(nb3, 2.0f, x - dotBox.left) + (10.0f * this.scale2) + (nb3.getWidth() * f10);
                float yPos8 = BoundsMath.alignY(dotBox, 2.0f, (y + altH) - dotBox.top);
                float size2 = scoreSheetDrawer.scale * 80.0f;
                scoreSheetDrawer.font4Paint.setTextSize(size2);
                scoreSheetDrawer.canvas.drawText("H", xPos2, yPos8, scoreSheetDrawer.font4Paint);
            }
        }
        // Places each accidental left of its head by the accidental's width, 10 × scale, and
        // getAccDist × scale for that pitch.
        for (int idx5 = 0; idx5 < note.getMelody().size(); idx5++) {
            if (note.getMelody().get(idx5).getAccidental() != 0) {
                float accH = (note.getMelody().get(idx5).getDist() * this.spacing) / 2.0f;
                BoundsRect noteRect4;
                if (note.getDuration() <= 48) {
                    noteRect4 = this.metrics.glyphBoxC(2);
                } else if (note.getDuration() == 64 || note.getDuration() == 96) {
                    noteRect4 = this.metrics.glyphBoxC(1);
                } else {
                    noteRect4 = this.metrics.glyphPartZ();
                }
                int accidental = note.getMelody().get(idx5).getAccidental();
                BoundsRect accidentalBox = this.scoreBounds.accidentalBounds(accidental);
                float xPos3 = BoundsMath.alignLeft(noteRect4, 2.0f, (x - accidentalBox.left) - accidentalBox.getWidth()) - (10.0f * this.scale2) - (note.getMelody().get(idx5).getAccDist() * this.scale2);
                // Make room for the ornament drawn left of the heads
                if (note.getOrnament().getType() == 6) {
                    xPos3 = xPos3 - this.metrics.glyphPartE(getStaffSpan(note)).getWidth() - (5.0f * this.scale2);
                }
                float yPos = BoundsMath.alignY(accidentalBox, 2.0f, (y + accH) - accidentalBox.top);
                // Codes 1 to 7 each use their own glyph, size or vertical adjustment. Other
                // non-zero codes compute a position but draw nothing. The shared font4Paint size
                // is reset before each text draw because the codes use different sizes.
                switch (note.getMelody().get(idx5).getAccidental()) {
                    case 1:
                        scoreSheetDrawer.font4Paint.setTextSize(scoreSheetDrawer.scale * 78.0f);
                        scoreSheetDrawer.canvas.drawText("E", xPos3, yPos, scoreSheetDrawer.font4Paint);
                        break;
                    case 2:
                        scoreSheetDrawer.drawC(xPos3, yPos);
                        break;
                    case 3:
                        scoreSheetDrawer.drawD(xPos3, yPos - (10.0f * this.scale2));
                        break;
                    case 4:
                        scoreSheetDrawer.font4Paint.setTextSize(scoreSheetDrawer.scale * 70.0f);
                        scoreSheetDrawer.canvas.drawText("F", xPos3, yPos, scoreSheetDrawer.font4Paint);
                        break;
                    case 5:
                        float y6 = yPos - (10.0f * this.scale2);
                        scoreSheetDrawer.font4Paint.setTextSize(scoreSheetDrawer.scale * 80.0f);
                        scoreSheetDrawer.canvas.drawText("G", xPos3, y6, scoreSheetDrawer.font4Paint);
                        break;
                    case 6:
                        scoreSheetDrawer.drawA(xPos3, (this.scale2 * 11.5f) + yPos);
                        break;
                    case 7:
                        scoreSheetDrawer.font4Paint.setTextSize(scoreSheetDrawer.scale * 75.0f);
                        scoreSheetDrawer.canvas.drawText("B", xPos3, yPos, scoreSheetDrawer.font4Paint);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws a filled crescent tie between x0 and x1 near staff y. With both notes, above is the
     * opposite of isStemUp(first). The ends sit 20 × scale above the last pitch when above, or
     * below the first pitch otherwise.
     */
    public void drawTie(float x0, float x1, float y, Note first, Note second) {
        float y0;
        float y1;
        boolean above;
        float offset = 20.0f * this.scale2;
        // The null checks choose the case. With neither note, both y ends are zero and above is
        // true. With only second, the start end sits three offsets away from the pitch. With only
        // first, the far end does.
        if (first == null || second == null) {
            if (first != null || second == null) {
                if (first == null || second != null) {
                    above = true;
                    y0 = 0.0f;
                    y1 = 0.0f;
                } else {
                    above = !isStemUp(first);
                    if (above) {
                        y0 = ((((float) first.getMelody().get(first.getMelody().size() - 1).getDist()) * this.spacing) / 2.0f) + y - offset;
                        y1 = ((((float) first.getMelody().get(first.getMelody().size() - 1).getDist()) * this.spacing) / 2.0f) + y - (3.0f * offset);
                    } else {
                        y0 = ((((float) first.getMelody().get(0).getDist()) * this.spacing) / 2.0f) + y + offset;
                        y1 = ((((float) first.getMelody().get(0).getDist()) * this.spacing) / 2.0f) + y + (3.0f * offset);
                    }
                }
            } else {
                above = !isStemUp(second);
                if (above) {
                    y0 = ((((float) second.getMelody().get(second.getMelody().size() - 1).getDist()) * this.spacing) / 2.0f) + y - (3.0f * offset);
                    y1 = ((((float) second.getMelody().get(second.getMelody().size() - 1).getDist()) * this.spacing) / 2.0f) + y - offset;
                } else {
                    y0 = ((((float) second.getMelody().get(0).getDist()) * this.spacing) / 2.0f) + y + (3.0f * offset);
                    y1 = ((((float) second.getMelody().get(0).getDist()) * this.spacing) / 2.0f) + y + offset;
                }
            }
        } else {
            above = !isStemUp(first);
            if (above) {
                y0 = ((((float) first.getMelody().get(first.getMelody().size() - 1).getDist()) * this.spacing) / 2.0f) + y - offset;
                y1 = ((((float) second.getMelody().get(second.getMelody().size() - 1).getDist()) * this.spacing) / 2.0f) + y - offset;
            } else {
                y0 = ((((float) first.getMelody().get(0).getDist()) * this.spacing) / 2.0f) + y + offset;
                y1 = ((((float) second.getMelody().get(0).getDist()) * this.spacing) / 2.0f) + y + offset;
            }
        }
        ScoreBounds scoreBounds = this.scoreBounds;
        if (first != null) {
            // Each end that has a note moves to the middle of that note's bounds.
            x0 += scoreBounds.noteBounds(first).getWidth() / 2.0f;
        }
        if (second != null) {
            x1 += scoreBounds.noteBounds(second).getWidth() / 2.0f;
        }
        ScoreSheetDrawer sheetDrawer = this.painter;
        float lift = 50.0f * sheetDrawer.scale;
        float thickness = 10.0f * sheetDrawer.scale;
        // Below the notes, lift and thickness change sign, so the curve bulges downward.
        if (!above) {
            lift = -lift;
            thickness = -thickness;
        }
        // Leaves the shared linePaint in FILL style.
        sheetDrawer.linePaint.setStyle(Paint.Style.FILL);
        // Crescent shape: two quadratic curves sharing the ends
        Path path = new Path();
        path.moveTo(x0, y0);
        float midX = (x0 + x1) / 2.0f;
        float midY = (y0 + y1) / 2.0f - lift;
        // Example: x from 0 to 100, both y 200, scale 1, above give control points (50, 150) and
        // (50, 160). The two curves peak at 175 and 180, leaving 5 units of thickness at the
        // middle.
        path.quadTo(midX, midY, x1, y1);
        path.quadTo(midX, midY + thickness, x0, y0);
        sheetDrawer.canvas.drawPath(path, sheetDrawer.linePaint);
    }

    /**
     * Builds the BoxInfo that drawSlur reads: top holds an x, and bottom and gap hold y values,
     * with drawSlur reading bottom for up objects and gap otherwise. Notes are measured from their
     * pitches and rests from their glyph box. Any other object gives null.
     */
    public BoxInfo layoutObject(float posX, float posY, MusicObject lastDrawnObject) {
        BoundsRect boundsRect;
        if (lastDrawnObject instanceof Note) {
            BoxInfo tiedBox = new BoxInfo();
            tiedBox.filled = false;
            Note note = (Note) lastDrawnObject;
            int tieParam = 0;
            int i2 = 1;
            // tieParam is set when any two adjacent pitches are one step apart, or when the note
            // counts as up. It then moves top one head width right, less one scale unit.
            while (true) {
                if (i2 >= note.getMelody().size()) {
                    break;
                } else if (note.getMelody().get(i2).getDist() - note.getMelody().get(i2 - 1).getDist() == 1 || note.getMelody().get(i2).getDist() - note.getMelody().get(i2 - 1).getDist() == -1) {
                    tieParam = 1;
                    break;
                } else {
                    i2++;
                }
            }
            // Same test as isStemUp applies to a Note.
            if (note.getMelody().get(0).getDist() + note.getMelody().get(note.getMelody().size() - 1).getDist() > 0) {
                tiedBox.filled = true;
                tieParam = 1;
            }
            if (note.getDuration() <= 48) {
                tiedBox.bounds = this.metrics.glyphBoxC(2);
            } else if (note.getDuration() == 64 || note.getDuration() == 96) {
                tiedBox.bounds = this.metrics.glyphBoxC(1);
            } else {
                tiedBox.bounds = this.metrics.glyphPartZ();
            }
            // Unlike layoutNote, top starts at posX itself rather than half a head width left of
            // it.
            tiedBox.top = posX + this.headOffset;
            if (tieParam == 1) {
                tiedBox.top = tiedBox.bounds.getWidth() * ((float) tieParam) + tiedBox.top - this.scale2;
            }
            tiedBox.bottom = posY + ((note.getMelody().get(note.getMelody().size() - 1).getDist() * this.spacing) / 2.0f);
            tiedBox.gap = posY + ((note.getMelody().get(0).getDist() * this.spacing) / 2.0f);
            // Only one of the two y values is extended by 70 × scale: bottom decreases for filled
            // notes, and gap increases otherwise.
            if (tiedBox.filled) {
                tiedBox.bottom -= 70.0f * this.scale2;
            } else {
                tiedBox.gap += 70.0f * this.scale2;
            }
            // Ornament type 5 extends the same value by 11.25 × scale per step. The step count
            // depends on duration: num − 1 for 16 or 24, num for 8 or 12, and for 4, 6, 2 or 3 it
            // is num + 1 when filled and num otherwise. Example at scale 1, duration 8, num 3,
            // filled: bottom drops another 33.75.
            if (note.getOrnament().getType() == 5) {
                int num = note.getOrnament().getNum();
                if (note.getDuration() == 16 || note.getDuration() == 24) {
                    if (tiedBox.filled) {
                        tiedBox.bottom -= 11.25f * this.scale2 * ((float) (num - 1));
                    } else {
                        tiedBox.gap += (this.scale2 * 11.25f) * ((float) (num - 1));
                    }
                } else if (note.getDuration() == 8 || note.getDuration() == 12) {
                    if (tiedBox.filled) {
                        tiedBox.bottom -= 11.25f * this.scale2 * ((float) num);
                    } else {
                        tiedBox.gap += (this.scale2 * 11.25f) * ((float) num);
                    }
                } else if (note.getDuration() == 4 || note.getDuration() == 6) {
                    if (tiedBox.filled) {
                        tiedBox.bottom -= 11.25f * this.scale2 * ((float) (num + 1));
                    } else {
                        tiedBox.gap += (this.scale2 * 11.25f) * ((float) num);
                    }
                } else if (note.getDuration() == 2 || note.getDuration() == 3) {
                    if (tiedBox.filled) {
                        tiedBox.bottom -= 11.25f * this.scale2 * ((float) (num + 1));
                    } else {
                        tiedBox.gap += (this.scale2 * 11.25f) * ((float) num);
                    }
                }
            }
            return tiedBox;
        } else if (!(lastDrawnObject instanceof Silent)) {
            return null;
        } else {
            // Rests always count as filled. Their box comes from the glyph for their duration at
            // (posX, posY), with some edges nudged by fixed scaled amounts. Unknown durations use
            // an empty BoundsRect.
            Silent silent = (Silent) lastDrawnObject;
            BoxInfo boundsRenderer = new BoxInfo();
            boundsRenderer.filled = true;
            boundsRenderer.bounds = new BoundsRect();
            switch (silent.getDuration()) {
                case 2:
                case 3:
                    boundsRect = this.metrics.glyphPartU(posX, posY);
                    boundsRect.top += this.scale2 * 20.0f;
                    boundsRect.left += this.scale2 * 15.0f;
                    break;
                case 4:
                case 6:
                    boundsRect = this.metrics.glyphPartT(posX, posY);
                    boundsRect.top += this.scale2 * 10.0f;
                    boundsRect.left += this.scale2 * 10.0f;
                    break;
                case 8:
                case 12:
                    boundsRect = this.metrics.glyphPartS(posX, posY);
                    boundsRect.top += this.scale2 * 5.0f;
                    break;
                case 16:
                case 24:
                    boundsRect = this.metrics.glyphPartX(posX, posY);
                    break;
                case 32:
                case 48:
                    boundsRect = this.metrics.glyphPartV(posX, posY);
                    break;
                case 64:
                case 96:
                    boundsRect = this.metrics.glyphPartW(posX, posY);
                    boundsRect.top -= this.spacing;
                    break;
                case 128:
                    boundsRect = this.metrics.glyphPartY(posX, posY);
                    break;
                default:
                    boundsRect = new BoundsRect();
                    break;
            }
            // top becomes the glyph's centre x, bottom its top edge, and gap its bottom edge.
            boundsRenderer.top = boundsRect.left + (boundsRect.getWidth() / 2.0f);
            boundsRenderer.bottom = boundsRect.top;
            boundsRenderer.gap = boundsRect.bottom;
            return boundsRenderer;
        }
    }

    /**
     * Takes the same measurements as the Note branch of layoutObject, but top starts at obj1X
     * minus half the head width plus headOffset, and obj2X serves as the staff y. Example: obj1X
     * 100, head width 30, headOffset 1.5 give top 86.5. With the step adjustment at scale 1 that
     * becomes 86.5 + 30 − 1 = 115.5.
     */
    public BoxInfo layoutNote(float obj1X, float obj2X, Note note) {
        BoxInfo result = new BoxInfo(0);
        result.bounds = new BoundsRect();
        result.filled = false;
        int filledParam = 0;
        int i = 1;
        while (true) {
            if (i >= note.getMelody().size()) {
                break;
            } else if (note.getMelody().get(i).getDist() - note.getMelody().get(i - 1).getDist() == 1 || note.getMelody().get(i).getDist() - note.getMelody().get(i - 1).getDist() == -1) {
                filledParam = 1;
                break;
            } else {
                i++;
            }
        }
        if (note.getMelody().get(0).getDist() + note.getMelody().get(note.getMelody().size() - 1).getDist() > 0) {
            result.filled = true;
            filledParam = 1;
        }
        if (note.getDuration() <= 48) {
            result.bounds = this.metrics.glyphBoxC(2);
        } else if (note.getDuration() == 64 || note.getDuration() == 96) {
            result.bounds = this.metrics.glyphBoxC(1);
        } else {
            result.bounds = this.metrics.glyphPartZ();
        }
        result.top = (obj1X - (result.bounds.getWidth() / 2.0f)) + this.headOffset;
        if (filledParam == 1) {
            result.top = result.bounds.getWidth() * ((float) filledParam) + result.top - this.scale2;
        }
        result.bottom = obj2X + ((note.getMelody().get(note.getMelody().size() - 1).getDist() * this.spacing) / 2.0f);
        result.gap = obj2X + ((note.getMelody().get(0).getDist() * this.spacing) / 2.0f);
        if (result.filled) {
            result.bottom -= 70.0f * this.scale2;
        } else {
            result.gap += 70.0f * this.scale2;
        }
        if (note.getOrnament().getType() == 5) {
            int num = note.getOrnament().getNum();
            if (note.getDuration() == 16 || note.getDuration() == 24) {
                if (result.filled) {
                    result.bottom -= 11.25f * this.scale2 * ((float) (num - 1));
                } else {
                    result.gap += (this.scale2 * 11.25f) * ((float) (num - 1));
                }
            } else if (note.getDuration() == 8 || note.getDuration() == 12) {
                if (result.filled) {
                    result.bottom -= 11.25f * this.scale2 * ((float) num);
                } else {
                    result.gap += (this.scale2 * 11.25f) * ((float) num);
                }
            } else if (note.getDuration() == 4 || note.getDuration() == 6) {
                if (result.filled) {
                    result.bottom -= 11.25f * this.scale2 * ((float) (num + 1));
                } else {
                    result.gap += (this.scale2 * 11.25f) * ((float) num);
                }
            } else if (note.getDuration() == 2 || note.getDuration() == 3) {
                if (result.filled) {
                    result.bottom -= 11.25f * this.scale2 * ((float) (num + 1));
                } else {
                    result.gap += (this.scale2 * 11.25f) * ((float) num);
                }
            }
        }
        return result;
    }

    /** Hairpin: 209 crescendo, 210 diminuendo. */
    public void drawHairpin(float x0, float x1, float y, int dynType) {
        // drawMarking receives x1 in its obj1Y slot and y in its obj2Y slot.
        drawMarking(x0, x1, y, dynType);
    }

    /** Tuplet bracket; mode 1 start part, 2 end part, 3 whole. */
    public void drawTuplet(float x0, float x1, float y, MusicObject first, MusicObject second, int num, int mode) {
        // mode reaches drawTupletBracket as its last argument through drawSlur's bracketHeight
        // parameter.
        drawSlur(x0, x1, y, first, second, num, mode);
    }

    /** 8va (isType5) or 8vb line; mode 1 start part, 2 end part, 3 whole. */
    public void drawSpanLine(float x0, float x1, float y, int mode, boolean isType5) {
        // isType5 becomes drawPedal's eng flag, which chooses the side of y and the text drawn.
        drawPedal(x0, x1, y, mode, isType5);
    }
}
