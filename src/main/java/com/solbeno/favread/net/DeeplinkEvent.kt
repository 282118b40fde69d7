package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.BookApp
import com.solbeno.favread.util.ProguardKeep

/**
 * deeplink跳转的相关表单
 */
@Track(isRealTime = false, md_eid = "readom_app_deeplink", md_etype = LogType.Basic)
data class DeeplinkEvent(
    val uid: String,//用户的uid
    val link: String,//deeplink的携带的参数
    val source: String,//来源
    val create_time: String,//当前时间
    val cv: String,//版本号
    val from: String,//来源（穿透字段）
    val share_uid: String,//上游分享人uid
    val type: String,//deeplink类型
    val link_time: Long,//分享链接的进入App时长
    val app_create_time: Long = BookApp.startTime,//App启动时长
) : ProguardKeep
