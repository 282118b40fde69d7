/*
 * Schedules traceroute probes from a queue of Trace tasks and reports each result through
 * DiagnosisReporter. addTraces queues tasks and starts the loop, and runDiagnosis picks the
 * current task. applyTrace copies that task's timing and probe parameters into shared object
 * state, and startRequestAndTrace launches a coroutine that waits and then calls reallyExecute. A
 * result from a scheduled run reaches the callback built in executeTrace, which reports it and
 * calls executeTrace again, so a task repeats until its end time passes and the next queued task
 * takes over. The flags firstWait and taskFinished, the single traceJob and the traceParams object
 * are shared by all these steps, and clearTask resets them.
 */
package com.galleza.common.apm.apmdiagnosis

import app.apm.diagnosis.DiagnosisReporter
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.reportnetwork.Trace
import com.galleza.common.apm.apmcore.utils.dateToSeconds
import app.trace.TraceLogger
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import traceroute.TraceRoute

object TraceRouteDiagnosis {
    /**
     * Returns the object itself, so callers can write TraceRouteDiagnosis.instance.
     */
    val instance: TraceRouteDiagnosis
        get() = this

    /**
     * Seconds to wait before the first probe of a task; startRequestAndTrace multiplies it by 1000
     * for the coroutine delay, so 5 waits 5000 ms.
     */
    var delay: Long = 0 //第一次请求等待时间
        get() {
            TraceLogger.recordCheckpoint("fxbcpd3_1693364399927")
            TraceLogger.recordStart("mgbfnb1_1693364399927")
            return field
        }

    /**
     * Seconds between probes after the first one; a value of 0 together with zero startTime and
     * endTime marks a one-shot task.
     */
    var schedule: Long = 0L//每次、定时拨测执行的间隔时间
    var startTime: Long = 0L//拨测开始时间
    /**
     * Both times are compared with dateToSeconds(Date()); an endTime of 0 means the task is never
     * ended by time.
     */
    var endTime: Long = 0L//拨测结束时间
    var currentTrace: Trace? = null
    /**
     * Holds the only scheduled coroutine; each new launch replaces it, and clearTask and addTraces
     * cancel it.
     */
    var traceJob: Job? = null
    var requestData: JSONObject = JSONObject()
    var diagnosisId: String = ""
    var traceType: String = ""
    /**
     * Tasks waiting to run; runDiagnosis polls one only when there is no current task or the
     * current one has finished.
     */
    var pendingTraces: ConcurrentLinkedQueue<Trace> =
        ConcurrentLinkedQueue()
    /**
     * When true, the next wait in the started-task branch uses delay; when false, it uses
     * schedule. It is reset to true on each task switch and by clearTask.
     */
    var firstWait: AtomicBoolean = AtomicBoolean(true)//第一次等待—》delay
    var taskFinished: AtomicBoolean = AtomicBoolean(false)//任务是否已经完成

    /**
     * Reused for every task: applyTrace overwrites its keys, and reallyExecute reads host, maxTtl,
     * proto and port from it.
     */
    private val traceParams = JSONObject()

    /**
     * Only logs the failure of a coroutine in ioScope, so the exception goes no further.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ApmLog.instance.log("APM", "TraceRoute发生了异常,message=${exception.message}")
            TraceLogger.recordEnd("berxsc2_1693364399901")
        }
    }

    /**
     * Created on first use; SupervisorJob keeps one failed or cancelled job from cancelling the
     * scope, so later launches still run on the IO dispatcher.
     */
    val ioScope: CoroutineScope by lazy {
        TraceLogger.recordStart("fdxqpb1_1693364399896")
        TraceLogger.recordEnd("rjwnhc2_1693364399896")
        TraceLogger.recordEnd("vbbfmc2_1693364399896")
        TraceLogger.recordEvent("dwnzya0_1693364399896")
        CoroutineScope(exceptionHandler + SupervisorJob() + Dispatchers.IO)
    }

    /**
     * Drops the running job and every queued task; nothing runs again until addTraces is called.
     */
    fun onConfigChanged() {
        ApmLog.instance.log("APM", "收到配置更新 , 清空当前Trace任务")
        clearTask()
    }

    /**
     * After a finished task, takes the next queued task or clears everything if none remain.
     * Otherwise keeps the current task, polling the queue only when there is none, so the same
     * Trace is re-applied and re-scheduled on each call.
     */
    fun runDiagnosis(
        onLine:(line: String) -> Unit,
        onReport:(diagnosisId: String, type: String, name: String, result: String) -> Unit) {
        if (taskFinished.get()){
            taskFinished.set(false)
            if (pendingTraces.size > 0) {
                pendingTraces.poll()?.let {
                    currentTrace = it
                }
                currentTrace?.let {
                    applyTrace(it)
                    startRequestAndTrace(onLine, onReport)
                }
            } else {
                //任务已经完成，无需要执行的
                clearTask()
            }
        } else {
            if (currentTrace == null && pendingTraces.size > 0) {
                pendingTraces.poll()?.let {
                    currentTrace = it
                }
            }
            currentTrace?.let {
                applyTrace(it)
                startRequestAndTrace(onLine, onReport)
            }
        }
    }

    /**
     * Starts one scheduling round whose report callback sends the result and then starts the next
     * round, so each report schedules the following probe of the task.
     */
    private fun executeTrace() {
        runDiagnosis(
            {
                TraceLogger.recordCheckpoint("pqvxdd3_1693364399893")
                TraceLogger.recordStart("jcmkqb1_1693364399893")
                TraceLogger.recordEnd("nvhwsc2_1693364399893")
                TraceLogger.recordCheckpoint("swmbdd3_1693364399893")
            },
            { diagnosisId, tp, act, msg ->
                TraceLogger.recordEnd("rzvqnc2_1693364399894")
                TraceLogger.recordEvent("turgca0_1693364399894")
                TraceLogger.recordStart("nhpawb1_1693364399894")
                DiagnosisReporter.report(
                    diagnosisId, tp, act, msg
                )
                // Re-enters the loop from inside the traceroute callback.
                executeTrace()
                TraceLogger.recordStart("nhpawb1_1693364399894")
            })
    }

    /**
     * The applied timing fields, diagnosisId, traceType and traceParams keep their values; only
     * the job, the flags, the current task and the queue are reset.
     */
    fun clearTask() {
        traceJob?.cancel()
        firstWait.set(true)
        currentTrace = null
        taskFinished.set(false)
        pendingTraces.clear()
    }

    /**
     * Does nothing on null; otherwise the copied values decide which branch startRequestAndTrace
     * takes.
     */
    private fun applyTrace(trace: Trace?) {
        if (null == trace) return
        delay = trace.delay
        schedule = trace.schedule
        startTime = trace.startTime
        endTime = trace.endTime
        diagnosisId = trace.diagnosisId
        traceType = trace.tp
        traceParams.put("host", trace.data.host)
        traceParams.put("maxTtl", trace.data.maxTtl)
        traceParams.put("port", trace.data.port)
        traceParams.put("proto", trace.data.proto)
        traceParams.put("verbose", trace.data.verbose)
        traceParams.put("waittime", trace.data.waittime)
    }

    /**
     * One trace that a socket message asks for; without data nothing runs.
     */
    fun execute(data: JSONObject?,
                successAndReportCallback: (diagnosisID: String, type: String, dName: String, result: String) -> Unit,
                isOneTask: Boolean = false) {
        // The data goes straight to reallyExecute without applyTrace, so the reported diagnosisId
        // and traceType are whatever the last applied task left.
        data?.let { reallyExecute(it, successAndReportCallback, isOneTask) }
    }

    private fun reallyExecute(data: JSONObject,
                              successAndReportCallback: (diagnosisID: String, type: String, dName: String, result: String) -> Unit,
                              isOneTask: Boolean = false) {
        // A missing host gives an empty string, which makes args null, so no probe runs.
        val host = data.optString("host") // ip或域名
        val maxTtl = data.optInt("maxTtl", 64) // 最大 TTL 值用于探测。默认值为 64
        val proto = data.optString("proto", "icmp") // 要发送的探针数据包的协议。可以是"icmp"或"udp"
        val port = data.optInt("port", 80) // 探针数据包将发送的端口。默认值为 80

        // For example, maxTtl 30, proto udp and port 53 give traceroute, -m 30, -p 53, -U and the
        // host; any proto other than icmp selects -U.
        val args = if (host.isNotBlank()) {
            arrayOf(
                "traceroute",
                "-m $maxTtl",
                "-p $port",
                if (proto == "icmp") "-I" else "-U",
                host
            )
        } else null

        if (!args.isNullOrEmpty()) {
            val buffer = StringBuffer()
            // 设置回调
            TraceRoute.setCallback {
                TraceLogger.recordEvent("dmdula0_1693364399901")
                success {
                    TraceLogger.recordEvent("qgauia0_1693364399897")
                    buffer.append(it.message).append('\n')
                    ApmLog.instance.log("APM", "上报Trace成功,${it.message}")
                    // One-shot tasks clear state first and then report directly; the report can
                    // still use diagnosisId and traceType because clearTask leaves them set.
                    if (isOneTask) {
                        // 单次拨测的，完成后即可结束Trace
                        clearTask()
                        // 立即上报
                        DiagnosisReporter.report(
                            diagnosisId,
                            traceType,
                            "TraceRoute",
                            buffer.toString()
                        )
                    } else {
                        // Scheduled tasks hand the text to the caller, which in the loop reports
                        // it and schedules the next round.
                        successAndReportCallback(
                            diagnosisId,
                            traceType,
                            "TraceRoute",
                            buffer.toString()
                        )

                    }
                    TraceLogger.recordEvent("pnphra0_1693364399897")
                    TraceLogger.recordCheckpoint("sbrzad3_1693364399897")
                    TraceLogger.recordEvent("qgauia0_1693364399897")
                }

                update {
                    // Only blank update lines reach the buffer, as line breaks; non-blank lines
                    // are not stored here.
                    if (it.isBlank()) {
                        buffer.append('\n')
                    }
                    TraceLogger.recordEvent("ejijka0_1693364399899")
                    TraceLogger.recordEnd("pulayc2_1693364399899")
                    TraceLogger.recordEvent("sfmora0_1693364399899")
                    TraceLogger.recordEvent("ugpysa0_1693364399899")
                }

                failed { code, reason ->
                    TraceLogger.recordEvent("eipkza0_1693364399900")
                    TraceLogger.recordCheckpoint("idlwod3_1693364399900")
                    // A failure passes the reason text on the same way a success does, so the loop
                    // continues after a failed probe too.
                    buffer.append(reason).append('\n')
                    ApmLog.instance.log("APM", "上报Trace失败,reason=$reason")
                    if (isOneTask) {
                        // 单次拨测失败的，完成后即可结束Trace
                        clearTask()
                        // 立即上报
                        DiagnosisReporter.report(
                            diagnosisId,
                            traceType,
                            "TraceRoute",
                            buffer.toString()
                        )
                    } else {
                        successAndReportCallback(
                            diagnosisId,
                            traceType,
                            "TraceRoute",
                            buffer.toString()
                        )
                    }
                    TraceLogger.recordCheckpoint("idlwod3_1693364399900")
                    TraceLogger.recordEvent("eipkza0_1693364399900")
                }

                TraceLogger.recordStart("ccpdzb1_1693364399901")
                TraceLogger.recordEvent("ovsrma0_1693364399901")
                TraceLogger.recordEvent("dmdula0_1693364399901")
            }
            // Any Throwable from the call is caught and dropped, so reallyExecute never throws
            // from here.
            try {
                TraceRoute.traceRoute(args)
            } catch (_: Throwable) {

            }
        }
    }

    /**
     * A null list only restarts the loop. Cancelling traceJob first stops a pending wait so that
     * two rounds do not overlap; the current task is then scheduled again with the firstWait value
     * it already had.
     */
    fun addTraces(list: ArrayList<Trace>?) {
        list?.let {
            pendingTraces.addAll(list)
        }
        traceJob?.cancel()
        executeTrace()
    }

    private fun startRequestAndTrace(
        onLine: (line: String) -> Unit,
        onReport: (diagnosisId: String, type: String, name: String, result: String) -> Unit) {
        // now is in the same units as startTime and endTime.
        val now = dateToSeconds(Date())
        // All three values at zero mark a one-shot task: wait delay seconds, run once with
        // isOneTask true, and clear state on completion.
        if (endTime == 0L && startTime == 0L && schedule == 0L) {
            ApmLog.instance.log("APM", "这是一次性Trace任务,注意也是需要delay时间的，delay时间为:${delay * 1000L}")
            traceJob = ioScope.launch {
                TraceLogger.recordStart("xtkomb1_1693364399903")
                TraceLogger.recordCheckpoint("eiihed3_1693364399903")
                if (delay > 0) {
                    delay(delay * 1000L)
                }
                reallyExecute(traceParams, onReport, true)
                TraceLogger.recordStart("xtkomb1_1693364399903")
                TraceLogger.recordEvent("obfjha0_1693364399903")
                TraceLogger.recordStart("vgcsab1_1693364399903")
            }
            traceJob?.start()
            return
        }

        // An endTime from 1 up to now minus one means the task has ended, for example endTime 100
        // with now 150; an endTime of 0 never matches.
        if (endTime in 1..<now) {
            // 当前任务完成，需要重置任务或者继续下一个任务（新的任务数据会更新到starTime,endTime,delay,schedule,traceParams等变量）
            ApmLog.instance.log("APM", "当前任务已经完成 ")
            taskFinished.set(true)
            // 尝试继续
            if (pendingTraces.size > 0) {
                firstWait.set(true)
                // taskFinished is true, so runDiagnosis polls the next task instead of re-running
                // this one.
                executeTrace()
            } else { //没有新的任务时，任务才会被清空
                //  重置
                ApmLog.instance.log("APM", "没有新的任务了，停止即可")
                clearTask()
            }
            return
        }

        // For example, startTime 1000, now 940 and delay 5 give a wait of 65 seconds before the
        // first probe.
        if (now < startTime) {
            // 等待delay+(startTime to now)时间后，再进行第一次拨测
            // 情况1：Trace任务还没有开始，需要等待到任务开始的时间
            val waitTime = startTime - now
            ApmLog.instance.log("APM", "需要等待waitTime+delay时间,时间为:${(delay + waitTime)}秒 ")
            traceJob = ioScope.launch {
                TraceLogger.recordStart("jirysb1_1693364399906")
                delay((waitTime + delay) * 1000L)//startTime到现在的时间
                // The first wait is used up, so later rounds wait schedule seconds.
                firstWait.set(false)
                reallyExecute(traceParams, onReport)
                TraceLogger.recordEvent("zmywna0_1693364399906")
                TraceLogger.recordEnd("icpbec2_1693364399906")
                TraceLogger.recordEnd("gpipmc2_1693364399906")
                TraceLogger.recordEvent("zrqdda0_1693364399906")
            }
            traceJob?.start()

        } else { //now>=startTime
            // 情况2：Trace任务已经开始
            TraceLogger.recordEnd("siknmc2_1693364399907")
            TraceLogger.recordStart("canqob1_1693364399907")
            traceJob = ioScope.launch {
                TraceLogger.recordEvent("ratzfa0_1693364399907")
                // The first round of a started task waits delay seconds and later rounds wait
                // schedule seconds; with schedule 60 a task probes about once a minute plus the
                // run time.
                if (firstWait.get().not()) {
                    ApmLog.instance.log("APM", "第二次以后等待 ，时间为:${schedule * 1000L} ")
                    delay(schedule * 1000L)
                } else {
                    ApmLog.instance.log("APM", "第一次等待 ")
                    delay(delay * 1000L)
                    firstWait.set(false)
                }

                val later = dateToSeconds(Date())
                // The end time is checked again after the wait, because it may have passed while
                // sleeping. An endTime of 0 never ends here.
                if (endTime != 0L && later > endTime) {
                    // This mirrors the ended-task branch above: move to the next queued task if
                    // one exists, otherwise clear everything.
                    taskFinished.set(true)
                    if (pendingTraces.size > 0) {
                        firstWait.set(true)
                        executeTrace()
                    } else {
                        clearTask()
                    }
                } else {
                    reallyExecute(traceParams, onReport)
                }
                TraceLogger.recordEvent("ratzfa0_1693364399907")
                TraceLogger.recordEvent("pfubwa0_1693364399907")
            }
            traceJob?.start()
        }
    }

}
