package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读页有积分解锁按钮上报
 */
@Track(isRealTime = false, md_eid = "readom_app_unlock_payment_click", md_etype = LogType.Visit)
data class UnlockPaymentClick(
    val novel_id: String?,
    val chapter_id: String?,
    val button: String?,
    val type:String? = "",
    val manner_id:String? = "",
) : ProguardKeep
