/*
 * Holds the request body of a behavior report as a Moshi-serializable data class. The first ten
 * properties describe a scene event and an optional click and must be passed in. The remaining
 * properties fall back to defaults taken from IKApm init data, Build, the system clock and a
 * serialized CommonEnvExtraData. Default expressions run each time an instance is constructed, so
 * time and environment reflect the moment of creation. hashCode is overridden to cover all 22
 * properties.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import android.os.Build

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.bradanex.sla.model.CommonEnvExtraData
import com.galleza.common.apm.apmcore.utils.defaultMoshi
import com.galleza.common.apm.apmcore.utils.formatDateTime

import app.trace.TraceLogger

/**
 * 行为上报数据模型
 *
 * 上报请求体
 */
@JsonClass(generateAdapter = true)
@Keep
data class BehaviorReportData(

    // 会话id
    val sessionId: String,
    // 产生时间
    val createTime: String,
    // 页面id
    val sceneId: String,
    // 页面名称
    val sceneName: String,
    // 页面类型
    val sceneType: String?,
    // 页面行为类型
    val sceneActionType: String?,
    // 父页面id
    val parentSceneId: String?,
    // 父页面名称
    val parentSceneName: String?,
    // 滞留时长
    val visibleDuration: String?,
    // 点击信息
    val clickInfo: BehaviorClickData?,
    // 上报类型
    val reportType: String = "USERINFO",
    // 应用名称
    val appName: String = IKApm.instance.initData?.appName ?: "",
    // 应用版本
    val appVersion: String = IKApm.instance.initData?.appVersion ?: "",
    // 系统版本
    val system: String = Build.VERSION.SDK_INT.toString(),
    // 平台标识， 安卓传递2
    val platform: Int = 2,
    // 机型
    val machine: String = Build.BRAND + " " + Build.MODEL,
    // 应用第一次启动时间
    val appFirstStartTime: String = IKApm.instance.initData?.startupTimeFormatString ?: "",
    // 时间
    val time: String = formatDateTime(System.currentTimeMillis()),
    // 用户id
    val userId: Long = IKApm.instance.initData?.dataAccessor?.userId ?: 0,
    // 渠道
    val area: String = IKApm.instance.initData?.dataAccessor?.channel ?: "",
    // SDK 版本
    val sdkVersion: String = "3.0.4-beta07",
    val data: String = CommonEnvExtraData().let { extraData ->
        try {
            // data stores CommonEnvExtraData as a JSON string. A null result from toJson falls
            // back to an empty string.
            defaultMoshi.adapter(CommonEnvExtraData::class.java).toJson(extraData)
        } catch (e: Throwable) {
            // Any Throwable from serialization is logged, and data becomes an empty string, so
            // construction does not fail.
            ApmLog.instance.logError("APM_JSON", "$extraData, Json parse fail: ${e.message}")
            ""
        } ?: ""
    }
) {

    // Uses the usual 31-multiplier fold over every constructor property in declaration order, and
    // nullable properties add 0 when null. Give any new property a line here so the hash keeps
    // covering all fields.
    override fun hashCode(): Int {
        TraceLogger.record("kmbhwd3_1693364399566")
        var result = sessionId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + sceneId.hashCode()
        result = 31 * result + sceneName.hashCode()
        result = 31 * result + (sceneType?.hashCode() ?: 0)
        result = 31 * result + (sceneActionType?.hashCode() ?: 0)
        result = 31 * result + (parentSceneId?.hashCode() ?: 0)
        result = 31 * result + (parentSceneName?.hashCode() ?: 0)
        result = 31 * result + (visibleDuration?.hashCode() ?: 0)
        result = 31 * result + (clickInfo?.hashCode() ?: 0)
        result = 31 * result + reportType.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + system.hashCode()
        // platform is an Int and is added directly. With the default of 2 this step is 31 * result
        // + 2.
        result = 31 * result + platform
        result = 31 * result + machine.hashCode()
        result = 31 * result + appFirstStartTime.hashCode()
        result = 31 * result + time.hashCode()
        // Long.hashCode folds the high and low 32 bits together with xor. The default userId of 0,
        // used when init data is absent, contributes 0.
        result = 31 * result + userId.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
}
