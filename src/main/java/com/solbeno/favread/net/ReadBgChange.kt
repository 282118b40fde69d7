/*
 * Records a color click for a novel, holding the chosen color and the previous one as non-null
 * strings. color and last_color are body properties with logging getters, and destructuring, copy,
 * equals, hashCode and toString all read them through those getters.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_reading_color_click", md_etype = LogType.Click)
class ReadBgChange(
    val novel_id:String,
    color:String,
    last_color:String
) : ProguardKeep {

    /**
     * Every read logs the same marker twice, once before and once after it takes the field.
     */
    val color: String = color
        get() {
            TraceLogger.probe("ovjpsd3_1693364399882")
            val value = field
            TraceLogger.probe("ovjpsd3_1693364399882")
            return value
        }
    val last_color: String = last_color
        get() {
            val value = field
            TraceLogger.record("ulmcqb1_1693364399882")
            TraceLogger.trace("nkevea0_1693364399882")
            return value
        }

    operator fun component1(): String = novel_id

    operator fun component2(): String = color

    operator fun component3(): String = last_color

    fun copy(
        novel_id:String = this.novel_id,
        color:String = this.color,
        last_color:String = this.last_color
    ): ReadBgChange = ReadBgChange(novel_id, color, last_color)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadBgChange) return false
        if (novel_id != other.novel_id) return false
        if (color != other.color) return false
        if (last_color != other.last_color) return false
        return true
    }

    /**
     * Logs two markers, then folds the three strings with factor 31. Swapping color and last_color
     * usually changes the hash, which matches equals treating them as separate fields.
     */
    override fun hashCode(): Int {
        TraceLogger.trace("gwuica0_1693364399882")
        TraceLogger.probe("seorpd3_1693364399882")
        return (novel_id.hashCode() * 31 + color.hashCode()) * 31 + last_color.hashCode()
    }

    override fun toString(): String = "ReadBgChange(novel_id=$novel_id, color=$color, last_color=$last_color)"
}
