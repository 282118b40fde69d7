/*
 * Holds the scene, parent scene and session identifiers of a fragment resume, stamped with a time
 * that defaults to the clock reading at construction. Moshi generates its adapter from the
 * annotation, and @Keep keeps the class under code shrinking. The class writes out by hand the
 * members a data class would supply: positional components, copy, field-wise equality, hashing and
 * a readable string. All six properties take part in each of these, in declaration order.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class FragmentResumeEvent(
        override val eventTime: Long = System.currentTimeMillis(),
        override val sceneId: Long,
        override val sceneName: String,
        override val parentSceneId: Long,
        override val sessionId: Long,
        override val parentSceneName: String
): Event() {

    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String = sceneName

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long {
        TraceLogger.traceEnter("ijokaa0_1693364400187")
        TraceLogger.traceMark("bvxasd3_1693364400187")
        return sessionId
    }

    operator fun component6(): String = parentSceneName

    /**
     * The defaults read the current values, so copy(sceneId = 5) keeps the original eventTime
     * instead of taking a fresh clock reading.
     */
    fun copy(
            eventTime: Long = this.eventTime,
            sceneId: Long = this.sceneId,
            sceneName: String = this.sceneName,
            parentSceneId: Long = this.parentSceneId,
            sessionId: Long = this.sessionId,
            parentSceneName: String = this.parentSceneName
    ): FragmentResumeEvent =
            FragmentResumeEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId, parentSceneName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only FragmentResumeEvent instances get past this check, never
        // other Event types that hold the same values.
        if (other !is FragmentResumeEvent) return false
        if (eventTime != other.eventTime) return false
        if (sceneId != other.sceneId) return false
        if (sceneName != other.sceneName) return false
        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 in declaration order; with eventTime 1 and sceneId 2,
     * the first two steps give 1 * 31 + 2 = 33, because Long.hashCode of a small positive value is
     * the value itself.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + parentSceneId.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + parentSceneName.hashCode()
        return result
    }

    override fun toString(): String {
        val s = "FragmentResumeEvent(eventTime=" + eventTime + ", sceneId=" + sceneId + ", sceneName=" +
                sceneName + ", parentSceneId=" + parentSceneId + ", sessionId=" + sessionId +
                ", parentSceneName=" + parentSceneName + ")"
        TraceLogger.traceEnter("hnmkta0_1693364400187")
        TraceLogger.traceReturn("mavmdc2_1693364400187")
        return s
    }
}
