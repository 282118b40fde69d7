/*
 * Uploads the SLA rows stored by SlaRecorder to the server and deletes them once the upload
 * succeeds. run hands reportPendingRecords to the IO executor, and it is called both by
 * SlaRecorder when the cache fills and by a ScheduleHandlerTask built with a one-minute delay.
 * onStart starts that task and onStop cancels it. Each report parses the stored JSON rows, posts
 * them as one request, tells SlaPlugin the outcome if one is registered, and deletes the sent ids
 * on success. A compare-and-set flag keeps reports from overlapping, and failureCount can disable
 * reporting.
 */
package com.galleza.bradanex.sla

import app.lifecycle.Startable
import app.logging.LogProxy
import app.logging.ThrowableFormatter
import app.sla.SlaPlugin
import bradanex.config.NetworkResult
import app.trace.TraceLogger
import com.galleza.bradanex.IKBradaNex
import com.galleza.bradanex.base.ScheduleHandlerTask
import com.galleza.common.apm.apmcore.model.NetworkResponseModel
import com.galleza.bradanex.sla.model.SlaReportData
import com.galleza.bradanex.sla.model.SlaReportRequest
import com.galleza.bradanex.utils.baseUrl
import com.galleza.bradanex.utils.defaultMoshi
import com.galleza.bradanex.utils.httpRequest
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 将本地的数据库 清理掉, 进入上报流程
 */
internal object SlaReporter: Runnable, Startable {

    val instance: SlaReporter
        get() = this

    /**
     * Returned by getState for the Startable lifecycle; it is separate from reportingState, which
     * guards reportPendingRecords.
     */
    private val reporting = AtomicBoolean(false)
    @get:JvmName("reportingStateValue")
    private val reportingState by lazy {
        TraceLogger.probe("elrakd3_1693364401302")
        TraceLogger.probe("vgiyod3_1693364401302")
        TraceLogger.mark("ljoqlc2_1693364401302")
        AtomicBoolean(false)
    }
    /**
     * Counts successful uploads after which deleting the sent rows removed none. Nothing here
     * resets it, so once it reaches 5 every later report returns at once.
     */
    private val failureCount = AtomicInteger(0)

    fun reportPendingRecords() {
        if (failureCount.get() >= 5) {
            return
        }
        // Only the caller that flips the flag from false to true runs the report, and any
        // concurrent call returns without waiting. The finally block clears the flag even if
        // something throws.
        if (getReportingState().compareAndSet(false, true)) {
            try {
            val pendingReport = SlaRecorder.getRecords()
            if (pendingReport.isNotEmpty()) {
                // Rows with empty or unparseable JSON map to null and are left out of the request.
                // Each kept row is stamped with the current time as its sendTime.
                val reportData = pendingReport.mapNotNull {
                    val parseResult = if (it.second.isNotEmpty()) {
                        try {
                            defaultMoshi.adapter(SlaReportData::class.java).fromJson(it.second)
                        } catch (cause: Throwable) {
                            LogProxy.logger.e("B_NET_CORE", it.second + ", Json parse fail\n" + ThrowableFormatter.stackTraceToString(cause))
                            null
                        }
                    } else {
                        null
                    }
                    parseResult?.apply {
                        sendTime = System.currentTimeMillis()
                    }
                }
                // If no row parsed, the else branch deletes all fetched rows, so bad rows cannot
                // block later reports.
                if (reportData.isNotEmpty()) {
                    val path = "/api/sla/report"
                    val requestData = SlaReportRequest(data = reportData)
                    val host = baseUrl
                    // A null base URL yields an Error result, so the rows stay for the next run.
                    val reportResult: NetworkResult<*> = if (host == null) {
                        NetworkResult.Error<Any>(Throwable("上报域名为空: $path"))
                    } else {
                        try {
                            // If serialization throws, an empty string is sent as the body.
                            val json: String? = try {
                                defaultMoshi.adapter(SlaReportRequest::class.java).toJson(requestData)
                            } catch (cause: Throwable) {
                                LogProxy.logger.e("B_NET_CORE", requestData.toString() + ", Json parse fail\n" + ThrowableFormatter.stackTraceToString(cause))
                                ""
                            }
                            val response = httpRequest(
                                path,
                                "POST",
                                host,
                                null,
                                null,
                                json?.toRequestBody("application/json".toMediaType())
                            )
                            // The body is read as a string once, and that string is used both for
                            // parsing and for the ServerError result.
                            val responseBody = response.body?.string()
                            val model = if (responseBody != null) {
                                val type = Types.newParameterizedType(NetworkResponseModel::class.java, Map::class.java)
                                try {
                                    defaultMoshi.adapter<NetworkResponseModel<Map<*, *>>>(type).fromJson(responseBody)
                                } catch (cause: Throwable) {
                                    LogProxy.logger.e("B_NET_CORE", responseBody + ", Json parse fail\n" + ThrowableFormatter.stackTraceToString(cause))
                                    null
                                }
                            } else {
                                null
                            }
                            // Success needs both an HTTP 2xx code and dmError == 0 in the parsed
                            // body. A missing or unparseable body gives a null model and so a
                            // ServerError.
                            if (response.isSuccessful && model?.dmError == 0) {
                                NetworkResult.Success(response.code, model)
                            } else {
                                NetworkResult.ServerError(response.code, model, responseBody)
                            }
                        } catch (cause: Throwable) {
                            // Any exception thrown by the request or while reading the response
                            // becomes an Error result instead of escaping.
                            NetworkResult.Error(cause)
                        }
                    }
                    IKBradaNex.getPlugin(SlaPlugin::class.java)?.let { plugin ->
                        when(reportResult) {
                            is NetworkResult.Success -> {
                                // pendingReport.size counts every fetched row, including those
                                // dropped as unparseable.
                                plugin.log("上报" + pendingReport.size + "条SLA数据成功")
                            }
                            else -> {
                                plugin.log("上报" + pendingReport.size + "条SLA数据失败 -> ${reportResult}", true)
                            }
                        }
                    }
                    when(reportResult) {
                        is NetworkResult.Success -> {
                            // update local cache
                            val deleteIds = pendingReport.map {
                                // Ids come from every fetched row, so unparseable rows are removed
                                // together with the sent ones. Rows inserted after getRecords are
                                // not included.
                                it.first
                            }
                            val deleteCount = SlaRecorder.deleteRecords(deleteIds)
                            LogProxy.logger.d("B_NET_SLA","Database delete SLA count: $deleteCount")

                            // 本地缓存删除不掉的时候记录失败
                            if (deleteCount <= 0) {
                                // On a failed upload this branch is skipped, so the rows stay and
                                // are sent again on a later run.
                                failureCount.addAndGet(1)
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                } else {
                    // delete all
                    val deleteIds = pendingReport.map {
                        it.first
                    }
                    SlaRecorder.deleteRecords(deleteIds)
                }
            } else {
                LogProxy.logger.d("B_NET_SLA", "Skip Report")
            }
            } finally {
                getReportingState().set(false)
            }
        }
    }

    private val scheduleTask by lazy {
        TraceLogger.enter("ifjxea0_1693364401313")
        // Created on the first getTask call, with this object as the task to run.
        val task = ScheduleHandlerTask(delayMillis = 1 * 60 * 1000L, task = this)
        TraceLogger.probe("ikwdhd3_1693364401313")
        task
    }

    fun getTask(): ScheduleHandlerTask {
        return scheduleTask
    }

    fun getReportingState(): AtomicBoolean = reportingState

    override fun getState(): AtomicBoolean {
        val state = reporting
        TraceLogger.enter("umqeha0_1693364401314")
        TraceLogger.exit("risejb1_1693364401314")
        return state
    }

    override fun start(): Boolean = Startable.StartableDefaults.start(this)

    fun stop(): Boolean = Startable.StartableDefaults.stop(this)

    override fun onStart() {
        TraceLogger.mark("zlyeuc2_1693364401314")
        getTask().start()
        TraceLogger.mark("zlyeuc2_1693364401314")
    }

    override fun onStop() {
        TraceLogger.enter("xwnvha0_1693364401314")
        getTask().cancel()
    }

    override fun run() {
        // Returns at once, and the report runs on the IO executor.
        IKBradaNex.ioExecutor.execute {
            SlaReporter.reportPendingRecords()
        }
    }
}
