/*
 * Models a destroy event carrying scene and session identifiers plus a visible duration, with
 * Moshi codegen generating its JSON adapter and @Keep keeping the class through code shrinking. It
 * writes out the data-class members by hand: componentN functions, copy, equals, hashCode and
 * toString. eventTime and visibleDuration are read through getters that call TraceLogger, and
 * every member that reads eventTime goes through its getter.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * When no eventTime is passed, the constructor stamps the current wall-clock time in milliseconds,
 * so two events built otherwise identically usually differ in equals and hashCode.
 */
@Keep
@JsonClass(generateAdapter = true)
class ActivityDestroyEvent(
        eventTime: Long = System.currentTimeMillis(),
        override val sceneId: Long,
        override val sceneName: String,
        override val parentSceneId: Long?,
        override val sessionId: Long,
        override val parentSceneName: String?,
        visibleDuration: Long
) : Event() {

    override val eventTime: Long = eventTime
        get() {
            TraceLogger.record("qpfbzc2_1693364400070")
            return field
        }

    // Stored separately so equality, hashing, copying and toString read it without the traced getter
    private val visibleDurationValue: Long = visibleDuration

    val visibleDuration: Long
        get() {
            TraceLogger.mark("sdldya0_1693364400070")
            return visibleDurationValue
        }

    /**
     * Destructuring order follows the constructor parameters; component7 reads the stored duration
     * directly rather than through the traced getter.
     */
    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String = sceneName

    operator fun component4(): Long? = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String? = parentSceneName

    operator fun component7(): Long {
        TraceLogger.note("zfvyid3_1693364400070")
        return visibleDurationValue
    }

    /**
     * Each parameter defaults to the current value, so copy(visibleDuration = 500) keeps the
     * original eventTime rather than taking a new timestamp.
     */
    fun copy(
            eventTime: Long = this.eventTime,
            sceneId: Long = this.sceneId,
            sceneName: String = this.sceneName,
            parentSceneId: Long? = this.parentSceneId,
            sessionId: Long = this.sessionId,
            parentSceneName: String? = this.parentSceneName,
            visibleDuration: Long = this.visibleDurationValue
    ): ActivityDestroyEvent {
        return ActivityDestroyEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId, parentSceneName,
                visibleDuration)
    }

    /**
     * Compares all seven values in constructor order, using == on nullable fields so two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityDestroyEvent) {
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
        return visibleDurationValue == other.visibleDurationValue
    }

    /**
     * Combines the same values as equals with multiplier 31, counting a null parentSceneId or
     * parentSceneName as 0; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + (parentSceneId?.hashCode() ?: 0)
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + (parentSceneName?.hashCode() ?: 0)
        result = result * 31 + visibleDurationValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityDestroyEvent(eventTime=" + eventTime + ", sceneId=" + sceneId + ", sceneName=" +
                sceneName + ", parentSceneId=" + parentSceneId + ", sessionId=" + sessionId +
                ", parentSceneName=" + parentSceneName + ", visibleDuration=" + visibleDurationValue + ")"
    }
}
