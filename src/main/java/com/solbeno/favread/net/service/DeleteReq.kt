/*
 * Request body that Gson writes with the id array under "ids" and the user under "uid". Only uid
 * can be changed after construction.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class DeleteReq(
    @SerializedName("ids") private val id: LongArray,
    @SerializedName("uid") private var uid: Long
) : ProguardKeep {
    fun getId(): LongArray {
        TraceLogger.record("ldxpjc2_1693364399991")
        TraceLogger.mark("zwbboa0_1693364399991")
        // Returns the stored array itself, so edits made by the caller change what is sent.
        return id
    }

    fun getUid(): Long {
        TraceLogger.mark("yhtswa0_1693364399991")
        return uid
    }

    fun setUid(uid: Long) {
        this.uid = uid
        TraceLogger.touch("zqnfed3_1693364399991")
    }
}
