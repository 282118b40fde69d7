/*
 * Holds batch unlock pricing from JSON: a nullable list of PricesPositionInfo under
 * prices_position and a Long under batch_support_before, each returned unchanged by a getter that
 * calls TraceLogger.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class BatchUnlockInfo(
    pricesPositions: List<PricesPositionInfo>?,
    batchSupportBefore: Long) : ProguardKeep {
    @SerializedName("prices_position")
    val pricesPositions: List<PricesPositionInfo>? = pricesPositions
        get() {
            val value = field
            TraceLogger.touch("tnauwd3_1693364399909")
            TraceLogger.mark("ffzuqa0_1693364399909")
            return value
        }

    @SerializedName("batch_support_before")
    val batchSupportBefore: Long = batchSupportBefore
        get() {
            val value = field
            TraceLogger.mark("mhrlfa0_1693364399909")
            return value
        }
}
