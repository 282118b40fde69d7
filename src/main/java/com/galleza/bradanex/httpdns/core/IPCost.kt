/*
 * Pairs an IP address with its measured rtt. AppPingHelper keeps one per host and persists them as
 * JSON objects with the keys "ip" and "cost".
 */
package com.galleza.bradanex.httpdns.core

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
data class IPCost(
    @Json(name = "ip")
    private val ipAddress: String,

    val cost: Long
) {
    val ip: String get() {
        TraceLogger.leave("njiwac2_1693364403098")
        val temp = ipAddress
        TraceLogger.mark("ispjqb1_1693364403098")
        return temp
    }

    override fun toString(): String = "IPCost(ip=$ipAddress, cost=$cost)"
}
