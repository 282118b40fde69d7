/*
 * Holds a dialog dismissal record for a scene, including a visible duration, as an Event subclass.
 * It gives the class destructuring, copy, equals, hashCode and toString by hand, in the style of a
 * data class. The JsonClass annotation has Moshi generate its adapter. When eventTime is not
 * passed, it defaults to the current wall-clock time in milliseconds. equals and hashCode use the
 * same seven fields, so equal events always hash alike.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * Value class with hand-written component, copy and hashCode members, since these
 * record trace markers.
 */
@Keep
@JsonClass(generateAdapter = true)
class DialogDismissEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    val visibleDurations: Long
) : Event() {

    operator fun component1(): Long = eventTime

    /**
     * Of the component functions, only this one records a trace, and it does so after sceneId has
     * been read.
     */
    operator fun component2(): Long {
        val id = sceneId
        TraceLogger.traceEnter("dphteb1_1693364400134")
        return id
    }

    operator fun component3(): String = sceneName

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String = parentSceneName

    operator fun component7(): Long = visibleDurations

    /**
     * Each omitted argument keeps this instance's value, so copy(sessionId = 5) changes only
     * sessionId. eventTime is passed explicitly, so a copy keeps the original time instead of
     * taking the current time again.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
        visibleDurations: Long = this.visibleDurations
    ): DialogDismissEvent {
        val event = DialogDismissEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId,
            parentSceneName, visibleDurations)
        TraceLogger.traceExit("gpcqwd3_1693364400134")
        TraceLogger.traceExit("daebnd3_1693364400134")
        return event
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false;
     * visibleDurations decides the result only when the other six match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogDismissEvent) return false
        if (eventTime != other.eventTime) return false
        if (sceneId != other.sceneId) return false
        if (sceneName != other.sceneName) return false
        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        return visibleDurations == other.visibleDurations
    }

    /**
     * Folds the fields with a multiplier of 31 in constructor order. For example, with eventTime 2
     * and sceneId 3, the first two steps give 2 and then 2*31+3 = 65, because Long.hashCode of a
     * small non-negative value is the value itself.
     */
    override fun hashCode(): Int {
        TraceLogger.tracePoint("yeygpc2_1693364400134")
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + parentSceneId.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + parentSceneName.hashCode()
        result = result * 31 + visibleDurations.hashCode()
        return result
    }

    /**
     * Lists all seven properties in constructor order, in the same format a data class toString
     * would use.
     */
    override fun toString(): String =
        "DialogDismissEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, " +
            "parentSceneId=$parentSceneId, sessionId=$sessionId, parentSceneName=$parentSceneName, " +
            "visibleDurations=$visibleDurations)"
}
