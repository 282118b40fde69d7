/*
 * Reports how a share attempt ended as a Click event, carrying the same ids as the other share
 * events plus platform, an Int result and a time.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Click,
    md_eid = "readom_app_share_result",
    isRealTime = false
)
data class ShareResultEvent(
    val from: String,   //分享来源
    val novel_id: String,
    val chapter_id: String,
    val platform: String,
    val result: Int,  //分享结果
    val timestamp: Long, //时间戳
): ProguardKeep
