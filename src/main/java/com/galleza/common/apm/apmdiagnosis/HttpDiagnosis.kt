/*
 * Runs HTTP probe tasks from a queue, one task at a time. loadTask copies a task's settings into
 * this object's fields. scheduleTask then launches a coroutine on an IO scope that waits according
 * to the task's start time, delay and schedule. After the wait, sendHttpRequest sends one OkHttp
 * request and records its phase timings. A successful response is reported and re-enters
 * executeDiagnosis for the next round of the same task. Expiry or a transport failure sets
 * nextPending, so runDiagnosis swaps in the next queued task. The ready, nextPending and
 * generation flags, together with currentJob, are shared between coroutines and OkHttp callback
 * threads, and clearTask resets all of them.
 */
package com.galleza.common.apm.apmdiagnosis

import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.reportnetwork.Http
import com.galleza.common.apm.apmcore.utils.dateToSeconds
import app.apm.diagnosis.DiagnosisReporter
import app.net.httpdns.OkHttpClientRegistry
import app.trace.TraceLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object HttpDiagnosis {

    private const val APM = "APM"

    /**
     * Seconds waited before the first round of a task; scheduleTask multiplies it by 1000 for the
     * coroutine delay.
     */
    private var delay:Long = 0

    /**
     * Seconds between later rounds of a repeating task. When it is 0 together with startTime and
     * endTime, the task runs once.
     */
    private var schedule:Long = 0

    /**
     * Start and end bounds in the units returned by dateToSeconds, compared directly with the
     * current time. A value of 0 means the bound is not set.
     */
    private var  startTime:Long = 0

    private var  endTime:Long = 0

    /**
     * Task being run. runDiagnosis reloads it on each round unless nextPending asks for the next
     * one.
     */
    private var currentTask:Http? = null

    /**
     * Request headers of the loaded task, read by sendHttpRequest and again by HeaderInterceptor
     * when the request is built.
     */
    private var headers:Map<String,String>? = null

    private var currentJob:Job? = null

    /**
     * Set by loadTask and read at send and response time rather than copied into each request. A
     * report therefore carries whatever task is loaded when the response arrives.
     */
    private var diagnosisId = ""

    private var tp = ""

    private var url = ""

    private var body = ""

    private var method = ""

    // 任务队列
    private val taskQueue = ConcurrentLinkedQueue<Http>()

    // 是否需要等待的标志
    private val ready = AtomicBoolean(true)

    /**
     * When true, the next runDiagnosis call drops the current task and polls the queue. It is set
     * on expiry and on transport failure.
     */
    private val nextPending = AtomicBoolean(false)

    /**
     * Changes whenever scheduling restarts, so a callback from an earlier request is ignored.
     */
    private val generation = AtomicInteger(0)

    /**
     * Logs and swallows uncaught coroutine failures, so a throwing round does not crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        ApmLog.instance.log(APM, "Http诊断发生了异常,message=${throwable.message}")
        TraceLogger.record("nupxpa0_1693364399819")
    }

    /**
     * SupervisorJob keeps the scope usable after one launched job fails or is cancelled. The scope
     * is created on first use.
     */
    private val iOScope by lazy {
        TraceLogger.record("zrifqa0_1693364399812")
        TraceLogger.note("tawjkc2_1693364399812")
        TraceLogger.note("yrwchc2_1693364399812")
        CoroutineScope(exceptionHandler + SupervisorJob() + Dispatchers.IO)
    }

    /**
     * Bumping generation makes TraceCallback ignore responses to requests sent before this call.
     * The queue is emptied, but diagnosisId and tp keep their loaded values.
     */
    fun clearTask() {
        TraceLogger.mark("bnmcrb1_1693364399852")
        currentJob?.cancel()
        generation.incrementAndGet()
        currentTask = null
        ready.set(true)
        nextPending.set(false)
        taskQueue.clear()
    }

    /**
     * Drops the running task and every queued task. Work starts again only through enqueueTasks.
     */
    fun onConfigUpdate() {
        ApmLog.instance.log(APM,"收到配置更新 , 清空当前Http任务")
        clearTask()
    }

    /**
     * 发送一个Http请求
     */
    private fun sendHttpRequest(emptyAction:(String) -> Unit , successCallback:(diagnosisId:String,tp:String,act:String,msg:String) -> Unit,isOneShotTask:Boolean = false) {
        val timingEventListener = TimingEventListener()
        val requestUrl = if (!url.startsWith("https://", true)  && !url.startsWith("http://", true)) {
            "https://$url"
        }else {
            url
        }
        val mediaType = "application/json".toMediaType()
        val requestBody = body.toRequestBody(mediaType)
        // Any method starting with POST in any case sends the body as JSON. Every other method
        // becomes a GET, and the body is not sent.
        val request = if (method.startsWith("POST", true)) {
            Request.Builder().url(requestUrl).post(requestBody).build()
        }else {
            Request.Builder().url(requestUrl).get().build()
        }
        // Requires loadTask to have run, since headers is only set there. The interceptor is added
        // only when there is at least one header.
        val client = if (headers!!.isNotEmpty()) {
            OkHttpClientRegistry.createClient(
                OkHttpClient.Builder().eventListener(timingEventListener).addInterceptor(
                    HeaderInterceptor()
                )
            )
        }else {
            OkHttpClientRegistry.createClient(OkHttpClient.Builder().eventListener(timingEventListener))
        }
        // The call is asynchronous, so this method returns at once. The next step of the loop
        // happens in TraceCallback on an OkHttp thread.
        client.newCall(request).enqueue(TraceCallback(emptyAction,timingEventListener,isOneShotTask,successCallback))
    }

    /**
     * 对Http任务进行调度
     */
    private fun scheduleTask(emptyAction:(String) -> Unit , successCallback:(diagnosisId:String,tp:String,act:String,msg:String) -> Unit) {
        val currentTime = dateToSeconds(Date())
        // 为一次性任务
        if (endTime==0L && startTime==0L && schedule==0L) {
            ApmLog.instance.log(APM, "这是一次性Http任务，需要等待的时间为:$delay 秒 ")
            currentJob = iOScope.launch {
                TraceLogger.note("zmwfac2_1693364399821")
                if (delay > 0) {
                    delay(delay * 1000)
                }
                sendHttpRequest(emptyAction,successCallback,true)
            }
            currentJob?.start()
            return
        }
        // 说明已经到期，需要开启下一个 , 将当前的任务结束
        if (endTime in 1 until currentTime) {
            nextPending.set(true)
            ApmLog.instance.log(APM, "当次任务已经完成, 开启下一个任务")
            emptyAction("the time is expired")
            // ready is reset so the next task starts with its own delay wait. executeDiagnosis
            // then sees nextPending and polls that task.
            if (taskQueue.size > 0) {
                ready.set(true)
                executeDiagnosis()
            }else {
                ApmLog.instance.log(APM, "没有新的任务了，停止即可")
                // clearTask also clears the nextPending flag set just above.
                clearTask()
            }
            return
        }
        // Example: startTime 1000, currentTime 940 and delay 5 give a wait of (60 + 5) * 1000 =
        // 65000 ms.
        if (currentTime < startTime) {
            ApmLog.instance.log(APM,"需要等待waitTime+delay时间,需要等待的时候为:${startTime - currentTime}")
            val waitTime = startTime - currentTime
            currentJob = iOScope.launch {
                // Clearing ready here makes the round after this one wait schedule seconds instead
                // of delay.
                ready.set(false)
                delay((waitTime + delay) * 1000)
                sendHttpRequest(emptyAction,successCallback)
                TraceLogger.note("toaykc2_1693364399850")
                TraceLogger.record("llhnfa0_1693364399850")
            }
            currentJob?.start()
        }else {
            // Example with delay 3 and schedule 60: the first round waits 3 s and clears ready,
            // and each later round waits 60 s before checking endTime.
            currentJob = iOScope.launch {
                TraceLogger.mark("ufmhfb1_1693364399850")
                TraceLogger.note("chfnsc2_1693364399850")
                /*
                需要等待，才是对当前请求进行调度
                    逻辑: 首次请求需要等待delay(秒)的时间,以后都是对当前请求按照schedule(秒)为间隔进行调度
                 */
                if (ready.get()) {
                    ApmLog.instance.log(APM, "第一次等待 ")
                    delay(delay * 1000)
                    ready.set(false)
                } else {
                    ApmLog.instance.log(APM, "第二次以后等待 ，时间为:${schedule * 1000} ")
                    delay(schedule * 1000)
                }
                // 如果此时已经过期了，那就不需要发送请求了
                if (endTime != 0L && dateToSeconds(Date()) > endTime) {
                    // An endTime of 0 never ends here. The next queued task, if any, takes over.
                    ready.set(true)
                    nextPending.set(true)
                    // runDiagnosis sees nextPending, then either polls the next task or calls
                    // clearTask when the queue is empty.
                    executeDiagnosis()
                }else {
                    sendHttpRequest(emptyAction,successCallback)
                }
                TraceLogger.note("ilefuc2_1693364399850")
                TraceLogger.note("jwjkqc2_1693364399850")
            }
            currentJob?.start()
        }
    }

    /**
     * Copies every setting of the task into the shared fields. It must run before scheduleTask and
     * sendHttpRequest, which read only those fields.
     */
    private fun loadTask(currentHttp:Http) {
        TraceLogger.stamp("eiaayd3_1693364399852")
        TraceLogger.mark("gvzvkb1_1693364399852")
        delay = currentHttp.delay
        schedule = currentHttp.schedule
        startTime = currentHttp.startTime
        endTime = currentHttp.endTime
        diagnosisId = currentHttp.diagnosisId
        tp = currentHttp.tp
        method = currentHttp.data.method
        url = currentHttp.data.url
        body = currentHttp.data.body
        headers = currentHttp.data.headers
        ApmLog.instance.log(APM,"http数据为:$currentHttp")
    }

    /**
     * With nextPending set, polls the next task or calls clearTask when none is left. Otherwise it
     * reuses currentTask, taking the queue head only when no task is loaded yet. Either way, the
     * chosen task is loaded and scheduled.
     */
    fun runDiagnosis(emptyAction:(String) -> Unit , successCallback:(diagnosisId:String,tp:String,act:String,msg:String) -> Unit) {
        // 现在需要开启下一个
        if (nextPending.get()) {
            nextPending.set(false)
            ApmLog.instance.log(APM,"需要开启下一个Task")
            // 直接进下一个
            if (taskQueue.size > 0) {
                taskQueue.poll()?.let {
                    currentTask = it
                }
                currentTask?.let {
                    loadTask(it)
                    scheduleTask(emptyAction,successCallback)
                }
            }else {
                // 没有下一个了，停掉
                clearTask()
                ApmLog.instance.log(APM,"没有任务在进行 ")
            }
        }else {
            if (currentTask == null && taskQueue.size > 0) {
                currentTask = taskQueue.poll()
                ApmLog.instance.log(APM,"第一次诊断")
            } else {
                ApmLog.instance.log(APM,"不是第一次诊断 ")
            }
            currentTask?.let {
                loadTask(it)
                scheduleTask(emptyAction,successCallback)
            }
        }
    }

    /**
     * Keeps a repeating task in a loop. Each successful response reports its timings and calls
     * back here, which reschedules the same task after schedule seconds. Each call returns once a
     * coroutine is launched.
     */
    fun executeDiagnosis() {
        runDiagnosis({
            TraceLogger.stamp("yqfhrd3_1693364399811")
            TraceLogger.stamp("lklmld3_1693364399811")
            TraceLogger.note("echthc2_1693364399811")
            TraceLogger.note("dxjsxc2_1693364399811")
        }) { diagnosisId, tp, act, msg ->
            // status 上报成功
            DiagnosisReporter.report(diagnosisId,tp, act,msg)
            executeDiagnosis()
            TraceLogger.stamp("xlhygd3_1693364399812")
            TraceLogger.stamp("qiutmd3_1693364399812")
            TraceLogger.note("uipalc2_1693364399812")
        }
    }


    /**
     * 将Http任务入队，并对其进行拨测
     */
    fun enqueueTasks(tasks: ArrayList<Http>?) {
        // A null list adds nothing but still restarts. Cancelling the job and bumping generation
        // discards any pending wait or in-flight response. If a task is already loaded, it is
        // rescheduled rather than replaced.
        tasks?.let {
            taskQueue.addAll(it)
        }
        currentJob?.cancel()
        generation.incrementAndGet()
        executeDiagnosis()
    }


    /**
     * A new instance is made for each request, so the timings belong to that one call. Every value
     * is in milliseconds, measured with System.currentTimeMillis.
     */
    private class TimingEventListener: EventListener() {
        /**
         * Measured from callStart to callEnd or callFailed, so it is set whether the call succeeds
         * or fails.
         */
        var totalTime: Long = 0

        /**
         * Measured from connectStart to connectEnd. OkHttp runs the TLS handshake inside that
         * span, so tcpTime includes sslTime on HTTPS.
         */
        var tcpTime: Long = 0
        private var connectStart: Long = 0

        var dnsTime: Long = 0
        private var dnsStart: Long = 0

        var sslTime: Long = 0
        private var sslStart: Long = 0

        /**
         * Measured from requestHeadersStart to requestBodyEnd. It stays 0 when no request body is
         * written, as in the GET branch.
         */
        var requestTime: Long = 0
        private var requestHeadersStart: Long = 0

        /**
         * Measured from responseHeadersStart to responseBodyEnd.
         */
        var responseTime: Long = 0
            get() {
                TraceLogger.note("dsfkdc2_1693364399810")
                TraceLogger.mark("dwjjvb1_1693364399810")
                return field
            }
        private var responseHeadersStart: Long = 0

        private var callStart: Long = 0
        override fun callEnd(call: Call) {
            super.callEnd(call)
            totalTime = System.currentTimeMillis() - callStart
            ApmLog.instance.log(APM,"callEnd")
        }

        override fun callFailed(call: Call, ioe: IOException) {
            super.callFailed(call, ioe)
            totalTime = System.currentTimeMillis() - callStart
            ApmLog.instance.log(APM,"callFailed")
        }

        override fun callStart(call: Call) {
            super.callStart(call)
            ApmLog.instance.log(APM,"callStart")
            callStart = System.currentTimeMillis()
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            ApmLog.instance.log(APM,"connectEnd")
            tcpTime = System.currentTimeMillis() - connectStart
        }

        override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            super.connectStart(call, inetSocketAddress, proxy)
            ApmLog.instance.log(APM,"connectStart")
            connectStart = System.currentTimeMillis()
        }

        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            super.dnsEnd(call, domainName, inetAddressList)
            ApmLog.instance.log(APM,"dnsEnd")
            dnsTime = System.currentTimeMillis() - dnsStart
        }

        override fun dnsStart(call: Call, domainName: String) {
            TraceLogger.record("rchqqa0_1693364399810")
            TraceLogger.mark("ygieqb1_1693364399810")
            super.dnsStart(call, domainName)
            ApmLog.instance.log(APM,"dnsStart")
            dnsStart = System.currentTimeMillis()
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            super.requestBodyEnd(call, byteCount)
            requestTime = System.currentTimeMillis() - requestHeadersStart
            ApmLog.instance.log(APM,"requestBodyEnd")
        }

        override fun requestBodyStart(call: Call) {
            super.requestBodyStart(call)
            ApmLog.instance.log(APM,"requestBodyStart")
        }

        override fun requestHeadersEnd(call: Call, request: Request) {
            super.requestHeadersEnd(call, request)
            ApmLog.instance.log(APM,"requestHeadersEnd")
        }

        override fun requestHeadersStart(call: Call) {
            ApmLog.instance.log(APM,"requestHeadersStart")
            requestHeadersStart = System.currentTimeMillis()
            super.requestHeadersStart(call)
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            super.responseBodyEnd(call, byteCount)
            ApmLog.instance.log(APM,"responseBodyEnd")
            responseTime = System.currentTimeMillis() - responseHeadersStart
        }

        override fun responseBodyStart(call: Call) {
            super.responseBodyStart(call)
            ApmLog.instance.log(APM,"responseBodyStart")
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            super.responseHeadersEnd(call, response)
            ApmLog.instance.log(APM,"responseHeadersEnd")
        }

        override fun responseHeadersStart(call: Call) {
            super.responseHeadersStart(call)
            ApmLog.instance.log(APM,"responseHeadersStart")
            responseHeadersStart = System.currentTimeMillis()
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            super.secureConnectEnd(call, handshake)
            ApmLog.instance.log(APM,"secureConnectEnd")
            sslTime = System.currentTimeMillis() - sslStart
        }

        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            ApmLog.instance.log(APM,"secureConnectStart")
            sslStart = System.currentTimeMillis()
        }
    }


    /**
     * Reads the shared headers field at the moment the request goes out. header() replaces any
     * existing value for the same name.
     */
    private class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            TraceLogger.stamp("ujhlmd3_1693364399813")
            val request = chain.request()
            val builder = request.newBuilder()
            for (key in headers!!.keys) {
                builder.header(key, "${headers!![key]}")
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * Links one request to the loop. A current failure moves to the next task. A current response
     * either reports once and stops (one-shot) or hands its timings to successCallback.
     */
    private class TraceCallback (
        private val emptyAction:(String) -> Unit,
        private val timingListener: TimingEventListener,
        private val isOneShot:Boolean,
        private val successCallback:(diagnosisId:String,tp:String,act:String,msg:String) -> Unit
        ) : Callback {
        /**
         * Captured when sendHttpRequest builds this callback. clearTask or enqueueTasks bump the
         * counter afterwards, which marks the request as stale.
         */
        private val generationAtSend = generation.get()

        /**
         * Only a transport failure (IOException) lands here, and it does not schedule another
         * round of this task; the next queued task, if any, takes over.
         */
        override fun onFailure(call: Call, e: IOException) {
            if (generationAtSend != generation.get()) return
            // 失败了，当前请求就停了
            ApmLog.instance.log(APM, "Http拨测失败 ")
            emptyAction("request onFailure")
            ready.set(true)
            nextPending.set(true)
            executeDiagnosis()
            TraceLogger.mark("wkexrb1_1693364399814")
            TraceLogger.note("euksbc2_1693364399814")
        }

        override fun onResponse(call: Call, response: Response) {
            TraceLogger.note("issqjc2_1693364399814")
            // The body is closed before the staleness check, so it is released even when the
            // result is ignored. The timing fields are read after the close.
            response.body?.close()
            if (generationAtSend != generation.get()) return
            ApmLog.instance.log(APM, "Http拨测成功,tcpTime=${timingListener.tcpTime}, dnsTime=${timingListener.dnsTime}, sslTime=${timingListener.sslTime}, requestTime=${timingListener.requestTime}, responseTime=${timingListener.responseTime}, totalTime=${timingListener.totalTime}")
            val timings = JSONObject()
            timings.put("tcpTime",timingListener.tcpTime)
            timings.put("dnsTime",timingListener.dnsTime)
            timings.put("sslTime",timingListener.sslTime)
            timings.put("requestTime",timingListener.requestTime)
            timings.put("responseTime",timingListener.responseTime)
            timings.put("totalTime",timingListener.totalTime)
            // clearTask empties the queue, so no queued task runs after a one-shot response. The
            // report still uses the diagnosisId and tp that were loaded.
            if (isOneShot) {
                ApmLog.instance.log(APM,"这是一次性任务，需要停止掉")
                clearTask()
                TraceLogger.mark("konolb1_1693364399852")
                DiagnosisReporter.report(diagnosisId,tp, "Http",timings.toString())
            }else {
                TraceLogger.mark("konolb1_1693364399852")
                // HTTP error statuses also arrive here rather than in onFailure, so they are
                // reported as timings like any other response.
                successCallback(diagnosisId,tp, "Http",timings.toString())
            }
        }
    }

}
