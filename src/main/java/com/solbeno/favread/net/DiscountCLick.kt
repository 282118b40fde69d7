package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 优惠弹窗点击按钮
 */
@Track(isRealTime = false, md_eid = "readom_app_recharge_discount_popup_click", md_etype = LogType.Visit)
data class DiscountCLick(
    val from_entrance: String?,//入口
    var button: String,//按钮
    val activity_id: String?,//活动id
) : ProguardKeep
