/*
 * Defines FragmentCreateEvent, an Event that hand-writes the members a Kotlin data class would
 * generate: componentN destructuring, copy, equals, hashCode and toString. The eventTime and
 * sceneId getters record trace markers on each read, so every method that reads them, including
 * equals, hashCode and toString, records them too. eventTime defaults to the clock at
 * construction, and the Moshi annotation requests a generated JSON adapter.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class FragmentCreateEvent(
    eventTime: Long = System.currentTimeMillis(),
    sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    val extraInfo: String? = null
) : Event() {
    /**
     * The constructor argument is stored in a backing field so the getter can record trace
     * markers; the value is returned unchanged.
     */
    override val eventTime: Long = eventTime
        get() {
            val time = field
            TraceLogger.record("awkluc2_1693364400154")
            TraceLogger.start("huhaba0_1693364400154")
            return time
        }

    override val sceneId: Long = sceneId
        get() {
            TraceLogger.record("gbddec2_1693364400154")
            return field
        }

    /**
     * The componentN functions follow constructor parameter order, so val (time, id) = event binds
     * eventTime and then sceneId.
     */
    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String {
        val name = sceneName
        TraceLogger.start("qjcuqa0_1693364400154")
        return name
    }

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String = parentSceneName

    operator fun component7(): String? = extraInfo

    /**
     * Each default reads the current value, so copy() with no arguments returns an object equal to
     * this one and keeps the original eventTime instead of taking a fresh timestamp.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
        extraInfo: String? = this.extraInfo
    ): FragmentCreateEvent =
        FragmentCreateEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId, parentSceneName, extraInfo)

    /**
     * Compares all seven properties; only FragmentCreateEvent instances can be equal, so another
     * Event subclass with the same values is not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FragmentCreateEvent) {
            return false
        }
        if (eventTime != other.eventTime) {
            return false
        }
        if (sceneId != other.sceneId) {
            return false
        }
        if (sceneName != other.sceneName) {
            return false
        }
        if (parentSceneId != other.parentSceneId) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        if (parentSceneName != other.parentSceneName) {
            return false
        }
        if (extraInfo != other.extraInfo) {
            return false
        }
        return true
    }

    /**
     * Combines the same seven properties as equals with multiplier 31, so equal objects hash
     * equally; a null extraInfo contributes 0.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + parentSceneId.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + parentSceneName.hashCode()
        result = result * 31 + (extraInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FragmentCreateEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, " +
            "parentSceneId=$parentSceneId, sessionId=$sessionId, parentSceneName=$parentSceneName, " +
            "extraInfo=$extraInfo)"
}
