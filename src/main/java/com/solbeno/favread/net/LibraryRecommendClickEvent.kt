/*
 * Tracker payload for a click on a library recommendation, logged as a non-real-time Click.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    isRealTime = false,
    md_eid = "readom_app_library_rec_click",
    md_etype = LogType.Click
)
/**
 * All four ids are required non-null strings.
 */
data class LibraryRecommendClickEvent(
    val mall_id: String,
    val content_id: String,
    val novel_id: String,
    val track_id: String
) : ProguardKeep
