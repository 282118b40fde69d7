/*
 * Carries a mall_id plus the list of HotSearchInfo entries for the readom_app_hotsearch visit
 * event; the list is private behind getInfos.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_hotsearch", md_etype = LogType.Visit)
data class HotSearchEvent(
    val mall_id: String, private val infos: List<HotSearchInfo>
) : ProguardKeep {
    fun getInfos(): List<HotSearchInfo> {
        TraceLogger.note("dhmiyd3_1693364400155")
        TraceLogger.log("zorwza0_1693364400155")
        return infos
    }

    override fun toString(): String {
        TraceLogger.note("lrzghd3_1693364400155")
        TraceLogger.trace("ekhokb1_1693364400155")
        // infos renders through the list's toString, which in turn calls each
        // HotSearchInfo.toString.
        return "HotSearchEvent(mall_id=$mall_id, infos=$infos)"
    }
}
