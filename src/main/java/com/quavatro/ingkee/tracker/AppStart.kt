/*
 * Real-time Basic event "readom_app_start" declared by its Track annotation, carrying first_start,
 * is_notify and start_source in each instance.
 */
package com.quavatro.ingkee.tracker

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(isRealTime = true, md_eid = "readom_app_start", md_etype = LogType.Basic)
data class AppStart(
    val first_start: String,
    val is_notify: Int,
    val start_source: String
) : ProguardKeep
