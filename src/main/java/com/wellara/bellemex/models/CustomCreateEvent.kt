/*
 * Create event carrying scene, parent scene and session details; eventTime defaults to the current
 * wall-clock milliseconds and extraInfo to null. Moshi generates its JSON adapter.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CustomCreateEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    val extraInfo: String? = null
): Event()
