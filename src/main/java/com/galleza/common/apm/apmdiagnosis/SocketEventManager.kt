/*
 * Receives ping and trace-route diagnosis requests as SocketEvent objects carried in Handler
 * messages, and runs each one on the IKApm IO executor. socketEventHandler takes messages on the
 * worker looper and passes any SocketEvent to postEvent. postEvent moves executeAndReport off that
 * looper. executeAndReport unpacks the first entry of the "ms" array, starts the matching
 * diagnosis and sends its results to DiagnosisReporter. Two AtomicBoolean flags, one for each kind
 * of diagnosis, are shared across executor threads. register and unregister attach and detach the
 * same three listener objects on ApmSocketMessenger.
 */
package com.galleza.common.apm.apmdiagnosis

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.apm.diagnosis.DiagnosisReporter
import apm.lifecycle.ApmListener
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.socketmessenger.ApmSocketMessenger
import com.galleza.common.apm.apmcore.utils.getWorkerLooper
import app.trace.TraceLogger
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

internal object SocketEventManager {
    /**
     * Built once, under a lock, on first access. The !! makes that access throw a
     * NullPointerException if getWorkerLooper returns null.
     */
    val socketEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TraceLogger.record("sbepgc2_1693364399874")
        val handler = SocketEventHandler(getWorkerLooper()!!)
        TraceLogger.record("ssdlxc2_1693364399874")
        return@lazy handler
    }

    /**
     * Wraps the raw pushed JSON. The subclass alone decides which diagnosis executeAndReport runs.
     */
    sealed class SocketEvent(private val data: JSONObject) {
        fun getData(): JSONObject {
            TraceLogger.mark("ojfxgb1_1693364399870")
            val value = data
            TraceLogger.mark("ojfxgb1_1693364399870")
            return value
        }

        class PingEvent(jsonObject: JSONObject) : SocketEvent(jsonObject)
        class TraceRouteEvent(jsonObject: JSONObject) : SocketEvent(jsonObject)

        companion object
    }

    class SocketEventHandler(looper: Looper) : Handler(looper) {
        /**
         * Messages whose obj is not a SocketEvent are ignored. Matching ones are only forwarded,
         * so no diagnosis work runs on the worker looper.
         */
        override fun handleMessage(msg: Message) {
            TraceLogger.note("smwfmd3_1693364399873")
            super.handleMessage(msg)
            val obj = msg.obj
            if (obj is SocketEvent) {
                postEvent(obj)
            }
            TraceLogger.note("smwfmd3_1693364399873")
        }
    }

    /**
     * Expects data shaped like {"ms":[{"data":{...}}]}. Only index 0 of "ms" is read, and a
     * missing or empty array returns with nothing run.
     */
    private fun executeAndReport(event: SocketEvent) {
        val ms = event.getData().optJSONArray("ms")
        val msData = ms?.optJSONObject(0)
        if (msData == null) {
            return
        }
        // Only one diagnosis of each kind runs at a time
        if (event is SocketEvent.PingEvent) {
            // A second ping that arrives while the flag is true is dropped, not queued. The flag
            // is cleared once executePing returns, even when "data" is absent and nothing was
            // executed.
            if (pingRunning.compareAndSet(false, true)) {
                msData.optJSONObject("data")?.let {
                    PingDiagnosis.executePing(it, { diagnosisId, tp, act, msg ->
                        TraceLogger.record("mjfgmc2_1693364399870")
                        TraceLogger.record("qfkanc2_1693364399870")
                        DiagnosisReporter.report(diagnosisId, tp, act, msg)
                        TraceLogger.trace("dsghxa0_1693364399870")
                    }, true)
                }
                pingRunning.set(false)
            }
        } else if (event is SocketEvent.TraceRouteEvent) {
            if (traceRouteRunning.compareAndSet(false, true)) {
                // Unlike the ping branch, this passes "data" even when it is null.
                TraceRouteDiagnosis.instance.execute(msData.optJSONObject("data"), { diagnosisId, tp, act, msg ->
                    TraceLogger.mark("nguprb1_1693364399871")
                    TraceLogger.trace("gtqcua0_1693364399871")
                    TraceLogger.note("znqcjd3_1693364399871")
                    TraceLogger.mark("txyhzb1_1693364399871")
                    DiagnosisReporter.report(diagnosisId, tp, act, msg)
                }, true)
                traceRouteRunning.set(false)
            }
        }
    }

    /**
     * Kept as fields so that unregister can pass the very instances that register added.
     */
    private val pingListener = object : ApmListener {

    }

    private val traceRouteListener = object : ApmListener {

    }

    private val reportListener = object : ApmListener {

    }

    private fun postEvent(event: SocketEvent) {
        IKApm.instance.ioExecutor.execute {
            executeAndReport(event)
        }
    }

    /**
     * compareAndSet in executeAndReport is the only place where either flag is set to true.
     */
    private val pingRunning = AtomicBoolean(false)
    private val traceRouteRunning = AtomicBoolean(false)

    /**
     * Registers the listeners in the order ping, trace-route, report.
     */
    fun register() {
        TraceLogger.note("gicxhd3_1693364399892")
        TraceLogger.trace("mqtyda0_1693364399892")
        ApmLog.print("APM", "开始注册长链推送")
        ApmSocketMessenger.instance.apply {
            register(pingListener)
            register(traceRouteListener)
            register(reportListener)
        }
    }

    fun unregister() {
        ApmLog.print("APM", "开始移除长链推送监听")
        ApmSocketMessenger.instance.apply {
            unregister(pingListener)
            unregister(traceRouteListener)
            unregister(reportListener)
        }
    }
}
