/*
 * Holds one scene pause record; Moshi generates its JSON adapter and @Keep keeps the class through
 * shrinking. It hand-writes the members a data class would generate, all over the same seven
 * values in constructor order. Every read of sceneName passes through a getter that calls
 * TraceLogger first, including reads inside copy, equals, hashCode and toString.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class CustomPauseEvent(
        override val eventTime: Long = System.currentTimeMillis(),
        override val sceneId: Long,
        sceneName: String,
        override val parentSceneId: Long,
        override val sessionId: Long,
        override val parentSceneName: String,
        val visibleDuration: Long
) : Event() {
    override val sceneName: String = sceneName
        get() {
            val value = field
            TraceLogger.log("tflaic2_1693364400123")
            TraceLogger.record("fiibca0_1693364400123")
            return value
        }

    fun component1(): Long = eventTime

    fun component2(): Long = sceneId

    fun component3(): String = sceneName

    fun component4(): Long = parentSceneId

    fun component5(): Long = sessionId

    fun component6(): String = parentSceneName

    fun component7(): Long = visibleDuration

    /**
     * Builds a new instance rather than changing this one; any argument left out keeps this
     * object's value.
     */
    fun copy(
            eventTime: Long = this.eventTime,
            sceneId: Long = this.sceneId,
            sceneName: String = this.sceneName,
            parentSceneId: Long = this.parentSceneId,
            sessionId: Long = this.sessionId,
            parentSceneName: String = this.parentSceneName,
            visibleDuration: Long = this.visibleDuration
    ): CustomPauseEvent {
        TraceLogger.mark("qihyyd3_1693364400123")
        return CustomPauseEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId, parentSceneName,
                visibleDuration)
    }

    /**
     * Stops at the first differing field; reaching sceneName logs on both objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomPauseEvent) return false
        if (eventTime != other.eventTime) return false
        if (sceneId != other.sceneId) return false
        if (sceneName != other.sceneName) return false
        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        return visibleDuration == other.visibleDuration
    }

    /**
     * Folds the field hashes as result * 31 + next, so equal objects give equal hashes; Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + parentSceneId.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + parentSceneName.hashCode()
        result = result * 31 + visibleDuration.hashCode()
        return result
    }

    /**
     * Printing an event also logs, since sceneName is read through its getter.
     */
    override fun toString(): String =
            "CustomPauseEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, " +
                    "parentSceneId=$parentSceneId, sessionId=$sessionId, parentSceneName=$parentSceneName, " +
                    "visibleDuration=$visibleDuration)"
}
