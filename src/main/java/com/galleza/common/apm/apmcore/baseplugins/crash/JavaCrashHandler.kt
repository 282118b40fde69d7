/*
 * Installs itself as the process-wide handler for uncaught Java exceptions while started, and
 * keeps the handler found at onStart so onStop can restore it. On a crash it reduces the throwable
 * to its innermost cause and formats that stack. On the first crash since onStart it reports this,
 * with stack snapshots of the other live threads, through CommonAbnormalManager. It then passes
 * the crash on to the earlier handler, or kills the process when there is none.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import android.os.Process
import android.os.SystemClock
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.commonabnormal.CommonAbnormalManager
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.utils.buildClassNameDigest
import com.galleza.common.apm.apmcore.utils.formatStackTrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import apm.env.createAbnormalData
import app.lifecycle2.Startable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.system.exitProcess

internal object JavaCrashHandler : Thread.UncaughtExceptionHandler, Startable {
    /**
     * Holds the handler found at onStart, never one of this object's own class, so delegation
     * cannot loop back here.
     */
    private val defaultHandler by lazy { AtomicReference<Thread.UncaughtExceptionHandler>() }
    /**
     * Set by the first crash after onStart; later crashes are only logged as SKIP_CRASH.
     */
    private val hasReportJavaCrash by lazy { AtomicBoolean(false) }
    /**
     * True only while a report runs; a crash on another thread during that window returns without
     * delegating or killing the process.
     */
    private val isReporting by lazy { AtomicBoolean(false) }
    override val state = AtomicBoolean(false)

    override fun onStart() {
        super.onStart()
        hasReportJavaCrash.set(false)
        val currHandler = Thread.getDefaultUncaughtExceptionHandler()
        // If onStart runs twice, storing itself here would make the crash path call itself, so the
        // slot is cleared instead.
        if (currHandler?.javaClass != this::class.java) {
            defaultHandler.set(currHandler)
        } else {
            defaultHandler.set(null)
        }
        try {
            Thread.setDefaultUncaughtExceptionHandler(this)
        } catch (t: Throwable) {
            ApmLog.e("APM_CRASH", "设置JavaCrashHandler失败: ${t.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            val currHandler = defaultHandler.get()
            if (currHandler?.javaClass != this::class.java) {
                // Restores the handler that was current at onStart, which may be null.
                Thread.setDefaultUncaughtExceptionHandler(currHandler)
            } else {
                Thread.setDefaultUncaughtExceptionHandler(null)
            }
            defaultHandler.set(null)
        } catch (t: Throwable) {
            ApmLog.e("APM_CRASH", "设置JavaCrashHandler失败: ${t.message}")
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var rootCause: Throwable = throwable
        rootCause.printStackTrace()
        var hasCause = false
        val errorList = StringBuilder("Error List:\n")
        // Walks to the innermost cause; for A caused by B caused by C, errorList lists A and B,
        // while C supplies the stack trace and the reported class.
        while (rootCause.cause != null) {
            hasCause = true
            errorList.append(rootCause.javaClass.name)
                .append(":")
                .append(rootCause.message)
                .append("\n")
            rootCause = rootCause.cause!!
        }
        val threadContents: String? = formatStackTrace(rootCause.stackTrace, 0, 0, rootCause is StackOverflowError)
        val allErrorList = if (hasCause) {
            "$errorList......\nCause by:\n$threadContents"
        } else {
            threadContents
        }
        ApmLog.e("APM_CRASH", "Java crash handler caught exception: ${throwable.message}\n$threadContents")
        // compareAndSet lets exactly one crash, across all threads, be reported until onStart
        // resets the flag.
        if (hasReportJavaCrash.compareAndSet(false, true)) {
            isReporting.set(true)
            try {
                ApmLog.d("APM_CRASH", "Java default crash handler: \$${defaultHandler.get()?.javaClass}")
                reportJavaCrash(thread, rootCause, allErrorList.orEmpty())
            } catch (t: Throwable) {
                ApmLog.e("APM_CRASH", "上报JavaCrash崩溃失败： ${t.message}")
            }
            isReporting.set(false)
        } else {
            IKApm.reportLogs("SKIP_CRASH", "ErrorMessage: ${throwable.message}\n${threadContents}")
        }
        if (!isReporting.get()) {
            val currHandler = defaultHandler.get()
            if (currHandler != null && currHandler != this) {
                // Passes the original throwable, not the root cause, so the earlier handler sees
                // the full chain.
                currHandler.uncaughtException(thread, throwable)
            } else {
                // With no earlier handler, waits one second, closes all activities, then kills its
                // own process; exitProcess(10) runs if the kill has not yet ended it.
                SystemClock.sleep(1000)
                AppLifecycleManager.instance.finishAllActivities()
                Process.killProcess(Process.myPid())
                exitProcess(10)
            }
        }
    }

    private fun reportJavaCrash(
        crashThread: Thread,
        throwable: Throwable,
        stackText: String
    ) {
        // The title is the root cause's class, the diagnosis is its message or unknown, and
        // abnormalHash is a digest of its stack frames built by buildClassNameDigest.
        val apmReportData = ApmReportData(
            reportType = "CRASH",
            title = throwable::class.java.name,
            diagnosis = throwable.message ?: "unknown",
            abnormalHash = throwable.stackTrace.buildClassNameDigest(0, 0)
        )
        val crashThreadInfo = JavaThreadInfo(crashThread.id, crashThread.name, stackText)
        // Snapshots every live thread's stack, dropping the crashing thread, which is already in
        // crashThreadInfo, and any thread with an empty stack.
        val threadInfos = Thread.getAllStackTraces()
            .map { (thread, stacks) ->
                if (thread != crashThread && stacks.isNotEmpty()) {
                    JavaThreadInfo(
                        thread.id,
                        thread.name,
                        formatStackTrace(stacks, 0, 0).orEmpty()
                    )
                } else {
                    null
                }
            }
            .filterNotNull()

        val extra = createAbnormalData(
            JavaCrashAbnormalInfo(
                javaCrashInfo = crashThreadInfo,
                threads = threadInfos.toMutableList()
            )
        )

        // Blocks until the report is handed off, before the process may be killed
        runBlocking(Dispatchers.IO) {
            CommonAbnormalManager.dealAbnormal(
                apmReportData,
                extra,
                CommonAbnormalManager.AbnormalDealStrategy.ReportNow,
            )
        }
    }
}
