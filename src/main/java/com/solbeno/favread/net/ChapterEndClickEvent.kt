/*
 * Describes a tap on a book recommended at the end of a chapter, for the tracker to log as a Click
 * event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * @description: 阅读详情页 ，用户点击章节末尾推荐书籍
 */

@Track(
    md_eid = "readom_app_chapterend_rec_click",
    md_etype = LogType.Click,
    isRealTime = false)
/**
 * The from_ fields name the chapter being read, while mall_id, novel_id and content_id name the
 * tapped recommendation.
 */
data class ChapterEndClickEvent(
    val from_novel_id: String,
    val from_chapter_id: String,
    val mall_id: String,
    val novel_id: String,
    val content_id: String,
) : ProguardKeep
