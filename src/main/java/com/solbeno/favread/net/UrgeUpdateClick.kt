package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读页催更点击事件
 */
@Track(isRealTime = false, md_eid = "readom_app_urge_update_click", md_etype = LogType.Click)
data class UrgeUpdateClick(
    val novel_id: String?,
    val chapter_id: String?,

) : ProguardKeep
