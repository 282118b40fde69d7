/*
 * Immutable record of a scene pause, carrying its time, scene and parent-scene identity, visible
 * duration and session id. It writes out by hand what a Kotlin data class would provide:
 * destructuring in constructor order, copy, equality over every field, a matching hash and a
 * readable toString. Moshi reads and writes it through ActivityPauseEventJsonAdapter, which covers
 * the same seven fields and can leave eventTime to its default.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
class ActivityPauseEvent(
    eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    val visibleDuration: Long,
    override val parentSceneId: Long?,
    override val sessionId: Long,
    override val parentSceneName: String?,
) : Event() {

    /**
     * eventTime is stored once, so its default is the time the event was built, not the time it is
     * read. Every read records a trace mark, including the reads made by equals, hashCode,
     * toString, component1 and copy.
     */
    override val eventTime: Long = eventTime
        get() {
            TraceLogger.mark("bgufoa0_1693364400080")
            return field
        }

    operator fun component1(): Long = eventTime

    /**
     * component2 records two trace marks each time sceneId is destructured, for example in val
     * (time, id) = event.
     */
    operator fun component2(): Long {
        TraceLogger.markSecondary("wbxasb1_1693364400080")
        TraceLogger.mark("flupfa0_1693364400080")
        return sceneId
    }

    operator fun component3(): String = sceneName

    operator fun component4(): Long = visibleDuration

    operator fun component5(): Long? = parentSceneId

    operator fun component6(): Long = sessionId

    operator fun component7(): String? = parentSceneName

    /**
     * Each default is the current value, so copy() with no arguments keeps the original eventTime
     * and does not take a new timestamp.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        visibleDuration: Long = this.visibleDuration,
        parentSceneId: Long? = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String? = this.parentSceneName,
    ): ActivityPauseEvent {
        val event = ActivityPauseEvent(
            eventTime,
            sceneId,
            sceneName,
            visibleDuration,
            parentSceneId,
            sessionId,
            parentSceneName
        )
        TraceLogger.mark("xqhhla0_1693364400080")
        return event
    }

    /**
     * Events are equal only when all seven fields match, and a null parent field matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityPauseEvent) return false
        if (eventTime != other.eventTime) return false
        if (sceneId != other.sceneId) return false
        if (sceneName != other.sceneName) return false
        if (visibleDuration != other.visibleDuration) return false
        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        return true
    }

    /**
     * The hash folds the same seven fields with factor 31, so equal events hash alike. A null
     * parent field adds 0.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + visibleDuration.hashCode()
        result = result * 31 + (parentSceneId?.hashCode() ?: 0)
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + (parentSceneName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityPauseEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, " +
            "visibleDuration=$visibleDuration, parentSceneId=$parentSceneId, sessionId=$sessionId, " +
            "parentSceneName=$parentSceneName)"
    }
}
