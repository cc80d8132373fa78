/*
 * Draws music notation onto one Android Canvas, mostly by picking one of several shared Paints,
 * setting its text size to a multiple of scale and drawing a single letter from a bundled score
 * font. Lines, dots and brackets go through compositionPaint, whose style, stroke width, cap and
 * colour are changed by the methods and left changed for whatever draws next. The Paints are built
 * once in the constructor and reused by every call. The musical names (ornaments, articulations,
 * barline, flag) only forward to the letter or shape methods. gap and rowSpacing are derived from
 * scale and must change together with it through setScale.
 */
package app.timesig.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class ScoreSheetDrawer {
    /**
     * Fixed at construction; every draw method targets this canvas.
     */
    public final Canvas canvas;
    /**
     * Multiplies every size and offset. gap is 20*scale and rowSpacing 200*scale, so scale 1.5
     * gives gap 30 and rowSpacing 300.
     */
    public float scale;
    public float gap;
    public float rowSpacing;
    public final Typeface scoreFont1;
    public final Typeface scoreFont2;
    public final Typeface scoreFont3;
    public final Typeface scoreFont4;
    public final Typeface sheetFont;
    public final Paint compositionPaint;
    public final Paint font1Paint;
    public final Paint highlightPaint;
    public final Paint font2Paint;
    public final Paint font3Paint;
    public final Paint font4Paint;
    public final Paint font1ItalicPaint;
    public final Paint grayTextPaint;
    public final Paint sheetTextPaint;
    // The same paints under the names the renderers use.
    public final Paint linePaint;
    public final Paint sheetPaint;
    public final Paint symbolPaint;
    public final Paint restPaint;
    public final Paint mPaint;
    public final Paint numberPaint;
    public final Paint grayPaint;

    public ScoreSheetDrawer(float scale, Canvas canvas, Context context) {
        this.scale = scale;
        // setScale uses the same factors; changing one place without the other makes a rescaled
        // drawer space rows differently from a new one.
        this.gap = 20.0f * scale;
        this.rowSpacing = 200.0f * scale;
        this.canvas = canvas;

        // The five typefaces are read from the app's assets once per drawer and shared by the
        // paints below.
        this.scoreFont1 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore1.otf");
        this.scoreFont2 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore2.otf");
        this.scoreFont3 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore3.otf");
        this.scoreFont4 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore4.otf");
        this.sheetFont = Typeface.createFromAsset(context.getAssets(), "fonts/sheet.ttf");

        this.compositionPaint = new Paint();
        this.compositionPaint.setAntiAlias(true);
        this.compositionPaint.setARGB(255, 0, 0, 0);
        this.highlightPaint = new Paint();
        this.highlightPaint.setAntiAlias(true);
        // Alpha 100 of 255 makes this a translucent red tint; it is also exported as grayPaint.
        this.highlightPaint.setARGB(100, 234, 91, 87);
        this.font1Paint = new Paint();
        this.font1Paint.setAntiAlias(true);
        this.font1Paint.setStyle(Paint.Style.FILL);
        this.font1Paint.setARGB(255, 0, 0, 0);
        this.font1Paint.setTypeface(this.scoreFont1);
        this.font1ItalicPaint = new Paint();
        this.font1ItalicPaint.setAntiAlias(true);
        this.font1ItalicPaint.setStyle(Paint.Style.FILL);
        this.font1ItalicPaint.setARGB(255, 0, 0, 0);
        // style 2 = italic
        this.font1ItalicPaint.setTypeface(Typeface.create(this.scoreFont1, 2));
        this.font2Paint = new Paint();
        this.font2Paint.setAntiAlias(true);
        this.font2Paint.setStyle(Paint.Style.FILL);
        this.font2Paint.setARGB(255, 0, 0, 0);
        this.font2Paint.setTypeface(this.scoreFont2);
        this.font3Paint = new Paint();
        this.font3Paint.setAntiAlias(true);
        this.font3Paint.setStyle(Paint.Style.FILL);
        this.font3Paint.setARGB(255, 0, 0, 0);
        this.font3Paint.setTypeface(this.scoreFont3);
        this.font4Paint = new Paint();
        this.font4Paint.setAntiAlias(true);
        this.font4Paint.setStyle(Paint.Style.FILL);
        this.font4Paint.setARGB(255, 0, 0, 0);
        this.font4Paint.setTypeface(this.scoreFont4);
        this.sheetTextPaint = new Paint();
        this.sheetTextPaint.setAntiAlias(true);
        this.sheetTextPaint.setStyle(Paint.Style.FILL);
        this.sheetTextPaint.setARGB(255, 0, 0, 0);
        this.sheetTextPaint.setTypeface(this.sheetFont);
        this.sheetTextPaint.setTextAlign(Paint.Align.LEFT);
        this.grayTextPaint = new Paint();
        this.grayTextPaint.setAntiAlias(true);
        this.grayTextPaint.setStyle(Paint.Style.FILL);
        // Light gray text in the sheet font; the barline drawer uses it for measure numbers.
        this.grayTextPaint.setARGB(255, 180, 180, 180);
        this.grayTextPaint.setTypeface(this.sheetFont);
        this.grayTextPaint.setTextAlign(Paint.Align.LEFT);
        // These aliases are the same Paint objects, not copies, so a stroke or size set through
        // one name changes the other too.
        this.linePaint = this.compositionPaint;
        this.sheetPaint = this.sheetTextPaint;
        this.symbolPaint = this.font3Paint;
        this.restPaint = this.font2Paint;
        this.mPaint = this.font4Paint;
        this.numberPaint = this.grayTextPaint;
        this.grayPaint = this.highlightPaint;
    }

    /** Repeat barline with dots on the left (up) or right, over count staves, and its number. */
    public final void drawBarline(float x, float y, boolean up, int count, int num) {
        drawNoteStems(x, y, up, count, num);
    }

    /** Flags 1 to 4 for an up stem, 5 to 8 for a down stem. */
    public final void drawFlag(float x, float y, int n) {
        // Values outside 1 to 8 draw nothing, because drawLowercaseLetter matches only those.
        drawLowercaseLetter(x, y, n);
    }

    // Ornaments by Ornament type 1 to 6.

    public final void drawMordent(float x, float y) {
        drawL(x, y);
    }

    public final void drawInvertedMordent(float x, float y) {
        drawM(x, y);
    }

    public final void drawTurn(float x, float y) {
        drawN(x, y);
    }

    public final void drawTremolo(float x, float y, int num) {
        // Only 1, 2 and 3 draw a glyph (O, P, Q); any other num draws nothing.
        drawSectionLetter(x, y, num);
    }

    public final void drawTrill(float x, float y, int num) {
        // Draws num stacked J glyphs; zero or a negative num draws nothing.
        drawRepeatedJ(x, y, num);
    }

    public final void drawGrace(float x, float y, int n) {
        // Draws n stacked T glyphs; zero or a negative n draws nothing.
        drawRepeatedT(x, y, n);
    }

    // Articulations by Articulation type 1 to 4.

    public final void drawStaccato(float x, float y) {
        drawH(x, y);
    }

    public final void drawAccent(float x, float y) {
        drawI(x, y);
    }

    public final void drawFermata(float x, float y) {
        drawK(x, y);
    }

    public final void drawSpiccato(float x, float y) {
        drawR(x, y);
    }

    public final void drawI(float x, float y) {
        float size = this.scale * 60;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("I", x, y, this.font4Paint);
    }

    public final void drawRepeatedT(float x, float startY, int count) {
        // Glyphs step down by 0.39 of the font size: at scale 1 and count 3, baselines sit at
        // startY, startY+19.5 and startY+39.
        float fontSize = this.scale * 50;

        this.font4Paint.setTextSize(fontSize);

        for (int i = 0; i < count; i++) {
            this.canvas.drawText("T", x, i * fontSize * 0.39f + startY, this.font4Paint);
        }
    }

    public final void drawLabel(float x, float y, String text) {
        this.sheetTextPaint.setTextSize(30 * this.scale);
        // x acts as a right anchor: the start shifts left by 10*scale per character, so "12" at
        // scale 1 begins at x-20. This is an estimate, not a measured text width.
        float length = x - text.length() * this.scale * 10;
        this.canvas.drawText(text, length, y, this.sheetTextPaint);
    }

    public final void drawA(float x, float y) {
        float size = this.scale * 87;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("A", x, y, this.font4Paint);
    }

    public final void drawChevron(float startX, float endX, float midY, boolean reversed) {
        // Each arm spans 20*scale vertically. Unreversed, the two arms open at startX and meet at
        // (endX, midY); reversed, they meet at (startX, midY) and open toward endX.
        float chevronSize = 20 * this.scale;
        // Style and stroke width stay set on the shared paint after this returns.
        this.compositionPaint.setStyle(Paint.Style.STROKE);
        this.compositionPaint.setStrokeWidth(this.scale * 2.0f);

        if (reversed) {
            float halfSize = chevronSize / 2.0f;
            this.canvas.drawLine(startX, midY, endX, midY - halfSize, this.compositionPaint);
            this.canvas.drawLine(startX, midY, endX, midY + halfSize, this.compositionPaint);
        } else {
            float halfSize = chevronSize / 2.0f;
            this.canvas.drawLine(startX, midY - halfSize, endX, midY, this.compositionPaint);
            this.canvas.drawLine(startX, midY + halfSize, endX, midY, this.compositionPaint);
        }
    }

    public final void drawK(float x, float y) {
        float size = this.scale * 60;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("K", x, y, this.font4Paint);
    }

    public final void drawD(float x, float y) {
        float size = this.scale * 80;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("D", x, y, this.font4Paint);
    }

    // Vertical line with round caps; the cap is reset to square afterwards.
    public final void drawThickLine(float x, float startY, float endY, float strokeWidth) {
        this.compositionPaint.setStyle(Paint.Style.STROKE);
        this.compositionPaint.setStrokeWidth(strokeWidth);
        this.compositionPaint.setStrokeCap(Paint.Cap.ROUND);
        this.canvas.drawLine(x, startY, x, endY, this.compositionPaint);
        this.compositionPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public final void drawStaffLine(float x, float y) {
        float strokeWidth = this.scale * 2;
        this.compositionPaint.setStyle(Paint.Style.STROKE);
        this.compositionPaint.setStrokeWidth(strokeWidth);
        // Leaves compositionPaint dark gray; drawNoteStems sets it back to opaque black before its
        // own lines.
        this.compositionPaint.setARGB(255, 80, 80, 80);
        // The half length is scaled at use, so the line is 40*scale long and centred on x.
        float halfLength = 20;
        float currentScale = this.scale;
        this.canvas.drawLine(x - halfLength * currentScale, y, halfLength * currentScale + x, y, this.compositionPaint);
    }

    // mode 1: text followed by "...", mode 2: "..." before the text,
    // mode 3: first and second character joined by "..."
    public final void drawTruncatedText(float x, float y, String str, int mode) {
        // Any mode other than 1, 2 or 3 returns without drawing, after only changing the text
        // size.
        this.sheetTextPaint.setTextSize(32 * this.scale);

        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    return;
                }
                // Mode 3 uses a larger size and needs str of at least two characters, or charAt
                // throws StringIndexOutOfBoundsException.
                this.sheetTextPaint.setTextSize(45 * this.scale);
                String joined = str.charAt(0) + "..." + str.charAt(1);
                this.canvas.drawText(joined, x, y, this.sheetTextPaint);
                return;
            }
            String prefixed = "...".concat(str);
            this.canvas.drawText(prefixed, x, y, this.sheetTextPaint);
            return;
        }
        String suffixed = str.concat("...");
        this.canvas.drawText(suffixed, x, y, this.sheetTextPaint);
    }

    public final void drawN(float x, float y) {
        float fontSize = this.scale * 60;

        this.font4Paint.setTextSize(fontSize);

        this.canvas.drawText("N", x, y, this.font4Paint);
    }

    /**
     * Draws a repeat barline. It has a thick line of width 10*scale at x, a thin line of width
     * 2*scale offset by 14*scale, and dot pairs offset by 28*scale. With up true the offsets are
     * negative, so the thin line and dots lie left of x.
     */
    public final void drawNoteStems(float x, float y, boolean up, int height, int num) {
        float scaledWidth = this.scale * 2.0f;
        float stemOffsetLeft;
        float stemOffsetRight;

        if (!up) {
            stemOffsetLeft = 7 * scaledWidth;
            stemOffsetRight = 14 * scaledWidth;
        } else {
            float neg = -scaledWidth;
            stemOffsetLeft = 7 * neg;
            stemOffsetRight = 14 * neg;
        }

        this.compositionPaint.setARGB(255, 0, 0, 0);
        this.compositionPaint.setStyle(Paint.Style.STROKE);
        this.compositionPaint.setStrokeWidth(5 * scaledWidth);
        // The lines run from y down through height rows: the last row starts (height-1)*rowSpacing
        // below y and adds 4*gap. At scale 1, height 2 and y 0 this gives endY 280.
        float endY = this.rowSpacing * (height - 1) + (this.gap * 4 + y);
        this.canvas.drawLine(x, y, x, endY, this.compositionPaint);
        this.compositionPaint.setStrokeWidth(scaledWidth);
        float offsetX = x + stemOffsetLeft;
        this.canvas.drawLine(offsetX, y, offsetX, endY, this.compositionPaint);
        // Fill style is set for the dots and stays set on the shared paint afterwards.
        this.compositionPaint.setStyle(Paint.Style.FILL);

        // Each row i gets two dots of radius 4*scale at y+30*scale and y+50*scale, shifted down by
        // i*rowSpacing; a height of zero or less draws no dots.
        for (int i = 0; i < height; i++) {
            float baseOffsetX = x + stemOffsetRight;
            float spacingY = this.rowSpacing * i;
            float circleRadius = scaledWidth * 2.0f;

            this.canvas.drawCircle(baseOffsetX, spacingY + (15 * scaledWidth + y), circleRadius, this.compositionPaint);

            this.canvas.drawCircle(baseOffsetX, spacingY + (25 * scaledWidth + y), circleRadius, this.compositionPaint);
        }

        // -1 means no number. Otherwise the number starts 10*scale per digit left of x, plus
        // 2*scale, and sits 6*gap below y: number 12 at scale 1 is drawn at x-18, y+120.
        if (num != -1) {
            this.grayTextPaint.setTextSize(25 * this.scale);

            float centerOffset = String.valueOf(num).length() * 10;
            float textX = 2.0f * this.scale + (x - centerOffset * this.scale);
            float textY = 6 * this.gap + y;
            String numStr = String.valueOf(num);

            this.canvas.drawText(numStr, textX, textY, this.grayTextPaint);
        }
    }

    public final void drawC(float x, float y) {
        float size = this.scale * 70;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("C", x, y, this.font4Paint);
    }

    public final void drawVariantMark(float x, float y, int variant) {
        float size = this.scale * 96;
        this.font2Paint.setTextSize(size);
        // Only variants 1 (V) and 2 (N) draw; other values draw nothing.
        if (variant == 1) {
            this.canvas.drawText("V", x, y, this.font2Paint);
        }
        if (variant == 2) {
            this.canvas.drawText("N", x, y, this.font2Paint);
        }
    }

    public final void drawR(float x, float y) {
        float size = this.scale * 50;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("R", x, y, this.font4Paint);
    }

    public final void drawH(float x, float y) {
        float size = this.scale * 80;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("H", x, y, this.font4Paint);
    }

    public final void drawLowercaseLetter(float x, float y, int letter) {
        float size = this.scale * 96;
        this.font2Paint.setTextSize(size);
        // Independent ifs, not else-if: each value matches at most one letter, so one call draws
        // at most one glyph.
        if (letter == 1) {
            this.canvas.drawText("a", x, y, this.font2Paint);
        }
        if (letter == 2) {
            this.canvas.drawText("b", x, y, this.font2Paint);
        }
        if (letter == 3) {
            this.canvas.drawText("c", x, y, this.font2Paint);
        }
        if (letter == 4) {
            this.canvas.drawText("d", x, y, this.font2Paint);
        }
        if (letter == 5) {
            this.canvas.drawText("e", x, y, this.font2Paint);
        }
        if (letter == 6) {
            this.canvas.drawText("f", x, y, this.font2Paint);
        }
        if (letter == 7) {
            this.canvas.drawText("g", x, y, this.font2Paint);
        }
        if (letter == 8) {
            this.canvas.drawText("h", x, y, this.font2Paint);
        }
    }

    public final void drawRepeatedJ(float x, float startY, int count) {
        float size = this.scale * 45;
        this.font4Paint.setTextSize(size);
        // Stacked J glyphs are a quarter of the font size apart: at scale 1 the size is 45 and the
        // step is 11.25.
        float step = size * 0.25f;
        for (int i = 0; i < count; i++) {
            this.canvas.drawText("J", x, i * step + startY, this.font4Paint);
        }
    }

    public final void drawL(float x, float y) {
        float size = this.scale * 60;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("L", x, y, this.font4Paint);
    }

    // mode 1: hook at the start, mode 2: hook at the end, mode 3: both hooks
    public final void drawTupletBracket(float startX, float startY, float endX, float endY, int number, boolean drawBracket, boolean above, int mode) {
        // A bracket narrower than 50*scale, including one with endX before startX, is skipped
        // entirely, number included.
        float width = endX - startX;

        float minWidthThreshold = 50 * this.scale;
        if (width < minWidthThreshold) return;

        // The digit size equals the width threshold, 50*scale. It is drawn 7*scale left of the
        // horizontal centre, at the mean of startY and endY.
        this.font1ItalicPaint.setTextSize(minWidthThreshold);

        float centerX = (startX + endX) / 2f;
        float textOffsetX = centerX - 7 * this.scale;
        String digitText = Integer.toString(number);
        this.canvas.drawText(digitText, textOffsetX, (startY + endY) / 2f, this.font1ItalicPaint);

        // Android y grows downward, so above (+1) points the hooks down from the bracket ends and
        // below (-1) points them up.
        int direction = !above ? -1 : 1;
        if (drawBracket) {
            // The bracket leaves a 36*scale gap around the centre for the number: one segment runs
            // from the start to centre-18*scale and one from centre+18*scale to the end.
            float bracketExtent = 18 * this.scale;
            float hookLength = this.scale * 10;

            this.compositionPaint.setStyle(Paint.Style.STROKE);
            this.compositionPaint.setStrokeWidth(2f * this.scale);

            float height = endY - startY;
            float leftBound = centerX - bracketExtent;
            float rightBound = centerX + bracketExtent;

            // The inner ends follow the straight start-to-end line. For start (0,100), end
            // (200,140) at scale 1, the centre is 100, the left inner end is (82, 116.4) and the
            // right is (118, 123.6).
            float leftSlopeY = (leftBound - startX) / width * height + startY;
            this.canvas.drawLine(startX, startY, leftBound, leftSlopeY, this.compositionPaint);

            float rightSlopeY = (rightBound - startX) / width * height + startY;
            this.canvas.drawLine(rightBound, rightSlopeY, endX, endY, this.compositionPaint);

            // Mode 3 draws both hooks; a mode outside 1 to 3 draws the slanted segments without
            // hooks.
            if (mode == 1 || mode == 3) {
                float verticalEnd = direction * hookLength + startY;
                this.canvas.drawLine(startX, startY, startX, verticalEnd, this.compositionPaint);
            }

            if (mode == 2 || mode == 3) {
                float verticalEnd = direction * hookLength + endY;
                this.canvas.drawLine(endX, endY, endX, verticalEnd, this.compositionPaint);
            }
        }
    }

    public final void drawSectionLetter(float x, float y, int section) {
        float size = this.scale * 60;
        this.font4Paint.setTextSize(size);
        if (section == 1) {
            this.canvas.drawText("O", x, y, this.font4Paint);
        }
        if (section == 2) {
            this.canvas.drawText("P", x, y, this.font4Paint);
        }
        if (section == 3) {
            this.canvas.drawText("Q", x, y, this.font4Paint);
        }
    }

    public final void drawM(float x, float y) {
        float size = this.scale * 60;
        this.font4Paint.setTextSize(size);
        this.canvas.drawText("M", x, y, this.font4Paint);
    }

    public final void setScale(float scale) {
        // Use this instead of assigning scale directly, so gap and rowSpacing stay in step. Text
        // sizes and stroke widths need no update, because the draw methods read scale on each
        // call.
        this.scale = scale;
        this.gap = 20.0f * scale;
        this.rowSpacing = scale * 200.0f;
    }
}
