/*
 * Models a popup-dismissal event as an Event subclass carrying scene and session identifiers plus
 * how long the popup was visible. Moshi generates its JSON adapter from the constructor, and @Keep
 * stops code shrinking from removing or renaming it. The destructuring, copy, equality, hash and
 * string members are written by hand over all seven properties instead of coming from a data
 * class. Reading parentSceneId goes through a getter that writes two trace records, so every
 * member that touches it also traces.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

/**
 * 弹窗消失事件
 */
@JsonClass(generateAdapter = true)
@Keep
class PopupWindowDismissEvent(
    override val eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    /**
     * 显示时长
     */
    val visibleDurations: Long
) : Event() {

    /**
     * parentSceneId arrives as a plain constructor parameter and is stored in this overriding
     * property so it can have a custom getter, which logs and then returns the stored value
     * unchanged.
     */
    override val parentSceneId: Long = parentSceneId
        get() {
            TraceLogger.note("ctdvic2_1693364400189")
            TraceLogger.trace("pwxeka0_1693364400189")
            return field
        }

    /**
     * The componentN order matches the constructor order, so val (time, id) = event yields
     * eventTime and sceneId.
     */
    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String = sceneName

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long = sessionId

    operator fun component6(): String = parentSceneName

    operator fun component7(): Long = visibleDurations

    /**
     * Each parameter defaults to this object's current value, so copy(visibleDurations = 0) keeps
     * the other six; eventTime is always passed explicitly, so the constructor's current-time
     * default never applies here.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
        visibleDurations: Long = this.visibleDurations
    ): PopupWindowDismissEvent {
        val event = PopupWindowDismissEvent(eventTime, sceneId, sceneName, parentSceneId,
            sessionId, parentSceneName, visibleDurations)
        TraceLogger.trace("draoba0_1693364400189")
        return event
    }

    /**
     * All seven properties are compared, and an Event of another subclass is never equal, even
     * with identical values, because of the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PopupWindowDismissEvent) {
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
        return visibleDurations == other.visibleDurations
    }

    /**
     * This is a 31-multiplier fold in constructor order over the same seven properties equals
     * uses, so equal objects hash alike; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        val result = (((((eventTime.hashCode() * 31 + sceneId.hashCode()) * 31 + sceneName.hashCode())
                * 31 + parentSceneId.hashCode()) * 31 + sessionId.hashCode()) * 31
                + parentSceneName.hashCode()) * 31 + visibleDurations.hashCode()
        TraceLogger.exit("tjxsad3_1693364400189")
        return result
    }

    /**
     * The properties are listed in constructor order, matching the componentN numbering.
     */
    override fun toString(): String {
        return "PopupWindowDismissEvent(eventTime=" + eventTime + ", sceneId=" + sceneId + ", sceneName=" +
                sceneName + ", parentSceneId=" + parentSceneId + ", sessionId=" + sessionId +
                ", parentSceneName=" + parentSceneName + ", visibleDurations=" + visibleDurations + ")"
    }
}
