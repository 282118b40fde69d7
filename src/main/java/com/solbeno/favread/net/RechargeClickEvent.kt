/*
 * Click-type tracking event for the recharge button, with one required field and isRealTime set to
 * false.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_recharge_btn_click",
    md_etype = LogType.Click,
    isRealTime = false,
)
data class RechargeClickEvent(
    val recharge_path: String, // 充值按钮点击路径
) : ProguardKeep
