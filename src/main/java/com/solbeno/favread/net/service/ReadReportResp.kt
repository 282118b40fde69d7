/*
 * Reply that Gson reads after a reading report, holding a reading time and an optional toast
 * message, with copy, equality and formatting helpers like a data class. The toast may be null,
 * and equals, hashCode and toString all accept that case.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ReadReportResp(
    @SerializedName("reading_time")
    val reading_time: Int,
    @SerializedName("toast")
    val toast: String?
) : ProguardKeep {

    operator fun component1(): Int = reading_time

    operator fun component2(): String? = toast

    fun copy(reading_time: Int = this.reading_time, toast: String? = this.toast): ReadReportResp {
        val resp = ReadReportResp(reading_time, toast)
        TraceLogger.note("unysbc2_1693364400007")
        return resp
    }

    /**
     * Toast is compared with Kotlin's null-safe !=, so two null toasts count as equal and a null
     * toast never equals a non-null one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadReportResp) return false
        if (reading_time != other.reading_time) return false
        if (toast != other.toast) return false
        return true
    }

    override fun hashCode(): Int {
        TraceLogger.probe("umbzbb1_1693364400007")
        // A null toast adds 0, so reading_time 3 with no toast hashes to 3*31+0 = 93; the same tag
        // is probed before and after the calculation.
        val result = reading_time * 31 + (toast?.hashCode() ?: 0)
        TraceLogger.probe("umbzbb1_1693364400007")
        return result
    }

    override fun toString(): String {
        TraceLogger.probe("uthkkb1_1693364400007")
        val text = "ReadReportResp(reading_time=$reading_time, toast=$toast)"
        TraceLogger.probe("uthkkb1_1693364400007")
        return text
    }
}
