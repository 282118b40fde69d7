/*
 * Holds the icon and the prior page of an icon click, reported as a non-real-time Click event.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_icon_click", md_etype = LogType.Click)
data class IconClick(
    val icon: String,//行为入口
    val page: String//行为前页面
) : ProguardKeep
