/*
 * Holds one popup window's name, show times, text, dismiss time, visible duration, clicks, root id
 * and optional extra text, and asks Moshi for an adapter. The class writes out by hand the
 * componentN, copy, equals, hashCode and toString members over all nine properties. name,
 * visibleDuration and extraInfo are read through getters that record a trace on every access,
 * including each access made by those members.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class PopupWindowInfo(
    name: String,
    val showTime: Long,      // 显示时间
    val showUpTime: Long,
    val viewText: String,
    val dismissTime: Long = -1,
    visibleDuration: Long = 0,
    val clickInfos: List<ClickInfo> = listOf(),
    val rootId: Long,
    extraInfo: String? = null,
) {

    /**
     * The constructor takes name as a plain parameter so this property can have its own traced
     * getter; visibleDuration and extraInfo follow the same pattern.
     */
    val name: String = name
        get() {
            val name = field
            TraceLogger.note("opyoib1_1693364400190")
            TraceLogger.record("gnkgsa0_1693364400190")
            return name
        }

    val visibleDuration: Long = visibleDuration
        get() {
            TraceLogger.note("azfrcb1_1693364400190")
            TraceLogger.record("afexaa0_1693364400190")
            return field
        }

    val extraInfo: String? = extraInfo
        get() {
            TraceLogger.record("ogquga0_1693364400190")
            TraceLogger.note("zszhvb1_1693364400190")
            return field
        }

    operator fun component1(): String = name

    operator fun component2(): Long = showTime

    operator fun component3(): Long = showUpTime

    operator fun component4(): String = viewText

    operator fun component5(): Long = dismissTime

    operator fun component6(): Long = visibleDuration

    operator fun component7(): List<ClickInfo> = clickInfos

    operator fun component8(): Long = rootId

    operator fun component9(): String? = extraInfo

    /**
     * Each argument defaults to the current value, so copy(dismissTime = 5) changes only that
     * field. The same clickInfos list reference is passed on.
     */
    fun copy(
        name: String = this.name,
        showTime: Long = this.showTime,
        showUpTime: Long = this.showUpTime,
        viewText: String = this.viewText,
        dismissTime: Long = this.dismissTime,
        visibleDuration: Long = this.visibleDuration,
        clickInfos: List<ClickInfo> = this.clickInfos,
        rootId: Long = this.rootId,
        extraInfo: String? = this.extraInfo,
    ): PopupWindowInfo = PopupWindowInfo(
        name, showTime, showUpTime, viewText, dismissTime, visibleDuration, clickInfos, rootId, extraInfo
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares all nine properties, with clickInfos compared by List equality and so element
        // by element through ClickInfo's equals.
        if (other !is PopupWindowInfo) return false
        if (name != other.name) return false
        if (showTime != other.showTime) return false
        if (showUpTime != other.showUpTime) return false
        if (viewText != other.viewText) return false
        if (dismissTime != other.dismissTime) return false
        if (visibleDuration != other.visibleDuration) return false
        if (clickInfos != other.clickInfos) return false
        if (rootId != other.rootId) return false
        if (extraInfo != other.extraInfo) return false
        return true
    }

    /**
     * Uses the same nine properties as equals, so equal objects hash equally; a null extraInfo
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + showTime.hashCode()
        result = result * 31 + showUpTime.hashCode()
        result = result * 31 + viewText.hashCode()
        result = result * 31 + dismissTime.hashCode()
        result = result * 31 + visibleDuration.hashCode()
        result = result * 31 + clickInfos.hashCode()
        result = result * 31 + rootId.hashCode()
        result = result * 31 + (extraInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the string through the traced getters, so printing records traces for name,
     * visibleDuration and extraInfo.
     */
    override fun toString(): String =
        "PopupWindowInfo(name=$name, showTime=$showTime, showUpTime=$showUpTime, viewText=$viewText, " +
            "dismissTime=$dismissTime, visibleDuration=$visibleDuration, clickInfos=$clickInfos, " +
            "rootId=$rootId, extraInfo=$extraInfo)"
}
