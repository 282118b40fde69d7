/*
 * Runs queued ping diagnoses one at a time on an IO coroutine scope and reports each result.
 * enqueueAndRun adds pings to a queue and starts the chain when no job is active. dispatchNext
 * picks the current ping, applyPing copies its timing and target into shared object fields, and
 * scheduleReport launches a delayed job that calls executePing. A non-one-shot run invokes the
 * callback, which reports and calls runPingDiagnosis again, so the same ping repeats until its
 * endTime passes and the next queued ping takes over. reset cancels the job and clears the queue
 * and flags.
 */
package com.galleza.common.apm.apmdiagnosis

import app.apm.diagnosis.DiagnosisReporter
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.reportnetwork.Ping
import com.galleza.common.apm.apmcore.utils.dateToSeconds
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

/**
 *
 *  1. Ping的顺序一定是按照引入的顺序执行的
 */
object PingDiagnosis {

    /**
     * Seconds to wait before a ping's first run; multiplied by 1000 for the coroutine delay.
     */
    private var delay: Long = 0 // 延迟执行
    /**
     * Seconds between repeated runs of the same ping once its first run is done.
     */
    private var schedule: Long = 0 // 周期执行
    /**
     * startTime and endTime are compared with dateToSeconds(Date()); an endTime of 0 means the
     * ping has no end.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Stays set between repeated runs so dispatchNext reapplies the same ping; only the one-shot
     * path, a timeout or reset clears or replaces it.
     */
    private var currentPing: Ping? = null
    private var pingJob: Job? = null // 当前任务的引用

    /* ----- 诊断元数据 ----- */
    private var diagnosisId: String = ""
    private var tp: String = ""

    private var pendingPings: ConcurrentLinkedQueue<Ping> = ConcurrentLinkedQueue()
    /**
     * True before a ping's first wait, so scheduleReport waits delay; once false, later waits use
     * schedule.
     */
    private val idle: AtomicBoolean = AtomicBoolean(true)
    /**
     * Set by the expired branch so dispatchNext swaps in the next queued ping instead of
     * reapplying the expired one.
     */
    private val timedOut: AtomicBoolean = AtomicBoolean(false)

    /**
     * One shared object: applyPing overwrites its host and times keys and executePing reads them
     * back.
     */
    private var resultData: JSONObject = JSONObject()

    fun onConfigUpdate() {
        ApmLog.instance.log("APM", "收到配置更新 , 清空当前Ping任务")
        reset()
    }

    /**
     * 重置当前状态
     */
    fun reset() {
        // Cancelling also stops a pending delay; the cancelled job is no longer active, so
        // enqueueAndRun can start a new chain.
        pingJob?.cancel()
        idle.set(true)
        timedOut.set(false)
        currentPing = null
        pendingPings.clear()
    }

    /* 推进到下一条任务（如果能拿到），并安排执行 */
    private fun dispatchNext(successAndReportCallback: (String, String, String, String) -> Unit) {
        if (timedOut.get()) {
            timedOut.set(false)
            if (pendingPings.isNotEmpty()) {
                pendingPings.poll()?.let { currentPing = it }
                currentPing?.let {
                    applyPing(it)
                    scheduleReport(successAndReportCallback)
                }
            } else {
                // 没有新的任务，停止即可
                reset()
                ApmLog.instance.log("APM", "ping没有任务在进行 ")
            }
        } else {
            // Without a timeout, a ping already in currentPing is repeated; the queue is polled
            // only when the slot is empty.
            if (currentPing == null && pendingPings.isNotEmpty()) {
                currentPing = pendingPings.poll()
            }
            currentPing?.let {
                applyPing(it)
                scheduleReport(successAndReportCallback)
            }
        }
    }

    /*
     *  1.有新任务进来，并且这时候有任务正在进行
     *      继续执行当前任务
     *  2.有新任务进来，并且这时候任务为空，说明没有任务正在进行
     *      取出任务进行马上执行或者等待
     */
    private fun runPingDiagnosis() {
        dispatchNext { diagnosisId: String, tp: String, act: String, msg: String ->
            DiagnosisReporter.report(diagnosisId, tp, act, msg)
            // Calling back in here after each report is what makes a ping run again every schedule
            // seconds.
            runPingDiagnosis()
        }
    }

    fun enqueueAndRun(list: ArrayList<Ping>?) {
        list?.let {
            pendingPings.addAll(list)
        }
        // A null or finished job means no chain is running; while one is active, newly queued
        // pings wait until the current ping expires.
        if (pingJob?.isActive != true) {
            runPingDiagnosis()
        }
    }

    private fun applyPing(ping: Ping?) {
        ping ?: return
        delay = ping.delay
        schedule = ping.schedule
        startTime = ping.startTime
        endTime = ping.endTime

        diagnosisId = ping.diagnosisId
        tp = ping.tp

        resultData.put("host", ping.data.host)
        resultData.put("times", ping.data.times)
        ApmLog.instance.log("APM", "ping数据为:$ping")
    }

    private val exceptionHandler = CoroutineExceptionLogger()

    private val ioScope by lazy {
        CoroutineScope(exceptionHandler + SupervisorJob() + Dispatchers.IO)
    }

    internal class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ApmLog.instance.log("APM", "Ping发生了异常,message=${exception.message}")
        }
    }

    fun executePing(
        data: JSONObject, successAndReportCallback: (String, String, String, String) -> Unit,
        isOneShot: Boolean = false,
    ) {
        // A missing host gives an empty string and a missing times gives 4.
        val host = data.optString("host") ?: ""
        val times = data.optInt("times", 4)
        // A blank host or one starting with a dash skips the run and the callback, so the chain
        // stops here without a reset.
        if (host.isNotBlank() && !host.startsWith("-")) {
            val (output, error) = apm.device.execute("ping", arrayOf("-c ${times}", host))
            // Uses the output first, then the error, then a fixed message, so the report always
            // has text.
            val data = output ?: error ?: "Unknown error"
            // upload data
            ApmLog.instance.log("APM",
                "Ping命令执行成功，正在上报数据，diagnosisI=${diagnosisId},tp=${tp}")
            // 一次性任务的话需要将任务停掉
            if (isOneShot) {
                ApmLog.instance.log("APM", "这是一次性任务，结束之后需要停止掉")
                // Resetting before the report clears the queue and current ping, so nothing is
                // dispatched after a one-shot call.
                reset()
                DiagnosisReporter.report(diagnosisId, tp, "Ping", data)
            }else {
                successAndReportCallback.invoke(diagnosisId, tp, "Ping", data)
            }
        }
    }

    private fun scheduleReport(callback: (String, String, String, String) -> Unit) {
        val currentTime = dateToSeconds(Date())
        // All three being 0 marks a one-shot ping. It runs once after delay and is then dropped,
        // so the callback's re-dispatch takes the next queued ping.
        if (endTime == 0L && startTime == 0L && schedule == 0L) {
            ApmLog.instance.log("APM", "这是一次性Ping任务")
            pingJob = ioScope.launch {
                if (delay > 0) delay(delay * 1000)
                currentPing = null
                executePing(resultData, callback)
            }
            pingJob?.start()
            return
        }
        // Example: endTime 100 and currentTime 150 fall in 1..<150, so the ping is expired; an
        // endTime of 0 never matches.
        if (endTime in 1..<currentTime) {
            ApmLog.instance.log("APM", "当次任务已经完成，超过时间了 ")
            timedOut.set(true)
            if (pendingPings.isNotEmpty()) {
                idle.set(true)
                runPingDiagnosis()
            } else {
                ApmLog.instance.log("APM", "没有新的任务了，停止即可")
                reset()
            }
        } else {
            if (currentTime < startTime) {
                // Example: startTime 1000, currentTime 940 and delay 5 give a wait of 60 + 5 = 65
                // seconds.
                val waitTime = startTime - currentTime
                ApmLog.instance.log("APM", "需要等待waitTime+delay时间，等待时间为:${(waitTime + delay)} 秒 ")
                pingJob = ioScope.launch {
                    delay((waitTime + delay) * 1000)
                    idle.set(false)
                    executePing(resultData, callback)
                }
                pingJob?.start()
            } else {
                pingJob = ioScope.launch {
                    // The idle flag picks the wait: a repeated run waits schedule seconds, the
                    // first run waits delay seconds.
                    if (!idle.get()) {
                        ApmLog.instance.log("APM", "第二次以后等待 ，时间为:${schedule * 1000} ")
                        delay(schedule * 1000)
                    } else {
                        ApmLog.instance.log("APM", "第一次等待 ")
                        delay(delay * 1000)
                        idle.set(false)
                    }

                    val nowSeconds = dateToSeconds(Date())
                    // The time is checked again after waiting because the wait may pass endTime.
                    // An endTime of 0 never stops here. An expired ping goes through the expired
                    // branch above, which moves on to the next queued ping.
                    if (endTime != 0L && nowSeconds > endTime) {
                        ApmLog.instance.log("APM", "当前时间大于结束时间，需要停止任务")
                        // The re-entry lands in the expired branch above because nowSeconds is
                        // already past endTime.
                        scheduleReport(callback)
                    } else {
                        ApmLog.instance.log("APM", "正常时间，继续执行任务")
                        executePing(resultData, callback)
                    }
                }
                pingJob?.start()
            }
        }

    }

}
