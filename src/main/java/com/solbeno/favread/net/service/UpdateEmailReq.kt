package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 设置或绑定邮箱。allowReg 同 SendEmailCodeReq：0 重置密码，1 注册，2 绑定；sign 为加密内容。
 */
data class UpdateEmailReq(
    @SerializedName("allowReg")
    val allowReg: Int,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("visitor_token")
    val visitorToken: String?
) : ProguardKeep
