/*
 * Holds the error code, error message and url of an upload response, mapped by Gson from the JSON
 * keys dm_error, error_msg and url. Each getter records a trace event before it returns the stored
 * value.
 */
package com.solbeno.favread.upload

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class UploadBean(
    errorCode: Int,
    errorMsg: String,
    url: String
) : ProguardKeep {
    @SerializedName("dm_error")
    val errorCode: Int = errorCode
        get() {
            TraceLogger.mark("gzykxb1_1693364403199")
            return field
        }

    @SerializedName("error_msg")
    val errorMsg: String = errorMsg
        get() {
            TraceLogger.record("orqkta0_1693364403199")
            return field
        }

    @SerializedName("url")
    val url: String = url
        get() {
            TraceLogger.record("fdgysa0_1693364403199")
            return field
        }
}
