/*
 * Tracked visit event for the flexible-update prompt being shown; its one field accepts a value of
 * any type.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_flexible_update_show", md_etype = LogType.Visit)
data class AppFlexibleUpdateShow(val key:Any) : ProguardKeep
