/*
 * Marks the share popup being shown; unlike the share click events, @Track types it as a Visit
 * rather than a Click.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Visit,
    md_eid = "readom_app_share_popup_show",
    isRealTime = false
)
data class SharePopShowEvent(
    val from: String,   //分享来源
    val novel_id: String,
    val chapter_id: String
): ProguardKeep
