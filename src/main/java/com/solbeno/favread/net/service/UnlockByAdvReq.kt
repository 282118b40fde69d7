package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 看广告解锁章节的进度
 */
data class UnlockByAdvReq(
    @SerializedName("status")
    val status: Int,
    @SerializedName("finish_count")
    val finishCount: Int,
    @SerializedName("need_count")
    val needCount: Int
) : ProguardKeep
