/*
 * Describes a share-button click as a data class whose @Track annotation marks it as a Click
 * event, not real-time, under its own event id.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Click,
    md_eid = "readom_app_share_click",
    isRealTime = false
)
data class ShareClickEvent(
    val from: String,   //分享来源
    val novel_id: String,
    val chapter_id: String,
): ProguardKeep
