/*
 * Records how long a chapter was read, for the tracker to log as an Action event that is not sent
 * in real time.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * @description: 阅读详情页，阅读时间事件上报
 */

@Track(
    md_eid = "readom_app_reading_time",
    md_etype = LogType.Action,
    isRealTime = false)
/**
 * readduring is stored apart from start_ts and end_ts, not derived from them here; reading_mode,
 * reading_color and the nullable from_mall_id are var, so callers may set them after construction.
 */
data class ChapterChangeDuring(
    val from: String,
    val novel_id: String,
    val chapter_id: String,
    val readduring: Long,
    val start_ts: Long,
    val end_ts: Long,
    var reading_mode: String,
    var reading_color: String,
    var from_mall_id: String?,
) : ProguardKeep
