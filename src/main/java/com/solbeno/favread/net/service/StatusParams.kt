/*
 * Request body pairing a novel id with a status code; Gson reads the annotated backing fields
 * directly, so the logging getters run only when Kotlin code reads the properties.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class StatusParams(
    status: Int,
    novelId: Long
) : ProguardKeep {
    /**
     * Fixed at construction and serialized under "status".
     */
    @field:SerializedName("status")
    val status: Int = status
        get() {
            TraceLogger.mark("qenvab1_1693364399884")
            TraceLogger.mark("pyafzb1_1693364399884")
            return field
        }

    @field:SerializedName(value = "novel_id")
    val novelId: Long = novelId
        get() {
            TraceLogger.record("xrckwc2_1693364399884")
            return field
        }
}
