/*
 * Describes one network call's service-level report, together with device and app context, as a
 * Moshi-serializable class with hand-written data-class members. Callers supply the call
 * measurements. App name, version, user id, OS level, device string and formatted time come from
 * defaults evaluated when each instance is built. The component functions, copy, equals, hashCode
 * and toString all read the same 24 properties. Reads of netType and time, and calls to
 * component18, also emit TraceLogger calls, and sendTime is the only property that can change
 * after construction.
 */
package com.galleza.bradanex.sla.model

import android.os.Build
import androidx.annotation.Keep
import com.galleza.bradanex.IKBradaNex
import com.galleza.bradanex.utils.formatDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * The JSON key for timeCost is callTime, and every other property keeps its own name. Defaults are
 * evaluated per construction, so reports created a moment apart get different time strings, and a
 * later change to IKBradaNex.userId does not alter an existing report.
 */
@Keep
@JsonClass(generateAdapter = true)
class SlaReportData(
    val callPath: String,
    @Json(name = "callTime")
    val timeCost: Long,
    val errorCode: Int,
    val timestamp: Long,
    netType: String,
    val requestType: Int,
    val type: String,
    val errorMsg: String,
    val apmTraceId: Long,
    val remoteHost: String?,
    val httpCode: Int,
    val traceId: String?,
    val socketCode: Long,
    val data: String,
    val reportType: String = "SLA",
    val appName: String = IKBradaNex.appName,
    val appVersion: String = IKBradaNex.appVersion,
    val system: String = Build.VERSION.SDK_INT.toString(),
    val platform: Int = 2,
    val machine: String = "${Build.BRAND} ${Build.MODEL}",
    time: String = System.currentTimeMillis().formatDateTime(),
    val userId: Long = IKBradaNex.userId,
    val sdkVersion: String = "1.0.1-beta06",
    var sendTime: Long = 0L
) {

    /**
     * netType is copied from the constructor parameter into this backing field so the getter can
     * log a trace marker on every read, including the reads made by copy, equals, hashCode and
     * toString.
     */
    val netType: String = netType
        get() {
            TraceLogger.log("ukkhnd3_1693364401317")
            return field
        }

    /**
     * The getter records two trace calls per read. The stored string is fixed at construction and
     * is independent of the caller-supplied timestamp.
     */
    val time: String = time
        get() {
            TraceLogger.mark("yumula0_1693364401318")
            TraceLogger.record("imorgb1_1693364401318")
            return field
        }

    /**
     * The component functions follow constructor order, so val (path, cost) = report yields
     * callPath and timeCost. A new constructor parameter needs a matching function here and
     * matching entries in copy, equals, hashCode and toString.
     */
    operator fun component1(): String = callPath

    operator fun component2(): Long = timeCost

    operator fun component3(): Int = errorCode

    operator fun component4(): Long = timestamp

    operator fun component5(): String = netType

    operator fun component6(): Int = requestType

    operator fun component7(): String = type

    operator fun component8(): String = errorMsg

    operator fun component9(): Long = apmTraceId

    operator fun component10(): String? = remoteHost

    operator fun component11(): Int = httpCode

    operator fun component12(): String? = traceId

    operator fun component13(): Long = socketCode

    operator fun component14(): String = data

    operator fun component15(): String = reportType

    operator fun component16(): String = appName

    operator fun component17(): String = appVersion

    /**
     * Unlike the other component functions, this one emits two trace notes before returning
     * system.
     */
    operator fun component18(): String {
        TraceLogger.note("jzyirc2_1693364401317")
        TraceLogger.note("qhepvc2_1693364401317")
        return system
    }

    operator fun component19(): Int = platform

    operator fun component20(): String = machine

    operator fun component21(): String = time

    operator fun component22(): Long = userId

    operator fun component23(): String = sdkVersion

    operator fun component24(): Long = sendTime

    /**
     * Every parameter defaults to the current value and all 24 are passed on, so a copy keeps the
     * original time, app details and sendTime instead of recomputing the defaults;
     * report.copy(sendTime = now) changes only sendTime.
     */
    fun copy(
        callPath: String = this.callPath,
        @Json(name = "callTime") timeCost: Long = this.timeCost,
        errorCode: Int = this.errorCode,
        timestamp: Long = this.timestamp,
        netType: String = this.netType,
        requestType: Int = this.requestType,
        type: String = this.type,
        errorMsg: String = this.errorMsg,
        apmTraceId: Long = this.apmTraceId,
        remoteHost: String? = this.remoteHost,
        httpCode: Int = this.httpCode,
        traceId: String? = this.traceId,
        socketCode: Long = this.socketCode,
        data: String = this.data,
        reportType: String = this.reportType,
        appName: String = this.appName,
        appVersion: String = this.appVersion,
        system: String = this.system,
        platform: Int = this.platform,
        machine: String = this.machine,
        time: String = this.time,
        userId: Long = this.userId,
        sdkVersion: String = this.sdkVersion,
        sendTime: Long = this.sendTime
    ): SlaReportData = SlaReportData(
        callPath, timeCost, errorCode, timestamp, netType, requestType, type, errorMsg,
        apmTraceId, remoteHost, httpCode, traceId, socketCode, data, reportType, appName, appVersion, system,
        platform, machine, time, userId, sdkVersion, sendTime
    )

    /**
     * Two reports are equal only when all 24 properties match, sendTime included, so setting
     * sendTime on one of two otherwise identical reports makes them unequal; remoteHost and
     * traceId compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlaReportData) return false
        if (callPath != other.callPath) return false
        if (timeCost != other.timeCost) return false
        if (errorCode != other.errorCode) return false
        if (timestamp != other.timestamp) return false
        if (netType != other.netType) return false
        if (requestType != other.requestType) return false
        if (type != other.type) return false
        if (errorMsg != other.errorMsg) return false
        if (apmTraceId != other.apmTraceId) return false
        if (remoteHost != other.remoteHost) return false
        if (httpCode != other.httpCode) return false
        if (traceId != other.traceId) return false
        if (socketCode != other.socketCode) return false
        if (data != other.data) return false
        if (reportType != other.reportType) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (system != other.system) return false
        if (platform != other.platform) return false
        if (machine != other.machine) return false
        if (time != other.time) return false
        if (userId != other.userId) return false
        if (sdkVersion != other.sdkVersion) return false
        return sendTime == other.sendTime
    }

    /**
     * Each step multiplies the running result by 31 and adds the next property's hash in
     * constructor order, matching the fields equals compares. Long fields use Long.hashCode, so
     * timeCost 5 adds 5. Int fields are added directly, and a null remoteHost or traceId adds 0.
     * Because sendTime is mutable, changing it changes the hash of a report already stored in a
     * hash set.
     */
    override fun hashCode(): Int {
        var result = callPath.hashCode()
        result = 31 * result + timeCost.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + netType.hashCode()
        result = 31 * result + requestType
        result = 31 * result + type.hashCode()
        result = 31 * result + errorMsg.hashCode()
        result = 31 * result + apmTraceId.hashCode()
        result = 31 * result + (remoteHost?.hashCode() ?: 0)
        result = 31 * result + httpCode
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + socketCode.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + reportType.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + system.hashCode()
        result = 31 * result + platform
        result = 31 * result + machine.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + sendTime.hashCode()
        return result
    }

    /**
     * Prints every property in constructor order, writes null for a missing remoteHost or traceId,
     * and includes errorMsg and data as they are.
     */
    override fun toString(): String {
        return "SlaReportData(callPath=" + callPath + ", timeCost=" + timeCost + ", errorCode=" + errorCode +
            ", timestamp=" + timestamp + ", netType=" + netType + ", requestType=" + requestType + ", type=" +
            type + ", errorMsg=" + errorMsg + ", apmTraceId=" + apmTraceId + ", remoteHost=" + remoteHost +
            ", httpCode=" + httpCode + ", traceId=" + traceId + ", socketCode=" + socketCode + ", data=" + data +
            ", reportType=" + reportType + ", appName=" + appName + ", appVersion=" + appVersion + ", system=" +
            system + ", platform=" + platform + ", machine=" + machine + ", time=" + time + ", userId=" + userId +
            ", sdkVersion=" + sdkVersion + ", sendTime=" + sendTime + ")"
    }
}
