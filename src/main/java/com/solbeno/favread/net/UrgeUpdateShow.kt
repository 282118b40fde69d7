package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读页催更展示事件
 */
@Track(isRealTime = false, md_eid = "readom_app_urge_update_show", md_etype = LogType.Visit)
data class UrgeUpdateShow(
    val novel_id: String?,
    val chapter_id: String?,
) : ProguardKeep
