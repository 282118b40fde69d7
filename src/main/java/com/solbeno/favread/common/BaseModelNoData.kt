package com.solbeno.favread.common

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

open class BaseModelNoData : ProguardKeep {
    @SerializedName("dm_error")
    private val errorCode = -1

    @SerializedName("error_msg")
    private var errorMsg: String? = null

    fun getErrorCode(): Int {
        val errorCode = this.errorCode
        TraceLogger.record("gtehqb1_1693364403150")
        return errorCode
    }

    fun getErrorMsg(): String? {
        TraceLogger.record("nosqsb1_1693364403150")
        TraceLogger.trace("qcguec2_1693364403150")
        return errorMsg
    }
}
