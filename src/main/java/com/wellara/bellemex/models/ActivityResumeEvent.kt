/*
 * Immutable record of a scene resume, with the same fields as ActivityPauseEvent except
 * visibleDuration. Like that class, it writes out data-class behaviour by hand: destructuring in
 * constructor order, copy, equality over every field with a matching hash, and toString. Unlike
 * it, eventTime is a plain property whose default is taken at construction, so reading it records
 * no trace mark.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
class ActivityResumeEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long?,
    override val sessionId: Long,
    override val parentSceneName: String?,
) : Event() {

    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    /**
     * component3 records a trace mark each time sceneName is destructured; the other components
     * return their field directly.
     */
    operator fun component3(): String {
        TraceLogger.markTertiary("nsxsmc2_1693364400098")
        return sceneName
    }

    operator fun component4(): Long? = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String? = parentSceneName

    /**
     * Each default is the current value, so copy() with no arguments keeps the original eventTime.
     * A trace mark is recorded both before and after the new event is built.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long? = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String? = this.parentSceneName,
    ): ActivityResumeEvent {
        TraceLogger.mark("zvgkya0_1693364400098")
        val event = ActivityResumeEvent(
            eventTime,
            sceneId,
            sceneName,
            parentSceneId,
            sessionId,
            parentSceneName
        )
        TraceLogger.mark("zvgkya0_1693364400098")
        return event
    }

    /**
     * Equality requires all six fields to match, and a null parent field matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityResumeEvent) return false
        if (eventTime != other.eventTime) return false
        if (sceneId != other.sceneId) return false
        if (sceneName != other.sceneName) return false
        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        return true
    }

    /**
     * For eventTime 1 and sceneId 2, the first two steps give 1 and then 1*31+2 = 33. Null parent
     * fields add 0, so equal events always hash alike.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + (parentSceneId?.hashCode() ?: 0)
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + (parentSceneName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityResumeEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, " +
            "parentSceneId=$parentSceneId, sessionId=$sessionId, parentSceneName=$parentSceneName)"
    }
}
