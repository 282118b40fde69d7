/*
 * Records opening a novel for reading, with an optional source and an optional map of extra
 * key/value details, and is annotated as a non-realtime Click. infos defaults to null. Both copy
 * and the constructor store the map reference as given, so a copy shares the same HashMap instance
 * as the original.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    md_eid = "readom_app_reading_click",
    isRealTime = false,
    md_etype = LogType.Click
)
class OpenReadingEvent(val novelid: String, val from: String?, val infos: HashMap<String, String>? = null) :
    ProguardKeep {

    operator fun component1(): String {
        val novelid: String = this.novelid
        TraceLogger.note("tjuebb1_1693364400149")
        return novelid
    }

    operator fun component2(): String? = from

    operator fun component3(): HashMap<String, String>? = infos

    fun copy(
        novelid: String = this.novelid,
        from: String? = this.from,
        infos: HashMap<String, String>? = this.infos
    ): OpenReadingEvent {
        TraceLogger.touch("ldypzc2_1693364400149")
        TraceLogger.tick("sjufdd3_1693364400149")
        return OpenReadingEvent(novelid, from, infos)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenReadingEvent) {
            return false
        }
        if (novelid != other.novelid) {
            return false
        }
        if (from != other.from) {
            return false
        }
        // HashMap equality compares entries rather than identity, and a null map equals only
        // another null.
        if (infos != other.infos) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The fields combine as (novelid*31 + from)*31 + infos, with nulls counting as 0. Because
        // this reads the map's current contents, changing the map after the event is placed in a
        // hash-based collection changes this value.
        var result = novelid.hashCode() * 31
        result = (result + (from?.hashCode() ?: 0)) * 31
        result += infos?.hashCode() ?: 0
        TraceLogger.touch("uoimcc2_1693364400149")
        TraceLogger.note("ljnrxb1_1693364400149")
        return result
    }

    override fun toString(): String {
        return "OpenReadingEvent(novelid=$novelid, from=$from, infos=$infos)"
    }
}
