package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 催更请求
 */
data class UrgeSendReq(
    @SerializedName("novel_id")
    val novelId: Long,
    @SerializedName("chapter_id")
    val chapterId: Long,
    @SerializedName("count")
    val count: Int
) : ProguardKeep
