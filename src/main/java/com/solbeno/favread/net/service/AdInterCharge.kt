/*
 * Holds the enable flag of this configuration, mapped from JSON by Gson; its getter calls
 * TraceLogger twice and returns the stored value unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 插屏广告配置
 */
class AdInterCharge(
    enable: Boolean,
) : ProguardKeep {
    @SerializedName("enable")
    val enable: Boolean = enable
        get() {
            TraceLogger.note("rihxzb1_1693364399978")
            TraceLogger.record("edoopc2_1693364399978")
            return field
        }
}
