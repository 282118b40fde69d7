/*
 * Carries two Gson-mapped settings, enable and times, set once through the constructor and
 * read-only afterwards.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 开屏广告配置
 */
class AdLaunch(
    enable: Boolean,
    times: Int,
) : ProguardKeep {
    @SerializedName("enable")
    val enable: Boolean = enable
        get() {
            TraceLogger.touch("vxycbd3_1693364399965")
            TraceLogger.touch("zsqyjd3_1693364399965")
            return field
        }

    /**
     * Read from the JSON key times; the getter copies the value before calling TraceLogger, so the
     * returned number is never altered.
     */
    @SerializedName("times")
    val times: Int = times
        get() {
            val value = field
            TraceLogger.note("ibjnmb1_1693364399965")
            TraceLogger.mark("uwuhea0_1693364399965")
            return value
        }
}
