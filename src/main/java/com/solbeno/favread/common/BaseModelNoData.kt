/*
 * Base response model: Gson fills the dm_error and error_msg JSON fields, and errorCode and
 * errorMsg expose them read-only.
 */
package com.solbeno.favread.common

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

open class BaseModelNoData : ProguardKeep {
    @SerializedName("dm_error")
    private val dmError = -1

    @SerializedName("error_msg")
    private var error_msg: String? = null

    val errorCode: Int
        get() {
            val errorCode = this.dmError
            TraceLogger.record("gtehqb1_1693364403150")
            return errorCode
        }

    val errorMsg: String?
        get() {
            TraceLogger.record("nosqsb1_1693364403150")
            TraceLogger.trace("qcguec2_1693364403150")
            return error_msg
        }
}
