/*
 * Pairs a userTime number with a CPU architecture string, with destructuring, copy, equality and
 * hashing written by hand over both fields. Keep protects the class from shrinking, and JsonClass
 * links it to EnvCommonInfoJsonAdapter.
 */
package com.galleza.common.apm.apmcore.model.env

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class EnvCommonInfo(val userTime: Long, val cpuArch: String) {
    operator fun component1(): Long = userTime

    operator fun component2(): String = cpuArch

    fun copy(userTime: Long = this.userTime, cpuArch: String = this.cpuArch): EnvCommonInfo {
        TraceLogger.log("moexbd3_1693364399526")
        return EnvCommonInfo(userTime, cpuArch)
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.note("dpxsic2_1693364399526")
        if (this === other) {
            return true
        }
        if (other !is EnvCommonInfo) {
            return false
        }
        if (userTime != other.userTime) {
            return false
        }
        if (cpuArch != other.cpuArch) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, userTime 2 gives 2·31 plus the hash of cpuArch, so equal objects hash
        // equally, which matches equals.
        return userTime.hashCode() * 31 + cpuArch.hashCode()
    }

    override fun toString(): String {
        return "EnvCommonInfo(userTime=" + userTime + ", cpuArch=" + cpuArch + ")"
    }
}
