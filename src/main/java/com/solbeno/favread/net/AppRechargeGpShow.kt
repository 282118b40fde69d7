/*
 * Describes an Action event for showing a recharge level, with a required level_id and a nullable
 * from.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_recharge_gp_show",
    md_etype = LogType.Action,
    isRealTime = false)
data class AppRechargeGpShow @JvmOverloads constructor(
val from: String?,
val level_id: String
): ProguardKeep
