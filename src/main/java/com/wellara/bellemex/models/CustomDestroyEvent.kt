/*
 * Holds a scene-teardown record: event time, scene, parent and session identifiers, names and the
 * visible duration, with a Moshi adapter generated for it. The class is not a data class, so
 * destructuring, copy, equality, hashing and text output are written out by hand, each covering
 * all seven properties in constructor order.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * The event for the scene which is destroyed.
 */
@JsonClass(generateAdapter = true)
@Keep
class CustomDestroyEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    val visibleDuration: Long
) : Event() {
    /**
     * The componentN functions let an event be destructured in constructor order; component3 and
     * component5 also call TraceLogger before returning.
     */
    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String {
        TraceLogger.probe("vauebc2_1693364400110")
        TraceLogger.mark("ztqbga0_1693364400110")
        return sceneName
    }

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long {
        val value = sessionId
        TraceLogger.trace("abefzb1_1693364400110")
        TraceLogger.trace("nonntb1_1693364400110")
        return value
    }

    operator fun component6(): String = parentSceneName

    operator fun component7(): Long = visibleDuration

    /**
     * Each parameter defaults to the current value, so copy() with no arguments keeps the original
     * eventTime instead of taking a fresh System.currentTimeMillis().
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
        visibleDuration: Long = this.visibleDuration
    ): CustomDestroyEvent = CustomDestroyEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId,
            parentSceneName, visibleDuration)

    /**
     * Two events are equal only when all seven properties match, eventTime included, so otherwise
     * identical events created in different milliseconds are unequal.
     */
    override fun equals(other: Any?): Boolean {
        
        if (this === other) return true
        if (other !is CustomDestroyEvent) return false

        if (eventTime != other.eventTime) return false

        if (sceneId != other.sceneId) return false

        if (sceneName != other.sceneName) return false

        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        if (visibleDuration != other.visibleDuration) return false

        return true
    }

    /**
     * Folds the same seven properties with the multiplier 31, so events that equals treats as
     * equal get equal hashes; Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        TraceLogger.probe("ldyejc2_1693364400110")
        var result = this.eventTime.hashCode()
        result = result * 31 + this.sceneId.hashCode()
        result = result * 31 + this.sceneName.hashCode()
        result = result * 31 + this.parentSceneId.hashCode()
        result = result * 31 + this.sessionId.hashCode()
        result = result * 31 + this.parentSceneName.hashCode()
        result = result * 31 + this.visibleDuration.hashCode()
        TraceLogger.probe("ldyejc2_1693364400110")
        return result
    }

    /**
     * Lists every property by name in constructor order.
     */
    override fun toString(): String = "CustomDestroyEvent(eventTime=" + eventTime +
            ", sceneId=" + sceneId +
            ", sceneName=" + sceneName +
            ", parentSceneId=" + parentSceneId +
            ", sessionId=" + sessionId +
            ", parentSceneName=" + parentSceneName +
            ", visibleDuration=" + visibleDuration +
            ")"
}
