/*
 * Visit event for a mall page slide; tab_name has no default, so leaving out tab_id needs named
 * arguments.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_mallpage_slide", md_etype = LogType.Visit, isRealTime = false)
data class AppMallPageSlide(
    val tab_id: Int? = null,
    val tab_name: String?
)  : ProguardKeep
