/*
 * Holds one diagnosis report as a data class that Moshi serializes through a generated adapter,
 * and @Keep stops it from being stripped. Callers supply the ID, business, action and data
 * strings. The other fields default to app and device details that are read when the instance is
 * built. equals and hashCode are written out over all thirteen properties.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import android.os.Build

import androidx.annotation.Keep

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.utils.formatDateTime

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
data class DiagnosisReportRequest(
        val diagnosisId: String, // 诊断ID
        val tp: String, // 业务
        val act: String, // 行为
        val data: String, // 数据
        val mod: String = "1",
        val appName: String = IKApm.initData?.appName.orEmpty(), // 应用名称
        val appVersion: String = IKApm.initData?.appVersion.orEmpty(), // 应用版本
        val system: String = Build.VERSION.SDK_INT.toString(), // Android系统版本号
        val platform: Int = 2, // 平台类型: 安卓 - 2
        val machine: String = "${Build.BRAND} ${Build.MODEL}", // 设备型号
        val time: String = formatDateTime(System.currentTimeMillis()), // 时间
        val userId: Long = IKApm.initData?.dataAccessor?.userId ?: 0,
        val sdkVersion: String = "3.0.4-beta07",
) {
    /**
     * Two instances built with the same four arguments can still differ here, because time is
     * formatted from the clock when each one is constructed.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.mark("kivzmb1_1693364399581")
        TraceLogger.record("pxuypa0_1693364399581")
        if (this === other) return true
        if (other !is DiagnosisReportRequest) return false
        if (diagnosisId != other.diagnosisId) return false
        if (tp != other.tp) return false
        if (act != other.act) return false
        if (data != other.data) return false
        if (mod != other.mod) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (system != other.system) return false
        if (platform != other.platform) return false
        if (machine != other.machine) return false
        if (time != other.time) return false
        // userId falls back to 0 when initData or its dataAccessor is null, so such reports
        // compare equal on this field.
        if (userId != other.userId) return false
        if (sdkVersion != other.sdkVersion) return false
        return true
    }

    /**
     * Folds in each property by multiplying by 31 and adding its hash, in the same order that
     * equals checks them, so equal requests get equal codes.
     */
    override fun hashCode(): Int {
        var result = diagnosisId.hashCode()
        result = result * 31 + tp.hashCode()
        result = result * 31 + act.hashCode()
        result = result * 31 + data.hashCode()
        result = result * 31 + mod.hashCode()
        result = result * 31 + appName.hashCode()
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + system.hashCode()
        // platform is already an Int and is added directly, so for the default of 2 this step adds
        // 2 after the multiply.
        result = result * 31 + platform
        result = result * 31 + machine.hashCode()
        result = result * 31 + time.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + sdkVersion.hashCode()
        TraceLogger.mark("quqogb1_1693364399581")
        return result
    }
}
