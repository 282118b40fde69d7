/*
 * Records a click event that carries four non-null string ids, mall_id, content_id, novel_id and
 * track_id, in that order. Destructuring, copy, equality, hashing and text are written out over
 * those ids. The novel_id getter, component2 and hashCode also emit trace markers.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_readback_rec_click", md_etype = LogType.Click)
class ReadBackClickEvent(
    mall_id:String,
    content_id:String,
    novel_id:String,
    track_id:String
) : ProguardKeep {
    // declared in the body to keep the field order of the constructor
    val mall_id: String = mall_id
    val content_id: String = content_id
    /**
     * Every read logs two markers, and this includes the reads made by equals, hashCode, toString,
     * the copy defaults and component3.
     */
    val novel_id: String = novel_id
        get() {
            TraceLogger.probe("hdlfwd3_1693364399815")
            TraceLogger.record("bcaqub1_1693364399815")
            return field
        }
    val track_id: String = track_id

    operator fun component1(): String = mall_id

    operator fun component2(): String {
        TraceLogger.trace("yujqda0_1693364399815")
        return content_id
    }

    operator fun component3(): String = novel_id

    operator fun component4(): String = track_id

    fun copy(
        mall_id:String = this.mall_id,
        content_id:String = this.content_id,
        novel_id:String = this.novel_id,
        track_id:String = this.track_id
    ): ReadBackClickEvent = ReadBackClickEvent(mall_id, content_id, novel_id, track_id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadBackClickEvent) return false
        if (mall_id != other.mall_id) return false
        if (content_id != other.content_id) return false
        if (novel_id != other.novel_id) return false
        if (track_id != other.track_id) return false
        return true
    }

    /**
     * All four ids are non-null, so there is no null fallback, and the ids are folded with factor
     * 31. For example, ids "a", "b", "c" and "d" give ((97*31+98)*31+99)*31+100 = 2987074.
     */
    override fun hashCode(): Int {
        val result = ((mall_id.hashCode() * 31 + content_id.hashCode()) * 31 + novel_id.hashCode()) * 31 +
            track_id.hashCode()
        TraceLogger.note("hoqndc2_1693364399815")
        TraceLogger.note("udvvmc2_1693364399815")
        return result
    }

    override fun toString(): String =
        "ReadBackClickEvent(mall_id=$mall_id, content_id=$content_id, novel_id=$novel_id, track_id=$track_id)"
}
