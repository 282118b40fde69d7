/*
 * Carries a button tap in the share popup as a data class that @Track marks as a Click event, with
 * the source, novel and chapter ids.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Click,
    md_eid = "readom_app_share_popup_click",
    isRealTime = false
)
data class SharePopClickEvent(
    val from: String,   //分享来源
    val novel_id: String,
    val chapter_id: String,
    val button: String, //点击按钮
): ProguardKeep
