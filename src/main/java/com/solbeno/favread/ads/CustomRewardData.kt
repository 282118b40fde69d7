/*
 * Holds five identifiers and turns them into a JSON string. The keys come from the SerializedName
 * annotations, so they stay fixed regardless of the Kotlin property names.
 */
package com.solbeno.favread.ads

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class CustomRewardData(
        @SerializedName("cv") val cv:String,
        @SerializedName("site") val site:String,
        @SerializedName("uid") val uid: Long,
        @SerializedName("task_id") val task_id: Long,
        @SerializedName("task_child_id") val task_child_id: Long
) : ProguardKeep{
    fun toGson():String {
        val json = GsonUtils.toJson(this)
        TraceLogger.info("phbbyc2_1693364399055")
        return json
    }
}
