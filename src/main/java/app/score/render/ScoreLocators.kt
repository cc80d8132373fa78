package app.score.render

import ir.calmenix.app.base.MeasureGroup
import ir.calmenix.app.base.MusicObject
import ir.calmenix.app.base.MusicRef
import ir.calmenix.app.base.MusicSpan
import ir.calmenix.app.base.Note
import ir.calmenix.app.base.Silent
import ir.calmenix.app.base.Song
import layout.SpacingData
import mapping.NoteMatrix
import kotlin.math.floor

/** Tuplet time factor for a tuplet number, as in the layout sweep. */
internal fun tupletRatio(num: Int): Float = when (num) {
    2, 4, 8 -> 0.75f
    3, 6, 9 -> 0.6666667f
    5 -> 0.8f
    7 -> 0.5714286f
    else -> 1.0f
}

/**
 * Finds where span markers sit in a laid-out song. Positions are {group, staff, object}; the staff
 * index is the measure index within its group.
 */
class SpanLocator(val song: Song, val lines: ArrayList<SystemGroup>, val metrics: SpacingData) {

    /**
     * The closing marker (mode 102) of the same type after start in the same staff, reading on
     * through later groups; the last object of that staff when none follows.
     */
    fun findNextSpan(start: IntArray, span: MusicSpan): IntArray {
        val m = start[1]
        var last = start
        var g = start[0]
        var o = start[2] + 1
        while (g < song.measureGroups.size) {
            val objects = song.measureGroups[g].measures[m].musicObjects
            while (o < objects.size) {
                val obj = objects[o]
                if (obj is MusicSpan && obj.type == span.type && obj.mode == 102) {
                    return intArrayOf(g, m, o)
                }
                last = intArrayOf(g, m, o)
                o++
            }
            g++
            o = 0
        }
        return last
    }

    /**
     * The object a marker at pos attaches to (first: the next object that is not a span; else the
     * previous one) with its x, row and page. element stays null when there is none.
     */
    fun findPlaybackPosition(pos: IntArray, first: Boolean): CursorPosition {
        val m = pos[1]
        var g = pos[0]
        var o = if (first) pos[2] + 1 else pos[2] - 1
        val result = CursorPosition()
        var foundGroup = pos[0]
        var foundIndex = -1
        search@ while (g >= 0 && g < song.measureGroups.size) {
            val objects = song.measureGroups[g].measures[m].musicObjects
            if (!first && o >= objects.size) o = objects.size - 1
            while (o >= 0 && o < objects.size) {
                val obj: MusicObject = objects[o]
                if (obj !is MusicSpan) {
                    result.element = obj
                    foundGroup = g
                    foundIndex = o
                    break@search
                }
                o += if (first) 1 else -1
            }
            if (first) {
                g++
                o = 0
            } else {
                g--
                if (g >= 0) o = song.measureGroups[g].measures[m].musicObjects.size - 1
            }
        }
        val line = lines[foundGroup]
        val segments = line.groups!!
        var segIdx = 0
        if (foundIndex >= 0) {
            for (s in segments.indices) {
                if (segments[s].positions[m]!![foundIndex] != -1f) {
                    segIdx = s
                    result.x = segments[s].positions[m]!![foundIndex]
                    break
                }
            }
        } else if (segments.isNotEmpty()) {
            result.x = segments[0].startX()
        }
        val slot = line.firstIndex + segIdx
        result.page = slot / metrics.perPage + line.firstPage
        result.index = slot % metrics.perPage
        return result
    }
}

/**
 * Groups the notes of one segment into beams: runs of two or more placed notes shorter than a
 * quarter (32) that start in the same beat, with no rest, reference or span marker between them.
 */
class BeamGrouper(val group: MeasureGroup, val segment: GroupMetrics) {

    fun buildMatrix(): NoteMatrix {
        val flags = Array(segment.measureCount) { IntArray(segment.noteCounts[it]) }
        for (m in 0 until segment.measureCount) {
            val measure = group.measures[m]
            val timeSig = measure.timeSig
            // Compound meters (6/8, 9/8, 12/8) beam by dotted quarters, the others by their beat.
            val beat = if (timeSig.denominator == 8 && timeSig.numerator % 3 == 0 && timeSig.numerator > 3) 48f
            else 128f / timeSig.denominator
            val run = ArrayList<Int>()
            var runBeat = -1
            var time = 0f
            var ratio = 1f
            fun close() {
                if (run.size >= 2) {
                    for (i in run) flags[m][i] = 1
                    flags[m][run[run.size - 1]] = 2
                }
                run.clear()
            }
            for (o in 0 until segment.noteCounts[m]) {
                val obj = measure.musicObjects[o]
                if (obj is MusicSpan) {
                    if (obj.type == 3) {
                        if (obj.mode == 101) ratio = tupletRatio(obj.tupletNum) else if (obj.mode == 102) ratio = 1f
                    }
                    close()
                    continue
                }
                val start = time
                val duration = when (obj) {
                    is Note -> obj.duration
                    is Silent -> obj.duration
                    is MusicRef -> timeSig.duration.toInt()
                    else -> 0
                }
                time += duration * ratio
                if (obj is Note && obj.duration < 32 && obj.melody.isNotEmpty() && segment.positions[m]!![o] != -1f) {
                    val beatIdx = floor((start + 0.01f) / beat).toInt()
                    if (run.isNotEmpty() && beatIdx != runBeat) close()
                    run.add(o)
                    runBeat = beatIdx
                } else {
                    close()
                }
            }
            close()
        }
        return NoteMatrix(flags)
    }
}
