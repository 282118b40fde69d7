package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读页有积分解锁展示事件
 */
@Track(isRealTime = false, md_eid = "readom_app_unlock_payment_show", md_etype = LogType.Visit)
data class UnlockPaymentShow(
    val novel_id: String?,
    val chapter_id: String?
) : ProguardKeep
