/*
 * Detects ANRs by joining a native signal library with Java-side checks of the main thread's
 * message queue. Entry points such as onANRDumped, onNativeBacktraceDumped, onANRDumpTrace,
 * nativeAnrTraceString and anrWriteMainThreadStackCallback test whether the head message of the
 * main queue is overdue. They build text from the main-thread stack and from ActivityManager error
 * states, and pass it to the native writer through writeMainThreadStack. The built text lives in
 * shared mutable fields until resetMessageInfo clears them, which happens in the listener's
 * callback. initParameter must run before start has any effect, because start hands the stored
 * file paths to the native init.
 */
package com.galleza.common.apm.apmcore.baseplugins.anr

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.annotation.Keep
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import apm.anr.AnrPlugin
import app.trace.TraceLogger
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * anr归因分析器
 * eq:
 *        //初始化配置
 *        try {
 *            SignalAnrTracer.initParameter(application, anrTraceFilePath, printTraceFilePath)
 *        } catch (e: Exception) {
 *            e.printStackTrace()
 *        }
 */
@Keep
object SignalAnrTracer {

    /**
     * Set by initParameter; while it is null, dumpErrorStatusInfo returns without collecting any
     * error states.
     */
    private var sApplication: Application? = null

    const val TAG = "SignalAnrTracer"

    /**
     * Minimum gap in milliseconds after confirmRealAnr starts before onNativeBacktraceDumped may
     * trigger it again.
     */
    private const val ANR_DUMP_MAX_TIME = 20 * 1000

    /**
     * Compared with the head message's when minus the current uptime, so in the foreground the
     * queue counts as blocked once its head is more than 2000 ms overdue.
     */
    private const val FOREGROUND_MSG_THRESHOLD = -2000L

    /**
     * Background tolerance: the head message must be more than 10000 ms overdue.
     */
    private const val BACKGROUND_MSG_THRESHOLD = -10000L

    /**
     * Filled by dumpErrorStatusInfo with one text block per process in error state; writeMainTrace
     * joins the blocks and then empties the list.
     */
    private val dumpInfoList = LinkedBlockingDeque<String>()

    private var sAnrTraceFilePath: String = ""

    private var sPrintTraceFilePath: String = ""

    /**
     * Offset of the head message's when from the uptime at the last isMainThreadBlocked call; a
     * negative value means overdue. It is copied into the main-thread stack text.
     */
    private var anrMessageWhen: Long = 0

    private var anrMessageString: String = ""

    /**
     * True only while confirmRealAnr writes, so the native write receives a flag marking the text
     * as main-thread-only.
     */
    private var isSIGSpecial: Boolean = false

    private var nativeSystemDumpStackTrace = ""

    private var mainThreadStackTraceString = ""

    private var dumpInfoListString = ""

    private var nativeTraceFormatterString = ""

    /**
     * Starts at 0, so the first onNativeBacktraceDumped call is never throttled.
     */
    private var lastReportedTimeStamp: Long = 0

    private var onAnrDumpedTimeStamp: Long = 0

    private var sSignalAnrDetectedListener: SignalAnrDetectedListener? = null


    @Throws(IOException::class)
    @Suppress("unused")
    @JvmStatic
    fun anrWriteMainThreadStackCallback() {
        getPlugin()?.printLog("开始上报 ANR 信息到服务器")
        val startCallbackTime = System.currentTimeMillis()
        // Reads the file at sAnrTraceFilePath through TraceUtils and keeps the result, which is
        // passed to the listener as nativeFile.
        nativeTraceFormatterString = TraceUtils.printFileByLine(TAG, sAnrTraceFilePath)
        val endCallbackTime = System.currentTimeMillis()
        ApmLog.instance.logInfo("InkeAnrTrace", "写入Trace文件耗时:${endCallbackTime - startCallbackTime} 毫秒")
        // The listener receives strings built earlier by writeMainTrace and nativeAnrTraceString.
        // Its callback clears them with resetMessageInfo before notifyReportSuccess tells the
        // native side that the report finished.
        sSignalAnrDetectedListener?.onSignalAnrDetected(
            mainThreadStack = mainThreadStackTraceString,
            nativeStack = nativeSystemDumpStackTrace,
            stackTraces = MessageQueueMonitor.getBlockInfo().map { it.stackTraceList },
            nativeFile = nativeTraceFormatterString,
            callback = {
                TraceLogger.traceStop("mfuqra0_1693364399336")
                TraceLogger.traceStop("obsdia0_1693364399336")
                resetMessageInfo()
                notifyReportSuccess()
                TraceLogger.traceStop("obsdia0_1693364399336")
                TraceLogger.traceStop("mfuqra0_1693364399336")
            }
        )
    }

    /**
     * 再次判断当前是否是anr 场景
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    private fun confirmRealAnr(isSigQuit: Boolean) {
        // Stamped before the check, so even a check that finds no block suppresses
        // onNativeBacktraceDumped for the next 20 seconds.
        lastReportedTimeStamp = System.currentTimeMillis()
        val apmLog = ApmLog.instance
        apmLog.logInfo(TAG, "开始调用confirmRealAnr方法")
        // This path does not go through onANRDumped, so it both builds the text and sends it to
        // native right away.
        if (isMainThreadBlocked()) {
            isSIGSpecial = true
            apmLog.logInfo(
                "InkeAnrTrace",
                "主线程此时卡死了，可以确认是发生了anr，只写入主线程的堆栈,因为此时并没有dump堆栈"
            )
            writeMainTrace()
            onANRDumpTrace()
            apmLog.logInfo("InkeAnrTrace", "成功上报到Trace平台")
            isSIGSpecial = false
        } else {
            apmLog.logInfo("InkeAnrTrace", "主线程并没有卡死")
        }
    }

    private fun dumpErrorStatusInfo() {
        // Emptied first so that states from an earlier call never mix with this one.
        dumpInfoList.clear()
        try {
            val application = sApplication ?: return
            val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // ActivityManager returns null when no process is in an error state, and the list then
            // stays empty.
            val errorInfoList = activityManager.processesInErrorState ?: return
            for (errorInfo in errorInfoList) {
                val dumpInfo = StringBuilder()
                dumpInfo.appendLine()
                dumpInfo.append(" Pid=${errorInfo.pid}")
                dumpInfo.appendLine()
                dumpInfo.append(" ProcessName=${errorInfo.processName}")
                dumpInfo.appendLine()
                dumpInfo.append(" ShortMessage=${errorInfo.shortMsg}")
                dumpInfo.appendLine()
                dumpInfo.append(" LongMessage =${errorInfo.longMsg}")
                dumpInfo.appendLine()
                dumpInfo.appendLine()
                dumpInfo.append(" StackTrace=${errorInfo.stackTrace}")
                dumpInfo.appendLine()
                dumpInfo.appendLine()
                dumpInfoList.add(dumpInfo.toString())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Installs native detection with the two file paths; only start calls it, and only once until
     * stop.
     */
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    external fun nativeInitSignalAnrDetective(anrPrintTraceFilePath: String, printTraceFilePath: String)

    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    external fun nativeFreeSignalAnrDetective()

    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    external fun writeMainThreadStack(isSIGSpecial: Boolean, mainThreadStackTrace: String)

    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    external fun notifyReportSuccess()

    @SuppressLint("DiscouragedPrivateApi")
    @JvmStatic
    fun isMainThreadBlocked(): Boolean {
        try {
            val mainLooper = Looper.getMainLooper()
            //获取到MessageQueue
            val queue = mainLooper.queue
            //反射获得message
            val field = queue.javaClass.getDeclaredField("mMessages")
            field.isAccessible = true
            // A null head means the queue is empty, which is treated as not blocked.
            val message = field[queue] ?: return false
            val headMessage = message as Message
            anrMessageString = message.toString()
            @Suppress("NewApi")
            val diff = headMessage.`when` - SystemClock.uptimeMillis()
            ApmLog.instance.logInfo("InkeAnrTrace", "阻塞时间为:$diff")
            // Side effect: writeMainThreadStackInfo later prints this value and anrMessageString,
            // so this check must run before it.
            anrMessageWhen = diff
            val foreground = AppLifecycleManager.instance.isAppForeground
            return diff < if (foreground) {
                FOREGROUND_MSG_THRESHOLD
            } else {
                BACKGROUND_MSG_THRESHOLD
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApmLog.instance.logInfo("InkeAnrTrace", "判断主线程是否卡顿发生异常，信息为:${e.message}")
            return false
        }
    }

    /**
     * native堆栈信息回调
     */
    @JvmStatic
    fun nativeAnrTraceString(content: String) {
        getPlugin()?.printLog("收到 Native ANR 信息.")
        nativeSystemDumpStackTrace = content
    }

    @Suppress("unused")
    @JvmStatic
    fun onPrintTrace() {
        try {
            TraceUtils.printFileByLine(TAG, sPrintTraceFilePath)
        } catch (e: Throwable) {
            //ignore
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun onNativeBacktraceDumped() {
        // Example: a last report at t and a call at t+15000 give 15000 < 20000, so it returns
        // without checking.
        if (System.currentTimeMillis() - lastReportedTimeStamp < ANR_DUMP_MAX_TIME) {
            ApmLog.instance.logInfo("InkeAnrTrace", "上报太频繁，需要返回")
            return
        }
        ApmLog.instance.logInfo("InkeAnrTrace", "调用了onNativeBacktraceDumped方法,这里上报主线程堆栈就好了")
        confirmRealAnr(false)
    }

    @Suppress("unused")
    @JvmStatic
    fun onANRDumped() {
        getPlugin()?.printLog("收到 ANR 信号")
        onAnrDumpedTimeStamp = System.currentTimeMillis()
        // Only gathers the Java-side text here; onANRDumpTrace sends it to native.
        if (isMainThreadBlocked()) {
            ApmLog.instance.logInfo("InkeAnrTrace", "主线程此时卡死了，开始处理主线程堆栈写入")
            writeMainTrace()
        } else {
            ApmLog.instance.logInfo("InkeAnrTrace", "主线程并没有卡死，直接忽略")
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun resetMessageInfo() {
        mainThreadStackTraceString = ""
        dumpInfoListString = ""
        nativeSystemDumpStackTrace = ""
        nativeTraceFormatterString = ""
    }

    @Suppress("unused")
    @JvmStatic
    fun writeMainThreadStackInfo() {
        // Cleared first so that an empty capture leaves no stale stack from an earlier ANR.
        mainThreadStackTraceString = ""
        val allStackTrace = MessageQueueMonitor.getMainThreadStack()
        // A result that is empty or exactly "{}" carries no stack, and the field stays empty.
        if (allStackTrace.isEmpty() || allStackTrace == "{}") {
            return
        }
        val builder = StringBuilder()
        builder.appendLine()
        builder.appendLine("==== Start MainThread MessageQueue  StackTrace =====")
        builder.appendLine()
        builder.appendLine(allStackTrace)
        builder.appendLine("==== End MainThread MessageQueue  StackTrace ======")
        builder.appendLine()
        builder.appendLine(" Anr Message Start Time:$anrMessageWhen,anrMessageString is :$anrMessageString")
        mainThreadStackTraceString = builder.toString()
    }

    @Suppress("unused", "KotlinJniMissingFunction")
    @JvmStatic
    external fun nativePrintTrace()


    @Suppress("unused")
    @JvmStatic
    fun writeMainTrace() {
        writeMainThreadStackInfo()
        dumpErrorStatusInfo()
        // The field is only overwritten when states exist; otherwise the earlier text remains
        // until resetMessageInfo.
        if (dumpInfoList.size > 0) {
            val builder = StringBuilder()
            for (dumpInfo in dumpInfoList) {
                builder.appendLine("  ============   ")
                builder.appendLine("Start DumpInfo ")
                builder.appendLine(dumpInfo)
                builder.appendLine("End DumpInfo ")
                builder.appendLine(" ============= ")
            }
            dumpInfoListString = builder.toString()
            dumpInfoList.clear()
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun onANRDumpTrace() {
        try {
            ApmLog.instance
                .logInfo("InkeAnrTrace", "Native写入文件成功,这里写入Java主线程调度信息")
            // When both parts are empty, nothing is sent to writeMainThreadStack.
            if (mainThreadStackTraceString.isNotEmpty() || dumpInfoListString.isNotEmpty()) {
                val writeJavaTrace = StringBuilder()
                writeJavaTrace.appendLine()
                // Set only on the confirmRealAnr path, where no native dump accompanies the text.
                if (isSIGSpecial) {
                    writeJavaTrace.appendLine("本次堆栈只有主线程耗时堆栈信息 ：")
                }
                writeJavaTrace.append(mainThreadStackTraceString)
                writeJavaTrace.appendLine()
                writeJavaTrace.append(dumpInfoListString)
                writeJavaTrace.appendLine()
                writeMainThreadStack(isSIGSpecial, writeJavaTrace.toString())
            }
        } catch (e: Throwable) {
            ApmLog.instance
                .logInfo("InkeAnrTrace", "Native写入文件成功,写入Java主线程调度信息发生异常，异常信息为:${e.message}")
            e.printStackTrace()
        }
        TraceLogger.traceStart("yyuzld3_1693364399336")
        TraceLogger.traceStart("pnwsgd3_1693364399336")
    }

    /**
     * Declared before init, so its false initializer runs first and init can set it to true;
     * declared after init, it would reset the flag.
     */
    private var libraryLoaded = false

    init {
        try {
            // Loads the library that backs every external function here, so it must run before any
            // of them. Without it, start and stop leave the signal tracing off.
            System.loadLibrary("anr-trace")
            // Reached only if loading succeeded; start checks this before any native call.
            libraryLoaded = true
            ApmLogPrinterManager.instance.printLog(
                AnrPlugin.anrLogType,
                "开始初始化Anr监控"
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            ApmLog.instance.logInfo("InkeAnrTrace", "加载so库异常，信息为:${e.message}")
        }
    }

    @Suppress("unused")
    private val hasInit = AtomicBoolean(false)

    @Suppress("unused")
    private var hasInstance = false

    @Suppress("unused")
    fun initParameter(
        application: Application,
        anrTraceFilePath: String,
        printTraceFilePath: String,
        listener: SignalAnrDetectedListener? = null
    ) {
        TraceLogger.traceStart("brxjmd3_1693364399336")
        hasInstance = true
        // Stored before start, which passes both paths to the native init.
        sAnrTraceFilePath = anrTraceFilePath
        sPrintTraceFilePath = printTraceFilePath
        sApplication = application
        sSignalAnrDetectedListener = listener
        start()
        TraceLogger.traceStart("brxjmd3_1693364399336")
    }

    @Suppress("unused")
    fun restartInstallSig() {
        // Stop then start reinstalls native detection with the stored paths, since stop clears
        // hasInit.
        stop()
        start()
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    fun start() {
        // Skips when the library failed to load or detection is already installed, so the native
        // init runs at most once per stop.
        if (libraryLoaded && !hasInit.get()) {
            nativeInitSignalAnrDetective(sAnrTraceFilePath, sPrintTraceFilePath)
            hasInit.set(true)
        }
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    fun stop() {
        if (hasInit.get()) {
            // Guarded by hasInit, so calling stop twice or before start never frees native state
            // that was never set up.
            nativeFreeSignalAnrDetective()
            hasInit.set(false)
        }
    }

    private fun getPlugin(): AnrPlugin? {
        return IKApm.instance.getPlugin(AnrPlugin::class.java)
    }

    /**
     * Implemented by the caller to upload a report; it must invoke callback when finished, because
     * only that clears the cached strings and notifies the native side.
     */
    interface SignalAnrDetectedListener {
        fun onSignalAnrDetected(
            mainThreadStack: String,
            nativeStack: String,
            stackTraces: List<List<String>>,
            nativeFile: String?,
            callback: () -> Unit
        )
    }

}
