/*
 * Tracker event, logged as an Action rather than a Visit, that carries an app update result type.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(md_eid = "readom_app_update_result", md_etype = LogType.Action, isRealTime = false)
data class AppUpdateResult(
    val type: String
) : ProguardKeep
