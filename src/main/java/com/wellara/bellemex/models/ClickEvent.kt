package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 点击埋点事件数据
 */
@JsonClass(generateAdapter = true)
@Keep
data class ClickEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    // 具体参数
    val clickInfo: ClickInfo
) : Event()
