/*
 * Immutable event record for a dialog shown in a scene, carrying its parent scene and session;
 * Moshi generates its JSON adapter.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * eventTime defaults to the clock time at construction, so JSON without eventTime gets the time of
 * parsing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DialogShowEvent(
        override val eventTime: Long = System.currentTimeMillis(),
        override val sceneId: Long,
        override val sceneName: String,
        override val parentSceneId: Long,
        override val sessionId: Long,
        override val parentSceneName: String,
        val extraInfo: String? = null
) : Event() {
    override fun toString(): String {
        val s = "DialogShowEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, parentSceneId=$parentSceneId, sessionId=$sessionId, parentSceneName=$parentSceneName, extraInfo=$extraInfo)"
        TraceLogger.mark("ctffva0_1693364400144")
        return s
    }
}
