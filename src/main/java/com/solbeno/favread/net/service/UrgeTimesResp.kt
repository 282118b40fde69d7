package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 催更次数
 */
data class UrgeTimesResp(
    @SerializedName("times")
    val times: Int
) : ProguardKeep
