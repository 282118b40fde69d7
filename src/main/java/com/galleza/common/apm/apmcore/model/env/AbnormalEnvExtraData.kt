/*
 * Holds one abnormal-environment record and gives it value semantics by hand. The record has a
 * string map of custom info, optional common info, a list of log lines, required trace info and an
 * untyped abnormal payload. The componentN functions allow destructuring in declaration order, and
 * copy builds a new instance with chosen fields replaced. equals and hashCode use the same five
 * fields, so equal records hash alike. Keep protects the class from shrinking and renaming, and
 * JsonClass links it to AbnormalEnvExtraDataJsonAdapter for JSON.
 */
package com.galleza.common.apm.apmcore.model.env

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class AbnormalEnvExtraData(
    val customInfo: Map<String, String>,
    val commonInfo: EnvCommonInfo?,
    val logs: List<String>,
    val trackInfo: EnvTraceInfo,
    val abnormalInfo: Any?
) {
    operator fun component1(): Map<String, String> = customInfo

    operator fun component2(): EnvCommonInfo? = commonInfo

    operator fun component3(): List<String> = logs

    operator fun component4(): EnvTraceInfo = trackInfo

    operator fun component5(): Any? {
        TraceLogger.trace("vmwbya0_1693364399488")
        return abnormalInfo
    }

    /**
     * Any value not passed keeps this instance's value; the collections and abnormalInfo are
     * passed on by reference, not deep-copied.
     */
    fun copy(
        customInfo: Map<String, String> = this.customInfo,
        commonInfo: EnvCommonInfo? = this.commonInfo,
        logs: List<String> = this.logs,
        trackInfo: EnvTraceInfo = this.trackInfo,
        abnormalInfo: Any? = this.abnormalInfo
    ): AbnormalEnvExtraData {
        val data = AbnormalEnvExtraData(customInfo, commonInfo, logs, trackInfo, abnormalInfo)
        TraceLogger.mark("tlyoxb1_1693364399488")
        TraceLogger.mark("udgagb1_1693364399488")
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AbnormalEnvExtraData) {
            return false
        }
        if (customInfo != other.customInfo) {
            return false
        }
        if (commonInfo != other.commonInfo) {
            return false
        }
        if (logs != other.logs) {
            return false
        }
        if (trackInfo != other.trackInfo) {
            return false
        }
        // abnormalInfo is compared with its own equals, so, for example, two maps parsed from the
        // same JSON compare equal.
        if (abnormalInfo != other.abnormalInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31, counting null as 0; for example, field hashes
        // 1, null, 2, 3 and null give (((1·31+0)·31+2)·31+3)·31+0 = 925536.
        var result = customInfo.hashCode()
        result = result * 31 + (commonInfo?.hashCode() ?: 0)
        result = result * 31 + logs.hashCode()
        result = result * 31 + trackInfo.hashCode()
        result = result * 31 + (abnormalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AbnormalEnvExtraData(customInfo=" + customInfo + ", commonInfo=" + commonInfo + ", logs=" + logs +
            ", trackInfo=" + trackInfo + ", abnormalInfo=" + abnormalInfo + ")"
    }
}
