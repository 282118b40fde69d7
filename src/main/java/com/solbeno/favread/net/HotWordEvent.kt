/*
 * Carries the list of HotWordClickEvent entries for the readom_app_trending visit event; equality
 * and hashing are delegated to that list.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

/**
 *页面展示事件
 * */
@Track(isRealTime = false, md_eid = "readom_app_trending", md_etype = LogType.Visit)
data class HotWordEvent(
    val infos: List<HotWordClickEvent>
) : ProguardKeep {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.mark("zxkoxc2_1693364400148")
            return true
        }
        if (other !is HotWordEvent) {
            TraceLogger.mark("zxkoxc2_1693364400148")
            return false
        }
        // List equality is element by element and order-sensitive, so the same entries in another
        // order make the events unequal; each element compares trending_id and sort.
        val sameInfos = infos == other.infos
        TraceLogger.mark("zxkoxc2_1693364400148")
        return sameInfos
    }

    override fun hashCode(): Int {
        TraceLogger.trace("ujmqib1_1693364400148")
        TraceLogger.mark("gqelsc2_1693364400148")
        return infos.hashCode()
    }
}
