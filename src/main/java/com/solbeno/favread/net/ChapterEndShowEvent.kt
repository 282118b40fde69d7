/*
 * Describes the recommendation preview shown at a chapter end, for the tracker to log as a Visit
 * event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * @description: 阅读详情页 ，章节末尾推荐预览事件
 */

@Track(
    md_eid = "readom_app_chapterend_rec_show",
    md_etype = LogType.Visit,
    isRealTime = false)
/**
 * Carries every shown item in infos, so one event covers the whole preview.
 */
data class ChapterEndShowEvent(
    val from_novel_id: String,
    val from_chapter_id: String,
    val mall_id: String,
    val infos: List<InfoEvent>
) : ProguardKeep
