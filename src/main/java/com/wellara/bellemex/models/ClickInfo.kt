package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 点击埋点数据
 */
@JsonClass(generateAdapter = true)
@Keep
data class ClickInfo(
    val name: String,
    // View的id
    val viewId: Int,
    // View的id对应的Name
    val viewIdName: String,
    // 点击时间
    val clickTime: Long,
    // View的文本
    val viewText: String = "",
    // View的其他额外信息
    val extraInfo: String? = null
)
