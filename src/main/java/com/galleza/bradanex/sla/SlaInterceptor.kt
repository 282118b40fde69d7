/*
 * Times each OkHttp call, tags it with a generated apmTraceId query parameter, sorts the outcome
 * into a Socket, Http or Business event, and passes it to SlaPlugin. Data flows from intercept,
 * which measures the call and reads the body with parseTraceInfo, to enqueueReport, which hands
 * sendReport to IKBradaNex.ioExecutor. Building the event and calling reportSla therefore happen
 * off the calling thread. pathFilter is read both in intercept and again on the worker thread;
 * while it is null, every path except the report endpoint is measured.
 */
package com.galleza.bradanex.sla

import android.os.SystemClock
import app.lifecycle2.Startable
import app.sla.IdGenerator
import app.sla.SlaPlugin
import com.galleza.bradanex.IKBradaNex
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object SlaInterceptor : Interceptor, Startable {

    /**
     * Returns this same singleton object.
     */
    val instance: SlaInterceptor
        get() = this

    override val state = AtomicBoolean(false)

    /**
     * Holds null until setPathFilter is called; null means every path is measured, and a set means
     * only exact decoded paths in it are measured.
     */
    private val pathFilter = AtomicReference<HashSet<String>>()

    /**
     * The generator is seeded with IKBradaNex.timeout when it is non-zero, else with uptime.
     */
    private val idGenerator by lazy { IdGenerator(IKBradaNex.userId.takeIf { time -> time != 0L } ?: SystemClock.uptimeMillis()) }

    /**
     * Drops the report on the calling thread when isRunning() is false or the duration is outside
     * range, so no executor task is queued for it.
     */
    private fun enqueueReport(
            callPath: String,
            timeCost: Long,
            exceptionOccurred: Boolean,
            message: String,
            httpCode: Int?,
            traceId: String?,
            errorCode: Int?,
            throwable: Throwable? = null,
            requestType: Int = 2,
            ipAddress: String? = null,
            requestId: Long = 0,
    ) {
        if (isRunning() && isDurationValid(timeCost)) {
            IKBradaNex.ioExecutor.execute {
                sendReport(
                    callPath = callPath,
                    timeCost = timeCost,
                    message = message,
                    errorCode = errorCode,
                    traceId = traceId,
                    httpCode = httpCode,
                    throwable = throwable,
                    exceptionOccurred = exceptionOccurred,
                    requestType = requestType,
                    ipAddress = ipAddress,
                    requestId = requestId
                )
            }
        }
    }

    private fun sendReport(
            callPath: String,
            timeCost: Long,
            exceptionOccurred: Boolean,
            message: String,
            errorCode: Int?,
            traceId: String?,
            httpCode: Int?,
            throwable: Throwable?,
            requestType: Int,
            ipAddress: String?,
            requestId: Long
    ) {
        // Read again on the worker, so a setPathFilter call made after intercept can still drop an
        // event that was already measured.
        val filter = pathFilter.get()
        val canStatistics = filter == null || filter.contains(callPath)
        if (canStatistics) {
            // Thrown calls always become Socket events: an unknown host, a refused connection or a
            // timeout gets type "connect", and any other exception gets "socket".
            val sla = if (exceptionOccurred) {
                ReportEvent.Socket(
                    type = if (
                        throwable is UnknownHostException || throwable is ConnectException
                        || throwable is SocketTimeoutException
                    ) {
                        "connect"
                    } else {
                        "socket"
                    },
                    callPath = callPath,
                    timeCost = timeCost,
                    errorMsg = message,
                    requestType = requestType,
                    ipAddress = ipAddress,
                    requestId = requestId
                )
            } else {
                // For a response, both codes present gives Business, otherwise Http. In practice
                // parseTraceInfo yields errorCode 0 for any JSON body, so {"dm_error":5} gives
                // Business with code 5, while an HTML 404 body gives Http with code 404. Without
                // an httpCode, sla is null and nothing is reported.
                when {
                    errorCode == null || httpCode == null -> httpCode?.let {
                        ReportEvent.Http(
                            callPath = callPath,
                            timeCost = timeCost,
                            errorMsg = message,
                            httpCode = it,
                            traceId = traceId,
                            requestType = requestType,
                            ipAddress = ipAddress,
                            requestId = requestId,
                        )
                    }
                    else -> ReportEvent.Business(
                        callPath = callPath,
                        timeCost = timeCost,
                        errorMsg = message,
                        errorCode = errorCode,
                        httpCode = httpCode,
                        traceId = traceId,
                        requestType = requestType,
                        ipAddress = ipAddress,
                        requestId = requestId
                    )
                }
            }
            // The second argument is true only while no path filter is set; nothing happens if the
            // plugin is not registered.
            sla?.let { IKBradaNex.getPlugin(SlaPlugin::class.java)?.reportSla(sla, filter == null) }
        }
    }

    /**
     * A response counts as proxied only when its Apm-Proxy header is exactly "true".
     */
    private fun isProxied(response: Response) = response.header("Apm-Proxy") == "true"

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isRunning()) {
            return chain.proceed(chain.request())
        }

        val request = chain.request()
        // The path is decoded before matching, so a filter entry "/api/a b" matches a request for
        // "/api/a%20b".
        val path = URLDecoder.decode(request.url.encodedPath, StandardCharsets.UTF_8.name())

        val filter = pathFilter.get()
        // Because && binds tighter than ||, the report endpoint is always passed through untraced,
        // even with no filter, so uploading reports is never reported itself.
        if (filter != null && !filter.contains(path) || path == "/api/sla/report") {
            return chain.proceed(chain.request())
        }

        val start = SystemClock.uptimeMillis()

        // One id per call is sent to the server as apmTraceId and reported as requestId.
        val traceId = idGenerator.nextId()

        // Failures are caught here so they can be timed and reported before being rethrown below.
        val responseResult: Result<Response> = runCatching {
            // The query parameter is added only to the outgoing request; path above comes from the
            // original URL.
            val tracedUrl = request.url.newBuilder().addQueryParameter("apmTraceId", traceId.toString()).build()
            chain.proceed(request.newBuilder().url(tracedUrl).build())
        }
        val response = responseResult.getOrNull()
        val exception = responseResult.exceptionOrNull()

        // Measured before the body is parsed, so parsing time is not part of timeCost.
        val duration = SystemClock.uptimeMillis() - start

        if (response != null) {
            // For a JSON body lacking error_msg, optString gives an empty string, so
            // response.message is used only when parsing fails.
            val (errorCode, traceIdFromResp, message) = parseTraceInfo(response)
            val proxy = isProxied(response)
            enqueueReport(
                    callPath = path,
                    timeCost = duration,
                    exceptionOccurred = false,
                    message = message ?: response.message,
                    errorCode = errorCode,
                    traceId = traceIdFromResp,
                    httpCode = response.code,
                    throwable = null,
                    requestType = if (proxy) 1 else 2,
                    requestId = traceId,
                    ipAddress = if (proxy) {
                        // Proxied calls report the engine key as ipAddress and requestType 1;
                        // direct calls report the URL host and requestType 2.
                        IKBradaNex.getEngineKey()
                    } else {
                        request.url.host
                    }
            )
        } else if (exception != null) {
            // The message comes from the cause, or failing that the exception's class name; the
            // exception's own message is not used.
            val errorMsg = exception.cause?.message ?: exception.javaClass.name
            val host = request.url.host
            enqueueReport(
                    callPath = path,
                    timeCost = duration,
                    exceptionOccurred = true,
                    message = errorMsg,
                    httpCode = null,
                    traceId = null,
                    errorCode = null,
                    throwable = exception,
                    ipAddress = host,
                    requestId = traceId
            )
        }

        // Rethrows the caught exception after reporting, so the caller sees the same failure as
        // without the interceptor.
        return response ?: throw exception ?: Throwable("Unknown error")
    }

    /**
     * Set the request path statistics list.
     * You can call this method to specify which request URL paths need to be reported.
     *
     * @param pathFilter the request path statistics list, for example ["/api/user/login"]
     */
    fun setPathFilter(pathFilter: List<String>) {
        // Stores a new set, so later changes to the list have no effect and duplicates collapse.
        // An empty list leaves no path measured.
        this.pathFilter.set(pathFilter.toHashSet())
    }

    private fun parseTraceInfo(response: Response): Triple<Int?, String?, String?> = response.body?.let { body ->
        try {
            // peek reads a copy of the whole body into memory without consuming it, so the caller
            // can still read the response.
            val jsonStr = body.source().peek().readByteArray().toString(Charsets.UTF_8)
            JSONObject(jsonStr).let { json ->
                Triple(
                        json.optInt("dm_error"),
                        try {
                            // Any failure reading header.X-Trace-Id[0] from the JSON gives null,
                            // which falls back to the X-Trace-Id response header.
                            json.optJSONObject("header")?.optJSONArray("X-Trace-Id")?.getString(0)
                        } catch (t: Throwable) {
                            null
                        } ?: response.header("X-Trace-Id"),
                        json.optString("error_msg")
                )
            }
        } catch (e: Exception) {
            // Non-JSON or unreadable bodies yield all nulls, which leads sendReport to build an
            // Http event.
            Triple(null, null, null)
        }
    } ?: Triple(null, null, null)

    // Only durations between 1 ms and 50 s are reported.
    private fun isDurationValid(duration: Long) = duration in 1L..50000L

    /**
     * Reported events share these fields; the type strings are "socket" or "connect", "busi" and
     * "http".
     */
    sealed class ReportEvent {
        abstract val type: String
        abstract val callPath: String
        abstract val timeCost: Long
        abstract val requestType: Int
        abstract val errorMsg: String?
        abstract val errorCode: Int
        abstract val requestId: Long
        abstract val ipAddress: String?

        data class Socket(
                override val type: String = "socket",
                override val callPath: String,
                override val timeCost: Long,
                override val requestType: Int,
                override val errorMsg: String?,
                override val errorCode: Int = -2,
                override val requestId: Long,
                override val ipAddress: String?
        ) : ReportEvent()

        /**
         * Built only when both a business error code and an HTTP code are known.
         */
        data class Business(
                override val type: String = "busi",
                override val callPath: String,
                override val timeCost: Long,
                override val requestType: Int,
                override val errorMsg: String?,
                override val errorCode: Int,
                val httpCode: Int,
                val traceId: String?,
                override val requestId: Long,
                override val ipAddress: String?
        ) : ReportEvent()

        /**
         * Built when no business error code is known; unlike the other kinds it requires a
         * non-null message.
         */
        data class Http(
                override val type: String = "http",
                override val callPath: String,
                override val timeCost: Long,
                override val requestType: Int,
                override val errorMsg: String,
                override val errorCode: Int = -1,
                val httpCode: Int,
                val traceId: String?,
                override val requestId: Long,
                override val ipAddress: String?
        ) : ReportEvent()
    }
}
