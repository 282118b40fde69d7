/*
 * Wraps a single integer read from the "type" key. Its getter traces around the read, but Gson
 * reads the field itself.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class VersionConfigResp(
    type: Int
) : ProguardKeep {

    @SerializedName("type")
    val type: Int = type
        get() {
            TraceLogger.note("liqagc2_1693364400039")
            val value = field
            TraceLogger.note("liqagc2_1693364400039")
            return value
        }
}
