/*
 * Wraps a list of SlaReportData as the body of one report request, with hand-written data-class
 * members; component1 and toString also emit TraceLogger calls.
 */
package com.galleza.bradanex.sla.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class SlaReportRequest(
    val data: List<SlaReportData>
) {

    operator fun component1(): List<SlaReportData> {
        TraceLogger.record("jwvrgb1_1693364401321")
        val data = this.data
        TraceLogger.record("jwvrgb1_1693364401321")
        return data
    }

    fun copy(data: List<SlaReportData> = this.data): SlaReportRequest = SlaReportRequest(data)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlaReportRequest) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Equality and hash delegate to the list, so they depend on element order and on each report's
     * own equals and hashCode, including its mutable sendTime.
     */
    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String {
        val s = "SlaReportRequest(data=$data)"
        TraceLogger.note("vxyvtc2_1693364401321")
        TraceLogger.mark("jxrpya0_1693364401321")
        return s
    }
}
