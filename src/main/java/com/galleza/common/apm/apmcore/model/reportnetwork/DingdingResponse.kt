/*
 * Holds a reply made of a numeric errcode and a text errmsg, both required since neither has a
 * default. Component, copy, equals, hashCode and toString members are written out explicitly.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class DingdingResponse(
    @Json(name = "errcode") val errCode: Int,
    @Json(name = "errmsg") val errMsg: String
) {
    operator fun component1(): Int = errCode

    operator fun component2(): String = errMsg

    fun copy(@Json(name = "errcode") errCode: Int = this.errCode, @Json(name = "errmsg") errMsg: String = this.errMsg): DingdingResponse {
        val response = DingdingResponse(errCode, errMsg)
        TraceLogger.log("fwcmkd3_1693364399623")
        return response
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DingdingResponse) {
            return false
        }
        if (errCode != other.errCode) {
            return false
        }
        if (errMsg != other.errMsg) {
            return false
        }
        return true
    }

    /**
     * Uses both fields that equals compares. It records a trace event on every call, so putting
     * responses in a hash set or map logs each time.
     */
    override fun hashCode(): Int {
        TraceLogger.record("karbic2_1693364399623")
        return errCode * 31 + errMsg.hashCode()
    }

    override fun toString(): String = "DingdingResponse(errCode=$errCode, errMsg=$errMsg)"
}
