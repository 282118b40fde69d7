/*
 * Tracked click on the forced-update prompt; the button field defaults to "update" when no value
 * is passed.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = false, md_eid = "readom_app_forced_update_click", md_etype = LogType.Click)
data class AppForcedUpdateClick(val button:String = "update") : ProguardKeep
