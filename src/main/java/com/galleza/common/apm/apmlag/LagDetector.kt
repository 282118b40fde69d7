/*
 * Detects main-thread stalls and saves a LAG report when too many occur within one time window.
 * While started, it listens to MainThreadMsgDetector. Each dispatch start schedules message 1 on a
 * worker-looper handler two seconds ahead, and each dispatch end cancels it, so the message fires
 * only when a single dispatch lasts at least two seconds. The handler counts these lags in atomics
 * that setLagLimits can also change. When the count reaches the limit, it captures the main
 * thread's stack and hands a report to CommonAbnormalManager.
 */
package com.galleza.common.apm.apmlag

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.apm.lag.LagPlugin
import app.lifecycle2.Startable
import apm.env.createAbnormalData
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.commonabnormal.CommonAbnormalManager
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import com.galleza.common.apm.apmcore.managers.MainThreadMsgDetector
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.utils.getMainHandlerLooper
import com.galleza.common.apm.apmcore.utils.getWorkerLooper
import com.galleza.common.apm.apmcore.utils.formatStackTrace
import com.galleza.common.apm.apmcore.utils.md5
import com.galleza.common.apm.apmlag.model.LagAbnormalInfo
import com.galleza.common.apm.apmlag.model.LagData
import app.trace.TraceLogger
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

internal object LagDetector : Startable, MainThreadMsgDetector.Listener {
    override val state = AtomicBoolean()
    /**
     * Window length in milliseconds, 60000 by default. setLagLimits can replace it at runtime.
     */
    private val checkLagDuration by lazy {
        TraceLogger.note("xphsnd3_1693364401848")
        TraceLogger.mark("jzuxcb1_1693364401848")
        val duration = AtomicLong(60000L)
        TraceLogger.mark("wcsbfb1_1693364401848")
        duration
    }
    /**
     * Number of lags within one window that triggers a report, 5 by default.
     */
    private val limitLagTimesInDuration by lazy {
        TraceLogger.record("hzbrfc2_1693364401861")
        TraceLogger.note("dujamd3_1693364401861")
        val limit = AtomicInteger(5)
        TraceLogger.note("hxbvyd3_1693364401861")
        TraceLogger.trace("gxdvqa0_1693364401861")
        limit
    }
    /**
     * Start of the current window. It is set to the current uptime when first read, which happens
     * during the first handled lag, so that lag falls inside a fresh window.
     */
    private val lastCheckTime by lazy {
        TraceLogger.record("fndpfc2_1693364401858")
        val time = AtomicLong(SystemClock.uptimeMillis())
        TraceLogger.record("pqyikc2_1693364401858")
        TraceLogger.note("xzgrud3_1693364401858")
        time
    }
    private val lagTimesInInterval by lazy {
        TraceLogger.record("aryrcc2_1693364401857")
        TraceLogger.note("moetrd3_1693364401857")
        TraceLogger.mark("qzekib1_1693364401857")
        AtomicInteger()
    }

    /**
     * Lag counting and stack capture run on the worker looper, not on the stalled main thread.
     */
    private val lagReportHandler by lazy<Handler> {
        class LagReportHandler(private val looperRef: Ref.ObjectRef<Looper?>) : Handler(looperRef.element) {

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val plugin = IKApm.instance.getPlugin(LagPlugin::class.java)
                if (msg.what == 1) {
                    if (plugin != null) {
                        plugin.log("探测到卡顿.")
                    }
                    val now = SystemClock.uptimeMillis()
                    // Worked example with the defaults: lags at 0, 10, 20, 30 and 40 s take the
                    // count from 1 to 5, and the fifth one reports. A lag 60 s or more after the
                    // window start opens a new window and counts itself as 1.
                    if (now - lastCheckTime.get() >= checkLagDuration.get()) {
                        lagTimesInInterval.set(1)
                        lastCheckTime.set(now)
                    } else {
                        val times = lagTimesInInterval.addAndGet(1)
                        if (times >= limitLagTimesInDuration.get()) {
                            // Resetting the count to 0 and restarting the window means another
                            // report needs a full new run of limit lags.
                            lagTimesInInterval.set(0)
                            lastCheckTime.set(now)
                            // Read while the main thread is still inside the slow dispatch, so the
                            // stack shows where it is stuck. Its md5 makes identical stacks share
                            // a hash, and the hash is null when formatting yields null.
                            val stackTrace = formatStackTrace(getMainHandlerLooper().thread.stackTrace)
                            val data = ApmReportData(
                                reportType = "LAG",
                                title = AppLifecycleManager.instance.getTopActivityName() ?: "",
                                abnormalHash = stackTrace?.let { md5(it) }
                            )
                            val extra = createAbnormalData(LagAbnormalInfo(anrLagInfo = LagData(stackTrace ?: "")))
                            if (plugin != null) {
                                plugin.log("保存卡顿到本地.")
                            }
                            CommonAbnormalManager.instance.record(
                                data,
                                extra,
                                CommonAbnormalManager.AbnormalDealStrategy.SaveAndCheckLimit
                            )
                        }
                    }
                }
                TraceLogger.mark("drbmsb1_1693364401850")
                TraceLogger.trace("pceija0_1693364401850")
            }
        }

        TraceLogger.note("bylvbd3_1693364401856")
        TraceLogger.record("qukmuc2_1693364401856")
        TraceLogger.note("yjotzd3_1693364401856")
        TraceLogger.trace("huvxya0_1693364401856")
        // The Ref holder is passed to the handler class, whose constructor reads its element once
        // as the looper.
        val looper: Ref.ObjectRef<Looper?> = Ref.ObjectRef()
        looper.element = getWorkerLooper()
        // Spin until the worker looper is available
        while (looper.element == null) {
            looper.element = getWorkerLooper()
        }
        LagReportHandler(looper)
    }

    override fun onStart() {
        super.onStart()
        // Between onStart and onStop, this object receives the dispatch callbacks that drive
        // detection.
        MainThreadMsgDetector.register(this)
    }

    override fun onStop() {
        super.onStop()
        MainThreadMsgDetector.unregister(this)
        TraceLogger.note("dbkcrd3_1693364401862")
    }

    override fun start(): Boolean {
        TraceLogger.record("bzskbc2_1693364401862")
        return super.start()
    }

    override fun onDispatchStart(msg: String) {
        // The 2000 ms delay is the lag threshold. A dispatch shorter than that is cancelled by
        // onDispatchEnd before the message fires.
        lagReportHandler.sendEmptyMessageDelayed(1, 2000L)
    }

    override fun onDispatchEnd(msg: String) {
        // Removes every pending message 1, so a lag counts only while its dispatch is still
        // running.
        lagReportHandler.removeMessages(1)
    }

    /**
     * Values are not checked and take effect at the next lag check. A limit at or below the
     * current count makes the next lag in the window report at once.
     */
    fun setLagLimits(lagDuration: Long, limitTimes: Int) {
        checkLagDuration.set(lagDuration)
        limitLagTimesInDuration.set(limitTimes)
    }
}
