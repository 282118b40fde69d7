/*
 * Carries one app launch through Moshi's generated adapter; eventTime defaults to
 * System.currentTimeMillis() at construction and both parent fields default to null.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * App 启动事件
 *
 */
@Keep
@JsonClass(generateAdapter = true)
data class AppLaunchEvent(
    override val eventTime: Long = System.currentTimeMillis(),

    override val sceneId: Long,
    override val sceneName: String,

    override val sessionId: Long,

    override val parentSceneId: Long? = null,
    override val parentSceneName: String? = null

) : Event() {

    /**
     * Records a trace marker on every call before building the text.
     */
    override fun toString(): String {
        TraceLogger.record("qekudc2_1693364400102")
        return "AppLaunchEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, sessionId=$sessionId, parentSceneId=$parentSceneId, parentSceneName=$parentSceneName)"
    }
}
