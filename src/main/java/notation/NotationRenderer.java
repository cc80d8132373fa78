/*
 * Draws score elements onto a Canvas through the inherited painter: key signatures, time
 * signatures, ending brackets, repeat words, and lyric or marker text. Positions come from glyph
 * bounding boxes in metrics, scaled by the inherited scale, with vertical steps taken from
 * spacing. Key signatures are placed by offsetting each glyph's box from (x, y), then stepping
 * half a space per staff position and a scaled gap between glyphs. Several methods change text
 * size, stroke style or width on the painter's shared Paint objects and leave them changed. The
 * three short public methods at the end only forward to the worker methods.
 */
package notation;

import app.animation.BoundsMath;

import W1.l_2;

import app.timesig.glyph.BoundsRect;
import app.timesig.glyph.ScoreSheetDrawer;
import app.timesig.glyph.TimeSigGlyphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.TimeSig;

/**
 * Declares no fields; spacing, scale, metrics and painter are inherited, and the constructor only
 * forwards its arguments to ScoreLayout.
 */
public final class NotationRenderer extends ScoreLayout {
    public NotationRenderer(float f, Canvas c, Context cx) {
        super(f, c, cx);
    }

    /**
     * Picks a fixed glyph layout from key.getType(); codes with no case, such as 121, fall to
     * default and draw nothing.
     */
    public void drawNotes(float x, float y, KeySig key, int yi) {
        // Any yi other than 2 or 3 leaves y as given; with spacing 20, yi 2 adds 20 and yi 3 adds
        // 10.
        if (yi == 2) {
            y += spacing;
        } else if (yi == 3) {
            y += spacing / 2;
        }
        TimeSigGlyphs tsGlyphs3 = metrics;
        BoundsRect partM = tsGlyphs3.glyphPartM();
        BoundsRect boxA = tsGlyphs3.glyphBoxA();
        BoundsRect partF = tsGlyphs3.glyphPartF();
        // Shifts x so that the horizontal centre of boxA, not its left edge, lands on x.
        float offsetX = (x - boxA.left) - (boxA.getWidth() / 2.0f);
        float offsetY = BoundsMath.offsetY(boxA, 2.0f, y - boxA.top);
        float offsetX2 = BoundsMath.offsetX(partM, 2.0f, x - partM.left);
        // The M glyph sits 11*scale higher and the F glyph 11.5*scale lower than their box
        // offsets, because Canvas y grows downward.
        float offsetY2 = BoundsMath.offsetY(partM, 2.0f, y - partM.top) - (scale * 11.0f);
        float offsetX3 = BoundsMath.offsetX(partF, 2.0f, x - partF.left);
        float offsetY3 = BoundsMath.offsetY(partF, 2.0f, y - partF.top) + (scale * 11.5f);
        // f2 serves only as the multiplier 2 in the step and gap products below.
        float f2 = 2;
        // f3 is half a space, one staff step; f4 is the horizontal gap between glyphs. With
        // spacing 20, offsetY - 4*f3 sits 40 px higher.
        float f3 = spacing / 2.0f;
        float f4 = scale * 20.0f;
        switch (key.getType()) {
            // Cases 101 to 107 build on each other, each adding one more drawC glyph f4 further
            // right, with vertical steps of -4, -1, -5, -2, +1, -3, 0 half-spaces; with spacing 20
            // and scale 1 the third glyph lands at offsetX+40, offsetY-50.
            case 101:
                painter.drawC(offsetX, offsetY - 4 * f3);
                return;
            case 102:
                painter.drawC(offsetX, offsetY - 4 * f3);
                painter.drawC(offsetX + f4, offsetY - f3);
                return;
            case 103:
                painter.drawC(offsetX, offsetY - 4 * f3);
                painter.drawC(offsetX + f4, offsetY - f3);
                painter.drawC(f2 * f4 + offsetX, offsetY - 5 * f3);
                return;
            case 104:
                painter.drawC(offsetX, offsetY - 4 * f3);
                painter.drawC(offsetX + f4, offsetY - f3);
                painter.drawC(f2 * f4 + offsetX, offsetY - 5 * f3);
                painter.drawC(3 * f4 + offsetX, offsetY - f2 * f3);
                return;
            case 105:
                painter.drawC(offsetX, offsetY - 4 * f3);
                painter.drawC(offsetX + f4, offsetY - f3);
                painter.drawC(f2 * f4 + offsetX, offsetY - 5 * f3);
                painter.drawC(3 * f4 + offsetX, offsetY - f2 * f3);
                painter.drawC(4 * f4 + offsetX, offsetY + f3);
                return;
            case 106:
                painter.drawC(offsetX, offsetY - 4 * f3);
                painter.drawC(offsetX + f4, offsetY - f3);
                painter.drawC(f2 * f4 + offsetX, offsetY - 5 * f3);
                painter.drawC(3 * f4 + offsetX, offsetY - f2 * f3);
                painter.drawC(4 * f4 + offsetX, offsetY + f3);
                painter.drawC(5 * f4 + offsetX, offsetY - 3 * f3);
                return;
            case 107:
                painter.drawC(offsetX, offsetY - 4 * f3);
                painter.drawC(offsetX + f4, offsetY - f3);
                painter.drawC(f2 * f4 + offsetX, offsetY - 5 * f3);
                painter.drawC(3 * f4 + offsetX, offsetY - f2 * f3);
                painter.drawC(4 * f4 + offsetX, offsetY + f3);
                painter.drawC(5 * f4 + offsetX, offsetY - 3 * f3);
                painter.drawC(6 * f4 + offsetX, offsetY);
                return;
            // Cases 108 to 114 add drawD glyphs the same way, stepping 0, -3, +1, -2, +2, -1, +3
            // half-spaces from offsetY2.
            case 108:
                painter.drawD(offsetX2, offsetY2);
                return;
            case 109:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD(offsetX2 + f4, offsetY2 - 3 * f3);
                return;
            case 110:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD(offsetX2 + f4, offsetY2 - 3 * f3);
                painter.drawD(f2 * f4 + offsetX2, offsetY2 + f3);
                return;
            case 111:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD(offsetX2 + f4, offsetY2 - 3 * f3);
                painter.drawD(f2 * f4 + offsetX2, offsetY2 + f3);
                painter.drawD(3 * f4 + offsetX2, offsetY2 - f2 * f3);
                return;
            case 112:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD(offsetX2 + f4, offsetY2 - 3 * f3);
                painter.drawD(f2 * f4 + offsetX2, offsetY2 + f3);
                painter.drawD(3 * f4 + offsetX2, offsetY2 - f2 * f3);
                painter.drawD(4 * f4 + offsetX2, offsetY2 + f2 * f3);
                return;
            case 113:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD(offsetX2 + f4, offsetY2 - 3 * f3);
                painter.drawD(f2 * f4 + offsetX2, offsetY2 + f3);
                painter.drawD(3 * f4 + offsetX2, offsetY2 - f2 * f3);
                painter.drawD(4 * f4 + offsetX2, offsetY2 + f2 * f3);
                painter.drawD(5 * f4 + offsetX2, offsetY2 - 1 * f3);
                return;
            case 114:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD(offsetX2 + f4, offsetY2 - 3 * f3);
                painter.drawD(f2 * f4 + offsetX2, offsetY2 + f3);
                painter.drawD(3 * f4 + offsetX2, offsetY2 - f2 * f3);
                painter.drawD(4 * f4 + offsetX2, offsetY2 + f2 * f3);
                painter.drawD(5 * f4 + offsetX2, offsetY2 - 1 * f3);
                painter.drawD(6 * f4 + offsetX2, offsetY2 + 3 * f3);
                return;
            case 115:
                // Custom signature: one entry per staff position, centred on index 5
                TimeSigGlyphs tsGlyphs4 = metrics;
                BoundsRect partM2 = tsGlyphs4.glyphPartM();
                BoundsRect boxA2 = tsGlyphs4.glyphBoxA();
                BoundsRect partF2 = tsGlyphs4.glyphPartF();
                BoundsRect boundsRect = tsGlyphs4.glyphBoxD();
                float offsetX4 = BoundsMath.offsetX(boxA2, 2.0f, x - boxA2.left);
                float offsetY4 = BoundsMath.offsetY(boxA2, 2.0f, y - boxA2.top);
                float offsetX5 = BoundsMath.offsetX(partM2, 2.0f, x - partM2.left);
                float offsetY5 = BoundsMath.offsetY(partM2, 2.0f, y - partM2.top) - (scale * 11.0f);
                float offsetX6 = BoundsMath.offsetX(partF2, 2.0f, x - partF2.left);
                float offsetY6 = BoundsMath.offsetY(partF2, 2.0f, y - partF2.top) + (scale * 11.5f);
                float offsetX7 = BoundsMath.offsetX(boundsRect, 2.0f, x - boundsRect.left);
                float offsetY7 = BoundsMath.offsetY(boundsRect, 2.0f, y - boundsRect.top);
                float f13 = spacing / 2.0f;
                // getSigs() must hold at least 11 entries, and getDist() must hold an entry for
                // each nonzero one, or indexing throws; zero entries draw nothing.
                for (int i = 0; i < 11; i++) {
                    if (key.getSigs()[i] != 0) {
                        // With spacing 20, index 0 lands 50 px above the base and index 10 lands
                        // 50 px below it.
                        float f14 = (i - 5) * f13;
                        int type = key.getSigs()[i];
                        // Codes 1 to 4 select drawD, drawC, drawA or the text "B"; any other code
                        // is skipped; each glyph moves right by its getDist() value times scale.
                        if (type == 1) {
                            painter.drawD((key.getDist()[i] * scale) + offsetX5, f14 + offsetY5);
                        } else if (type == 2) {
                            painter.drawC((key.getDist()[i] * scale) + offsetX4, f14 + offsetY4);
                        } else if (type == 3) {
                            painter.drawA((key.getDist()[i] * scale) + offsetX6, f14 + offsetY6);
                        } else if (type == 4) {
                            float dist = (key.getDist()[i] * scale) + offsetX7;
                            // This text size stays set on font4Paint after the method returns.
                            painter.font4Paint.setTextSize(painter.scale * 75);
                            ScoreSheetDrawer scoreSheetDrawer = painter;
                            scoreSheetDrawer.canvas.drawText("B", dist, f14 + offsetY7, scoreSheetDrawer.font4Paint);
                        }
                    }
                }
                return;
            // Cases 116 to 120 mix D and A glyphs at fixed gaps of 20, 30, 40, 70 or 100 times
            // scale instead of multiples of f4.
            case 116:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD((20 * scale) + offsetX2, offsetY2 - 3 * f3);
                painter.drawA((40 * scale) + offsetX3, offsetY3 + f3);
                return;
            case 117:
                painter.drawD(offsetX2, offsetY2);
                painter.drawA((30 * scale) + offsetX3, offsetY3 - (3 * f3));
                return;
            case 118:
                painter.drawD(offsetX2, offsetY2);
                painter.drawD((20 * scale) + offsetX2, offsetY2 - 3 * f3);
                painter.drawA((40 * scale) + offsetX3, 4 * f3 + offsetY3);
                painter.drawA((70 * scale) + offsetX3, 1 * f3 + offsetY3);
                painter.drawA((100 * scale) + offsetX3, offsetY3 - (f2 * f3));
                return;
            case 119:
                painter.drawA(offsetX3, offsetY3 + f3);
                painter.drawA((30 * scale) + offsetX3, offsetY3 - (f2 * f3));
                return;
            case 120:
                painter.drawA(offsetX3, offsetY3 - (3 * f3));
                painter.drawA((30 * scale) + offsetX3, offsetY3 + f3);
                return;
            // Draws the same single glyph as case 108.
            case 122:
                painter.drawD(offsetX2, offsetY2);
                return;
            default:
                break;
        }
    }

    /**
     * Draws two stacked text lines from timeSig's value at font size 90*scale, with the left edge
     * set by glyphBoxH's left bound.
     */
    public void drawTimeSignature(float x, float y, TimeSig timeSig) {
        float offsetX = x - metrics.glyphBoxH(timeSig).left;
        float f = y - (20 * scale);
        ScoreSheetDrawer painter2 = painter;
        float f2 = painter2.scale * 90;
        // The value and a "/" string go to l_2.I0; its result must hold at least two strings, or
        // the reads below throw.
        String[] strArr = (String[]) l_2.I0(timeSig.getValue(), new String[]{"/"}).toArray(new String[0]);
        painter2.font1Paint.setTextSize(f2);
        // A single-character line is indented by 0.15 of the font size; at scale 1 that is 13.5
        // px, so it lines up with two-character lines.
        float length = strArr[0].length() == 1 ? f2 * 0.15f : 0.0f;
        float length2 = strArr[1].length() == 1 ? f2 * 0.15f : 0.0f;
        String str = strArr[0];
        painter2.canvas.drawText(str, length + offsetX, f, painter2.font1Paint);
        // The second line's baseline sits 0.45 of the font size below the first line's, which is
        // 40.5 px at scale 1.
        painter2.canvas.drawText(strArr[1], offsetX + length2, f2 * 0.45f + f, painter2.font1Paint);
    }

    /**
     * Draws a horizontal bracket from s to e, optional vertical hooks 35*scale long, and an
     * optional number under its left end.
     */
    public void drawEnding(float s, float e, float y, int h, int t) {
        // The bracket runs five spaces above y, which is 100 px with spacing 20.
        float f = y - (5 * spacing);
        ScoreSheetDrawer painter2 = painter;
        float f2 = 35 * painter2.scale;
        // linePaint keeps the STROKE style and 2*scale width after this call.
        painter2.linePaint.setStyle(Paint.Style.STROKE);
        painter2.linePaint.setStrokeWidth(2 * painter2.scale);
        painter2.canvas.drawLine(s, f, e, f, painter2.linePaint);
        // t 1 hooks the left end, 2 the right end and 3 both; any other value leaves the bare
        // line.
        if (t == 1) {
            ScoreSheetDrawer scoreSheetDrawer = painter;
            scoreSheetDrawer.canvas.drawLine(s, f, s, f + f2, scoreSheetDrawer.linePaint);
        } else if (t == 2) {
            ScoreSheetDrawer scoreSheetDrawer2 = painter;
            scoreSheetDrawer2.canvas.drawLine(e, f, e, f + f2, scoreSheetDrawer2.linePaint);
        } else if (t == 3) {
            ScoreSheetDrawer scoreSheetDrawer3 = painter;
            float f3 = f + f2;
            scoreSheetDrawer3.canvas.drawLine(s, f, s, f3, scoreSheetDrawer3.linePaint);
            ScoreSheetDrawer scoreSheetDrawer4 = painter;
            scoreSheetDrawer4.canvas.drawLine(e, f, e, f3, scoreSheetDrawer4.linePaint);
        }
        // A nonzero h is written as "h." 5*scale right of s, with its baseline at the bottom of
        // the hooks.
        if (h != 0) {
            painter2.sheetPaint.setTextSize(32 * painter2.scale);
            String str = h + ".";
            float f4 = 5 * painter2.scale + s;
            ScoreSheetDrawer scoreSheetDrawer5 = painter;
            scoreSheetDrawer5.canvas.drawText(str, f4, f + f2, scoreSheetDrawer5.sheetPaint);
        }
    }

    /**
     * Passes str and dash to drawTruncatedText with the baseline raised 3.5 spaces above y.
     */
    public void drawLyric(float x, float y, String str, int dash) {
        painter.drawTruncatedText(x, y - (spacing * 3.5f), str, dash);
    }

    /**
     * Writes one of three repeat words 3.5 spaces above y, chosen by t.
     */
    public void drawDaCapo(float x, float y, int t) {
        float f = y - (3.5f * spacing);
        ScoreSheetDrawer painter2 = painter;
        // The text size is set before t is checked, so an unknown t still changes sheetPaint and
        // draws nothing.
        painter2.sheetPaint.setTextSize(32 * painter2.scale);
        if (t == 1) {
            Paint sheetPaint = painter2.sheetPaint;
            painter2.canvas.drawText("D.C.", x, f, sheetPaint);
            return;
        }
        if (t == 2) {
            Paint sheetPaint2 = painter2.sheetPaint;
            painter2.canvas.drawText("D.C. al Fine", x, f, sheetPaint2);
        } else if (t == 3) {
            Paint sheetPaint3 = painter2.sheetPaint;
            painter2.canvas.drawText("Fine", x, f, sheetPaint3);
        }
    }

    /** clef 2 lowers the signature one space, 3 half a space. */
    public void drawKeySignature(float x, float y, KeySig key, int clef) {
        // clef becomes drawNotes' yi, so only values 2 and 3 move the glyphs.
        drawNotes(x, y, key, clef);
    }

    /** 1 "D.C.", 2 "D.C. al Fine", 3 "Fine". */
    public void drawSign(float x, float y, int t) {
        drawDaCapo(x, y, t);
    }

    /** Letter marker: 1 "A...", 2 "...A". */
    public void drawMarker(float x, float y, String letter, int mode) {
        // letter becomes the text and mode the dash argument of drawLyric, so the marker lands 3.5
        // spaces above y.
        drawLyric(x, y, letter, mode);
    }
}
