package com.solbeno.favread.upload

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * Gson fills these fields from the JSON keys dm_error, error_msg and url. They are read only
 * through the getters below.
 */
class UploadBean(
    @SerializedName("dm_error")
    private val errorCode: Int,
    @SerializedName("error_msg")
    private val errorMsg: String,
    @SerializedName("url")
    private val url: String
) : ProguardKeep {
    fun getErrorCode(): Int {
        TraceLogger.mark("gzykxb1_1693364403199")
        return errorCode
    }

    fun getErrorMsg(): String {
        TraceLogger.record("orqkta0_1693364403199")
        return errorMsg
    }

    fun getUrl(): String {
        TraceLogger.record("fdgysa0_1693364403199")
        return url
    }
}
