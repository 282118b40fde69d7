/*
 * Describes the recommendation preview on a book detail page, for the tracker to log as a Visit
 * event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * @description: 书籍详情页推荐预览
 */

@Track(
    md_eid = "readom_app_detail_rec_show",
    md_etype = LogType.Visit,
    isRealTime = false)
/**
 * Holds one mall id plus the whole list of recommendation infos, so a single event covers the
 * entire preview.
 */
data class BookDetailRecommendPreview(val mall_id: String, val infos:
List<BookDetailRecommendInfo>) : ProguardKeep
