/*
 * Records a server-side push token lookup as a non-real-time Click event with four nullable
 * strings: params, is_bind, error_code and error_msg. equals compares them pairwise, with null
 * equal to null, and hashCode maps null to 0. copy and component4 log trace markers; the other
 * members only read fields.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

//推送获取token服务端查询
@Track(
    isRealTime = false,
    md_eid = "readom_push_token_service",
    md_etype = LogType.Click
)
class PushTokenService(
    val params: String?,
    val is_bind: String?,
    val error_code: String?,
    val error_msg: String?
) : ProguardKeep {

    operator fun component1(): String? = params

    operator fun component2(): String? = is_bind

    operator fun component3(): String? = error_code

    /**
     * Reads the field into a local first, so both markers are logged before the value is returned.
     */
    operator fun component4(): String? {
        val errorMsg = error_msg
        TraceLogger.trace("mntcpa0_1693364399736")
        TraceLogger.note("teistd3_1693364399736")
        return errorMsg
    }

    /**
     * Logs two markers and then builds the new instance; any field not passed keeps its current
     * value through the defaults.
     */
    fun copy(
        params: String? = this.params,
        is_bind: String? = this.is_bind,
        error_code: String? = this.error_code,
        error_msg: String? = this.error_msg
    ): PushTokenService {
        TraceLogger.note("cifrvd3_1693364399736")
        TraceLogger.mark("wvbhob1_1693364399736")
        return PushTokenService(params, is_bind, error_code, error_msg)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushTokenService) return false
        if (params != other.params) return false
        if (is_bind != other.is_bind) return false
        if (error_code != other.error_code) return false
        if (error_msg != other.error_msg) return false
        return true
    }

    /**
     * Each step adds the next field's hash and multiplies by 31. If params hashes to 1 and the
     * rest are null, first = 31, second = 961, third = 29791, and the result is 29791.
     */
    override fun hashCode(): Int {
        val first = (params?.hashCode() ?: 0) * 31
        val second = (first + (is_bind?.hashCode() ?: 0)) * 31
        val third = (second + (error_code?.hashCode() ?: 0)) * 31
        return third + (error_msg?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "PushTokenService(params=$params, is_bind=$is_bind, error_code=$error_code, error_msg=$error_msg)"
}
