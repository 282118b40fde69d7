package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 用户信息更新请求
 */
data class UpdateInfoParams(
    @SerializedName("nick")
    val nick: String,
    @SerializedName("portrait")
    val portrait: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("email")
    val email: String
) : ProguardKeep
