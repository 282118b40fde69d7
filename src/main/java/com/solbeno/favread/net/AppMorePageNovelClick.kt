/*
 * Click event for a novel on a more page; its six fields are nullable strings with no defaults, so
 * callers must pass each one, even when it is null.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_morepage_novel_click", md_etype = LogType.Click, isRealTime = false)
data class AppMorePageNovelClick(
    val mall_id: String?,
    val content_id: String?,
    val novel_id: String?,
    val tab_id: String?,
    val tab_name: String?,
    val page: String?
)  : ProguardKeep
