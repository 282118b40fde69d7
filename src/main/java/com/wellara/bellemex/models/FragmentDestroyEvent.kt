/*
 * Holds a fragment destroy event as seven properties: six overriding Event members plus
 * visibleDuration. The class is marked for a Moshi-generated adapter and for @Keep. It supplies by
 * hand what a data class would: component functions, copy, equals, hashCode and toString, each
 * over the same seven values in declaration order. sessionId is stored from the constructor
 * parameter but read through a getter that records a trace mark, so every member that reads
 * sessionId records that mark too.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import instrument.trace.core.TraceProbe

/**
 * ```
 * desc   :Fragment销毁事件
 * ```
 */
@JsonClass(generateAdapter = true)
@Keep
class FragmentDestroyEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    sessionId: Long,
    override val parentSceneName: String,
    val visibleDuration: Long
) : Event() {

    // Getter is traced on every read
    override val sessionId: Long = sessionId
        get() {
            // Reads the stored value before marking; equals, hashCode, toString, component5 and
            // copy's default argument all go through this getter.
            val value = field
            TraceProbe.mark("rsprla0_1693364400174")
            return value
        }

    operator fun component1(): Long = eventTime

    /**
     * Records the same mark before and after reading sceneId.
     */
    operator fun component2(): Long {
        TraceProbe.mark("cfjnna0_1693364400174")
        val value = this.sceneId
        TraceProbe.mark("cfjnna0_1693364400174")
        return value
    }

    operator fun component3(): String = sceneName

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String = parentSceneName

    operator fun component7(): Long = visibleDuration

    /**
     * eventTime defaults to this.eventTime, so a copy keeps the original time rather than taking
     * the constructor's current-time default.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
        visibleDuration: Long = this.visibleDuration
    ): FragmentDestroyEvent = FragmentDestroyEvent(
        eventTime,
        sceneId,
        sceneName,
        parentSceneId,
        sessionId,
        parentSceneName,
        visibleDuration
    )

    /**
     * Compares all seven properties; each of the three return paths records the same pair of trace
     * marks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceProbe.mark("amqaba0_1693364400174")
            TraceProbe.markSecondary("aittfb1_1693364400174")
            return true
        }
        // Any other type, and a null other, falls through to false.
        if (other is FragmentDestroyEvent) {
            if (eventTime == other.eventTime && sceneId == other.sceneId
                && sceneName == other.sceneName
                && parentSceneId == other.parentSceneId
                && sessionId == other.sessionId && parentSceneName == other.parentSceneName
            ) {
                val result = visibleDuration == other.visibleDuration
                TraceProbe.mark("amqaba0_1693364400174")
                TraceProbe.markSecondary("aittfb1_1693364400174")
                return result
            }
        }
        TraceProbe.mark("amqaba0_1693364400174")
        TraceProbe.markSecondary("aittfb1_1693364400174")
        return false
    }

    override fun hashCode(): Int {
        // Folds the seven hashes in declaration order with multiplier 31; for two values a and b
        // this gives a*31 + b. It covers the same properties as equals, so equal events hash
        // alike.
        return (((((eventTime.hashCode() * 31 + sceneId.hashCode()) * 31 + sceneName.hashCode())
                * 31 + parentSceneId.hashCode()) * 31 + sessionId.hashCode()) * 31
                + parentSceneName.hashCode()) * 31 + visibleDuration.hashCode()
    }

    /**
     * Lists properties in declaration order; reading sessionId here records its trace mark.
     */
    override fun toString(): String {
        return "FragmentDestroyEvent(eventTime=" + eventTime + ", sceneId=" + sceneId + ", sceneName=" +
                sceneName + ", parentSceneId=" + parentSceneId + ", sessionId=" + sessionId +
                ", parentSceneName=" + parentSceneName + ", visibleDuration=" + visibleDuration + ")"
    }
}
