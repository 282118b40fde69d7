/*
 * Request body that Gson sends with a user id and a reading time under the keys "uid" and
 * "reading_time". It has hand-written component, copy, equals, hashCode and toString methods that
 * copy what a data class would generate. Some of these methods also log a fixed tag through
 * TraceLogger before they return.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ReadReportParams(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("reading_time")
    val readingTime: Int
) : ProguardKeep {

    operator fun component1(): Long {
        TraceLogger.record("rdjmcd3_1693364399911")
        return uid
    }

    operator fun component2(): Int = readingTime

    fun copy(uid: Long = this.uid, readingTime: Int = this.readingTime): ReadReportParams =
        ReadReportParams(uid, readingTime)

    /**
     * Two instances are equal only when both uid and readingTime match, which keeps equals in step
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.mark("qmqmta0_1693364399911")
        if (this === other) return true
        if (other !is ReadReportParams) return false
        if (uid != other.uid) return false
        return readingTime == other.readingTime
    }

    override fun hashCode(): Int {
        // For example, uid 2 and readingTime 5 hash to 2*31+5 = 67, because Long.hashCode of a
        // small value is the value itself; on overflow the Int arithmetic wraps without error.
        val result = uid.hashCode() * 31 + readingTime
        TraceLogger.probe("fjmplb1_1693364399911")
        TraceLogger.mark("ftzwaa0_1693364399911")
        return result
    }

    override fun toString(): String = "ReadReportParams(uid=$uid, readingTime=$readingTime)"
}
