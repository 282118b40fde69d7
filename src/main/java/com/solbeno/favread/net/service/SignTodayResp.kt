/*
 * Gson model holding a single integer bonus, read through a getter that logs the same tag before
 * and after the read.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SignTodayResp constructor(
    bonus: Int
) : ProguardKeep {

    @SerializedName("bonus")
    val bonus: Int = bonus
        get() {
            TraceLogger.record("xnanmd3_1693364400043")
            val bonus = field
            TraceLogger.record("xnanmd3_1693364400043")
            return bonus
        }
}
