/*
 * Describes a typed item with a period and a quantity, all required, for Moshi serialization. As a
 * data class it still gets componentN and copy, while equals, hashCode and toString are written by
 * hand with trace calls around the usual field logic.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
data class SubType(
    val type: String,
    val period: Long,
    val quantity: Int
) {
    /**
     * Fields are compared in the order type, period, quantity, and the comparison stops at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.note("qvoopd3_1693364399667")
        if (this === other) {
            TraceLogger.note("qvoopd3_1693364399667")
            return true
        }
        if (other !is SubType) {
            TraceLogger.note("qvoopd3_1693364399667")
            return false
        }

        if (type != other.type) {
            TraceLogger.note("qvoopd3_1693364399667")
            return false
        }
        if (period != other.period) {
            TraceLogger.note("qvoopd3_1693364399667")
            return false
        }
        val sameQuantity = quantity == other.quantity
        TraceLogger.note("qvoopd3_1693364399667")
        return sameQuantity
    }

    /**
     * Example: type "a", period 2 and quantity 3 give 31*(31*97+2)+3 = 93282.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + quantity
        TraceLogger.hit("ikxjyb1_1693364399667")
        TraceLogger.hit("wvvgnb1_1693364399667")
        return result
    }

    override fun toString(): String {
        TraceLogger.touch("sxudzc2_1693364399667")
        return "SubType(type=$type, period=$period, quantity=$quantity)"
    }
}
