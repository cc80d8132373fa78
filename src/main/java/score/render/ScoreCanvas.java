/*
 * Draws music-notation glyphs and simple line shapes onto one Android Canvas, using a fixed set of
 * Paint objects and five typefaces loaded from app assets at construction. Glyph methods draw
 * single letters from one of the score fonts at a size of scale times a per-glyph constant, while
 * shape methods (bars, brackets, slurs, hairpins, staff lines) use the shared strokePaint. The
 * paints are shared state: most methods overwrite a paint's size, colour, style or stroke width
 * just before drawing, and those settings stay on the paint after the call. Symbol-numbered
 * methods at the end forward their arguments unchanged to the named glyph and shape methods.
 */
package score.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Holds the target canvas, the paints and the typefaces, plus mutable layout sizes read by every
 * drawing call at the moment it runs.
 */
public final class ScoreCanvas {

    /**
     * Every draw call goes to this canvas, fixed at construction.
     */
    public final Canvas canvas;

    /**
     * Shared by all line and shape methods; it has no style of its own, so each caller sets style,
     * colour and (for strokes) width before drawing.
     */
    public final Paint strokePaint;
    public final Paint titlePaint;

    /**
     * Despite the name, this paint uses the italic variant of fontScore1; only the triplet number
     * is drawn with it.
     */
    public final Paint boldTextPaint;
    /**
     * fontScore2 paint used for the largest single glyphs (sizes 75 to 117 times scale).
     */
    public final Paint letterPaint;
    /**
     * fontScore3 paint used by drawJ, drawRomanNumeral and the L/M glyph of drawDashedLabel.
     */
    public final Paint romanPaint;
    /**
     * fontScore4 paint used by most of the smaller glyph methods.
     */
    public final Paint bodyPaint;
    /**
     * Plain-text paint on fontSheet for labels such as ending numbers, "D.C." and "Chord".
     */
    public final Paint textPaint;

    public final Typeface fontScore1;
    public final Typeface fontScore2;
    public final Typeface fontScore3;
    public final Typeface fontScore4;

    // Layout sizes; staffGap and lineSpan are derived from the screen density
    public float scale;
    /**
     * Spacing between adjacent staff lines in pixels; a five-line staff is 4 * staffGap tall, e.g.
     * density 2 gives 40 px gaps and a 160 px staff.
     */
    public float staffGap;
    /**
     * Density 2 gives 400 px.
     */
    public float lineSpan;

    public final Typeface fontSheet;

    /**
     * density converts the fixed layout constants to pixels; the canvas and context are used only
     * here, the context solely to read the font assets.
     */
    public ScoreCanvas(float density, Canvas canvas, Context context) {

        // scale is not tied to density: glyph and stroke sizes are scale * constant, so at the
        // default 1.0 a 117-size glyph is 117 px on any screen while staffGap still grows with
        // density.
        scale = 1.0F;
        staffGap = 20.0F * density;
        lineSpan = density * 200F;

        this.canvas = canvas;

        // The five typefaces are read from assets each time a ScoreCanvas is built.
        fontScore1 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore1.otf");
        fontScore2 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore2.otf");
        fontScore3 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore3.otf");
        fontScore4 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore4.otf");
        fontSheet = Typeface.createFromAsset(context.getAssets(), "fonts/sheet.ttf");

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setARGB(0xFF, 0x00, 0x00, 0x00);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        titlePaint.setTypeface(fontScore1);

        boldTextPaint = new Paint();
        boldTextPaint.setAntiAlias(true);
        boldTextPaint.setStyle(Paint.Style.FILL);
        boldTextPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        // Typeface.create derives an italic style from fontScore1 for the triplet numeral.
        boldTextPaint.setTypeface(Typeface.create(fontScore1, Typeface.ITALIC));

        letterPaint = new Paint();
        letterPaint.setAntiAlias(true);
        letterPaint.setStyle(Paint.Style.FILL);
        letterPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        letterPaint.setTypeface(fontScore2);

        romanPaint = new Paint();
        romanPaint.setAntiAlias(true);
        romanPaint.setStyle(Paint.Style.FILL);
        romanPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        romanPaint.setTypeface(fontScore3);

        bodyPaint = new Paint();
        bodyPaint.setAntiAlias(true);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        bodyPaint.setTypeface(fontScore4);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        textPaint.setTypeface(fontSheet);
        // With LEFT alignment the x passed to drawText is the left edge of the text.
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    public final void drawDottedBar(float startX, float topY, int color) {
        float s = scale;
        float opening = s * 2;
        float dotGap = opening * 7;
        float innerX1 = startX + dotGap;
        float innerX2 = startX + opening * 14;

        // Outer double line (thick + thin)
        final float THICK = opening * 5;
        final float THIN = opening;
        float leftEdge = startX;
        float rightEdge = innerX1;
        float topEdge = topY;
        // Four staff gaps below topY, so both lines run from the top staff line to the bottom one;
        // the lineSpan term is multiplied by zero and adds nothing.
        float bottomEdge = topY + staffGap * 4 + lineSpan * 0;

        // A stroked line is centred on its x, so the 10 * scale thick line extends 5 * scale on
        // each side of startX.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(THICK);
        strokePaint.setColor(color);
        canvas.drawLine(leftEdge, topEdge, leftEdge, bottomEdge, strokePaint);

        strokePaint.setStrokeWidth(THIN);
        canvas.drawLine(rightEdge, topEdge, rightEdge, bottomEdge, strokePaint);

        // Double dot
        strokePaint.setStyle(Paint.Style.FILL);
        // With FILL style set above, the circles are solid discs of radius 4 * scale.
        final float DOT_RAD = opening * 2;

        canvas.drawCircle(innerX2, topY + opening * 15 + lineSpan * 0, DOT_RAD, strokePaint);
        canvas.drawCircle(innerX2, topY + opening * 25 + lineSpan * 0, DOT_RAD, strokePaint);
    }

    /**
     * Letter glyphs on letterPaint are drawn with the default left alignment, so startX is the
     * glyph's left edge and baselineY its baseline; e.g. scale 1.5 makes this S 175.5 px.
     */
    public final void drawS(float startX, float baselineY, int color) {
        float fontSize = scale * 117;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("S", startX, baselineY, letterPaint);
    }

    public final void drawT(float startX, float baselineY, int color) {
        float fontSize = scale * 117;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("T", startX, baselineY, letterPaint);
    }

    public final void drawU(float startX, float baselineY, int color) {
        float fontSize = scale * 117;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("U", startX, baselineY, letterPaint);
    }

    /**
     * Same font as drawS but smaller (75 * scale); drawOrdinalLetter draws Q from a different font
     * (bodyPaint, fontScore4).
     */
    public final void drawQ(float startX, float baselineY, int color) {
        float fontSize = scale * 75;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("Q", startX, baselineY, letterPaint);
    }

    public final void drawP(float startX, float baselineY, int color) {
        float fontSize = scale * 93;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("P", startX, baselineY, letterPaint);
    }

    public final void drawR(float startX, float baselineY, int color) {
        float fontSize = scale * 117;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("R", startX, baselineY, letterPaint);
    }

    public final void drawO(float startX, float baselineY, int color) {
        float fontSize = scale * 93;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("O", startX, baselineY, letterPaint);
    }

    public final void drawA(float startX, float baselineY, int color) {
        float fontSize = scale * 86;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("A", startX, baselineY, letterPaint);
    }

    /**
     * Uses bodyPaint (fontScore4) at 70 * scale; drawLargeC draws C from fontScore2 at 96 * scale
     * instead.
     */
    public final void drawC(float startX, float baselineY, int color) {
        float fontSize = scale * 70;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("C", startX, baselineY, bodyPaint);
    }

    /**
     * J from fontScore3 at 64 * scale; drawRepeatedJ draws J from fontScore4 instead.
     */
    public final void drawJ(float startX, float baselineY, int color) {
        float fontSize = scale * 64;
        romanPaint.setTextSize(fontSize);
        romanPaint.setColor(color);
        canvas.drawText("J", startX, baselineY, romanPaint);
    }

    /**
     * Builds a closed crescent: the first quadratic curve runs start to end with its control point
     * 50 * scale below the chord midpoint, the second returns to the start with the control point
     * 10 * scale higher, and the FILL style paints the area between them. A quadratic curve's
     * midpoint lies halfway to its control point, so at scale 1 the outer edge sags 25 px and the
     * inner edge 20 px, giving a 5 px thick middle tapering to points at both ends.
     */
    public final void drawSlur(float startX, float startY, float endX, float endY, int color) {
        float SLUR_H = scale * 10;

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(color);

        Path tie = new Path();
        tie.moveTo(startX, startY);
        float midX = (startX + endX) / 2;
        // Android y grows downward, so adding to y makes the slur bow below its endpoints.
        float midY = (startY + endY) / 2 + scale * (50);
        tie.quadTo(midX, midY, endX, endY);
        // Ending the second curve at the start point closes the outline; fill treats the path as
        // closed.
        tie.quadTo(midX, midY - SLUR_H, startX, startY);
        canvas.drawPath(tie, strokePaint);
    }

    /**
     * B from fontScore4 at 75 * scale; drawLargeB draws it from fontScore2 at 96.
     */
    public final void drawB(float startX, float baselineY, int color) {
        float fontSize = scale * 75;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("B", startX, baselineY, bodyPaint);
    }

    /**
     * R from fontScore4 at 50 * scale, versus drawR at 117 * scale on fontScore2.
     */
    public final void drawSmallR(float startX, float baselineY, int color) {
        float fontSize = scale * 50;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("R", startX, baselineY, bodyPaint);
    }

    /**
     * drawH and drawMediumH set identical paint, size (80 * scale) and text, so both produce the
     * same output.
     */
    public final void drawH(float startX, float baselineY, int color) {
        float fontSize = scale * 80;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("H", startX, baselineY, bodyPaint);
    }

    /**
     * Stacks count copies of J downward, each a quarter of the font size below the last; at scale
     * 1 that is 45 px glyphs 11.25 px apart. A count of zero or less draws nothing but still sets
     * bodyPaint's size and colour.
     */
    public final void drawRepeatedJ(float startX, float startY, int count, int color) {
        float fontSize = scale * 45;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        float spacing = fontSize * 0.25F;
        for (int i = 0; i < count; i++)
            canvas.drawText("J", startX, startY + i * spacing, bodyPaint);
    }

    /**
     * drawI, drawK, drawN, drawLetterL and drawLetterM all draw with bodyPaint at 60 * scale.
     */
    public final void drawLetterL(float startX, float baselineY, int color) {
        float fontSize = scale * 60;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("L", startX, baselineY, bodyPaint);
    }

    /**
     * Draws the numeral 3 at the midpoint with a sloped bracket broken around it and short
     * downward ticks at both ends. Spans narrower than the numeral size (50 * scale), including
     * spans where endX is left of startX, draw nothing; with a positive scale this also keeps
     * width above zero for the divisions below.
     */
    public final void drawTripletBracket(float startX, float startY, float endX, float endY, int color) {
        float width = endX - startX;
        float numberSize = scale * 50;
        if (width < numberSize)
            return;

        // Number "3" (triplet marker)
        boldTextPaint.setTextSize(numberSize);
        boldTextPaint.setColor(color);
        float midX = (startX + endX) / 2;
        float numX = midX - scale * (7);
        // The numeral's baseline sits on the vertical midpoint of the bracket, shifted 7 * scale
        // left of centre.
        canvas.drawText(Integer.toString(3), numX, (startY + endY) / 2, boldTextPaint);

        // Bracket lines, broken around the number
        float slopeIn = scale * (18);
        float tickH = scale * (10);
        float height = endY - startY;
        float leftEnd = midX - slopeIn;
        float rightStart = midX + slopeIn;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(scale * 2);
        strokePaint.setColor(color);

        // Segment ends are placed on the straight line from start to end by linear interpolation.
        // Example at scale 1 from (0,0) to (100,20): leftEnd 32 gives y 6.4 and rightStart 68
        // gives y 13.6, so both pieces keep the bracket's slope.
        canvas.drawLine(startX, startY, leftEnd,
                startY + (leftEnd - startX) / width * height, strokePaint);
        canvas.drawLine(rightStart, startY + (rightStart - startX) / width * height,
                endX, endY, strokePaint);

        // Each tick goes 10 * scale downward from its bracket end.
        canvas.drawLine(startX, startY, startX, startY + tickH * 1, strokePaint);
        canvas.drawLine(endX, endY, endX, endY + tickH * 1, strokePaint);
    }

    /**
     * Maps order 1, 2 and 3 to the glyphs O, P and Q from fontScore4 at 60 * scale; any other
     * value draws nothing, though bodyPaint's size and colour are still changed.
     */
    public final void drawOrdinalLetter(float barX, float barY, int order, int color) {
        float letterSize = scale * 60;
        bodyPaint.setTextSize(letterSize);
        bodyPaint.setColor(color);
        if (order == 1) canvas.drawText("O", barX, barY, bodyPaint);
        if (order == 2) canvas.drawText("P", barX, barY, bodyPaint);
        if (order == 3) canvas.drawText("Q", barX, barY, bodyPaint);
    }

    public final void drawLetterM(float startX, float baselineY, int color) {
        float fontSize = scale * 60;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("M", startX, baselineY, bodyPaint);
    }

    /**
     * Renders a volta (ending) bracket above a line of music.
     *
     * @param x1       left x pixel position
     * @param x2       right x pixel position
     * @param y        top y pixel position
     * @param number   ending number; 0 draws no label
     * @param style    bracket ticks: 1=left, 2=right, 3=both, other=none
     * @param colorMask ARGB colour as 32-bit integer
     */
    public final void drawVoltaBracket(float x1, float x2, float y, int number, int style, int colorMask) {
        // Tick length; the label below also uses it, so its baseline sits level with the tick
        // ends.
        final float TICK = scale * 35;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(scale * 2);
        strokePaint.setColor(colorMask);

        // Horizontal top line
        canvas.drawLine(x1, y, x2, y, strokePaint);

        // Style values other than 1, 2 or 3 leave only the top line.
        switch (style) {
            case 1:  // left vertical
                canvas.drawLine(x1, y, x1, y + TICK, strokePaint);
                break;
            case 2:  // right vertical
                canvas.drawLine(x2, y, x2, y + TICK, strokePaint);
                break;
            case 3:  // both verticals drawn
                canvas.drawLine(x1, y, x1, y + TICK, strokePaint);
                canvas.drawLine(x2, y, x2, y + TICK, strokePaint);
                break;
        }

        // Ending number label
        if (number != 0) {
            textPaint.setTextSize(scale * 32);
            textPaint.setColor(colorMask);
            // The label is the number followed by a period, e.g. 2 becomes "2.", drawn 5 * scale
            // right of x1; negative numbers keep their sign, e.g. "-1.".
            canvas.drawText(number + ".", x1 + scale * 5, y + TICK, textPaint);
        }
    }

    /**
     * Fills the entire canvas with a solid colour.
     *
     * @param colorMask ARGB colour as 32-bit integer
     */
    public final void fillBackground(int colorMask) {
        // drawColor fills the whole current clip area using source-over blending, so a translucent
        // colour tints what is already drawn instead of replacing it.
        canvas.drawColor(colorMask);
    }

    /**
     * drawE, drawF, drawG, drawLargeB, drawLargeC and drawLargeD all draw from fontScore2 at 96 *
     * scale.
     */
    public final void drawE(float startX, float baselineY, int color) {
        float fontSize = scale * 96;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("E", startX, baselineY, letterPaint);
    }

    public final void drawF(float startX, float baselineY, int color) {
        float fontSize = scale * 96;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("F", startX, baselineY, letterPaint);
    }

    public final void drawG(float startX, float baselineY, int color) {
        float fontSize = scale * 96;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("G", startX, baselineY, letterPaint);
    }

    public final void drawI(float startX, float baselineY, int color) {
        float fontSize = scale * 60;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("I", startX, baselineY, bodyPaint);
    }

    /**
     * Always draws three T glyphs stacked downward 0.39 * font size apart, i.e. 19.5 px at scale 1
     * with 50 px glyphs.
     */
    public final void drawRepeatedT(float startX, float startY, int color) {
        float fontSize = scale * 50;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        for (int i = 0; i < 3; i++)
            canvas.drawText("T", startX, startY + i * fontSize * 0.39F, bodyPaint);
    }

    /**
     * Writes the fixed word "Chord" at 30 * scale with its left edge at x.
     */
    public final void drawChordLabel(float x, float y, int color) {
        textPaint.setTextSize(scale * 30);
        textPaint.setColor(color);
        canvas.drawText("Chord", x, y, textPaint);
    }

    /**
     * A from fontScore4 at 87 * scale; drawA uses fontScore2 at 86 * scale.
     */
    public final void drawMediumA(float startX, float baselineY, int color) {
        float fontSize = scale * 87;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("A", startX, baselineY, bodyPaint);
    }

    /**
     * Renders a hairpin dynamic marking.
     *
     * @param x1          left x pixel position
     * @param x2          right x pixel position
     * @param y           vertical centre y pixel position
     * @param colorMask   ARGB colour as 32-bit integer
     * @param crescendo   true = crescendo (open right); false = decrescendo (open left)
     */
    public final void drawHairpin(float x1, float x2, float y, int colorMask, boolean crescendo) {
        // Total opening of the hairpin; each line ends SPREAD / 2 above or below y, so at scale 1
        // the open end is 20 px tall and the closed end is a single point on y.
        final float SPREAD = scale * 20;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(scale * 2);
        strokePaint.setColor(colorMask);

        if (crescendo) {
            canvas.drawLine(x1, y, x2, y - SPREAD / 2, strokePaint);
            canvas.drawLine(x1, y, x2, y + SPREAD / 2, strokePaint);
        } else {
            canvas.drawLine(x1, y - SPREAD / 2, x2, y, strokePaint);
            canvas.drawLine(x1, y + SPREAD / 2, x2, y, strokePaint);
        }
    }

    public final void drawLargeC(float startX, float baselineY, int color) {
        float fontSize = scale * 96;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("C", startX, baselineY, letterPaint);
    }

    /**
     * G from fontScore4 at 80 * scale; drawG and drawRomanNumeral type 4 use other fonts.
     */
    public final void drawMediumG(float startX, float baselineY, int color) {
        float fontSize = scale * 80;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("G", startX, baselineY, bodyPaint);
    }

    /**
     * F from fontScore4 at 70 * scale.
     */
    public final void drawSmallF(float startX, float baselineY, int color) {
        float fontSize = scale * 70;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("F", startX, baselineY, bodyPaint);
    }

    /**
     * kind 1, 2 and 3 write "D.C.", "D.C. al Fine" and "Fine" at 32 * scale; any other kind draws
     * nothing.
     */
    public final void drawDynamicMarking(float x, float baselineY, int kind, int color) {
        textPaint.setTextSize(scale * 32);
        textPaint.setColor(color);
        switch (kind) {
            case 1:
                canvas.drawText("D.C.", x, baselineY, textPaint);
                break;
            case 2:
                canvas.drawText("D.C. al Fine", x, baselineY, textPaint);
                break;
            case 3:
                canvas.drawText("Fine", x, baselineY, textPaint);
                break;
        }
    }

    public final void drawMediumH(float startX, float baselineY, int color) {
        float fontSize = scale * 80;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("H", startX, baselineY, bodyPaint);
    }

    /**
     * Types 1 to 3 draw three, two and one "I" glyphs stepped right by depth; type 4, 5 and 6 draw
     * one G, F or H; types 7 and 8 draw two and three H glyphs stepped by delta. Other types draw
     * nothing. At scale 1 the font is 50 px, so depth is 17.5 px and delta 16 px.
     */
    public final void drawRomanNumeral(float startX, float baselineY, int type, int color) {
        float fontSize = scale * 50;
        float depth = fontSize * 0.35F;
        float delta = fontSize * 0.32F;
        romanPaint.setTextSize(fontSize);
        romanPaint.setColor(color);
        switch (type) {
            case 1:
                canvas.drawText("I", startX, baselineY, romanPaint);
                canvas.drawText("I", startX + depth, baselineY, romanPaint);
                canvas.drawText("I", startX + depth * 2, baselineY, romanPaint);
                break;
            case 2:
                canvas.drawText("I", startX, baselineY, romanPaint);
                canvas.drawText("I", startX + depth, baselineY, romanPaint);
                break;
            case 3:
                canvas.drawText("I", startX, baselineY, romanPaint);
                break;
            case 4:
                canvas.drawText("G", startX, baselineY, romanPaint);
                break;
            case 5:
                canvas.drawText("F", startX, baselineY, romanPaint);
                break;
            case 6:
                canvas.drawText("H", startX, baselineY, romanPaint);
                break;
            case 7:
                canvas.drawText("H", startX, baselineY, romanPaint);
                canvas.drawText("H", startX + delta, baselineY, romanPaint);
                break;
            case 8:
                canvas.drawText("H", startX, baselineY, romanPaint);
                canvas.drawText("H", startX + delta, baselineY, romanPaint);
                canvas.drawText("H", startX + delta * 2, baselineY, romanPaint);
                break;
        }
    }

    public final void drawK(float startX, float baselineY, int color) {
        float fontSize = scale * 60;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("K", startX, baselineY, bodyPaint);
    }

    /**
     * D from fontScore4 at 80 * scale; drawLargeD draws it from fontScore2 at 96.
     */
    public final void drawD(float startX, float baselineY, int color) {
        float fontSize = scale * 80;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("D", startX, baselineY, bodyPaint);
    }

    /**
     * Style 1 appends "...", style 2 prepends it, style 3 keeps only the first two characters
     * around "..." at a larger 45 * scale size; other styles draw nothing. A null txt fails with a
     * NullPointerException in styles 1 to 3.
     */
    public final void drawAbbreviatedText(float x, float y, String txt, int style, int color) {
        textPaint.setTextSize(scale * 32);
        textPaint.setColor(color);
        switch (style) {
            case 1:
                canvas.drawText(txt.concat("..."), x, y, textPaint);
                break;
            case 2:
                canvas.drawText("...".concat(txt), x, y, textPaint);
                break;
            case 3: {
                // This size stays on textPaint after the call; the other textPaint users set their
                // own size first.
                textPaint.setTextSize(scale * 45);
                // Needs at least two characters, or charAt throws StringIndexOutOfBoundsException;
                // e.g. "ab" becomes "a...b" and anything after the second character is dropped.
                String display = txt.charAt(0) + "..." + txt.charAt(1);
                canvas.drawText(display, x, y, textPaint);
                break;
            }
        }
    }

    public final void drawN(float startX, float baselineY, int color) {
        float fontSize = scale * 60;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("N", startX, baselineY, bodyPaint);
    }

    /**
     * Draws a vertical line at leftX down the staff's height, then five horizontal lines staffGap
     * apart, each five gaps long. With density 2 (staffGap 40) the lines sit at topY, +40, +80,
     * +120 and +160 and run 200 px right.
     */
    public final void drawStaffLines(float leftX, float topY, int color) {
        final float SL_H = scale * 2;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(SL_H);
        strokePaint.setColor(color);
        canvas.drawLine(leftX, topY, leftX, topY + staffGap * 4, strokePaint);

        float rightX = leftX + staffGap * 5;
        float lineH = scale * 2;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineH);
        strokePaint.setColor(color);
        for (int i = 0; i < 5; i++) {
            float y = topY + i * staffGap;
            canvas.drawLine(leftX, y, rightX, y, strokePaint);
        }
    }

    /**
     * Draws one horizontal stroke, 4 * scale thick, from x1 + 5 * scale to x1 + 35 * scale at one
     * staff gap below y1, i.e. on the second staff line when y1 is the top line.
     */
    public final void drawBarLine(float x1, float y1, int color) {
        float lineH = scale * 4;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineH);
        strokePaint.setColor(color);
        float staffW = scale * 35;
        float staffX = scale * 5;
        float staffY = staffGap;
        canvas.drawLine(x1 + staffX, y1 + staffY, x1 + staffW, y1 + staffY, strokePaint);
    }

    public final void drawLargeB(float startX, float baselineY, int color) {
        float fontSize = scale * 96;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("B", startX, baselineY, letterPaint);
    }

    public final void drawSmallE(float startX, float baselineY, int color) {
        float fontSize = scale * 78;
        bodyPaint.setTextSize(fontSize);
        bodyPaint.setColor(color);
        canvas.drawText("E", startX, baselineY, bodyPaint);
    }

    /**
     * Draws an L or M glyph from fontScore3 at 55 * scale and, when the span exceeds 50 * scale, a
     * dashed line from endX back to 40 * scale right of startX plus a short solid end hook. A new
     * Paint and DashPathEffect are built on every call; the dash pattern is 10 * scale on and 7 *
     * scale off.
     */
    public final void drawDashedLabel(float startX, float endX, float y, int color, boolean isLetterL) {
        // Define the dashed paint here
        Paint acceleratedDashPaint = new Paint();
        acceleratedDashPaint.setAntiAlias(true);
        acceleratedDashPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        acceleratedDashPaint.setStyle(Paint.Style.STROKE);
        acceleratedDashPaint.setStrokeWidth(scale * 2);

        float[] intervals = { 10 * scale, 7 * scale };
        float phase = 0;
        DashPathEffect dashEffect = new DashPathEffect(intervals, phase);
        acceleratedDashPaint.setPathEffect(dashEffect);
        // Done with paint definition

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(scale * 2);
        strokePaint.setColor(color);

        romanPaint.setColor(color);
        acceleratedDashPaint.setColor(color);

        float fontSize = scale * 55;
        romanPaint.setTextSize(fontSize);
        if (isLetterL) {
            canvas.drawText("L", startX, y, romanPaint);

            // Draw the line
            if (endX - startX > 50 * scale) {
                float lineY = y - scale * 8;
                // The line is drawn from endX leftward, so the dash pattern starts at endX and any
                // partial dash falls next to the glyph.
                canvas.drawLine(endX, lineY, startX + 40 * scale, lineY, acceleratedDashPaint);
                // For L the dashes sit 8 * scale above the baseline and the hook drops from there
                // to 2 * scale below it.
                canvas.drawLine(endX, y - scale * 8, endX, y + scale * 2, strokePaint);
            }
        } else {
            canvas.drawText("M", startX, y, romanPaint);

            // Draw the line
            if (endX - startX > 50 * scale) {
                float lineY = y + scale * 1;
                canvas.drawLine(endX, lineY, startX + 40 * scale, lineY, acceleratedDashPaint);
                // For M the dashes sit 1 * scale below the baseline and the hook rises to 9 *
                // scale above it.
                canvas.drawLine(endX, y + scale * 1, endX, y - scale * 9, strokePaint);
            }
        }
    }

    /**
     * Draws a plus sign, 4 * scale thick, centred at (startX + staffGap, startY + staffGap); each
     * arm is two staff gaps long, e.g. 80 px with staffGap 40.
     */
    public final void drawGridMark(float startX, float startY, int color) {
        final float HASH_H = scale * 4;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(HASH_H);
        strokePaint.setColor(color);

        float y1 = startY + staffGap;
        float x2 = startX + staffGap * 2;
        canvas.drawLine(startX, y1, x2, y1, strokePaint);

        float x1 = startX + staffGap;
        float y2 = startY + staffGap * 2;
        canvas.drawLine(x1, startY, x1, y2, strokePaint);
    }

    public final void drawLargeD(float startX, float baselineY, int color) {
        float fontSize = scale * 96;
        letterPaint.setTextSize(fontSize);
        letterPaint.setColor(color);
        canvas.drawText("D", startX, baselineY, letterPaint);
    }

    // The tool icons of the note editor, by tool code.

    public final void drawSymbol100(float x, float y, int color) {
        // Each symbol method passes its arguments unchanged to one glyph or shape method, so size,
        // font and paint are decided there.
        drawA(x, y, color);
    }

    public final void drawSymbol101(float x, float y, int color) {
        drawLargeB(x, y, color);
    }

    public final void drawSymbol103(float x, float y, int color) {
        drawLargeD(x, y, color);
    }

    public final void drawSymbol104(float x, float y, int color) {
        drawE(x, y, color);
    }

    public final void drawSymbol105(float x, float y, int color) {
        drawF(x, y, color);
    }

    public final void drawSymbol106(float x, float y, int color) {
        drawG(x, y, color);
    }

    public final void drawSymbol107(float x, float y, int color) {
        drawO(x, y, color);
    }

    public final void drawSymbol108(float x, float y, int color) {
        drawP(x, y, color);
    }

    public final void drawSymbol109(float x, float y, int color) {
        drawQ(x, y, color);
    }

    public final void drawSymbol110(float x, float y, int color) {
        drawR(x, y, color);
    }

    public final void drawSymbol111(float x, float y, int color) {
        drawS(x, y, color);
    }

    public final void drawSymbol112(float x, float y, int color) {
        drawT(x, y, color);
    }

    public final void drawSymbol113(float x, float y, int color) {
        drawU(x, y, color);
    }

    public final void drawSymbol114(float x, float y, int color) {
        drawC(x, y, color);
    }

    public final void drawSymbol115(float x, float y, int color) {
        drawD(x, y, color);
    }

    public final void drawSymbol116(float x, float y, int color) {
        drawSmallE(x, y, color);
    }

    public final void drawSymbol117(float x, float y, int color) {
        drawSmallF(x, y, color);
    }

    public final void drawSymbol118(float x, float y, int color) {
        drawMediumG(x, y, color);
    }

    public final void drawSymbol119(float x, float y, int color) {
        drawB(x, y, color);
    }

    public final void drawSymbol120(float x, float y, int color) {
        drawMediumA(x, y, color);
    }

    public final void drawSymbol121(float x, float y, int color) {
        drawH(x, y, color);
    }

    public final void drawSymbol122(float x, float y, int color) {
        drawMediumH(x, y, color);
    }

    public final void drawSymbol126(float x, float y, int color) {
        drawLetterL(x, y, color);
    }

    public final void drawSymbol127(float x, float y, int color) {
        drawLetterM(x, y, color);
    }

    /**
     * Only n values 1 to 3 draw anything, as O, P or Q.
     */
    public final void drawSymbol130(float x, float y, int n, int color) {
        drawOrdinalLetter(x, y, n, color);
    }

    /**
     * n is the number of stacked J glyphs; zero or less draws nothing.
     */
    public final void drawSymbol133(float x, float y, int n, int color) {
        drawRepeatedJ(x, y, n, color);
    }

    /**
     * Arguments map in order to startX, startY, endX and endY, so spans narrower than 50 * scale
     * draw nothing.
     */
    public final void drawSymbol147(float x1, float y1, float x2, float y2, int color) {
        drawTripletBracket(x1, y1, x2, y2, color);
    }

    /**
     * style selects the bracket ticks and number the label, exactly as in drawVoltaBracket.
     */
    public final void drawSymbol150(float x1, float x2, float y, int number, int style, int color) {
        drawVoltaBracket(x1, x2, y, number, style, color);
    }
}
