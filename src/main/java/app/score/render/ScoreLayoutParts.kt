package app.score.render

import ir.calmenix.app.base.MusicObject

/**
 * One measure group's layout: the page and row slot of its first segment, and its segments. Later
 * segments take the following row slots, wrapping to row 0 of the next page.
 */
class SystemGroup {
    @JvmField var firstPage = 0
    @JvmField var firstIndex = 0
    @JvmField var groups: ArrayList<GroupMetrics>? = null
}

/**
 * The part of a measure group placed on one row. positions and widths are indexed
 * [measure][object]; -1 marks an object that is not on this segment. splitTime is the time at
 * which the group goes on to the next row, or -1 when it ends here.
 */
class GroupMetrics {
    @JvmField var measureCount = 0
    @JvmField var noteCounts = IntArray(0)
    @JvmField var positions: Array<FloatArray?> = arrayOfNulls(0)
    @JvmField var widths: Array<FloatArray?> = arrayOfNulls(0)
    @JvmField var splitTime = -1f

    /** Left edge of the leftmost object placed on this segment. */
    fun startX(): Float {
        var min = Float.MAX_VALUE
        for (m in 0 until measureCount) {
            for (o in 0 until noteCounts[m]) {
                val x = positions[m]!![o]
                if (x != -1f && x < min) min = x
            }
        }
        return if (min == Float.MAX_VALUE) 0f else min
    }

    /** Right edge of the rightmost object placed on this segment. */
    fun endX(): Float {
        var max = 0f
        for (m in 0 until measureCount) {
            for (o in 0 until noteCounts[m]) {
                val x = positions[m]!![o]
                if (x != -1f && x + widths[m]!![o] > max) max = x + widths[m]!![o]
            }
        }
        return max
    }
}

/**
 * A place in the drawn score: x on row index of page, at playback time (score units, 32 per
 * quarter). element is the object found there, when a span end is looked up.
 */
class CursorPosition {
    @JvmField var x = 0f
    @JvmField var time = 0f
    @JvmField var index = 0
    @JvmField var page = 0
    @JvmField var element: MusicObject? = null
}

/** Stands for "no object yet" while the layout sweep reads a measure. */
class BlankObject : MusicObject()
