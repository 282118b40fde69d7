/*
 * Holds one flag, enable, mapped from JSON; the getter calls TraceLogger.mark before and after
 * reading the stored value and returns it unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class AdBanner(
    enable: Boolean,
) : ProguardKeep {
    @SerializedName("enable")
    val enable: Boolean = enable
        get() {
            TraceLogger.mark("epcjta0_1693364399918")
            val value = field
            TraceLogger.mark("epcjta0_1693364399918")
            return value
        }
}
