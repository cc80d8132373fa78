/*
 * Lays out a Song as pages of staff systems on an Android Canvas, paints them, and builds the
 * time-to-position table that moves a playback cursor. buildLayout has to run first: it splits
 * each measure group into row-wide segments by stepping through all of the group's measures
 * together in time order. It records the x of every placed object and fills instrumentMapper with
 * cursor positions in playback order. drawPage reads those lines to paint one page's notes, beams,
 * signatures, barlines and marks, and ends with drawSpans for ties, tuplets, hairpins and lines.
 * drawCursor paints a rounded bar at the position the mapper gives for a time, and setScale pushes
 * one sizeUnit into every helper.
 */
package app.score.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import androidx.fragment.app.u_2
import app.animation.BoundsMath
import app.timesig.glyph.BoundsRect
import app.timesig.glyph.ScoreSheetDrawer as PageDrawer
import app.timesig.glyph.TimeSigGlyphs
import ir.calmenix.app.base.KeySig
import ir.calmenix.app.base.MeasureGroup
import ir.calmenix.app.base.MusicObject
import ir.calmenix.app.base.MusicRef
import ir.calmenix.app.base.MusicSpan
import ir.calmenix.app.base.Note
import ir.calmenix.app.base.Silent
import ir.calmenix.app.base.Song
import ir.calmenix.app.base.TimeSig
import layout.SpacingData
import mapping.InstrumentMapper
import mapping.NoteMatrix
import notation.NotationRenderer
import notation.NoteRenderer
import notation.ScoreBounds
import notation.StaffRenderer
import util.FieldComparator
import java.util.Collections
import kotlin.math.abs

/**
 * scale is the size unit every helper is built with, and song is the score being laid out;
 * loadSong can replace it later. The same canvas and context go to each drawing helper at
 * construction, so all of them paint on one Canvas.
 */
class SongRenderer(@JvmField var song: Song, @JvmField var scale: Float, canvas: Canvas, context: Context?) {
    /**
     * One SystemGroup per measure group, in song order, filled by buildLayout and null until then.
     * drawPage, drawSpans and the cursor mapping all read it with !!, so buildLayout must run
     * before any of them, and again after the song or scale changes.
     */
    var lines: ArrayList<SystemGroup>? = null
    /**
     * Backing field for instrumentMapper. loadSong replaces it, and buildLayout fills its
     * positions list only when it is non-null at that moment.
     */
    @JvmField var state: InstrumentMapper? = null
    /**
     * Number of pages the last buildLayout produced: the final value of its page counter, which
     * starts at 1, so a song that fits on one page gives 1.
     */
    @JvmField var pageCount = 0
    /**
     * When true, drawPage labels barlines with the number of the following group; when false it
     * passes -1, and the type-0 barline branch then draws no label.
     */
    @JvmField var showBarNumbers = false
    /**
     * Drawer for the page itself; its rowSpacing sets the step between instrument staves and its
     * gap sets barline and cursor heights. Reading sizeUnit works during construction because
     * sizeUnit has no field of its own and returns scale, which the constructor has already set.
     */
    val pageCanvas: PageDrawer? = PageDrawer(sizeUnit, canvas, context)
    /**
     * A second PageDrawer on the same canvas, exposed as overlayCanvas; drawCursor clears and
     * paints through it, apart from the page drawer.
     */
    @JvmField var painter: PageDrawer? = PageDrawer(sizeUnit, canvas, context)
    /**
     * Measures time-signature glyphs. buildLayout (through maxTimeSigWidth) and drawPage both size
     * time signatures from it, so the room reserved in layout matches what is drawn.
     */
    val mTimeSigPaint: TimeSigGlyphs? = TimeSigGlyphs(sizeUnit)
    /**
     * Staff layout source: buildPositions gives the row start x values (xs), row limits (rowXs),
     * staff y values (staffYs), the stride and rows per page, and it also reports page width, page
     * height and bottom margin for the page number.
     */
    val spacingCalc: StaffRenderer? = StaffRenderer(sizeUnit, canvas, context).apply {
        // Sets sizeUnit, the spacings and the 80-unit top and bottom margins.
        setScale(this@SongRenderer.sizeUnit)
    }
    val instrumentNotePainter: NotationRenderer? = NotationRenderer(sizeUnit, canvas, context)
    /**
     * Draws endings, signs and rehearsal-style markers in drawPage, where it is used under the
     * name endingPainter.
     */
    val marksPainter: NotationRenderer? = NotationRenderer(sizeUnit, canvas, context)
    /**
     * Draws key signatures with each instrument's clef, both at row starts and at key changes
     * inside a row.
     */
    val clefPainter: NotationRenderer? = NotationRenderer(sizeUnit, canvas, context)
    /**
     * Key-signature bounds; layout widths and drawn positions both come from it.
     */
    val keySigCalc: ScoreBounds? = ScoreBounds(sizeUnit)
    /**
     * Draws heads, stems, flags, beams and ornaments for notes outside tuplet brackets. The apply
     * block sets its own unit, a headOffset that is added to stem x and passed as the stem line's
     * last argument, and the beam thickness; with sizeUnit 1 these are 1, 1.5 and 7.
     */
    val notePainter: NoteRenderer? = NoteRenderer(sizeUnit, canvas, context, 0).apply {
        scale2 = sizeUnit
        headOffset = 1.5f * sizeUnit
        beamThickness = 7.0f * sizeUnit
    }
    /**
     * Note bounds, used both for layout widths and for turning a slot position into a draw x
     * (position minus the bounds' left edge).
     */
    val noteCalc: ScoreBounds? = ScoreBounds(sizeUnit)
    /**
     * Draws MusicRef objects; refCalc below gives their widths during layout.
     */
    val refPainter: NotationRenderer? = NotationRenderer(sizeUnit, canvas, context)
    val refCalc: ScoreBounds? = ScoreBounds(sizeUnit)
    /**
     * Draws rests and their dots; restCalc below gives rest widths during layout and the left-edge
     * correction when drawing.
     */
    val restPainter: NotationRenderer? = NotationRenderer(sizeUnit, canvas, context)
    val restCalc: ScoreBounds? = ScoreBounds(sizeUnit)
    /**
     * A second NoteRenderer, built with a last argument of 1 instead of 0 but the same unit
     * settings. drawSpans draws every span kind with it, not only tuplets.
     */
    val tupletPainter: NoteRenderer? = NoteRenderer(sizeUnit, canvas, context, 1).apply {
        scale2 = sizeUnit
        headOffset = 1.5f * sizeUnit
        beamThickness = 7.0f * sizeUnit
    }
    /**
     * Draws time signatures at the song start and wherever the time value changes.
     */
    val timeSigPainter: NotationRenderer? = NotationRenderer(sizeUnit, canvas, context)

    // Other names callers use: the size unit, the playback mapper, the cursor overlay drawer and
    // the staff layout (page size, single-line mode).
    var sizeUnit: Float
        get() = scale
        set(value) {
            // Writes the constructor's scale, so sizeUnit and scale are one value. Setting it
            // alone does not reach the helpers; setScale assigns it and then rescales each helper.
            scale = value
        }
    /**
     * Whichever mapper is set here when buildLayout runs gets the cursor positions; a mapper set
     * afterwards has none until the next buildLayout.
     */
    var instrumentMapper: InstrumentMapper?
        get() = state
        set(value) {
            state = value
        }
    var overlayCanvas: PageDrawer?
        get() = painter
        set(value) {
            painter = value
        }
    /**
     * Both names point at the same StaffRenderer object as spacingCalc, so a scale change made
     * through setScale is seen through all three names.
     */
    @JvmField val spacing: StaffRenderer? = spacingCalc
    @JvmField val staffRenderer: StaffRenderer? = spacingCalc

    /**
     * Same as buildLayout. Call it after loadSong and after setScale, because segment widths and x
     * positions are computed with the current sizeUnit.
     */
    fun layoutLines() = buildLayout()

    /**
     * Same as loadSong. It does not rebuild lines, so buildLayout must follow before drawing or
     * cursor lookups.
     */
    fun setSong(song: Song) = loadSong(song)

    /**
     * Paints each MusicSpan whose pieces fall on the given page. For each span kind it asks
     * SpanLocator for the matching end span and for the page, row index, x and element at both
     * ends. When both ends share page and row one whole piece is drawn; otherwise an opening piece
     * runs from the start to rowXs[0] and a closing piece from the end row's xs entry to the end,
     * each only if its own end lies on the page being drawn.
     */
    fun drawSpans(page: Int) {
        val instrumentCount = song.instruments.size
        // The first-page flag is true only for page 1, the same rule buildLayout used when placing
        // rows, so row and staff positions agree with the layout.
        val metrics = spacingCalc!!.buildPositions(instrumentCount, page == 1)
        val groupCount = song.measureGroups.size
        for (groupIdx in 0 until groupCount) {
            val braceGroup = lines!![groupIdx]
            val group = song.measureGroups[groupIdx]
            val measureCount = group.measures.size
            for (measureIdx in 0 until measureCount) {
                val measure = group.measures[measureIdx]
                val objectCount = measure.musicObjects.size
                for (objIdx in 0 until objectCount) {
                    val obj = measure.musicObjects[objIdx]
                    if (obj is MusicSpan) {
                        val type = obj.type
                        val xs = metrics.xs as FloatArray
                        val rowXs = metrics.rowXs as FloatArray
                        val staffYs = metrics.staffYs as FloatArray
                        val stride = metrics.stride
                        val sheet = pageCanvas
                        val spanPainter = tupletPainter
                        // Ties: span type 1 or 2 with mode 101. The start and end elements are
                        // cast to Note, so the casts throw if either end lands on something else.
                        if ((type == 1 || obj.type == 2) && obj.mode == 101) {
                            val start = intArrayOf(groupIdx, measureIdx, objIdx)
                            // A fresh SpanLocator is built for each span from the song, the lines
                            // and this page's metrics; findNextSpan gives the end as a group,
                            // measure and object index triple like start.
                            val helper = SpanLocator(song, lines!!, metrics)
                            val end = helper.findNextSpan(start, obj)
                            val startInfo = helper.findPlaybackPosition(start, true)
                            val endInfo = helper.findPlaybackPosition(end, false)
                            val startPage = startInfo.page
                            // Whole piece: both ends on this page and, checked next, on the same
                            // row.
                            if (startPage == endInfo.page && startPage == page) {
                                val row = startInfo.index
                                if (row == endInfo.index) {
                                    val rowY = staffYs[row * stride]
                                    // Measures of a group line up with instruments (drawPage reads
                                    // group.measures[ins] for instrument ins), so measureIdx times
                                    // rowSpacing steps from the row's first staff down to this
                                    // span's staff. Example: rowY 400, rowSpacing 150, measureIdx
                                    // 2 gives y 700.
                                    val y = measureIdx * sheet!!.rowSpacing + rowY
                                    spanPainter!!.drawTie(
                                        startInfo.x, endInfo.x, y,
                                        startInfo.element as Note, endInfo.element as Note
                                    )
                                }
                            }
                            val startRow = startInfo.index
                            // Opening piece: the span leaves its start row or page and the start
                            // is on this page. It runs from the start x to rowXs[0] with no end
                            // note, and uses the start row's staff y.
                            if ((startRow != endInfo.index || startInfo.page != endInfo.page) && startInfo.page == page) {
                                val rowY = staffYs[startRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawTie(startInfo.x, rowXs[0], y, startInfo.element as Note, null)
                            }
                            val endRow = endInfo.index
                            // Closing piece: the end is on this page but not on the start's row
                            // and page. It starts at the end row's xs entry, has no start note,
                            // and uses the end row's staff y.
                            if ((startInfo.index != endRow || startInfo.page != endInfo.page) && endInfo.page == page) {
                                val rowY = staffYs[endRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawTie(
                                    xs[endInfo.index * stride], endInfo.x, y,
                                    null, endInfo.element as Note
                                )
                            }
                        }
                        // Tuplets: span type 3 with mode 101. When both ends share a row, the code
                        // first tries a bracket fitted to the notes like a beam; otherwise, and
                        // for split pieces, it calls drawTuplet, whose last argument is 3 for a
                        // whole piece, 1 for the opening piece and 2 for the closing piece.
                        if (obj.type == 3 && obj.mode == 101) {
                            val start = intArrayOf(groupIdx, measureIdx, objIdx)
                            val spanSong = song
                            val spanLines = lines!!
                            val helper = SpanLocator(spanSong, spanLines, metrics)
                            val end = helper.findNextSpan(start, obj)
                            val startInfo = helper.findPlaybackPosition(start, true)
                            val endInfo = helper.findPlaybackPosition(end, false)
                            val startPage = startInfo.page
                            if (startPage == endInfo.page && startPage == page) {
                                val row = startInfo.index
                                if (row == endInfo.index) {
                                    val rowY = staffYs[row * stride]
                                    val y = measureIdx * sheet!!.rowSpacing + rowY
                                    var notes = ArrayList<Note>()
                                    var gaps = ArrayList<Float>()
                                    val startGroup = start[0]
                                    val endGroup = end[0]
                                    val tupletMeasureIdx = start[1]
                                    val firstObj = start[2]
                                    val lastObj = end[2]
                                    // A fitted bracket needs the tuplet's start and end in the
                                    // same measure group; a tuplet that reaches another group
                                    // leaves canDraw false and uses the plain drawTuplet.
                                    var canDraw: Boolean
                                    val gapValues: FloatArray?
                                    if (startGroup == endGroup) {
                                        val tupletGroup = spanSong.measureGroups[startGroup]
                                        val tupletMeasure = tupletGroup.measures[tupletMeasureIdx]
                                        val tupletLine = spanLines[startGroup]
                                        val segmentCount = tupletLine.groups!!.size
                                        canDraw = false
                                        // Tries each segment of the group's line in turn and stops
                                        // at the first where the tuplet qualifies. notes and gaps
                                        // are rebuilt for every try, so afterwards they hold the
                                        // qualifying segment's values, or the last tried segment's
                                        // if none qualified (then canDraw is false and they are
                                        // not used).
                                        for (segIdx in 0 until segmentCount) {
                                            val segment = tupletLine.groups!![segIdx]
                                            // The BeamGrouper flag matrix marks which slots belong
                                            // to beamed groups on this segment; any inner note
                                            // with flag 0 rules the segment out.
                                            val matrix = BeamGrouper(tupletGroup, segment).buildMatrix()
                                            notes = ArrayList()
                                            gaps = ArrayList()
                                            var n = firstObj + 1
                                            var prevX = 0f
                                            // A segment qualifies only if every object inside the tuplet is a note shown on it
                                            canDraw = true
                                            // Walks the objects strictly between the opening and
                                            // closing tuplet spans of the start measure. Nested
                                            // spans are passed over; any rest or MusicRef inside
                                            // disqualifies the segment.
                                            while (n < lastObj) {
                                                val inner = tupletMeasure.musicObjects[n]
                                                if (inner !is MusicSpan) {
                                                    if (inner is Silent || inner is MusicRef) {
                                                        canDraw = false
                                                        break
                                                    }
                                                    if (inner is Note) {
                                                        val flags = (matrix.flags as Array<IntArray>)[tupletMeasureIdx]
                                                        if (flags[n] == 0) {
                                                            canDraw = false
                                                            break
                                                        }
                                                        notes.add(inner)
                                                        val positions = segment.positions
                                                        // prevX starts at 0, so the first note adds no gap
                                                        // and gaps ends with one entry fewer than notes.
                                                        // Each entry is the x distance from the previous
                                                        // note's slot. Example: slots at 100, 140 and 175
                                                        // give gaps 40 and 35.
                                                        if (prevX != 0f) {
                                                            gaps.add(positions[tupletMeasureIdx]!![n] - prevX)
                                                        }
                                                        prevX = positions[tupletMeasureIdx]!![n]
                                                    }
                                                }
                                                n++
                                            }
                                            if (canDraw) break
                                        }
                                        gapValues = FloatArray(gaps.size)
                                        for (k in 0 until gaps.size) {
                                            gapValues[k] = gaps[k]
                                        }
                                    } else {
                                        gapValues = null
                                        canDraw = false
                                    }
                                    // The fitted bracket repeats the beam geometry from drawPage:
                                    // top and bottom y per note from its melody, a stem direction
                                    // from their balance, stem x from the head glyph, a slope
                                    // limited to 20 units, and a line pushed clear of every note.
                                    // The bracket is drawn 30 units beyond that line on the stem
                                    // side.
                                    if (canDraw) {
                                        val painter = spanPainter!!
                                        var noteX = startInfo.x
                                        val tupletGaps = gapValues!!
                                        val tupletNum = obj.tupletNum
                                        val unit = painter.scale2
                                        val maxSlope = 20 * unit
                                        val minClear = 50 * unit
                                        val bracketGap = 30 * unit
                                        val topYs = FloatArray(notes.size)
                                        val bottomYs = FloatArray(notes.size)
                                        var balance = 0f
                                        for (k in 0 until notes.size) {
                                            val note = notes[k]
                                            // Top y uses the last melody entry and bottom y the
                                            // first; each dist times half the spacing is an offset
                                            // from y. Example: spacing 20 with dists -3 and 2
                                            // gives bottom y-30 and top y+20.
                                            val top = note.melody[note.melody.size - 1].dist * painter.spacing
                                            topYs[k] = top / 2f + y
                                            bottomYs[k] = note.melody[0].dist * painter.spacing / 2f + y
                                            // balance sums each note's two offsets from y; with
                                            // the example above it gains -10. A total above 0
                                            // makes stemsUp true, so the sign of the summed
                                            // offsets alone decides the direction.
                                            balance = topYs[k] + bottomYs[k] - 2f * y + balance
                                        }
                                        val stemsUp = balance > 0f
                                        val stemXs = FloatArray(notes.size)
                                        for (k in 0 until notes.size) {
                                            val note = notes[k]
                                            // With stems up every stem counts as shifted. With
                                            // stems down a stem is shifted only when two
                                            // neighbouring melody entries differ in dist by
                                            // exactly 1.
                                            var shifted = stemsUp
                                            if (!stemsUp) {
                                                for (m in 1 until note.melody.size) {
                                                    val dist = note.melody[m].dist
                                                    if (dist - note.melody[m - 1].dist == 1 ||
                                                        note.melody[m].dist - note.melody[m - 1].dist == -1
                                                    ) {
                                                        shifted = true
                                                        break
                                                    }
                                                }
                                            }
                                            val duration = note.duration
                                            val glyphs = painter.glyphs
                                            // Head glyph by duration: 48 or less uses
                                            // headBounds(2); exactly 64 or 96 uses headBounds(1);
                                            // any other longer value uses wholeHeadBounds.
                                            // Example: 32 gives headBounds(2), 96 gives
                                            // headBounds(1), 128 gives wholeHeadBounds.
                                            val head = if (duration <= 48) glyphs.headBounds(2)
                                            else if (note.duration != 64 && note.duration != 96) glyphs.wholeHeadBounds()
                                            else glyphs.headBounds(1)
                                            var stemX = noteX + painter.headOffset
                                            if (shifted) {
                                                // A shifted stem moves right by the head's width
                                                // less one unit; with unit 1 and a head 12 wide it
                                                // moves 11.
                                                stemX = head.width() + stemX - painter.scale2
                                            }
                                            stemXs[k] = stemX
                                            if (k < notes.size - 1) {
                                                // noteX walks the gaps from the start x so stem k
                                                // sits over note k; the last note adds nothing
                                                // because gaps has one entry fewer than notes.
                                                noteX += tupletGaps[k]
                                            }
                                        }
                                        val last = notes.size - 1
                                        if (stemsUp) {
                                            // Sign-keeping clamp: abs(slope) * maxSlope / slope
                                            // equals plus or minus maxSlope. Example: unit 1,
                                            // slope -35 becomes -20; a slope of 12 stays 12.
                                            var slope = topYs[last] - topYs[0]
                                            if (abs(slope) > maxSlope) {
                                                slope = abs(slope) * maxSlope / slope
                                            }
                                            val width = stemXs[last] - stemXs[0]
                                            var beamY = topYs[0]
                                            // Each note is checked against the line at its stem x.
                                            // When the line's distance to the note's top is less
                                            // than minClear plus the note's extent, beamY is moved
                                            // so that distance is exactly that sum. Later checks
                                            // use the moved beamY, and earlier notes are not
                                            // checked again.
                                            for (k in 0 until notes.size) {
                                                val dx = stemXs[k] - stemXs[0]
                                                val extent = painter.getNoteExtent(notes[k])
                                                val diff = beamY - topYs[k]
                                                val rise = dx * slope / width
                                                if (abs(diff + rise) < minClear + extent) {
                                                    beamY = topYs[k] - minClear - rise - extent
                                                }
                                            }
                                            // The bracket runs from beamY at the first stem to
                                            // beamY plus the full clamped slope at the last,
                                            // lifted by bracketGap (30 units), with the tuplet
                                            // number.
                                            painter.painter.drawTupletBracket(
                                                stemXs[0], beamY - bracketGap,
                                                stemXs[last], beamY + slope - bracketGap,
                                                tupletNum, false, true, 3
                                            )
                                        } else {
                                            // Stems down mirrors the branch above with bottom y
                                            // values: the line is pushed to larger y and the
                                            // bracket is drawn 30 units below it.
                                            var slope = bottomYs[last] - bottomYs[0]
                                            if (abs(slope) > maxSlope) {
                                                slope = abs(slope) * maxSlope / slope
                                            }
                                            val width = stemXs[last] - stemXs[0]
                                            var beamY = bottomYs[0]
                                            for (k in 0 until notes.size) {
                                                val dx = stemXs[k] - stemXs[0]
                                                val extent = painter.getNoteExtent(notes[k])
                                                val diff = beamY - bottomYs[k]
                                                val rise = dx * slope / width
                                                if (abs(diff + rise) < minClear + extent) {
                                                    beamY = bottomYs[k] + minClear - rise + extent
                                                }
                                            }
                                            painter.painter.drawTupletBracket(
                                                stemXs[0], beamY + bracketGap,
                                                stemXs[last], beamY + slope + bracketGap,
                                                tupletNum, false, true, 3
                                            )
                                        }
                                    } else {
                                        // Fallback when no segment qualified or the tuplet reaches
                                        // another group: a plain tuplet between the two end x
                                        // values, with the elements passed uncast.
                                        spanPainter!!.drawTuplet(
                                            startInfo.x, endInfo.x, y,
                                            startInfo.element, endInfo.element, obj.tupletNum, 3
                                        )
                                    }
                                }
                            }
                            val startRow = startInfo.index
                            if ((startRow != endInfo.index || startInfo.page != endInfo.page) && startInfo.page == page) {
                                val rowY = staffYs[startRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawTuplet(
                                    startInfo.x, rowXs[0], y,
                                    startInfo.element, null, obj.tupletNum, 1
                                )
                            }
                            val endRow = endInfo.index
                            if ((startInfo.index != endRow || startInfo.page != endInfo.page) && endInfo.page == page) {
                                val rowY = staffYs[endRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawTuplet(
                                    xs[endInfo.index * stride], endInfo.x, y,
                                    null, endInfo.element, obj.tupletNum, 2
                                )
                            }
                        }
                        // Hairpins: span type 4 with mode 101, split into whole, opening and
                        // closing pieces the same way as ties; dynType is passed through
                        // unchanged.
                        if (obj.type == 4 && obj.mode == 101) {
                            val start = IntArray(3)
                            start[0] = groupIdx
                            start[1] = measureIdx
                            start[2] = objIdx
                            val helper = SpanLocator(song, lines!!, metrics)
                            val end = helper.findNextSpan(start, obj)
                            val startInfo = helper.findPlaybackPosition(start, true)
                            val endInfo = helper.findPlaybackPosition(end, false)
                            val startPage = startInfo.page
                            if (startPage == endInfo.page && startPage == page) {
                                val row = startInfo.index
                                if (row == endInfo.index) {
                                    val rowY = staffYs[row * stride]
                                    val y = measureIdx * sheet!!.rowSpacing + rowY
                                    spanPainter!!.drawHairpin(startInfo.x, endInfo.x, y, obj.dynType)
                                }
                            }
                            val startRow = startInfo.index
                            if ((startRow != endInfo.index || startInfo.page != endInfo.page) && startInfo.page == page) {
                                val rowY = staffYs[startRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawHairpin(startInfo.x, rowXs[0], y, obj.dynType)
                            }
                            val endRow = endInfo.index
                            if ((startInfo.index != endRow || startInfo.page != endInfo.page) && endInfo.page == page) {
                                val rowY = staffYs[endRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawHairpin(xs[endInfo.index * stride], endInfo.x, y, obj.dynType)
                            }
                        }
                        // Single dynamics: span type 4 with mode 100 have no end span, so only the
                        // start position is looked up and the mark is drawn when it falls on this
                        // page.
                        if (obj.type == 4 && obj.mode == 100) {
                            val start = intArrayOf(groupIdx, measureIdx, objIdx)
                            val info = SpanLocator(song, lines!!, metrics).findPlaybackPosition(start, true)
                            if (info.page == page) {
                                val rowY = staffYs[info.index * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                val painter = spanPainter!!
                                val x = info.x
                                // dynType 201 to 208 map to levels 1 to 8. Any other value gives
                                // level 0, which still queries dynamicBounds(0) but draws nothing
                                // in the when below.
                                val level = when (obj.dynType) {
                                    201 -> 1
                                    202 -> 2
                                    203 -> 3
                                    204 -> 4
                                    205 -> 5
                                    206 -> 6
                                    207 -> 7
                                    208 -> 8
                                    else -> 0
                                }
                                val bounds = painter.glyphs.dynamicBounds(level)
                                val left = x - bounds.left
                                val width = bounds.width()
                                // textX centers the glyph box on the position and adds 5 units;
                                // textY is five spacings below the BoundsMath.offsetY result
                                // computed from the box and y.
                                val textX = painter.scale2 * 5f + (left - width / 2f)
                                val centerY = BoundsMath.offsetY(bounds, 2f, y - bounds.top)
                                val textY = painter.spacing * 5f + centerY
                                val drawer = painter.painter
                                // Text size is 50 times the drawer's scale, and repeated glyphs
                                // step by 0.35 or 0.32 of it. Example: scale 1 gives size 50,
                                // wideStep 17.5 and narrowStep 16.
                                val textSize = drawer.scale * 50
                                val narrowStep = 0.32f * textSize
                                val wideStep = 0.35f * textSize
                                drawer.symbolPaint!!.textSize = textSize
                                val target = drawer.canvas
                                // Levels 1, 2 and 3 draw three, two and one copies of one glyph at
                                // wideStep; levels 7 and 8 draw two and three copies of another at
                                // narrowStep; levels 4, 5 and 6 draw a single glyph each.
                                when (level) {
                                    1 -> {
                                        target.drawText("I", textX, textY, drawer.symbolPaint!!)
                                        target.drawText("I", textX + wideStep, textY, drawer.symbolPaint!!)
                                        target.drawText("I", 2f * wideStep + textX, textY, drawer.symbolPaint!!)
                                    }
                                    2 -> {
                                        target.drawText("I", textX, textY, drawer.symbolPaint!!)
                                        target.drawText("I", textX + wideStep, textY, drawer.symbolPaint!!)
                                    }
                                    3 -> target.drawText("I", textX, textY, drawer.symbolPaint!!)
                                    4 -> target.drawText("G", textX, textY, drawer.symbolPaint!!)
                                    5 -> target.drawText("F", textX, textY, drawer.symbolPaint!!)
                                    6 -> target.drawText("H", textX, textY, drawer.symbolPaint!!)
                                    7 -> {
                                        target.drawText("H", textX, textY, drawer.symbolPaint!!)
                                        target.drawText("H", textX + narrowStep, textY, drawer.symbolPaint!!)
                                    }
                                    8 -> {
                                        target.drawText("H", textX, textY, drawer.symbolPaint!!)
                                        target.drawText("H", textX + narrowStep, textY, drawer.symbolPaint!!)
                                        target.drawText("H", 2f * narrowStep + textX, textY, drawer.symbolPaint!!)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // Lines: span type 5 or 6 with mode 101, split like ties. The boolean
                        // passed to drawSpanLine is true only for type 5, and the int is 3, 1 or 2
                        // for a whole, opening or closing piece.
                        if ((obj.type == 5 || obj.type == 6) && obj.mode == 101) {
                            val start = intArrayOf(groupIdx, measureIdx, objIdx)
                            val helper = SpanLocator(song, lines!!, metrics)
                            val end = helper.findNextSpan(start, obj)
                            val startInfo = helper.findPlaybackPosition(start, true)
                            val endInfo = helper.findPlaybackPosition(end, false)
                            val startPage = startInfo.page
                            if (startPage == endInfo.page && startPage == page) {
                                val row = startInfo.index
                                if (row == endInfo.index) {
                                    val rowY = staffYs[row * stride]
                                    val y = measureIdx * sheet!!.rowSpacing + rowY
                                    spanPainter!!.drawSpanLine(startInfo.x, endInfo.x, y, 3, obj.type == 5)
                                }
                            }
                            val startRow = startInfo.index
                            if ((startRow != endInfo.index || startInfo.page != endInfo.page) && startInfo.page == page) {
                                val rowY = staffYs[startRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawSpanLine(startInfo.x, rowXs[0], y, 1, obj.type == 5)
                            }
                            val endRow = endInfo.index
                            if ((startInfo.index != endRow || startInfo.page != endInfo.page) && endInfo.page == page) {
                                val rowY = staffYs[endRow * stride]
                                val y = measureIdx * sheet!!.rowSpacing + rowY
                                spanPainter!!.drawSpanLine(xs[endInfo.index * stride], endInfo.x, y, 2, obj.type == 5)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the page canvas and draws this page's staves, page number and every segment
     * buildLayout placed here: unbeamed objects through drawNotes, beamed groups inline, key and
     * time signatures, barlines, endings, signs and markers. Spans come last through drawSpans, so
     * they are drawn on top. It needs lines from a buildLayout run with the current sizeUnit.
     */
    fun drawPage(page: Int) {
        val instrumentCount = song.instruments.size
        val keySigs = arrayOfNulls<KeySig>(instrumentCount)
        val timeSigs = arrayOfNulls<TimeSig>(instrumentCount)
        val sheet = pageCanvas!!
        val canvas = sheet.canvas
        // Color 0 with PorterDuff CLEAR leaves the whole canvas transparent before anything is
        // drawn.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        val staff = spacingCalc
        // The flag is true only for page 1, matching the buildPositions call below and the layout
        // rule in buildLayout.
        if (page == 1) {
            staff!!.drawInstruments(song.instruments, true, song.brInfo)
        } else {
            staff!!.drawInstruments(song.instruments, false, song.brInfo)
        }
        val pageWidth = staff.pageWidth
        val half = 2f
        // The page number is centered horizontally and placed halfway down the bottom margin.
        val numberY = staff.pageHeight - staff.bottomMargin / half
        val staffDrawer = staff.painter
        staffDrawer.sheetPaint!!.textSize = 35 * staffDrawer.scale
        staffDrawer.sheetPaint!!.textAlign = Paint.Align.CENTER
        // Alignment is set back to LEFT so later text drawn with this paint is not centered.
        staffDrawer.canvas.drawText("Page $page", pageWidth / half, numberY, staffDrawer.sheetPaint!!)
        staffDrawer.sheetPaint!!.textAlign = Paint.Align.LEFT
        val metrics = staff.buildPositions(instrumentCount, page == 1)
        val groupCount = song.measureGroups.size
        // Row whose start-of-row key signatures were last drawn; -1 makes the first visible row
        // draw them, and each row gets them once per call.
        var lastRow = -1
        for (groupIdx in 0 until groupCount) {
            val line = lines!![groupIdx]
            val group = song.measureGroups[groupIdx]
            var keyChanged = false
            var timeChanged = false
            // A group counts as a key or time change when any instrument's key type or time value
            // differs from the previous group; group 0 never does. The previous values exist
            // because the loop below fills every entry for each group before the next one.
            if (groupIdx != 0) {
                for (ins in 0 until instrumentCount) {
                    if (keySigs[ins]!!.type != group.measures[ins].keySig.type) {
                        keyChanged = true
                    }
                    if (timeSigs[ins]!!.value != group.measures[ins].timeSig.value) {
                        timeChanged = true
                    }
                }
            }
            for (ins in 0 until instrumentCount) {
                keySigs[ins] = group.measures[ins].keySig
                timeSigs[ins] = group.measures[ins].timeSig
            }
            val xs = metrics.xs as FloatArray
            val staffYs = metrics.staffYs as FloatArray
            val timeSigR = timeSigPainter
            val glyphs = mTimeSigPaint
            val keyCalc = keySigCalc
            // Only the song's first group on page 1 draws opening time signatures here; its key
            // signatures come from the row-start pass below. Example: xs[0] 50, unit 1, key bounds
            // left 0 and width 40, time bounds left 0 give keyX 80 and timeX 150.
            if (groupIdx == 0 && page == 1) {
                for (ins in 0 until instrumentCount) {
                    val keyBounds = keyCalc!!.keySigBounds(keySigs[ins]!!)
                    val keyLeft = xs[0] - keyBounds.left
                    val keyX = sizeUnit * 30f + keyLeft
                    val y = staffYs[ins]
                    val timeBounds = glyphs!!.timeSigBounds(timeSigs[ins]!!)
                    val gap = keyBounds.width() - timeBounds.left
                    val timeX = sizeUnit * 30f + gap + keyX
                    timeSigR!!.drawTimeSignature(timeX, y, timeSigs[ins]!!)
                }
            }
            val segmentCount = line.groups!!.size
            for (segIdx in 0 until segmentCount) {
                val firstPage = line.firstPage
                val index = line.firstIndex + segIdx
                val perPage = metrics.perPage
                // Segments are numbered consecutively from the line's firstIndex across rows and
                // pages. Example: firstIndex 3, segIdx 2, perPage 4 give index 5, so page
                // firstPage + 1 and row 1.
                if (index / perPage + firstPage == page) {
                    val segment = line.groups!![segIdx]
                    // Rebuilt for each segment; the same matrix makes drawNotes skip flagged slots
                    // and drives the beam pass below.
                    val matrix = BeamGrouper(group, segment).buildMatrix()
                    val row = (line.firstIndex + segIdx) % perPage
                    drawNotes(row, group, metrics, segment, matrix)
                    for (measureIdx in 0 until segment.measureCount) {
                        val objects = group.measures[measureIdx].musicObjects
                        var beamed = ArrayList<Note>()
                        val objectCount = segment.noteCounts[measureIdx]
                        var started = false
                        var beamX = 0f
                        // Notes with a positive flag join beamed. beamX is the draw x of the
                        // group's first note: its slot position minus its bounds' left edge.
                        for (objIdx in 0 until objectCount) {
                            val flags = (matrix.flags as Array<IntArray>)[measureIdx]
                            val flag = flags[objIdx]
                            val positions = segment.positions
                            val bounds = noteCalc
                            if (flag > 0) {
                                val note = objects[objIdx] as Note
                                beamed.add(note)
                                if (!started) {
                                    val noteX = positions[measureIdx]!![objIdx]
                                    beamX = noteX - bounds!!.noteBounds(note).left
                                    started = true
                                }
                            }
                            // Flag 2 closes a beamed group
                            if ((matrix.flags as Array<IntArray>)[measureIdx][objIdx] == 2) {
                                val rowY = staffYs[metrics.stride * row]
                                val y = measureIdx * sheet.rowSpacing + rowY
                                val noteCount = beamed.size
                                val gaps = FloatArray(noteCount - 1)
                                val lastIdx = beamed.size - 1
                                // gaps holds one entry fewer than the notes. Its last entry is the
                                // distance from the next-to-last note's slot to the last note's slot.
                                for (k in 1 until lastIdx) {
                                    // This relies on the group's notes sitting in consecutive
                                    // slots that end at objIdx. Example with four notes ending at
                                    // slot 7: k 1 fills gaps[1] from slots 5 and 6, k 2 fills
                                    // gaps[0] from slots 4 and 5, and the line after the loop sets
                                    // gaps[2] from slots 6 and 7.
                                    val target = beamed.size - 2 - k
                                    val at = objIdx - k - 1
                                    val next = positions[measureIdx]!![at + 1]
                                    gaps[target] = next - positions[measureIdx]!![at]
                                }
                                gaps[noteCount - 2] = positions[measureIdx]!![objIdx] - positions[measureIdx]!![objIdx - 1]
                                val renderer = notePainter!!
                                val unit = renderer.scale2
                                val maxSlope = 20 * unit
                                val topYs = FloatArray(beamed.size)
                                val bottomYs = FloatArray(beamed.size)
                                val minClear = 50 * unit
                                // Same stem-direction vote as the tuplet bracket: each note's top
                                // and bottom offsets from y are summed, and a positive total means
                                // stems up.
                                var balance = 0f
                                for (k in 0 until beamed.size) {
                                    val note = beamed[k]
                                    topYs[k] = note.melody[note.melody.size - 1].dist * renderer.spacing / half + y
                                    bottomYs[k] = note.melody[0].dist * renderer.spacing / half + y
                                    balance = topYs[k] + bottomYs[k] - half * y + balance
                                }
                                val stemsUp = balance > 0f
                                val stemXs = FloatArray(beamed.size)
                                val groupStartX = beamX
                                var noteX = beamX
                                for (k in 0 until beamed.size) {
                                    val note = beamed[k]
                                    var shifted: Boolean
                                    if (!stemsUp) {
                                        shifted = false
                                        for (m in 1 until note.melody.size) {
                                            val dist = note.melody[m].dist
                                            if (dist - note.melody[m - 1].dist == 1 ||
                                                note.melody[m].dist - note.melody[m - 1].dist == -1
                                            ) {
                                                shifted = true
                                                break
                                            }
                                        }
                                    } else {
                                        shifted = true
                                    }
                                    val duration = note.duration
                                    val noteGlyphs = renderer.glyphs
                                    val head = if (duration <= 48) {
                                        noteGlyphs.headBounds(2)
                                    } else if (note.duration != 64 && note.duration != 96) {
                                        noteGlyphs.wholeHeadBounds()
                                    } else {
                                        noteGlyphs.headBounds(1)
                                    }
                                    // Stem x comes from BoundsMath.stemX on the head box and note
                                    // x, plus headOffset; heads are drawn in the same pass so
                                    // heads and stems share noteX.
                                    var stemX = BoundsMath.stemX(head, half, noteX) + renderer.headOffset
                                    if (shifted) {
                                        stemX = head.width() + stemX - renderer.scale2
                                    }
                                    stemXs[k] = stemX
                                    renderer.drawNoteHead(noteX, y, note)
                                    if (k < beamed.size - 1) {
                                        noteX += gaps[k]
                                    }
                                }
                                val drawer = renderer.painter
                                if (stemsUp) {
                                    var slope = topYs[beamed.size - 1] - topYs[0]
                                    if (abs(slope) > maxSlope) {
                                        slope = abs(slope) * maxSlope / slope
                                    }
                                    val width = stemXs[beamed.size - 1] - stemXs[0]
                                    var beamY = topYs[0]
                                    for (k in 0 until beamed.size) {
                                        val dx = stemXs[k] - stemXs[0]
                                        val extent = renderer.getNoteWidth(beamed[k])
                                        val diff = beamY - topYs[k]
                                        val rise = dx * slope / width
                                        if (abs(diff + rise) < minClear + extent) {
                                            beamY = topYs[k] - minClear - rise - extent
                                        }
                                    }
                                    // Stems run from the beam line at each stem x to the note's
                                    // bottom y. Example: beamY 300, slope -20, width 80 and a stem
                                    // 40 past the first give a beam end at y 290.
                                    for (k in 0 until beamed.size) {
                                        val sx = stemXs[k]
                                        drawer.drawThickLine(sx, (sx - stemXs[0]) * slope / width + beamY, bottomYs[k], renderer.headOffset)
                                    }
                                    // Beams, decorations and chords all get the first note's x and
                                    // the gaps, so they line up with the heads drawn above.
                                    renderer.drawBeams(beamed, stemXs, beamY, slope, true)
                                    renderer.drawDecorations(
                                        groupStartX, y, gaps, stemXs, topYs, bottomYs,
                                        beamY, slope, beamed, stemsUp
                                    )
                                    renderer.drawChords(groupStartX, y, gaps, beamed)
                                } else {
                                    var slope = bottomYs[beamed.size - 1] - bottomYs[0]
                                    if (abs(slope) > maxSlope) {
                                        slope = abs(slope) * maxSlope / slope
                                    }
                                    val width = stemXs[beamed.size - 1] - stemXs[0]
                                    var beamY = bottomYs[0]
                                    for (k in 0 until beamed.size) {
                                        val dx = stemXs[k] - stemXs[0]
                                        val extent = renderer.getNoteWidth(beamed[k])
                                        val diff = beamY - bottomYs[k]
                                        val rise = dx * slope / width
                                        if (abs(diff + rise) < minClear + extent) {
                                            beamY = bottomYs[k] + minClear - rise + extent
                                        }
                                    }
                                    // Stems down: each stem runs from the beam line to the note's
                                    // top y instead.
                                    for (k in 0 until beamed.size) {
                                        val sx = stemXs[k]
                                        drawer.drawThickLine(sx, (sx - stemXs[0]) * slope / width + beamY, topYs[k], renderer.headOffset)
                                    }
                                    renderer.drawBeams(beamed, stemXs, beamY, slope, false)
                                    renderer.drawDecorations(
                                        groupStartX, y, gaps, stemXs, topYs, bottomYs,
                                        beamY, slope, beamed, stemsUp
                                    )
                                    renderer.drawChords(groupStartX, y, gaps, beamed)
                                }
                                // Resets for the next group in the same measure; notes after the
                                // last flag 2 are not drawn by this pass.
                                beamed = ArrayList()
                                started = false
                            }
                        }
                    }
                    val keyPainter = clefPainter
                    if (segIdx == 0) {
                        // A changed key signature goes left of the segment's first x, leaving 40
                        // units and, when time also changed, room for the time signature plus 30
                        // units. It is drawn only if x exceeds the row-start key signature's x
                        // plus its width. Example: unit 1, startX 500, key width 40, left 0 gives
                        // x 420; with a time width 30 it gives 360.
                        if (keyChanged) {
                            for (ins in 0 until instrumentCount) {
                                val keyBounds = keyCalc!!.keySigBounds(keySigs[ins]!!)
                                val timeBounds = glyphs!!.timeSigBounds(timeSigs[ins]!!)
                                val clef = song.instruments[ins].clef
                                var x = segment.startX() - keyBounds.left - keyBounds.width() - (30f + 10) * sizeUnit
                                if (timeChanged) {
                                    val timeWidth = timeBounds.width()
                                    x -= sizeUnit * 30f + timeWidth
                                }
                                val base = row * instrumentCount
                                val y = staffYs[base + ins]
                                val keyLeft = xs[base] - keyBounds.left
                                val minX = sizeUnit * 30f + keyLeft
                                if (x > keyBounds.width() + minX) {
                                    keyPainter!!.drawKeySignature(x, y, keySigs[ins]!!, clef)
                                }
                            }
                        }
                        // Changed time signatures sit right before the segment's first x with a
                        // 30-unit gap, one per instrument staff of this row.
                        if (timeChanged) {
                            for (ins in 0 until instrumentCount) {
                                val timeBounds = glyphs!!.timeSigBounds(timeSigs[ins]!!)
                                val x = segment.startX() - timeBounds.left - timeBounds.width() - sizeUnit * 30f
                                val y = staffYs[row * instrumentCount + ins]
                                timeSigR!!.drawTimeSignature(x, y, timeSigs[ins]!!)
                            }
                        }
                    }
                    // Row-start key signatures for every instrument, drawn when this segment is on
                    // a row not yet visited during this call.
                    if (lastRow != row) {
                        for (ins in 0 until instrumentCount) {
                            val keyBounds = keyCalc!!.keySigBounds(keySigs[ins]!!)
                            val clef = song.instruments[ins].clef
                            val base = row * instrumentCount
                            val keyLeft = xs[base] - keyBounds.left
                            val x = sizeUnit * 30f + keyLeft
                            val y = staffYs[base + ins]
                            keyPainter!!.drawKeySignature(x, y, keySigs[ins]!!, clef)
                        }
                        lastRow = row
                    }
                    val count = song.instruments.size
                    // Built the same way as metrics; rowY is the y of this row's first staff,
                    // which endings, signs and markers use.
                    val rowMetrics = staff.buildPositions(count, page == 1)
                    val rowLine = lines!![groupIdx]
                    val rowGroup = song.measureGroups[groupIdx]
                    val rowSegment = rowLine.groups!![segIdx]
                    val rowY = (rowMetrics.staffYs as FloatArray)[row * count]
                    val nextGroup = if (groupIdx != song.measureGroups.size - 1) {
                        song.measureGroups[groupIdx + 1]
                    } else {
                        null
                    }
                    // The int from u_2.w for this group and the next (null after the last group)
                    // picks the extra offset past the segment end and the barline style; values
                    // outside 0 to 4 leave barExtra 0 and draw no barline.
                    val barType = u_2.w(rowGroup, nextGroup)
                    var barExtra = 0f
                    when (barType) {
                        // Offsets in steps of 30 times sizeUnit: 1.0, 1.1, 1.9, 1.9 and 1.5.
                        // Example: sizeUnit 1 with type 2 gives 57.
                        0 -> barExtra = sizeUnit * 1.0f * 30f
                        1 -> barExtra = sizeUnit * 1.1f * 30f
                        2 -> barExtra = sizeUnit * 1.9f * 30f
                        3 -> barExtra = sizeUnit * 1.9f * 30f
                        4 -> barExtra = sizeUnit * 1.5f * 30f
                    }
                    // Barlines are drawn only after the group's last segment, so a group split
                    // across rows gets one barline.
                    if (segIdx == rowLine.groups!!.size - 1) {
                        val barX = rowSegment.endX() + barExtra
                        // barTop is two gaps above the first staff's y.
                        val barTop = rowY - sheet.gap * half
                        // groupIdx + 2 is the 1-based number of the following group: after group 0
                        // the label reads 2.
                        val barNumber = if (showBarNumbers) groupIdx + 2 else -1
                        when (barType) {
                            0 -> {
                                val strokeWidth = sheet.scale * half
                                sheet.linePaint!!.style = Paint.Style.STROKE
                                sheet.linePaint!!.setARGB(255, 0, 0, 0)
                                sheet.linePaint!!.strokeWidth = strokeWidth
                                val staffBottom = sheet.gap * 4 + barTop
                                // The line runs from barTop through four gaps and then one
                                // rowSpacing per further instrument. Example: gap 10, rowSpacing
                                // 150, three instruments give a length of 340.
                                val barBottom = sheet.rowSpacing * (count - 1) + staffBottom
                                canvas.drawLine(barX, barTop, barX, barBottom, sheet.linePaint!!)
                                if (barNumber != -1) {
                                    sheet.numberPaint!!.textSize = 25 * sheet.scale
                                    // The label moves left 10 scale units per digit and right 2:
                                    // bar 12 at scale 1 starts 18 left of barX, six gaps below
                                    // barTop.
                                    val digits = (barNumber.toString().length * 10).toFloat()
                                    val scale = sheet.scale
                                    val textY = 6 * sheet.gap + barTop
                                    val text = barNumber.toString()
                                    canvas.drawText(text, half * scale + (barX - digits * scale), textY, sheet.numberPaint!!)
                                }
                            }
                            1 -> sheet.drawBarline(barX, barTop, false, count, barNumber)
                            2 -> sheet.drawBarline(barX, barTop, true, count, barNumber)
                            // Style 3 draws both drawBarline forms at the same x, with the number
                            // only on the first.
                            3 -> {
                                sheet.drawBarline(barX, barTop, false, count, barNumber)
                                sheet.drawBarline(barX, barTop, true, count, -1)
                            }
                            // Style 4: a line five stroke widths thick at barX and a thin one 7
                            // stroke widths (14 times scale) to its left, both reaching the last
                            // staff.
                            4 -> {
                                val strokeWidth = sheet.scale * half
                                val thinOffset = -strokeWidth * 7
                                sheet.linePaint!!.setARGB(255, 0, 0, 0)
                                sheet.linePaint!!.style = Paint.Style.STROKE
                                sheet.linePaint!!.strokeWidth = 5 * strokeWidth
                                val gap = sheet.gap
                                val four = 4f
                                val spacing = sheet.rowSpacing
                                val staves = (count - 1).toFloat()
                                canvas.drawLine(barX, barTop, barX, spacing * staves + (gap * four + barTop), sheet.linePaint!!)
                                sheet.linePaint!!.strokeWidth = strokeWidth
                                val thinX = barX + thinOffset
                                val staffBottom = sheet.gap * four + barTop
                                val barBottom = sheet.rowSpacing * staves + staffBottom
                                canvas.drawLine(thinX, barTop, thinX, barBottom, sheet.linePaint!!)
                            }
                        }
                    }
                    val endingPainter = marksPainter
                    if (segIdx == 0) {
                        // The int from u_2.B picks the ending style for the first segment. Styles
                        // 1 and 4 start 30 units before the segment and end at its end x when the
                        // group has one segment, else at rowEnds[0]. Style 2 draws here only for a
                        // single segment; style 3 draws a whole piece on one segment and an
                        // opening piece otherwise.
                        val repeatType = u_2.B(rowGroup)
                        val rowEnds = rowMetrics.rowXs as FloatArray
                        when (repeatType) {
                            1 -> {
                                val x = rowSegment.startX() - sizeUnit * 30f
                                val endX = if (rowLine.groups!!.size == 1) rowSegment.endX() else rowEnds[0]
                                endingPainter!!.drawEnding(x, endX, rowY, 1, 1)
                            }
                            2 -> {
                                if (rowLine.groups!!.size == 1) {
                                    val x = rowSegment.startX()
                                    val segmentEnd = rowSegment.endX()
                                    val endX = sizeUnit * 30f + segmentEnd
                                    endingPainter!!.drawEnding(x, endX, rowY, 0, 2)
                                }
                            }
                            3 -> {
                                if (rowLine.groups!!.size == 1) {
                                    val x = rowSegment.startX() - sizeUnit * 30f
                                    val segmentEnd = rowSegment.endX()
                                    val endX = sizeUnit * 30f + segmentEnd
                                    endingPainter!!.drawEnding(x, endX, rowY, 1, 3)
                                } else {
                                    val x = rowSegment.startX() - sizeUnit * 30f
                                    val endX = rowEnds[0]
                                    endingPainter!!.drawEnding(x, endX, rowY, 1, 1)
                                }
                            }
                            4 -> {
                                val x = rowSegment.startX() - sizeUnit * 30f
                                val endX = if (rowLine.groups!!.size == 1) rowSegment.endX() else rowEnds[0]
                                endingPainter!!.drawEnding(x, endX, rowY, 2, 1)
                            }
                        }
                    } else if (segIdx == rowLine.groups!!.size - 1) {
                        // On the last of several segments, styles 2 and 3 draw their closing piece
                        // from the segment start to 30 units past its end.
                        val repeatType = u_2.B(rowGroup)
                        if (repeatType == 2 || repeatType == 3) {
                            val x = rowSegment.startX()
                            val segmentEnd = rowSegment.endX()
                            val endX = sizeUnit * 30f + segmentEnd
                            endingPainter!!.drawEnding(x, endX, rowY, 0, 2)
                        }
                    }
                    if (segIdx == rowLine.groups!!.size - 1) {
                        // The first hyper object of type 4, 5 or 6 picks sign 1, 2 or 3, and later
                        // ones are ignored. Signs 1 and 3 go 30 units left of the segment's end x
                        // ((30-60) units), sign 2 150 units left ((30-180) units).
                        val hyperCount = rowGroup.hyperObjects.size
                        var sign = 0
                        for (h in 0 until hyperCount) {
                            val hyper = rowGroup.hyperObjects[h]
                            if (hyper.type == 4) {
                                sign = 1
                                break
                            }
                            if (hyper.type == 5) {
                                sign = 2
                                break
                            }
                            if (hyper.type == 6) {
                                sign = 3
                                break
                            }
                        }
                        when (sign) {
                            1 -> {
                                val segmentEnd = rowSegment.endX()
                                val x = (30f - 60) * sizeUnit + segmentEnd
                                endingPainter!!.drawSign(x, rowY, 1)
                            }
                            2 -> {
                                val segmentEnd = rowSegment.endX()
                                val x = (30f - 180) * sizeUnit + segmentEnd
                                endingPainter!!.drawSign(x, rowY, 2)
                            }
                            3 -> {
                                val segmentEnd = rowSegment.endX()
                                val x = (30f - 60) * sizeUnit + segmentEnd
                                endingPainter!!.drawSign(x, rowY, 3)
                            }
                        }
                    }
                    // A type-7 hyper object with position 101 gives marker 1, drawn 30 units
                    // before the first segment; position 102 gives marker 2, drawn 20 units before
                    // the end of the single or last segment. The letter comes from u_2.z.
                    val hyperCount = rowGroup.hyperObjects.size
                    var marker = 0
                    for (h in 0 until hyperCount) {
                        val hyper = rowGroup.hyperObjects[h]
                        if (hyper.type == 7) {
                            if (hyper.position == 101) {
                                marker = 1
                                break
                            }
                            if (hyper.position == 102) {
                                marker = 2
                                break
                            }
                        }
                    }
                    if (segIdx == 0) {
                        if (marker == 1) {
                            val x = rowSegment.startX() - sizeUnit * 30f
                            val letter = u_2.z(rowGroup)
                            endingPainter!!.drawMarker(x, rowY, letter, 1)
                        } else if (marker == 2) {
                            if (rowLine.groups!!.size == 1) {
                                val segmentEnd = rowSegment.endX()
                                val x = (30f - 50) * sizeUnit + segmentEnd
                                val letter = u_2.z(rowGroup)
                                endingPainter!!.drawMarker(x, rowY, letter, 2)
                            }
                        }
                    } else if (segIdx == rowLine.groups!!.size - 1 && marker == 2) {
                        val segmentEnd = rowSegment.endX()
                        val x = (30f - 50) * sizeUnit + segmentEnd
                        val letter = u_2.z(rowGroup)
                        endingPainter!!.drawMarker(x, rowY, letter, 2)
                    }
                }
            }
        }
        // Runs after every segment, so spans are drawn on top of notes and barlines.
        drawSpans(page)
    }

    /**
     * Time -1 only clears the overlay and returns the mapper's position for time 0. Otherwise it
     * takes the position for the time, clears the overlay and paints a rounded bar at its x across
     * all of that row's staves. The mapper must exist (set by loadSong), and the row y is read
     * from metrics built with the first-page flag.
     */
    fun drawCursor(timeSeconds: Float): CursorPosition {
        if (timeSeconds == -1f) {
            overlayCanvas!!.canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            return instrumentMapper!!.positionAt(0f)
        }
        val cursor = instrumentMapper!!.positionAt(timeSeconds)
        val instruments = instrumentMapper.let { song.instruments.size }
        // cursor.index is the row, so row times instrument count indexes the row's first staff.
        val yBase = (spacingCalc!!.buildPositions(instruments, true).staffYs as FloatArray)[cursor.index * instruments]
        val half = 2f
        val staffTop = yBase - pageCanvas!!.gap * half
        overlayCanvas!!.canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        val sheet = overlayCanvas!!
        // The bar is 20 scale units wide with a corner radius of half its width, so both ends are
        // round. Example: scale 1, gap 10 and one instrument give width 20, radius 10, spanning
        // from yBase-40 to yBase+40.
        val wCursor = sheet.scale * 20
        sheet.grayPaint!!.style = Paint.Style.FILL
        val gap = sheet.gap
        val left = cursor.x
        val staffBottom = sheet.rowSpacing * (instruments - 1) + (gap * 6 + staffTop)
        val rectCursor = RectF(left, staffTop - gap * half, left + wCursor, staffBottom)
        val radius = wCursor / half
        sheet.canvas.drawRoundRect(rectCursor, radius, radius, sheet.grayPaint!!)
        return cursor
    }

    /**
     * Paints each object of one segment that has a position and no beam flag: notes with stems,
     * flags, ornaments, articulations and chord labels, rests with dots and labels, and MusicRef
     * glyphs or letters. Notes with a nonzero flag are drawn by the beam pass in drawPage instead.
     */
    fun drawNotes(
        row: Int, mg: MeasureGroup,
        metrics: SpacingData, group: GroupMetrics, flagMatrix: NoteMatrix
    ) {
        for (measureIdx in 0 until group.measureCount) {
            val count = group.noteCounts[measureIdx]
            for (beatIdx in 0 until count) {
                val xPos = group.positions[measureIdx]!![beatIdx]
                // -1 marks a slot placed on another segment, so each object is drawn on exactly
                // the segment that positioned it.
                if (xPos == -1f) continue
                if ((flagMatrix.flags as Array<IntArray>)[measureIdx][beatIdx] != 0) continue

                val rowY = (metrics.staffYs as FloatArray)[metrics.stride * row]
                // Steps rowSpacing per measure index from the row's first staff, reaching this
                // measure's instrument staff.
                val yPos = measureIdx * pageCanvas!!.rowSpacing + rowY
                val obj = mg.measures[measureIdx].musicObjects[beatIdx]
                if (obj is Note) {
                    val targetX = xPos - noteCalc!!.noteBounds(obj).left
                    val painter = notePainter!!
                    painter.drawNoteHead(targetX, yPos, obj)
                    val duration = obj.duration
                    val glyphs = painter.glyphs
                    val drawer = painter.painter
                    // Durations below 128 get a stem from layoutNote, and those below 32 also get
                    // a flag. Dotted values share the plain index: 16 or 24 give 1, 8 or 12 give
                    // 2, 4 or 6 give 3, 2 or 3 give 4, others 0.
                    if (duration < 128) {
                        val l = painter.layoutNote(targetX, yPos, obj)
                        drawer.drawThickLine(l.stemX, l.stemStartY, l.stemEndY, painter.headOffset)
                        if (obj.duration < 32) {
                            var flag: Int =
                                if (obj.duration == 16 || obj.duration == 24) 1
                                else if (obj.duration == 8 || obj.duration == 12) 2
                                else if (obj.duration == 4 || obj.duration == 6) 3
                                else if (obj.duration == 2 || obj.duration == 3) 4
                                else 0
                            // Up-stem flags hang from the stem start. For down stems the index
                            // rises by 4 and the glyph is placed so its bottom meets the stem end;
                            // duration 8 stem down uses index 6.
                            if (l.stemUp) {
                                val gl = glyphs.flagBounds(flag)
                                drawer.drawFlag(l.stemX - gl.left, l.stemStartY - gl.top, flag)
                            } else {
                                flag += 4
                                val gl = glyphs.flagBounds(flag)
                                drawer.drawFlag(l.stemX - gl.left, l.stemEndY - gl.top - gl.height(), flag)
                            }
                        }
                    }
                    if (obj.ornament.type != 0 || obj.articulation.type != 0) {
                        val l = painter.layoutNote(targetX, yPos, obj)
                        // Vertical room taken by the ornament, kept clear for the articulation
                        var eps: Float
                        // eps is 5 units plus the glyph height for ornament types 1 to 4, and 0
                        // for trill, grace and other types; the articulation below is raised by
                        // it.
                        if (obj.ornament.type != 0) {
                            val type = obj.ornament.type
                            val num = obj.ornament.num
                            when (type) {
                                1 -> {
                                    val gl = glyphs.mordentBounds()
                                    eps = painter.scale2 * 5 + gl.height()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    // Placement shared by ornaments 1 to 4 and articulations:
                                    // limit is two spacings above the staff y. If the stem start
                                    // lies below limit (larger y), the glyph goes 10 units above
                                    // limit; otherwise 10 units above the stem start for up stems,
                                    // or from the BoundsMath.offsetY result for down stems.
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        val above = clear - painter.scale2 * 10f
                                        drawer.drawMordent(
                                            x,
                                            if (l.stemStartY > limit) limit - gl.top - gl.height() - 10f * painter.scale2 else above
                                        )
                                    } else {
                                        val above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        drawer.drawMordent(
                                            x,
                                            if (l.stemStartY > limit) limit - gl.top - gl.height() - 10f * painter.scale2 else above
                                        )
                                    }
                                }
                                2 -> {
                                    val gl = glyphs.invertedMordentBounds()
                                    eps = painter.scale2 * 5 + gl.height()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        val above = clear - painter.scale2 * 10f
                                        drawer.drawInvertedMordent(
                                            x,
                                            if (l.stemStartY > limit) limit - gl.top - gl.height() - 10f * painter.scale2 else above
                                        )
                                    } else {
                                        val above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        drawer.drawInvertedMordent(
                                            x,
                                            if (l.stemStartY > limit) limit - gl.top - gl.height() - 10f * painter.scale2 else above
                                        )
                                    }
                                }
                                3 -> {
                                    val gl = glyphs.turnBounds()
                                    eps = painter.scale2 * 5 + gl.height()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        val above = clear - painter.scale2 * 10f
                                        drawer.drawTurn(
                                            x,
                                            if (l.stemStartY > limit) limit - gl.top - gl.height() - 10f * painter.scale2 else above
                                        )
                                    } else {
                                        val above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        drawer.drawTurn(
                                            x,
                                            if (l.stemStartY > limit) limit - gl.top - gl.height() - 10f * painter.scale2 else above
                                        )
                                    }
                                }
                                4 -> {
                                    // Tremolo uses the ornament's num both for its bounds and for
                                    // the glyph drawn.
                                    val gl = glyphs.tremoloBounds(num)
                                    eps = painter.scale2 * 5 + gl.height()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - painter.spacing * 2f
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        var above = clear - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawTremolo(x, above, num)
                                    } else {
                                        var above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - painter.scale2 * 10f
                                        }
                                        drawer.drawTremolo(x, above, num)
                                    }
                                }
                                5 -> {
                                    val gl = glyphs.trillBounds(num)
                                    // Trills center on the stem x. Up stems: above the top melody
                                    // entry, then BoundsMath.offsetY and 10 units higher. Down
                                    // stems: below the first entry by half the head height plus 10
                                    // units.
                                    if (l.stemUp) {
                                        val x = l.stemX - gl.left - gl.width() / 2f
                                        val y = obj.melody[obj.melody.size - 1].dist * painter.spacing / 2f + yPos -
                                                gl.top - gl.height()
                                        drawer.drawTrill(x, BoundsMath.offsetY(l.headBounds, 2f, y) - 10 * painter.scale2, num)
                                    } else {
                                        val x = l.stemX - gl.left - gl.width() / 2f
                                        val y = obj.melody[0].dist * painter.spacing / 2f + yPos - gl.top
                                        val centered = l.headBounds.height() / 2f + y
                                        drawer.drawTrill(x, 10 * painter.scale2 + centered, num)
                                    }
                                    eps = 0f
                                }
                                6 -> {
                                    // Grace size comes from NoteRenderer.getStaffSpan; it sits
                                    // left of the head by half the head width, its own width and 5
                                    // units.
                                    val size = NoteRenderer.getStaffSpan(obj)
                                    val gl = glyphs.graceBounds(size)
                                    val x = targetX - gl.left - l.headBounds.width() / 2f - gl.width() - 5 * painter.scale2
                                    val y = obj.melody[obj.melody.size - 1].dist * painter.spacing / 2f + yPos - gl.top
                                    drawer.drawGrace(x, BoundsMath.offsetY(l.headBounds, 2f, y), size)
                                    eps = 0f
                                }
                                else -> eps = 0f
                            }
                        } else {
                            eps = 0f
                        }
                        // Articulations subtract eps so they clear the ornament already drawn for
                        // this note. Example: unit 1 and a mordent 12 high give eps 17.
                        if (obj.articulation.type != 0) {
                            when (obj.articulation.type) {
                                1 -> {
                                    val gl = glyphs.staccatoBounds()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        var above = clear - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawStaccato(x, above - eps)
                                    } else {
                                        var above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawStaccato(x, above - eps)
                                    }
                                }
                                2 -> {
                                    val gl = glyphs.accentBounds()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        var above = clear - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawAccent(x, above - eps)
                                    } else {
                                        var above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawAccent(x, above - eps)
                                    }
                                }
                                3 -> {
                                    val gl = glyphs.fermataBounds()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        var above = clear - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawFermata(x, above - eps)
                                    } else {
                                        var above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawFermata(x, above - eps)
                                    }
                                }
                                4 -> {
                                    val gl = glyphs.spiccatoBounds()
                                    val x = targetX - gl.left - gl.width() / 2f
                                    val limit = yPos - 2f * painter.spacing
                                    val clear = l.stemStartY - gl.top - gl.height()
                                    if (l.stemUp) {
                                        var above = clear - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawSpiccato(x, above - eps)
                                    } else {
                                        var above = BoundsMath.offsetY(l.headBounds, 2f, clear) - painter.scale2 * 10f
                                        if (l.stemStartY > limit) {
                                            above = limit - gl.top - gl.height() - 10f * painter.scale2
                                        }
                                        drawer.drawSpiccato(x, above - eps)
                                    }
                                }
                            }
                        }
                    }

                    // Chord text goes five spacings below the staff y at the note's x.
                    if (obj.chord.text.length > 0) {
                        drawer.drawLabel(targetX, painter.spacing * 5 + yPos, obj.chord.text)
                    }
                } else if (obj is Silent) {
                    val targetX = xPos - restCalc!!.restBounds(obj).left
                    val painter = restPainter!!
                    var dur = obj.duration
                    // Dotted rests are drawn as the plain rest plus a dot
                    if (dur % 3 == 0) dur = dur * 2 / 3
                    // Example: 48 is divisible by 3 and becomes 32 (quarterRestBounds), 24 becomes
                    // 16, 128 stays. d stays a default BoundsRect for durations outside the seven
                    // listed, and no glyph is drawn for them.
                    var d = BoundsRect()
                    val spec = painter.glyphs
                    when (dur) {
                        2 -> d = spec.sixtyFourthRestBounds(0f, 0f)
                        4 -> d = spec.thirtySecondRestBounds(0f, 0f)
                        8 -> d = spec.sixteenthRestBounds(0f, 0f)
                        16 -> d = spec.eighthRestBounds(0f, 0f)
                        32 -> d = spec.quarterRestBounds(0f, 0f)
                        64 -> d = spec.halfRestBounds(0f, 0f)
                        128 -> d = spec.wholeRestBounds(0f, 0f)
                    }
                    val h = targetX - d.left
                    val top = yPos - d.top
                    val two = 2f
                    // w centers the glyph box vertically on yPos; each duration then adds its own
                    // small offset and text size.
                    val w = top - d.height() / two
                    val z = painter.painter
                    when (dur) {
                        2 -> {
                            val y = 10 * painter.scale + w
                            z.restPaint!!.textSize = z.scale * 117
                            z.canvas.drawText("U", h, y, z.restPaint!!)
                        }
                        4 -> {
                            z.restPaint!!.textSize = z.scale * 117
                            z.canvas.drawText("T", h, w, z.restPaint!!)
                        }
                        8 -> {
                            val y = 10 * painter.scale + w
                            z.restPaint!!.textSize = z.scale * 117
                            z.canvas.drawText("S", h, y, z.restPaint!!)
                        }
                        16 -> {
                            val y = 1 * painter.scale + w
                            z.restPaint!!.textSize = z.scale * 117
                            z.canvas.drawText("R", h, y, z.restPaint!!)
                        }
                        32 -> {
                            z.restPaint!!.textSize = z.scale * 75
                            z.canvas.drawText("Q", h, w, z.restPaint!!)
                        }
                        64 -> {
                            val y = w - 5 * painter.scale
                            z.restPaint!!.textSize = z.scale * 93
                            z.canvas.drawText("P", h, y, z.restPaint!!)
                        }
                        128 -> {
                            val y = w - 14 * painter.scale
                            z.restPaint!!.textSize = z.scale * 93
                            z.canvas.drawText("O", h, y, z.restPaint!!)
                        }
                    }

                    // A dot is drawn only when the duration was reduced above. Its x is right of
                    // the rest glyph, plus a few scale units for 4, 8, 16 and 32: a 48 rest
                    // becomes 32 and adds 5.
                    if (dur != obj.duration) {
                        val dot = spec.dotBounds()
                        val dotLeft = targetX - dot.left
                        var x = d.width() + dotLeft
                        val y = BoundsMath.offsetY(dot, two, yPos - dot.top) - painter.spacing / two
                        when (dur) {
                            4 -> x += painter.scale * 1
                            8 -> x += painter.scale * 6
                            16 -> x += painter.scale * 7
                            32 -> x += painter.scale * 5
                        }
                        z.mPaint!!.textSize = z.scale * 80
                        z.canvas.drawText("H", x, y, z.mPaint!!)
                    }

                    if (obj.chord.text.length > 0) {
                        z.drawLabel(BoundsMath.labelX(d, two, targetX), painter.spacing * 5 + yPos, obj.chord.text)
                    }
                } else if (obj is MusicRef) {
                    val type = obj.type
                    val painter = refPainter
                    // Type 1 draws a glyph one spacing below the staff y at 64 times scale; type 2
                    // draws its letter through drawTruncatedText with 3; other types draw nothing.
                    if (type == 1) {
                        val x = xPos - painter!!.glyphs.refBounds().left
                        val y = 1 * painter.spacing + yPos
                        val drawer = painter.painter
                        drawer.symbolPaint!!.textSize = drawer.scale * 64
                        drawer.canvas.drawText("J", x, y, drawer.symbolPaint!!)
                    } else if (obj.type == 2) {
                        val letter = obj.letter
                        val y = 1 * painter!!.spacing + yPos
                        painter.painter.drawTruncatedText(xPos, y, letter, 3)
                    }
                }
            }
        }
    }

    /**
     * Widest key-signature bounds among the entries, or 0 for an empty array. Every entry must be
     * non-null because of the !!; buildLayout fills all entries before calling it.
     */
    fun maxKeySigWidth(sigs: Array<KeySig?>): Float {
        var max = 0f
        for (i in sigs.indices) {
            val width = keySigCalc!!.keySigBounds(sigs[i]!!).width()
            if (max < width) {
                max = width
            }
        }
        return max
    }

    /**
     * Widest time-signature bounds among the entries, or 0 for an empty array; entries must be
     * non-null, as for maxKeySigWidth.
     */
    fun maxTimeSigWidth(sigs: Array<TimeSig?>): Float {
        var max = 0f
        for (i in sigs.indices) {
            val width = mTimeSigPaint!!.timeSigBounds(sigs[i]!!).width()
            if (max < width) {
                max = width
            }
        }
        return max
    }

    /**
     * For each group it places the objects of all measures together in time order, so objects
     * starting together share one x column, and opens a new segment on the next row or page when a
     * column would pass the row end. A split segment stores the time where it stopped; the next
     * segment replays the group from its start, consuming earlier objects without placing them,
     * and resumes at that time. Then it fills the mapper's positions.
     */
    fun buildLayout() {
        lines = ArrayList()
        val instrumentCount = song.instruments.size
        val keySigs = arrayOfNulls<KeySig>(instrumentCount)
        val timeSigs = arrayOfNulls<TimeSig>(instrumentCount)
        val groupCount = song.measureGroups.size
        var groupIdx = 0
        var page = 1
        // x is the left edge of the next column on the current row; row and page track where the
        // next segment goes.
        var x = 0f
        var row = 0
        val staff = spacingCalc
        groupLoop@ while (groupIdx < groupCount) {
            var metrics = staff!!.buildPositions(instrumentCount, page == 1)
            val group = song.measureGroups[groupIdx]
            var keyChanged = false
            var timeChanged = false
            if (groupIdx != 0) {
                for (ins in 0 until instrumentCount) {
                    if (keySigs[ins]!!.type != group.measures[ins].keySig.type) {
                        keyChanged = true
                    }
                    if (timeSigs[ins]!!.value != group.measures[ins].timeSig.value) {
                        timeChanged = true
                    }
                }
            }
            for (ins in 0 until instrumentCount) {
                keySigs[ins] = group.measures[ins].keySig
                timeSigs[ins] = group.measures[ins].timeSig
            }
            // Room for changed key or time signatures is added before the group's first column: 30
            // units plus the widest signature for each change.
            if (keyChanged) {
                val width = maxKeySigWidth(keySigs)
                x += sizeUnit * 30f + width
            }
            if (timeChanged) {
                val width = maxTimeSigWidth(timeSigs)
                x += sizeUnit * 30f + width
            }
            // The first group starts 90 units plus the widest key and time signatures past the row
            // start. Example: xs[0] 50, unit 1, widths 40 and 30 give x 210.
            if (groupIdx == 0) {
                val rowStart = (metrics.xs as FloatArray)[row]
                val start = sizeUnit * 30f * 3 + rowStart
                val keyWidth = maxKeySigWidth(keySigs)
                x = start + (maxTimeSigWidth(timeSigs) + keyWidth)
            }
            // firstPage and firstIndex record where the group's first segment goes; empty segments
            // below push them forward.
            val line = SystemGroup()
            line.firstPage = page
            line.firstIndex = row
            line.groups = ArrayList()
            var pendingTime = false
            var splitAt = 0f
            // Each pass builds one segment. splitAt is 0 for the first, so placing starts at time
            // 0.
            segmentLoop@ while (true) {
                val segment = GroupMetrics()
                val segmentMeasures = group.measures.size
                segment.measureCount = segmentMeasures
                segment.noteCounts = IntArray(segmentMeasures)
                segment.positions = arrayOfNulls(segmentMeasures)
                segment.widths = arrayOfNulls(segmentMeasures)
                for (m in 0 until segmentMeasures) {
                    segment.noteCounts[m] = group.measures[m].musicObjects.size
                    val n = segment.noteCounts[m]
                    segment.positions[m] = FloatArray(n)
                    segment.widths[m] = FloatArray(n)
                    // -1 marks a slot that has no position on this segment
                    for (o in 0 until n) {
                        segment.positions[m]!![o] = -1f
                        segment.widths[m]!![o] = -1f
                    }
                }
                val measures = group.measures
                val measureCount = measures.size
                // Per measure: elapsed is the musical time of objects taken so far, cursor the
                // next object index, ratio the current tuplet factor. All three restart for every
                // segment.
                val elapsed = FloatArray(measureCount) { 0f }
                val cursor = IntArray(measureCount) { 0 }
                val ratio = FloatArray(measureCount) { 1f }
                var overflow = false
                var now = 0f
                var advance = 0f
                // Each step takes the next non-span object from every measure whose elapsed time
                // is not past now; those objects share the column at x plus advance.
                stepLoop@ while (true) {
                    var m = 0
                    var placed = 0
                    var step = Float.MAX_VALUE
                    var widest = 0f
                    while (m < measureCount) {
                        val measure = measures[m]
                        if (!(elapsed[m] <= now) || cursor[m] >= measure.musicObjects.size) {
                            m++
                            continue
                        }
                        var obj: MusicObject = BlankObject()
                        // Spans are passed over here: a tuplet span with mode 101 sets the
                        // measure's ratio from its number, and mode 102 resets it to 1. The loop
                        // leaves cursor one past the first non-span object.
                        while (cursor[m] < measure.musicObjects.size) {
                            obj = measure.musicObjects[cursor[m]]
                            val isSpan = obj is MusicSpan
                            if (isSpan) {
                                val span = obj as MusicSpan
                                if (span.type == 3) {
                                    if (span.mode == 101) {
                                        // Example: tupletNum 3 gives 2/3, so a note of duration 16
                                        // counts 10.67; tupletNum 5 gives 0.8.
                                        val factor = when (span.tupletNum) {
                                            2, 4, 8 -> 0.75f
                                            3, 6, 9 -> 0.6666667f
                                            5 -> 0.8f
                                            7 -> 0.5714286f
                                            else -> 1.0f
                                        }
                                        ratio[m] = factor
                                    } else if (span.mode == 102) {
                                        ratio[m] = 1.0f
                                    }
                                }
                            }
                            cursor[m]++
                            if (!isSpan) break
                        }
                        // Steps back onto the object found. If only spans were left, obj is still
                        // a span and the measure contributes nothing this step.
                        cursor[m]--
                        if (obj is MusicSpan) {
                            m++
                            continue
                        }
                        val timeSig = measure.timeSig
                        val isNote = obj is Note
                        val duration = if (isNote) {
                            (obj as Note).duration
                        } else {
                            if (obj is Silent) obj.duration
                            else if (obj is MusicRef) timeSig.duration.toInt() else 0
                        }
                        val length = duration * ratio[m]
                        elapsed[m] += length
                        // step becomes the shortest scaled duration taken in this pass, and it
                        // moves now forward afterwards.
                        if (length < step) {
                            step = length
                        }
                        // Before splitAt the object belongs to an earlier segment, so it is
                        // consumed and counted as placed but gets no position.
                        if (!(now >= splitAt)) {
                            cursor[m]++
                            placed++
                            m++
                            continue
                        }
                        val width: Float
                        if (isNote) {
                            width = noteCalc!!.noteBounds(obj as Note).width()
                        } else if (obj is Silent) {
                            width = restCalc!!.restBounds(obj).width()
                        } else if (obj is MusicRef) {
                            val refBounds = refCalc
                            if (obj.type == 1) {
                                width = refBounds!!.glyphs.refBounds().width()
                            } else if (obj.type == 2) {
                                refBounds!!
                                obj.letter
                                // A type-2 MusicRef is given a fixed width of five spacings.
                                width = 5 * refBounds.spacing - 0.0f
                            } else {
                                width = 0f
                            }
                        } else {
                            width = 0f
                        }
                        val scaled = width * 1.0f
                        if (scaled > widest) {
                            widest = scaled
                        }
                        // The check adds the width and a 30-unit margin to the column's left edge
                        // and compares with the row limit rowXs[stride * row]. Example: x 210,
                        // advance 0, width 20, unit 1 and limit 240 give 260, which overflows.
                        val objX = x + scaled + advance
                        if (!(sizeUnit * 30f + objX > (metrics.rowXs as FloatArray)[metrics.stride * row])) {
                            segment.positions[m]!![cursor[m]] = objX - scaled
                            segment.widths[m]!![cursor[m]] = scaled
                            cursor[m]++
                            placed++
                            m++
                            continue
                        }
                        // On overflow the pass stops at this measure; its object keeps the elapsed
                        // time added above but gets no position, and this segment closes.
                        overflow = true
                        break
                    }
                    // A pass that placed something widens advance by the widest object plus 30
                    // units (only from splitAt on) and moves now by the shortest duration.
                    if (placed > 0) {
                        if (now >= splitAt) {
                            advance = sizeUnit * 30f * 1.0f + widest + advance
                        }
                        now += step
                    }
                    // now is then lowered to the smallest elapsed time. Example: a quarter (32) in
                    // one measure and an eighth (16) in another from 0 give step 16 and now 16, so
                    // next pass only the second measure is due.
                    for (k in 0 until measureCount) {
                        val e = elapsed[k]
                        if (e < now) {
                            now = e
                        }
                    }
                    // Keep stepping while something was placed and nothing overflowed.
                    if (placed > 0 && !overflow) {
                        continue@stepLoop
                    }
                    // splitTime is the time to resume at, or -1 when the group ends here: no
                    // overflow, or now has reached the first measure's time-signature duration.
                    if (overflow && now < measures[0].timeSig.duration) {
                        segment.splitTime = now
                    } else {
                        segment.splitTime = -1f
                    }
                    var rightmost = -1f
                    for (k in 0 until segment.measureCount) {
                        val n = segment.noteCounts[k]
                        for (o in 0 until n) {
                            if (segment.positions[k]!![o] > rightmost) {
                                rightmost = segment.positions[k]!![o]
                            }
                        }
                    }
                    // rightmost -1 means nothing was placed on this row. The segment is dropped,
                    // the line's first position moves one row on (wrapping to row 0 of the next
                    // page), and a time change is remembered so the next row start reserves its
                    // width.
                    if (rightmost == -1f) {
                        if (timeChanged) {
                            pendingTime = true
                        }
                        if (++line.firstIndex > metrics.perPage - 1) {
                            line.firstIndex = 0
                            line.firstPage++
                        }
                    } else {
                        line.groups!!.add(segment)
                    }
                    splitAt = segment.splitTime
                    if (splitAt == -1f) {
                        // Group finished: x moves past the segment end by 60 units plus a gap from
                        // the u_2.w result: 0.8 times 30 units for 1 or 2, 1.5 for 3, 0.6 for 4,
                        // else 0. Example: unit 1 with type 3 gives endX + 105.
                        val barType = u_2.w(
                            group,
                            if (groupIdx != song.measureGroups.size - 1) song.measureGroups[groupIdx + 1] else null
                        )
                        val barGap: Float
                        if (barType != 1 && barType != 2) {
                            if (barType != 3) {
                                if (barType != 4) {
                                    barGap = 0f
                                } else {
                                    barGap = sizeUnit * 30f * 0.6f
                                }
                            } else {
                                barGap = sizeUnit * 30f * 1.5f
                            }
                        } else {
                            barGap = sizeUnit * 30f * 0.8f
                        }
                        val endX = segment.endX()
                        x = 2 * 30f * sizeUnit + endX + barGap
                    } else {
                        // Split: the next segment starts a new row, moving to a new page and its
                        // metrics after perPage rows. x restarts 60 units plus the widest key
                        // signature past the row start, plus the pending time signature's width
                        // and 30 units.
                        row++
                        if (row > metrics.perPage - 1) {
                            page++
                            metrics = staff.buildPositions(instrumentCount, page == 1)
                            row = 0
                        }
                        val base = row * instrumentCount
                        val rowStart = (metrics.xs as FloatArray)[base]
                        val pad = sizeUnit * 30f
                        x = maxKeySigWidth(keySigs) + (pad * 2 + rowStart)
                        if (pendingTime) {
                            val width = maxTimeSigWidth(timeSigs)
                            x = sizeUnit * 30f + width + x
                            pendingTime = false
                        }
                    }
                    // A finished group stores its line and moves to the next group; otherwise the
                    // next segment of the same group is built from its start.
                    if (splitAt == -1f) {
                        lines!!.add(line)
                        groupIdx++
                        continue@groupLoop
                    }
                    continue@segmentLoop
                }
            }
        }
        // The page counter's value after the last segment; it stays 1 if nothing wrapped.
        pageCount = page
        // Cursor mapping runs only when a mapper exists. It walks the mapper's song, whose groups
        // are read index for index against lines.
        val mapper = instrumentMapper
        if (mapper != null) {
            val layoutLines = lines!!
            staff!!
            mapper.positions = ArrayList<CursorPosition>()
            val mapSong = mapper.song as Song
            val count = mapSong.instruments.size
            val metrics = staff.buildPositions(count, true)
            val letters = ArrayList<String>()
            val letterGroups = ArrayList<Int>()
            var timeOffset = 0.0
            var index = 0
            var voltaIndex = 0
            var repeating = false
            var resumeIndex = 0
            var repeatStart = 0
            var segnoIndex = 0
            var jumpFrom = 0
            var jumped = false
            var jumping = false
            var jumpTarget = -1
            // Walks the song in playback order, following repeats and jumps
            while (index < mapSong.measureGroups.size) {
                val group = mapSong.measureGroups[index]
                val line = layoutLines[index]
                // Each measure's time within the group, kept across the group's segments. Its size
                // is the instrument count, matching the measures-per-group layout drawPage relies
                // on.
                val measureTimes = DoubleArray(count)
                val duration = group.measures[0].timeSig.duration
                val segmentCount = line.groups!!.size
                // One ratio is shared by all measures and segments of this group, set by the
                // latest tuplet span seen.
                var ratio = 1.0f
                for (segIdx in 0 until segmentCount) {
                    val firstPage = line.firstPage
                    val position = line.firstIndex + segIdx
                    val perPage = metrics.perPage
                    // Page and row of this segment, numbered the same way as in drawPage.
                    val pageOf = position / perPage + firstPage
                    val rowOf = position % perPage
                    val segment = line.groups!![segIdx]
                    for (m in 0 until segment.measureCount) {
                        val measure = group.measures[m]
                        val n = segment.noteCounts[m]
                        for (objIdx in 0 until n) {
                            val obj = measure.musicObjects[objIdx]
                            if (obj is MusicSpan) {
                                if (obj.type == 3) {
                                    if (obj.mode == 101) {
                                        ratio = when (obj.tupletNum) {
                                            2, 4, 8 -> 0.75f
                                            3, 6, 9 -> 0.6666667f
                                            5 -> 0.8f
                                            7 -> 0.5714286f
                                            else -> 1.0f
                                        }
                                    } else if (obj.mode == 102) {
                                        ratio = 1.0f
                                    }
                                }
                            }
                            // A type-2 MusicRef looks up the first character of its letter among
                            // letters recorded from earlier type-7 hyper objects, sets that group
                            // as the jump target and skips the rest of this measure in this
                            // segment.
                            if (obj is MusicRef) {
                                if (obj.type == 2) {
                                    val first = obj.letter.substring(0, 1)
                                    jumpTarget = letterGroups[letters.indexOf(first)]
                                    jumpFrom = index
                                    break
                                }
                            }
                            val positions = segment.positions
                            // Only objects placed on this segment give a cursor entry, timed at
                            // the measure's elapsed time plus timeOffset. Each placed note or rest
                            // then advances the measure by duration times ratio: ratio 2/3 and two
                            // notes of 16 give times 0 and 10.67.
                            if (positions[m]!![objIdx] != -1f) {
                                val list = mapper.positions as ArrayList<CursorPosition>
                                val px = positions[m]!![objIdx]
                                val t = measureTimes[m]
                                val pos = CursorPosition()
                                pos.x = px
                                pos.time = (t + timeOffset).toFloat()
                                pos.index = rowOf
                                pos.page = pageOf
                                list.add(pos)
                                measureTimes[m] += ((if (obj is Note) obj.duration
                                else if (obj is Silent) obj.duration else 0) * ratio).toDouble()
                            }
                        }
                    }
                }
                // Hyper objects steer the next index. (1,101) records a repeat start; (1,102)
                // first jumps back there (index set one before, since index++ follows) and the
                // second time passes on. (2,101) records voltaIndex; reaching the group before it
                // while repeating jumps to resumeIndex, which (2,102) records.
                val hyperObjects = group.hyperObjects
                if (InstrumentMapper.hasHyperObject(hyperObjects, 1, 101)) {
                    repeatStart = index
                }
                if (InstrumentMapper.hasHyperObject(hyperObjects, 2, 101)) {
                    voltaIndex = index
                }
                if (index == voltaIndex - 1 && repeating) {
                    index = resumeIndex
                    repeating = false
                }
                if (InstrumentMapper.hasHyperObject(hyperObjects, 2, 102)) {
                    resumeIndex = index
                }
                if (InstrumentMapper.hasHyperObject(hyperObjects, 1, 102)) {
                    if (!repeating) {
                        index = repeatStart - 1
                        repeating = true
                    } else {
                        repeating = false
                    }
                }
                // (4,102) on the first jump restarts from group 0; (5,102) also records segnoIndex
                // before restarting. After such a jump, (6,102) goes to segnoIndex. jumped allows
                // only one restart.
                if (InstrumentMapper.hasHyperObject(hyperObjects, 4, 102) && !jumped) {
                    index = -1
                    jumped = true
                }
                if (InstrumentMapper.hasHyperObject(hyperObjects, 6, 102) && jumped) {
                    index = segnoIndex - 1
                }
                if (InstrumentMapper.hasHyperObject(hyperObjects, 5, 102) && !jumped) {
                    segnoIndex = index
                    index = -1
                    jumped = true
                }
                // A pending jump moves to its target group. Subtracting duration cancels the
                // increment at the loop end, so this group adds no time; jumping stays set until a
                // type-7 object with position 102 returns to jumpFrom.
                if (jumpTarget >= 0) {
                    index = jumpTarget - 1
                    timeOffset -= duration.toDouble()
                    jumping = true
                    jumpTarget = -1
                }
                val hyperCount = hyperObjects.size
                for (h in 0 until hyperCount) {
                    val hyper = hyperObjects[h]
                    if (hyper.type == 7) {
                        // Each type-7 object records its letter with the current index, which may
                        // already hold a jump set above in this pass.
                        letters.add(hyper.letter)
                        letterGroups.add(index)
                        if (hyper.position == 102 && jumping && !repeating) {
                            index = jumpFrom
                            jumping = false
                        }
                    }
                }
                // Each pass adds the first measure's time-signature duration to timeOffset, so a
                // repeated group gets later times on every visit.
                index++
                timeOffset += duration.toDouble()
            }
            // Entries are gathered in walk order, segment by segment; the sort reorders them by
            // FieldComparator(3).
            Collections.sort(mapper.positions as ArrayList<CursorPosition>, FieldComparator(3))
        }
    }

    /**
     * Sets sizeUnit and then rescales every helper that is non-null. Lines and cursor positions
     * from an earlier buildLayout keep the old scale until it runs again.
     */
    fun setScale(sizeUnit: Float) {
        this.sizeUnit = sizeUnit
        pageCanvas?.setScale(sizeUnit)
        overlayCanvas?.setScale(sizeUnit)
        mTimeSigPaint?.setScale(sizeUnit)
        spacingCalc?.setScale(sizeUnit)
        instrumentNotePainter?.setScale(sizeUnit)
        marksPainter?.setScale(sizeUnit)
        clefPainter?.setScale(sizeUnit)
        keySigCalc?.setScale(sizeUnit)
        notePainter?.setScale(sizeUnit)
        noteCalc?.setScale(sizeUnit)
        refPainter?.setScale(sizeUnit)
        refCalc?.setScale(sizeUnit)
        restPainter?.setScale(sizeUnit)
        restCalc?.setScale(sizeUnit)
        tupletPainter?.setScale(sizeUnit)
        timeSigPainter?.setScale(sizeUnit)
    }

    /**
     * Replaces the song and creates a new InstrumentMapper for it with 22. lines still describe
     * the old song until buildLayout runs.
     */
    fun loadSong(song: Song) {
        this.song = song
        instrumentMapper = InstrumentMapper(song, 22)
    }
}
