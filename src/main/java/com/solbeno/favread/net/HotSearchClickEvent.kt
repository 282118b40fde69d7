/*
 * Carries mall_id and novel_id for the readom_app_hotsearch_click event; equality and hashing both
 * use the two ids, and novel_id is private behind getNovel_id.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_hotsearch_click", md_etype = LogType.Click)
data class HotSearchClickEvent(
    val mall_id: String,
    private val novel_id: String
) : ProguardKeep {
    fun getNovel_id(): String {
        TraceLogger.note("fsdijd3_1693364399723")
        return novel_id
    }

    override fun equals(other: Any?): Boolean {
        // The trace call runs on every comparison, before the identity check.
        TraceLogger.trace("sbtlsb1_1693364399723")
        if (this === other) {
            return true
        }
        if (other !is HotSearchClickEvent) {
            return false
        }
        if (mall_id != other.mall_id) {
            return false
        }
        if (novel_id != other.novel_id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Order matters: swapping the mall_id and novel_id values generally gives a different
        // hash.
        return mall_id.hashCode() * 31 + novel_id.hashCode()
    }
}
