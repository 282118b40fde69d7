/*
 * Logs opening search as a Visit event that @Track flags as not real-time.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_etype = LogType.Visit,
    md_eid = "readom_app_search",
    isRealTime = false
)
/**
 * A caller that passes no source gets "home", so only other entry points need to name theirs.
 */
data class ShowSearchEvent(
    val from: String = "home"   // 进入搜索来源
) : ProguardKeep
