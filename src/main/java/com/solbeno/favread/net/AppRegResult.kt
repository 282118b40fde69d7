/*
 * Reports a registration result as an Action event. result is a required Int, and is_first
 * defaults to null when omitted.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_reg_result",
    md_etype = LogType.Action,
    isRealTime = false
)
data class AppRegResult(
    val result: Int,
    val from: String?,
    val is_first: Int? = null,
    val platform: String?
): ProguardKeep
