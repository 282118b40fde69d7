package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Activity创建事件
 */
@JsonClass(generateAdapter = true)
@Keep
data class ActivityCreateEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long?,
    override val sessionId: Long,
    override val parentSceneName: String?,
    val extraInfo: String? = null,
) : Event()
