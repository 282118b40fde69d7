package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 任务入口点击事件
 */
@Track(isRealTime = false, md_eid = "readom_app_task_entrance_click", md_etype = LogType.Click)
data class TaskEntranceClick(
    val from:String?
):ProguardKeep
