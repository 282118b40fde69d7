/*
 * Value type holding an ad type code, a code string and a micros amount.
 */
package com.garralor.isolatebase.ads.bean

import app.trace.TraceLogger

data class CopyAdValue(
    val type: Int,
    val code: String,
    val micros: Long
) {
    /**
     * For type 3, a code whose hash is 1 and micros 0: (93 + 1) * 31 + 0 = 2914; overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        TraceLogger.ping("pvqomd3_1693364399366")
        val result = (type * 31 + code.hashCode()) * 31 + micros.hashCode()
        TraceLogger.ping("pvqomd3_1693364399366")
        return result
    }
}
