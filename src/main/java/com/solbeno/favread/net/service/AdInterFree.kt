/*
 * Holds the enable flag of this configuration, mapped from JSON by Gson; the getter reads the
 * stored value between two identical TraceLogger.mark calls and returns it unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 插屏广告配置
 */
class AdInterFree(
    enable: Boolean,
) : ProguardKeep {
    @SerializedName("enable")
    val enable: Boolean = enable
        get() {
            TraceLogger.mark("ruqnga0_1693364399965")
            val value = field
            TraceLogger.mark("ruqnga0_1693364399965")
            return value
        }
}
