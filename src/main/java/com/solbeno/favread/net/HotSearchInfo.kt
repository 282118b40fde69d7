/*
 * Wraps one novel_id as an entry of HotSearchEvent's infos list; toString yields text such as
 * HotSearchInfo(novel_id=42).
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

data class HotSearchInfo(
    private val novel_id: String
) : ProguardKeep {
    /**
     * Only way to read the private novel_id.
     */
    fun getNovel_id(): String {
        TraceLogger.trace("radqtb1_1693364399792")
        TraceLogger.note("tztofd3_1693364399792")
        return novel_id
    }

    override fun toString(): String {
        val text = "HotSearchInfo(novel_id=$novel_id)"
        TraceLogger.mark("azcqtc2_1693364399793")
        return text
    }
}
