/*
 * Tag with a numeric id and a display name, serialized under "tag_id" and "tag_name"; each getter
 * reads the field into a local between two TraceLogger calls and returns that local.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class Tag(
    tagId: Int,
    tagName: String
) : ProguardKeep {
    @field:SerializedName("tag_id")
    val tagId: Int = tagId
        get() {
            TraceLogger.record("zfxzmc2_1693364400025")
            val value = field
            TraceLogger.record("zfxzmc2_1693364400025")
            return value
        }

    @field:SerializedName("tag_name")
    val tagName: String = tagName
        get() {
            TraceLogger.log("nsngia0_1693364400025")
            val value = field
            TraceLogger.log("nsngia0_1693364400025")
            return value
        }
}
