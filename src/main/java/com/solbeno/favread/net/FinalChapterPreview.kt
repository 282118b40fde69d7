/*
 * Carries the fields of the readom_app_finalchapter_preview visit event named in its @Track
 * annotation, marked non-real-time; novel_id and mall_id are private and read only through their
 * getters, each of which also calls TraceLogger.log.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

/**
 * 页面展示事件
 * */
@Track(isRealTime = false, md_eid = "readom_app_finalchapter_preview", md_etype = LogType.Visit)
data class FinalChapterPreview (
    private val novel_id: String,
    private val mall_id: String,
    val content_id: String,
    val id: String,
) : ProguardKeep {
    fun getNovel_id(): String {
        TraceLogger.log("ciifka0_1693364399761")
        return novel_id
    }

    fun getMall_id(): String {
        TraceLogger.log("vymjfa0_1693364399761")
        return mall_id
    }

}
