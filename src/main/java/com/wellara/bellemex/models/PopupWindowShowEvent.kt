/*
 * Represents a popup display event as an Event subclass, carrying scene, parent scene and session
 * identifiers plus an optional extraInfo. eventTime defaults to the current time when the object
 * is built, and extraInfo is held in a private backing field. The class hand-writes the component,
 * copy, equals, hashCode and toString members a data class would generate. These members read
 * extraInfo from the backing field, while eventTime and component6 still go through traced paths.
 * Moshi generates its JSON adapter from the JsonClass annotation.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * 弹框展示事件
 */
@Keep
@JsonClass(generateAdapter = true)
class PopupWindowShowEvent(
    eventTime: Long = System.currentTimeMillis(),
    override val sceneId: Long,
    override val sceneName: String,
    override val parentSceneId: Long,
    override val sessionId: Long,
    override val parentSceneName: String,
    /**
     * @see PopupWindowInfo#extraInfo
     */
    extraInfo: String? = null,
) : Event() {

    /**
     * The getter records the same marker before and after reading the field. equals, hashCode,
     * toString, copy and component1 all read eventTime through it.
     */
    override val eventTime: Long = eventTime
        get() {
            TraceLogger.record("fwykud3_1693364400197")
            val value = field
            TraceLogger.record("fwykud3_1693364400197")
            return value
        }

    // Read directly, without tracing, by the component, copy, equals, hashCode and toString members
    private val extraInfoValue: String? = extraInfo

    /**
     * Public view of extraInfoValue; each read records two trace markers.
     */
    val extraInfo: String?
        get() {
            TraceLogger.track("lpyatb1_1693364400197")
            TraceLogger.trace("hqsela0_1693364400197")
            return extraInfoValue
        }

    operator fun component1(): Long = eventTime

    operator fun component2(): Long = sceneId

    operator fun component3(): String = sceneName

    operator fun component4(): Long = parentSceneId

    operator fun component5(): Long = sessionId

    /**
     * Unlike the other component functions, this one records a marker on each destructuring use.
     */
    operator fun component6(): String {
        TraceLogger.mark("geathc2_1693364400197")
        return parentSceneName
    }

    operator fun component7(): String? = extraInfoValue

    /**
     * Defaults come from the current instance, so copy() with no arguments keeps the original
     * eventTime rather than taking a new timestamp.
     */
    fun copy(
        eventTime: Long = this.eventTime,
        sceneId: Long = this.sceneId,
        sceneName: String = this.sceneName,
        parentSceneId: Long = this.parentSceneId,
        sessionId: Long = this.sessionId,
        parentSceneName: String = this.parentSceneName,
        extraInfo: String? = this.extraInfoValue,
    ): PopupWindowShowEvent = PopupWindowShowEvent(eventTime, sceneId, sceneName, parentSceneId, sessionId,
        parentSceneName, extraInfo)

    /**
     * Compares all seven values in constructor order and must stay consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupWindowShowEvent) return false
        if (eventTime != other.eventTime) return false
        if (sceneId != other.sceneId) return false
        if (sceneName != other.sceneName) return false
        if (parentSceneId != other.parentSceneId) return false
        if (sessionId != other.sessionId) return false
        if (parentSceneName != other.parentSceneName) return false
        if (extraInfoValue != other.extraInfoValue) return false
        return true
    }

    /**
     * Folds the seven values together with multiplier 31. A null extraInfo contributes 0, so equal
     * events always get the same hash.
     */
    override fun hashCode(): Int {
        var result = eventTime.hashCode()
        result = result * 31 + sceneId.hashCode()
        result = result * 31 + sceneName.hashCode()
        result = result * 31 + parentSceneId.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + parentSceneName.hashCode()
        result = result * 31 + (extraInfoValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PopupWindowShowEvent(eventTime=" + eventTime + ", sceneId=" + sceneId + ", sceneName=" +
            sceneName + ", parentSceneId=" + parentSceneId + ", sessionId=" + sessionId +
            ", parentSceneName=" + parentSceneName + ", extraInfo=" + extraInfoValue + ")"
    }
}
