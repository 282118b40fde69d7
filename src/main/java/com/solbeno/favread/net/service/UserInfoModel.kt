package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 服务端返回的用户信息
 */
data class UserInfoModel(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("nick")
    val nick: String = "",
    @SerializedName("portrait")
    val portrait: String = "",
    @SerializedName("gender")
    val gender: Int = 3,
    @SerializedName("email")
    val email: String = "",
    @SerializedName("user_tag")
    val userTag: String = ""
) : ProguardKeep
