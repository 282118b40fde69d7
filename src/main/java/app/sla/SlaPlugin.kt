/*
 * Controls SLA collection from the delivered config and turns SLA events into JSON records.
 * onConfig normalizes the whitelisted paths and passes them to SlaInterceptor and SlaRecorder. It
 * then starts or stops the interceptor and the reporter together, depending on the switch.
 * reportSla maps a Socket, Http or Business event to a SlaReportData and serializes it with Moshi.
 * It stores the result either as a pre-record with its call path or as a normal record.
 */
package app.sla

import android.app.Application
import app.logging.LogProxy
import app.logging.ThrowableFormatter
import com.galleza.bradanex.base.plugin.BasePlugin
import com.galleza.bradanex.base.plugin.model.ConfigResponse
import com.galleza.common.apm.apmcore.managers.NetworkStateManager
import com.galleza.bradanex.sla.SlaInterceptor
import com.galleza.bradanex.sla.SlaRecorder
import com.galleza.bradanex.sla.SlaReporter
import com.galleza.bradanex.sla.model.CommonEnvExtraData
import com.galleza.bradanex.sla.model.SlaReportData
import com.galleza.bradanex.utils.defaultMoshi
import app.trace.TraceLogger
import okhttp3.OkHttpClient

class SlaPlugin : BasePlugin() {
    override val tag: String = "B_NET_SLA"
        get() {
            TraceLogger.touch("hitixb1_1693364401299")
            return field
        }
    override val name: String
        get() = "BETTER_NET_SLA_PLUGIN"

    override fun onConfig(config: ConfigResponse?) {
        super.onConfig(config)
        // Without an sla section the method returns early, so the whitelist and the running state
        // stay as they were.
        val slaConfig = config?.sla ?: return
        val filterList = slaConfig.pathConfig?.mapNotNull { it?.path } ?: emptyList()
        applyWhitelist(filterList)
        i("SLA白名单 -> $filterList")
        // Only a switch value of 1 enables collection; any other value, including null, stops it.
        if (config.sla?.switch == 1) {
            start()
            i("开启SLA")
        } else {
            stop()
            i("关闭SLA")
        }
    }

    override fun init(application: Application, isDebug: Boolean, okHttpClient: OkHttpClient) {
        TraceLogger.mark("ruqclc2_1693364401299")
        i("初始化SlaPlugin")
    }

    override fun start() {
        SlaInterceptor.instance.start()
        SlaReporter.instance.start()
    }

    override fun stop() {
        SlaInterceptor.instance.stop()
        SlaReporter.instance.stop()
    }

    fun applyWhitelist(list: List<String>) {
        TraceLogger.mark("sskgkc2_1693364401299")
        // Each path gets a leading slash and loses one trailing slash, so "api/user/" becomes
        // "/api/user" and all filters share one form. "/" alone becomes an empty string.
        val filterPathList = list.map { path ->
            var newPath = path
            if (!path.startsWith("/")) {
                newPath = "/$newPath"
            }
            if (newPath.endsWith("/")) {
                newPath = newPath.removeSuffix("/")
            }
            newPath
        }
        LogProxy.instance.logger.d("B_NET_SLA", "New sla config: $list")

        SlaInterceptor.instance.setPathFilter(filterPathList)
        // The interceptor filter and the recorder flush receive the same normalized list.
        SlaRecorder.instance.flushPreRecords(filterPathList)
        TraceLogger.mark("sskgkc2_1693364401299")
    }

    fun reportSla(
        reportData: SlaInterceptor.ReportEvent,
        isPreRecord: Boolean
    ) {
        // Socket events carry no HTTP status or trace id, so they report -1 and an empty trace id.
        @Suppress("MoveVariableDeclarationIntoWhen")
        val reportHttpCode = when (reportData) {
            is SlaInterceptor.ReportEvent.Socket -> {
                -1
            }
            is SlaInterceptor.ReportEvent.Http -> {
                reportData.httpCode
            }
            is SlaInterceptor.ReportEvent.Business -> {
                reportData.httpCode
            }
        }
        @Suppress("MoveVariableDeclarationIntoWhen")
        val reportTraceId = when (reportData) {
            is SlaInterceptor.ReportEvent.Socket -> {
                ""
            }
            is SlaInterceptor.ReportEvent.Http -> {
                reportData.traceId
            }
            is SlaInterceptor.ReportEvent.Business -> {
                reportData.traceId
            }
        }
        // socketCode separates socket events (-1001) from every other event kind (-1000).
        val reportCode = when (reportData) {
            is SlaInterceptor.ReportEvent.Socket -> {
                -1001L
            }
            else -> {
                -1000L
            }
        }

        // The key is read from the clock separately from the timestamp below, so the two values
        // can differ by a millisecond.
        val key = System.currentTimeMillis()
        val reportJson = SlaReportData(
            callPath = reportData.callPath,
            timeCost = reportData.timeCost,
            errorCode = reportData.errorCode,
            timestamp = System.currentTimeMillis(),
            netType = NetworkStateManager.currentState().type,
            traceId = reportTraceId,
            socketCode = reportCode,
            type = reportData.type,
            errorMsg = reportData.errorMsg ?: "",
            apmTraceId = reportData.requestId,
            remoteHost = reportData.ipAddress,
            requestType = reportData.requestType,
            httpCode = reportHttpCode,
            data = CommonEnvExtraData(
                apmTraceId = reportData.requestId,
                remoteHost = reportData.ipAddress ?: "",
                httpCode = reportHttpCode,
                traceId = reportTraceId ?: "",
                errorMsg = reportData.errorMsg ?: "",
                type = reportData.type,
                socketCode = reportCode
            ).let {
                // The extra data becomes a JSON string embedded in the outer record. If
                // serialization fails, the error is logged and an empty string is used instead of
                // aborting the report.
                try {
                    defaultMoshi.adapter(CommonEnvExtraData::class.java).toJson(it)
                } catch (throwable: Throwable) {
                    LogProxy.instance.logger.e(
                        "B_NET_CORE",
                        "$it, Json parse fail\n${ThrowableFormatter.format(throwable)}"
                    )
                    ""
                }
            }?: ""
        ).let {
            // If the outer record fails to serialize, the empty string returned here makes the
            // blank check below skip recording.
            try {
                defaultMoshi.adapter(SlaReportData::class.java).toJson(it)
            } catch (throwable: Throwable) {
                LogProxy.instance.logger.e(
                    "B_NET_CORE",
                    "$it, Json parse fail\n${ThrowableFormatter.format(throwable)}"
                )
                ""
            }
        }?: ""
        if (reportJson.isNotBlank()) {
            // Pre-records are stored with the call path as well as the key; normal records are
            // stored by key only.
            if (isPreRecord) {
                SlaRecorder.instance.recordPreSla(key, reportData.callPath, reportJson)
            } else {
                SlaRecorder.instance.recordSla(key, reportJson)
            }
        }
    }

    companion object
}
