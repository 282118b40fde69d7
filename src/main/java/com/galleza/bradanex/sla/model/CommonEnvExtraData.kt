/*
 * Holds nine immutable values, each with a default, and supplies by hand the behaviour of a value
 * class: positional accessors for destructuring, copy with per-field overrides, and equals,
 * hashCode and toString over all nine fields. Moshi codegen pairs the class with
 * CommonEnvExtraDataJsonAdapter through generateAdapter. That adapter calls either the primary
 * constructor or the constructor Kotlin provides for default arguments, so the parameter order and
 * defaults here must stay in step with it.
 */
package com.galleza.bradanex.sla.model

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

/**
 *
 *  Describe：EnvExtraData内自定义参数
 *
 */
@Keep
@JsonClass(generateAdapter = true)
class CommonEnvExtraData(
    val apmTraceId: Long = 0L,
    val remoteHost: String = "",
    val sdkVersion: String = "1.0.1-beta06",
    val httpCode: Int = 0,
    val traceId: String = "",
    val errorMsg: String = "",
    val type: String = "",
    val socketCode: Long = 0L,
    val backstage: Int = 0
) {

    /**
     * Accessors follow constructor order, so val (id, host) = data yields apmTraceId and then
     * remoteHost.
     */
    operator fun component1(): Long = apmTraceId

    operator fun component2(): String = remoteHost

    /**
     * Reads sdkVersion into a local once, and the TraceLogger calls around it do not change what
     * is returned.
     */
    operator fun component3(): String {
        TraceLogger.trace("uztsvd3_1693364401315")
        val sdkVersion = this.sdkVersion
        TraceLogger.trace("uztsvd3_1693364401315")
        return sdkVersion
    }

    operator fun component4(): Int = httpCode

    operator fun component5(): String = traceId

    operator fun component6(): String = errorMsg

    operator fun component7(): String = type

    operator fun component8(): Long = socketCode

    operator fun component9(): Int {
        TraceLogger.tag("bfabdb1_1693364401315")
        TraceLogger.trace("mqosgd3_1693364401315")
        return backstage
    }

    /**
     * Every parameter defaults to the current value, so copy(httpCode = 500) returns a new
     * instance that differs only in httpCode.
     */
    fun copy(
        apmTraceId: Long = this.apmTraceId,
        remoteHost: String = this.remoteHost,
        sdkVersion: String = this.sdkVersion,
        httpCode: Int = this.httpCode,
        traceId: String = this.traceId,
        errorMsg: String = this.errorMsg,
        type: String = this.type,
        socketCode: Long = this.socketCode,
        backstage: Int = this.backstage
    ): CommonEnvExtraData = CommonEnvExtraData(
        apmTraceId,
        remoteHost,
        sdkVersion,
        httpCode,
        traceId,
        errorMsg,
        type,
        socketCode,
        backstage
    )

    /**
     * Stops at the first differing field, and it compares the same nine fields that hashCode
     * mixes, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommonEnvExtraData) {
            return false
        }
        if (apmTraceId != other.apmTraceId) {
            return false
        }
        if (remoteHost != other.remoteHost) {
            return false
        }
        if (sdkVersion != other.sdkVersion) {
            return false
        }
        if (httpCode != other.httpCode) {
            return false
        }
        if (traceId != other.traceId) {
            return false
        }
        if (errorMsg != other.errorMsg) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (socketCode != other.socketCode) {
            return false
        }
        return backstage == other.backstage
    }

    /**
     * Int fields are added as they are: a running result of 2 with httpCode 404 becomes 2 * 31 +
     * 404 = 466.
     */
    override fun hashCode(): Int {
        var result = apmTraceId.hashCode()
        result = result * 31 + remoteHost.hashCode()
        result = result * 31 + sdkVersion.hashCode()
        result = result * 31 + httpCode
        result = result * 31 + traceId.hashCode()
        result = result * 31 + errorMsg.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + socketCode.hashCode()
        result = result * 31 + backstage
        return result
    }

    /**
     * Prints every field, errorMsg and traceId included.
     */
    override fun toString(): String {
        TraceLogger.record("puovjc2_1693364401315")
        TraceLogger.mark("njrvta0_1693364401315")
        return "CommonEnvExtraData(apmTraceId=$apmTraceId, remoteHost=$remoteHost, sdkVersion=$sdkVersion, " +
            "httpCode=$httpCode, traceId=$traceId, errorMsg=$errorMsg, type=$type, socketCode=$socketCode, " +
            "backstage=$backstage)"
    }
}
