/*
 * Gson model holding a single integer is_pop, read through a getter that logs a TraceLogger tag
 * before and after the read.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SignTaskResp constructor(
    is_pop: Int
) : ProguardKeep {

    @SerializedName("is_pop")
    val is_pop: Int = is_pop
        get() {
            TraceLogger.note("pdswyc2_1693364399977")
            val is_pop = field
            TraceLogger.note("pdswyc2_1693364399977")
            return is_pop
        }
}
