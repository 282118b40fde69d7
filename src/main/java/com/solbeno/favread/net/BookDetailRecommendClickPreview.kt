/*
 * Tracker event, logged as a Click, for a recommendation clicked on the book detail page.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_detail_rec_click",
    md_etype = LogType.Click,
    isRealTime = false)
/**
 * All three ids are required strings with no defaults.
 */
data class BookDetailRecommendClickPreview(
    val mall_id : String,
    val content_id : String,
    val novel_id:String
): ProguardKeep
