package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 消息会话的未读数
 */
data class UnreadModel(
    @SerializedName("unread_count")
    val unreadCount: Int
) : ProguardKeep
