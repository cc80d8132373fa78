/*
 * Lays out and draws a page of staff rows for a group of instruments: how many groups fit, where
 * each row sits vertically, and the matching start, end and centre coordinates handed out as
 * SpacingData. drawInstruments turns those rows into optional names, brackets from a BrInfo, five
 * staff lines and a clef per row, mostly through the shared paints and canvas of the inherited
 * ScoreSheetDrawer. Size is kept in sizeUnit rather than the inherited scale, and setScale must
 * run before layout so margins and gaps are set. pageWidth and pageHeight must hold the page size
 * first.
 */
package notation;

import layout.SpacingData;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.timesig.glyph.ScoreSheetDrawer;
import app.timesig.glyph.TimeSigGlyphs;

import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.graphic.low.BrInfo;

import java.util.ArrayList;

public final class StaffRenderer extends ScoreLayout {
    /**
     * Both margins are set to 80*sizeUnit by setScale and are reserved above the first row and
     * below the last.
     */
    public float topMargin;
    public float bottomMargin;
    /**
     * When true, systemsPerPage reports a single group whatever the page height.
     */
    public boolean singleLine;
    public float sizeUnit;
    /**
     * No method of this class assigns pageWidth or pageHeight; they must hold the page size before
     * any layout call, else rows get no space.
     */
    public float pageWidth;
    public float pageHeight;

    /**
     * The base constructor never calls setScale, so sizeUnit, the margins and pageHeight stay 0 until
     * setScale is called.
     */
    public StaffRenderer(float scale, Canvas canvas, Context context) {
        super(scale, canvas, context);
    }

    /**
     * Returns one staff offset per row, spaced columnGap apart, for systemsPerPage repeats of the
     * group. Example at scale 1: pageHeight 1000 and count 2 give 2 repeats and 4 rows. The used span
     * is 200*3+80 = 680, so f14 = 80 and the rows sit at 160, 360, 560 and 760.
     */
    public final float[] columnPositions(int count) {
        float f12 = this.pageHeight - this.topMargin - this.bottomMargin;
        int systemsPerPage = systemsPerPage(count) * count;
        // Height taken by the last row: four spacing units below its top edge.
        float spacing = this.spacing * 4;
        float f13 = 2;
        // Half the unused height, so the whole block of rows is centred between the margins.
        float f14 = (f12 - (this.columnGap * (systemsPerPage - 1) + spacing)) / f13;
        // The clamp keeps the first row from starting before topMargin.
        if (f14 < 0.0f) {
            f14 = 0.0f;
        }
        float[] fArr = new float[systemsPerPage];
        for (int i11 = 0; i11 < systemsPerPage; i11++) {
            float start = this.topMargin + f14;
            fArr[i11] = this.columnGap * i11 + start;
        }
        return fArr;
    }

    /**
     * Counts how many whole groups of count rows fit between the margins, truncated toward 0. At
     * scale 1 with pageHeight 1000: count 2 gives 840/400 = 2.1, so 2; count 5 gives 840/1000, so
     * 0 and no rows at all.
     */
    public final int systemsPerPage(int count) {
        if (this.singleLine) {
            return 1;
        }
        return (int) ((this.pageHeight - this.topMargin - this.bottomMargin) / (this.columnGap * count));
    }

    /**
     * Draws every row from columnPositions in three passes: names for the first group when z10 is
     * true, then brackets when brInfo is given, then staff lines and clefs for all rows. A null
     * brInfo draws no brackets and starts the lines at x 0.
     */
    public final void drawInstruments(ArrayList<InsInfo> arrayList, boolean z10, BrInfo brInfo) {
        int size = arrayList.size();
        int systemsPerPage = systemsPerPage(size);
        float[] columnPositions = columnPositions(size);
        // An empty instrument list or a group too tall for the page yields no rows, so nothing is
        // drawn.
        if (columnPositions.length == 0) {
            return;
        }
        // Names, brackets and clefs are sized from sizeUnit, so they follow setScale rather than
        // the inherited scale field.
        float scale = this.sizeUnit;
        float nameWidth = 200 * scale;
        Canvas canvas = this.canvas;
        Context context = this.context;
        // Typefaces are read from the app assets on every call.
        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/PScore1.otf");
        Typeface createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore2.otf");
        Typeface createFromAsset3 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore3.otf");
        Typeface createFromAsset4 = Typeface.createFromAsset(context.getAssets(), "fonts/PScore4.otf");
        Typeface createFromAsset5 = Typeface.createFromAsset(context.getAssets(), "fonts/sheet.ttf");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setARGB(255, 0, 0, 0);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setARGB(100, 234, 91, 87);
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setARGB(255, 0, 0, 0);
        paint3.setTypeface(createFromAsset);
        Paint paint4 = new Paint();
        paint4.setAntiAlias(true);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setARGB(255, 0, 0, 0);
        paint4.setTypeface(Typeface.create(createFromAsset, 2));
        Paint paint5 = new Paint();
        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setARGB(255, 0, 0, 0);
        paint5.setTypeface(createFromAsset2);
        Paint paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setARGB(255, 0, 0, 0);
        paint6.setTypeface(createFromAsset3);
        Paint paint7 = new Paint();
        paint7.setAntiAlias(true);
        paint7.setStyle(Paint.Style.FILL);
        paint7.setARGB(255, 0, 0, 0);
        paint7.setTypeface(createFromAsset4);
        Paint paint8 = new Paint();
        paint8.setAntiAlias(true);
        paint8.setStyle(Paint.Style.FILL);
        paint8.setARGB(255, 0, 0, 0);
        paint8.setTypeface(createFromAsset5);
        Paint.Align align = Paint.Align.LEFT;
        paint8.setTextAlign(align);
        Paint paint9 = new Paint();
        paint9.setAntiAlias(true);
        paint9.setStyle(Paint.Style.FILL);
        paint9.setARGB(255, 180, 180, 180);
        paint9.setTypeface(createFromAsset5);
        paint9.setTextAlign(align);
        ScoreSheetDrawer scoreSheetDrawer = this.painter;
        // Names go only beside the first group of rows, right-aligned to end 20*sizeUnit before
        // the name column's edge and 2.5 spacing units below each row top. The shared sheet paint
        // is set back to LEFT after each name because the drawer uses it elsewhere.
        if (z10) {
            for (int i11 = 0; i11 < size; i11++) {
                String mainName = arrayList.get(i11).getMainName();
                float nameX = nameWidth - this.sizeUnit * 20;
                float nameY = this.spacing * 2.5f + columnPositions[i11];
                Paint sheetPaint = scoreSheetDrawer.sheetPaint;
                sheetPaint.setTextSize(35 * scoreSheetDrawer.scale);
                Paint sheetPaint2 = scoreSheetDrawer.sheetPaint;
                sheetPaint2.setTextAlign(Paint.Align.RIGHT);
                // long names are cut to six characters
                if (mainName.length() > 8) {
                    String substring = mainName.substring(0, 6);
                    mainName = substring.concat("...");
                }
                Paint sheetPaint3 = scoreSheetDrawer.sheetPaint;
                scoreSheetDrawer.canvas.drawText(mainName, nameX, nameY, sheetPaint3);
                Paint sheetPaint4 = scoreSheetDrawer.sheetPaint;
                sheetPaint4.setTextAlign(Paint.Align.LEFT);
            }
        }
        float staffStartX;
        // With brackets, the staves start 50*sizeUnit in from the left edge to leave room for
        // them.
        if (brInfo != null) {
            staffStartX = 50 * this.sizeUnit;
            // bracketY walks down the rows and is never reset between groups, so each group's
            // brackets continue from where the previous group's ended.
            float bracketY = columnPositions[0];
            for (int i12 = 0; i12 < systemsPerPage; i12++) {
                int numOfBrs = brInfo.getNumOfBrs();
                for (int i13 = 0; i13 < numOfBrs; i13++) {
                    int type = brInfo.getType()[i13];
                    TimeSigGlyphs glyphs = this.metrics;
                    if (type == 1) {
                        float glyphScale = glyphs.scale;
                        float braceTop = 0.0f - 225 * glyphScale;
                        float braceX = staffStartX - (105 * glyphScale + 0.0f) - this.sizeUnit * 30;
                        // On the first group the staves start after the name column, so the glyph
                        // is moved right by the same nameWidth.
                        if (z10 && i12 == 0) {
                            braceX += nameWidth;
                        }
                        // Drawn as a single glyph sized from the drawer's rowSpacing, then
                        // bracketY moves down two rows, so this bracket always covers two rows.
                        float braceBaseline = bracketY - braceTop;
                        float textSize = scoreSheetDrawer.rowSpacing * 1.43f;
                        Paint font3Paint = scoreSheetDrawer.font3Paint;
                        font3Paint.setTextSize(textSize);
                        scoreSheetDrawer.canvas.drawText("N", braceX, braceBaseline, scoreSheetDrawer.font3Paint);
                        bracketY += 2 * this.columnGap;
                    } else if (brInfo.getType()[i13] == 2) {
                        // Drawn as a thick vertical line, 8 times the drawer scale wide, running
                        // from the first row to length-1 rowSpacing steps below it, with one glyph
                        // capping each end; bracketY then moves down length rows.
                        int length = brInfo.getLength()[i13];
                        float f30 = 4;
                        float glyphScale = glyphs.scale;
                        float f31 = 32;
                        float bracketTop = 0.0f - glyphScale * f31;
                        float unit = this.sizeUnit;
                        float bracketX = staffStartX - (0.0f - f30 * glyphScale) - 30 * unit;
                        if (z10 && i12 == 0) {
                            bracketX += nameWidth;
                        }
                        float bracketBase = bracketY - bracketTop - unit * f31;
                        float painterScale = scoreSheetDrawer.scale;
                        float glyphSize = 180 * painterScale;
                        float stroke = painterScale * 2;
                        Paint linePaint = scoreSheetDrawer.linePaint;
                        linePaint.setStyle(Paint.Style.STROKE);
                        scoreSheetDrawer.linePaint.setStrokeWidth(stroke * f30);
                        float overhang = 10 * stroke;
                        float lineTop = bracketBase - overhang;
                        float lineBottom = bracketBase + overhang;
                        float staffBottom = scoreSheetDrawer.gap * f30 + lineBottom;
                        float rowSpacing = scoreSheetDrawer.rowSpacing;
                        float extraRows = length - 1;
                        Canvas drawCanvas = scoreSheetDrawer.canvas;
                        drawCanvas.drawLine(bracketX, lineTop, bracketX, rowSpacing * extraRows + staffBottom, scoreSheetDrawer.linePaint);
                        scoreSheetDrawer.font3Paint.setTextSize(glyphSize);
                        float glyphX = bracketX - 27 * stroke;
                        drawCanvas.drawText("O", glyphX, 25.5f * stroke + lineTop, scoreSheetDrawer.font3Paint);
                        float bottomGlyphY = scoreSheetDrawer.gap * f30 + (stroke * 27.5f + lineBottom);
                        float endY = scoreSheetDrawer.rowSpacing * extraRows + bottomGlyphY;
                        drawCanvas.drawText("P", glyphX, endY, scoreSheetDrawer.font3Paint);
                        bracketY += brInfo.getLength()[i13] * this.columnGap;
                    }
                }
            }
        } else {
            staffStartX = 0.0f;
        }
        int length8 = columnPositions.length;
        // Rows in the first group start after the name column when names are shown; all rows end
        // 20*sizeUnit before pageWidth and use a 2-unit grey stroke.
        for (int i21 = 0; i21 < length8; i21++) {
            float f47 = columnPositions[i21];
            float lineStartX;
            if (z10 && i21 < size) {
                lineStartX = staffStartX + nameWidth;
            } else {
                lineStartX = staffStartX;
            }
            float f20 = 20;
            float lineEndX = this.pageWidth - this.sizeUnit * f20;
            float painterScale = scoreSheetDrawer.scale;
            float f48 = 2;
            Paint linePaint = scoreSheetDrawer.linePaint;
            linePaint.setStyle(Paint.Style.STROKE);
            Paint linePaint2 = scoreSheetDrawer.linePaint;
            linePaint2.setStrokeWidth(painterScale * f48);
            Paint linePaint3 = scoreSheetDrawer.linePaint;
            linePaint3.setARGB(255, 80, 80, 80);
            // Five lines, each one drawer gap below the last, starting at the row's top offset.
            for (int i22 = 0; i22 < 5; i22++) {
                float gap12 = i22 * scoreSheetDrawer.gap + f47;
                Paint linePaint4 = scoreSheetDrawer.linePaint;
                scoreSheetDrawer.canvas.drawLine(lineStartX, gap12, lineEndX, gap12, linePaint4);
            }
            // Each group repeats the instruments in list order, e.g. with 3 instruments row 4 uses
            // instrument 1.
            int i23 = i21 % size;
            float clefX = f20 * this.sizeUnit + lineStartX;
            float clefY = this.spacing * 2.0f + f47;
            int clef = arrayList.get(i23).getClef();
            // Clef codes 1 to 3 each have their own glyph size and offset from the point two
            // spacing units below the row top; any other code draws no clef.
            if (clef == 1) {
                paint5.setTextSize(130 * scale);
                canvas.drawText("A", clefX - (21 * scale + 0.0f), clefY - (0.0f - 110 * scale) - 75 * scale, paint5);
            } else if (clef == 2) {
                paint5.setTextSize(110 * scale);
                canvas.drawText("B", clefX - (f48 * scale + 0.0f), clefY - (0.0f - 70 * scale) - 42 * scale, paint5);
            } else if (clef == 3) {
                paint5.setTextSize(93 * scale);
                canvas.drawText("C", clefX - (5 * scale + 0.0f), clefY - (0.0f - 67 * scale) - 39 * scale, paint5);
            }
        }
    }

    /**
     * Scale at which count rows fit the page height, with 1% to spare. For pageHeight 1000, sizeUnit
     * 1 and count 4: 1000/960*0.99 ≈ 1.031.
     */
    public final float fitRatio(int count) {
        // Multiplying by sizeUnit turns the height ratio into a new sizeUnit: columnGap and both
        // margins grow linearly with sizeUnit, so after setScale with this value count rows take
        // 99% of pageHeight.
        float rowsHeight = this.columnGap * count + this.topMargin + this.bottomMargin;
        return this.pageHeight / rowsHeight * this.sizeUnit * 0.99f;
    }

    /**
     * Returns sizeUnit; the inherited scale field is not updated by this class's setScale and
     * keeps its constructor value.
     */
    @Override
    public final float getScale() {
        return this.sizeUnit;
    }

    @Override
    public final void setScale(float scale) {
        sizeUnit = scale;
        spacing = 20.0f * scale;
        columnGap = 200.0f * scale;
        scoreBounds.setScale(scale);
        painter.setScale(this.sizeUnit);
        metrics.setScale(this.sizeUnit);
        float margin = 80;
        topMargin = margin * this.sizeUnit;
        bottomMargin = margin * this.sizeUnit;
    }

    /**
     * Fills a SpacingData with one entry per row, using the same row count and vertical positions
     * as drawInstruments. xs holds a start x, ys an end x and offsets each row's top plus two
     * spacing units, the same height the clefs are placed from.
     */
    public final SpacingData buildPositions(int count, boolean z10) {
        int systemsPerPage = systemsPerPage(count);
        SpacingData spacingData = new SpacingData();
        spacingData.count = count;
        spacingData.perRow = systemsPerPage;
        int i12 = systemsPerPage * count;
        spacingData.xs = new float[i12];
        spacingData.ys = new float[i12];
        spacingData.offsets = new float[i12];
        float scale = this.sizeUnit;
        float f11 = 50 * scale;
        float scale2 = 200 * scale;
        for (int i13 = 0; i13 < i12; i13++) {
            // Example at scale 1: rows of the first group get 80 + 50 + 200 = 330 when names are
            // shown, every other row gets 130.
            if (z10 && i13 < count) {
                ((float[]) spacingData.xs)[i13] = 80 * this.sizeUnit + (f11 + scale2);
            } else {
                ((float[]) spacingData.xs)[i13] = 80 * this.sizeUnit + f11;
            }
        }
        // Every row ends at the same x, e.g. pageWidth 1080 at scale 1 gives 1060.
        int length = ((float[]) spacingData.ys).length;
        for (int i14 = 0; i14 < length; i14++) {
            ((float[]) spacingData.ys)[i14] = this.pageWidth - 20 * this.sizeUnit;
        }
        // The array allocated for offsets is replaced by the array from columnPositions, which is
        // then shifted in place.
        float[] columnPositions = columnPositions(count);
        spacingData.offsets = columnPositions;
        int length2 = columnPositions.length;
        for (int i15 = 0; i15 < length2; i15++) {
            float[] fArr3 = (float[]) spacingData.offsets;
            float f15 = fArr3[i15];
            fArr3[i15] = 2 * this.spacing + f15;
        }
        return spacingData;
    }
}
