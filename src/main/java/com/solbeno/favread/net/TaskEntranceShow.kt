package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 任务入口曝光事件
 */
@Track(isRealTime = false, md_eid = "readom_app_task_entrance_show", md_etype = LogType.Visit)
data class TaskEntranceShow(
    val from:String?
):ProguardKeep
