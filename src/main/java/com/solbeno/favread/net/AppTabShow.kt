/*
 * Tracker event, logged as a Visit, for a mall-page tab being shown.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * tab_id is required, while tab_name may be null.
 */
@Track(md_eid = "readom_app_mallpage_tab_show", md_etype = LogType.Visit, isRealTime = false)
data class AppTabShow(
    val tab_id:Int,
    val tab_name:String?,
):ProguardKeep
