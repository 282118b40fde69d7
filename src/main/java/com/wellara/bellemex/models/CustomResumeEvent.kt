/*
 * Holds the six fields of a resume event and gives the class data-class behaviour written by hand:
 * positional destructuring, copy, field-by-field equals, a matching hashCode and a readable
 * toString. @JsonClass asks Moshi code generation for its JSON adapter. @Keep stops the class
 * being removed or renamed by shrinking. If eventTime is omitted, it defaults to the current
 * wall-clock time in milliseconds.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * customResume Event
 */
@Keep
@JsonClass(generateAdapter = true)
class CustomResumeEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    parentSceneName: String,
) : Event() {

    /**
     * The value is stored from the constructor argument but read through a getter that makes trace
     * calls first. component6, copy, equals, hashCode and toString all read it through this
     * getter.
     */
    override val parentSceneName: String = parentSceneName
        get() {
            val value = field
            TraceLogger.tick("erzvqd3_1693364400132")
            TraceLogger.note("qojlwc2_1693364400132")
            return value
        }

    /**
     * The componentN functions follow constructor order, so `val (t, id) = event` gives eventTime
     * and then sceneId.
     */
    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String = sceneName

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String = parentSceneName

    /**
     * Each parameter defaults to this instance's value, so copy() keeps the old eventTime rather
     * than taking the constructor's current-time default.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
    ): CustomResumeEvent =
        CustomResumeEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId, parentSceneName)

    /**
     * The class is final, so only another CustomResumeEvent can be equal. It must match on all six
     * fields: Longs by value and strings by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomResumeEvent) {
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
        return true
    }

    override fun hashCode(): Int {
        // Folds the six hashes in declaration order with multiplier 31, so eventTime's hash is
        // multiplied by 31 five times. It uses the same fields as equals, so equal events always
        // hash alike.
        val result = ((((eventTime.hashCode() * 31 + sceneId.hashCode()) * 31 + sceneName.hashCode()) *
                31 + parentSceneId.hashCode()) * 31 + sessionId.hashCode()) * 31 +
                parentSceneName.hashCode()
        TraceLogger.tick("cipmwd3_1693364400132")
        TraceLogger.tick("tgqemd3_1693364400132")
        return result
    }

    override fun toString(): String =
        "CustomResumeEvent(eventTime=" + eventTime + ", sceneId=" + sceneId + ", sceneName=" +
                sceneName + ", parentSceneId=" + parentSceneId + ", sessionId=" + sessionId +
                ", parentSceneName=" + parentSceneName + ")"
}
