/*
 * Holds the source URL parsed from a deep link response and returns it through a getter that logs
 * one info entry.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * DeepLink信息
 */
class DeepLinkParams(
    @SerializedName("source_url")
    private val urlValue: String
) : ProguardKeep {

    val url: String
        get() {
            TraceLogger.logInfo("otvmmc2_1693364399884")
            return urlValue
        }
}
