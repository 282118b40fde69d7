package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读时长
 */
@Track(isRealTime = false, md_eid = "readom_app_chapter_reading_time", md_etype = LogType.Action)
data class ChapterReadDuring(
    val from: String, //入口
    val novel_id: String, //小说id
    val chapter_id: String, //章节id
    val readduring: Long,
    val start_ts: Long,
    val end_ts: Long
) : ProguardKeep
