/*
 * Carries one trending_id and its sort value for the readom_app_trending_click event; HotWordEvent
 * reuses this type as the element of its infos list.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

/**
 *点击上传事件
 * */
@Track(isRealTime = false, md_eid = "readom_app_trending_click", md_etype = LogType.Click)
data class HotWordClickEvent(
    private val trending_id: String, val sort: Int
) : ProguardKeep {
    /**
     * Only accessor for the private trending_id.
     */
    fun getTrending_id(): String {
        TraceLogger.mark("wgtzac2_1693364399738")
        TraceLogger.mark("obiqlc2_1693364399738")
        return trending_id
    }
}
