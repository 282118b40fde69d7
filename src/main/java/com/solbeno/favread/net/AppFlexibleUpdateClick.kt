/*
 * Tracked click on the flexible-update prompt, recording which button was pressed as a required
 * string.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_flexible_update_click", md_etype = LogType.Click)
data class AppFlexibleUpdateClick(val button:String) : ProguardKeep
