package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 弹窗曝光
 */
@Track(isRealTime = false, md_eid = "readom_app_checkin_get2bonus_show", md_etype = LogType.Visit)
data class CheckinGetBonusShow(
    val button: String,
) : ProguardKeep
