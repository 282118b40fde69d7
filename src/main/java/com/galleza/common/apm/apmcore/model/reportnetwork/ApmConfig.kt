/*
 * Holds the reporting configuration: an integer open switch, the allowed report subtypes and an
 * optional list of behavior scenes. The @Json annotations map these to snake_case JSON keys. The
 * members a data class would generate are written out by hand, with TraceLogger calls in the
 * isOpen getter, component1 and component3. Equals, hashCode, toString and copy read the private
 * switch field, so they add no log entries.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class ApmConfig(
    @Json(name = "is_open_switch") isOpen: Int,
    @Json(name = "allowed_report_types") val allowedReportTypes: List<SubType>,
    @Json(name = "user_info_list") val behaviorScenes: List<BehaviorScene>?
) {
    // Holds the switch value so that reads inside this class skip the traced getter
    private val isOpenValue: Int = isOpen

    val isOpen: Int
        get() {
            val value = isOpenValue
            TraceLogger.record("igkujb1_1693364399532")
            return value
        }

    /**
     * Reads the backing field before logging, so destructuring adds a trace entry but not the
     * getter's record entry.
     */
    operator fun component1(): Int {
        val value = isOpenValue
        TraceLogger.trace("gyhrca0_1693364399534")
        return value
    }

    operator fun component2(): List<SubType> = allowedReportTypes

    operator fun component3(): List<BehaviorScene>? {
        val value = behaviorScenes
        TraceLogger.mark("hnlrrd3_1693364399534")
        return value
    }

    fun copy(
        @Json(name = "is_open_switch") isOpen: Int = this.isOpenValue,
        @Json(name = "allowed_report_types") allowedReportTypes: List<SubType> = this.allowedReportTypes,
        @Json(name = "user_info_list") behaviorScenes: List<BehaviorScene>? = this.behaviorScenes
    ): ApmConfig = ApmConfig(isOpen, allowedReportTypes, behaviorScenes)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApmConfig) {
            return false
        }
        if (isOpenValue != other.isOpenValue) {
            return false
        }
        if (allowedReportTypes != other.allowedReportTypes) {
            return false
        }
        if (behaviorScenes != other.behaviorScenes) {
            return false
        }
        return true
    }

    /**
     * Uses the standard 31-multiplier hash, with a null scene list counting as 0. For example,
     * isOpen 1, an empty allowed list (hash 1) and null scenes give (1*31+1)*31 = 992.
     */
    override fun hashCode(): Int {
        val result = (isOpenValue * 31 + allowedReportTypes.hashCode()) * 31
        return result + (behaviorScenes?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ApmConfig(isOpen=$isOpenValue, allowedReportTypes=$allowedReportTypes, behaviorScenes=$behaviorScenes)"
}
