/*
 * Detects ANRs by combining two sources: an observer that feeds the start and end time of each
 * main-thread message into MessageQueueMonitor, and a listener registered with SignalAnrTracer.
 * When the tracer detects an ANR, the listener posts a ReportRunnable to a handler. That runnable
 * moves to the IO executor, captures the main thread's current stack and reports it through
 * CommonAbnormalManager. onStart creates the trace files and passes their paths and the listener
 * to the tracer; onStop detaches the observer and stops the tracer.
 */
package com.galleza.common.apm.apmcore.baseplugins.anr

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.baseplugins.anr.module.AnrAbnormalInfo
import com.galleza.common.apm.apmcore.baseplugins.anr.module.AnrData
import com.galleza.common.apm.apmcore.commonabnormal.CommonAbnormalManager
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import com.galleza.common.apm.apmcore.managers.MainThreadMsgDetector
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.utils.buildClassNameDigest
import com.galleza.common.apm.apmcore.utils.createHandler
import com.galleza.common.apm.apmcore.utils.formatStackTraces
import app.lifecycle2.Startable
import apm.env.createAbnormalData
import apm.anr.AnrPlugin
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * anr 监测。
 * 监听主线程消息的开始与结束以统计耗时，同时监听系统 anr 信号，
 * 信号产生时收集主线程耗时堆栈与 native 堆栈并上报。
 */
@Keep
public object AnrManager : Startable {
    /**
     * Started flag required by Startable; start and stop below only delegate to the interface's
     * own implementations.
     */
    public override val state: AtomicBoolean = AtomicBoolean(false)

    /**
     * Lazy, so onStart adds the same observer instance that onStop later removes; a new object in
     * onStop would leave the registered one attached.
     */
    private val mainThreadMsgObserver by lazy {
        object : MainThreadMsgDetector.MainThreadMsgObserver {
            /**
             * Wall-clock milliseconds are taken when the callback fires and passed along with the
             * message text.
             */
            override fun onMessageStart(msg: String) {
                MessageQueueMonitor.startMonitor(System.currentTimeMillis(), msg)
            }

            override fun onMessageEnd(msg: String) {
                MessageQueueMonitor.endMonitor(System.currentTimeMillis(), msg)
            }
        }
    }

    /**
     * Does no work itself: it only packages the tracer's per-thread stack lists, the native trace
     * text (null becomes an empty string) and the success callback into a ReportRunnable.
     */
    private val anrSignalListener: SignalAnrTracer.SignalAnrDetectedListener by lazy {
        object : SignalAnrTracer.SignalAnrDetectedListener {
            override fun onSignalAnrDetected(
                tag: String,
                message: String,
                stackTraceElementList: List<List<String>>,
                nativeTraceFormatterString: String?,
                reportSuccess: () -> Unit
            ) {
                // When getAnrHandler returns null, nothing is posted, so neither the report nor
                // reportSuccess happens for this signal.
                getAnrHandler()?.post(
                    ReportRunnable(
                        stackTraceElementList,
                        nativeTraceFormatterString.orEmpty(),
                        reportSuccess
                    )
                )
            }
        }
    }

    public override fun start(): Boolean {
        return super.start()
    }

    /**
     * When the application is null, only the observer is added and the tracer never receives its
     * file paths or listener.
     */
    override fun onStart() {
        MainThreadMsgDetector.addObserver(mainThreadMsgObserver)
        IKApm.instance.application?.let {
            val anrDir = File(it.filesDir, "anrDir")
            if (!anrDir.exists()) {
                anrDir.mkdirs()
            }
            // Each start deletes and then recreates both trace files, so every run begins with
            // empty files.
            val anrFile= File(anrDir, "anrTraceFile.txt")
            if (anrFile.exists()) {
                anrFile.delete()
            }
            anrFile.createNewFile()
            val printFile = File(anrDir, "printTraceFile.txt")

            if (printFile.exists()) {
                printFile.delete()
            }
            printFile.createNewFile()

            SignalAnrTracer.initParameter(
                application = it,
                anrTraceFilePath = anrFile.absolutePath,
                printTraceFilePath = printFile.absolutePath,
                listener = anrSignalListener
            )
        }
    }

    public override fun stop(): Boolean {
        return super.stop()
    }

    /**
     * Uses the same lazy observer instance that onStart added.
     */
    override fun onStop() {
        MainThreadMsgDetector.removeObserver(mainThreadMsgObserver)
        SignalAnrTracer.stop()
    }

    /**
     * Carries one ANR's data from the signal callback to the reporting path; each inner list in
     * stackTraces is one stack of strings.
     */
    private class ReportRunnable(
        private val stackTraces: List<List<String>>,
        private val nativeTraceFormatter: String,
        private val reportSuccess: () -> Unit
    ) : Runnable {
        /**
         * Runs on the handler's thread only to hand the dump and report over to the IO executor.
         */
        override fun run() {
            IKApm.instance.ioExecutor.execute {
                dumpAndReport()
            }
        }

        private fun dumpAndReport() {
            try {
                // Read now, after both thread hops, so it shows where the main thread is at this
                // moment rather than when the signal fired.
                val mainThreadStacks = Looper.getMainLooper().thread.stackTrace.toList()
                val stackFormatter =
                    formatStackTraces(mainThreadStacks, stackTraces)
                // An empty formatted result ends the run with no report and no call to
                // reportSuccess.
                if (stackFormatter.isEmpty()) {
                    ApmLog.instance.logInfo(TAG, "主线程耗时堆栈为空，不上报")
                    return
                }

                val appLifecycleManager = AppLifecycleManager.instance
                // The abnormal hash comes from buildClassNameDigest over the main-thread stack and
                // the top activity name. The same name, or an empty string when it is null,
                // becomes the title.
                val id = mainThreadStacks.toTypedArray().buildClassNameDigest(
                    className = appLifecycleManager.getTopActivityName()
                )
                val reportData = ApmReportData(
                    reportType = "ANR",
                    title = appLifecycleManager.getTopActivityName() ?: "",
                    abnormalHash = id,
                )
                // The payload nests the formatted main-thread stacks and the native trace text
                // inside AnrData, AnrAbnormalInfo and createAbnormalData.
                CommonAbnormalManager.report(
                    reportData,
                    createAbnormalData(
                        AnrAbnormalInfo(
                            AnrData(
                                stackFormatter,
                                nativeTraceFormatter
                            )
                        )
                    ),
                    CommonAbnormalManager.AbnormalDealStrategy.ReportNow
                )
                ApmLog.instance.logInfo(TAG, "主线程耗时堆栈不为空，已经上报")
                ApmLogPrinterManager.instance.print(AnrPlugin.logType, "探测到Anr")
                // Reached only when every step above finished without throwing.
                reportSuccess()
            } catch (e: JSONException) {
                ApmLog.instance.logWarn("APM_ANR", "[JSONException error: $e")
            }
        }
    }

    /**
     * Called once per ANR signal; the thread that runs ReportRunnable is the one this handler is
     * bound to.
     */
    internal fun getAnrHandler(): Handler? = createHandler()

    /**
     * Tag for the informational logs in ReportRunnable; the warning in its catch block uses a
     * separate literal tag.
     */
    public const val TAG: String = "InkeAnrTrace"
}
