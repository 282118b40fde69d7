/*
 * Records the platform a share was sent to from the share flow, as a Click event that @Track flags
 * as not real-time.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Click,
    md_eid = "readom_app_share_action",
    isRealTime = false
)
/**
 * No field has a default, so the caller must supply timestamp along with the source, novel,
 * chapter and platform.
 */
data class SharePopActionEvent(
    val from: String,   //分享来源
    val novel_id: String,
    val chapter_id: String,
    val platform: String,   //分享渠道
    val timestamp: Long, //时间戳
): ProguardKeep
