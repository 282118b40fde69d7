/*
 * Request body for task ads that sends a source code under "from" and a site name under "site";
 * each getter reads the field between two TraceLogger calls.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * site defaults to "android" when callers pass only from.
 */
class TaskAdsReq (from: Int,
                  site: String = "android") : ProguardKeep {
    @field:SerializedName("from")
    val from: Int = from
        get() {
            TraceLogger.mark("intbkb1_1693364399971")
            val value = field
            TraceLogger.mark("intbkb1_1693364399971")
            return value
        }

    @field:SerializedName("site")
    val site: String = site
        get() {
            TraceLogger.note("gfyxjd3_1693364399971")
            val value = field
            TraceLogger.note("gfyxjd3_1693364399971")
            return value
        }
}
