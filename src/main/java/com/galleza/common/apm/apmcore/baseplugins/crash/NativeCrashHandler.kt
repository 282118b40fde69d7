/*
 * Loads the xcrash native library the first time the object is used. init passes device facts, app
 * identity and dump settings to native code, and crashCallback turns a native crash reported back
 * from that code into a "CRASH" report for CommonAbnormalManager. The callback splits the crash
 * text into a Java part and native frames, and takes the first .so file name for the title and
 * hash. It also snapshots the Java stacks of the crashing thread and of every live thread. Reports
 * are only built while isRunning() is true. If the library failed to load, init returns without
 * calling native code.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import android.os.Build
import android.os.Looper

import androidx.annotation.Keep

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.commonabnormal.CommonAbnormalManager
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.utils.formatStackTrace
import com.galleza.common.apm.apmcore.utils.buildClassNameDigest

import apm.env.createAbnormalData
import apm.device.DeviceInfo
import app.lifecycle2.Startable

import app.trace.TraceLogger

import java.util.concurrent.atomic.AtomicBoolean

@Keep
object NativeCrashHandler : Startable {

    // Called from native code when a native crash has been caught
    @JvmStatic
    private fun crashCallback(
        logPath: String?,
        emergency: String?,
        dumpJavaStacktrace: Boolean,
        isMainThread: Boolean,
        threadName: String?
    ) {
        // Null or empty crash text, or a handler that is not running, produces no report at all.
        if (emergency.isNullOrEmpty() || !isRunning()) {
            return
        }

        // 分为native堆栈和java堆栈
        var recordNative = false
        // Lines before the first "backtrace:" line go to the Java part and every line after it
        // becomes a native frame; a "backtrace:" line itself is kept in neither. Example:
        // "abort\nbacktrace:\n#00 pc 1234 /lib/libfoo.so" gives Java text "abort\n" and one native
        // line.
        with(emergency) {
            val javaStackBuilder = StringBuilder()
            val nativeStackLines = mutableListOf<String>()
            for (line in this.lines()) {
                if (line.startsWith("backtrace:")) {
                    recordNative = true
                    continue
                }
                if (!recordNative) {
                    javaStackBuilder.append(line).append('\n')
                } else {
                    nativeStackLines.add(line)
                }
            }
            val javaStackString = javaStackBuilder.toString()
            // This holds only when the text is nothing but the marker line. Any earlier line
            // leaves at least "\n" in the Java part.
            if (javaStackString.isEmpty() && nativeStackLines.isEmpty()) {
                return
            }
            val nativeCrashJavaInfo = javaStackString
            val nativeCrashNativeInfo = nativeStackLines.joinToString("\n")

            // The Java stack comes from a live lookup of the thread at callback time, not from the
            // crash text. If the thread is not found, both values are null.
            val (thread, stackStrace) = getJavaStackTraceByThreadName(isMainThread = isMainThread, threadName = threadName)
            val crashDataJavaStacks: Array<StackTraceElement>? = stackStrace

            val crashFirstSoFileName = findFirstCrashSoFile(nativeStacks = nativeStackLines)
            // The hash is built from the Java frames together with the first .so name, so the same
            // Java path crashing in different libraries gives different hashes.
            val crashDataHashKey = stackStrace.buildClassNameDigest(0, 0, crashFirstSoFileName)
            val javaStackInfo = formatStackTrace(crashDataJavaStacks, 0, 0)
            // The title gets the library name as a suffix when one was found, e.g.
            // "native_crash_libfoo.so". Otherwise it is just "native_crash".
            val apmReportData = ApmReportData(
                reportType = "CRASH",
                title = if (crashFirstSoFileName == null) "native_crash" else "native_crash_$crashFirstSoFileName",
                diagnosis = nativeCrashJavaInfo,
                abnormalHash = crashDataHashKey,
            )

            // If the thread lookup failed, the entry falls back to the current thread's id and the
            // name passed in, or "" if that is null. The contents are the native frames followed
            // directly by the formatted Java stack.
            val nativeInfo = NativeThreadInfo(
                index = thread?.id ?: Thread.currentThread().id,
                name = thread?.name ?: threadName ?: "",
                contents = nativeCrashNativeInfo + javaStackInfo,
            )

            // This is a second snapshot of every live thread. Threads with an empty stack are left
            // out of the list.
            val stackMaps: Map<Thread, Array<StackTraceElement>> = Thread.getAllStackTraces()
            val allThreadInfoList = ArrayList<NativeThreadInfo>()
            for ((t, s) in stackMaps) {
                val stackTraceInfo = if (s.isEmpty()) {
                    null
                } else {
                    NativeThreadInfo(
                        index = t.id,
                        name = t.name,
                        contents = formatStackTrace(s, 0, 0) ?: "",
                    )
                }
                if (stackTraceInfo != null) {
                    allThreadInfoList.add(stackTraceInfo)
                }
            }

            // ROM is not passed here, so the constructor default applies. This is the same default
            // the JSON adapter relies on when the key is missing.
            val abnormalInfo = createAbnormalData(
                NativeCrashAbnormalInfo(
                    nativeCrashInfo = nativeInfo,
                    threads = allThreadInfoList,
                )
            )
            // The ReportNow strategy asks the manager to send the report right away instead of
            // deferring it.
            CommonAbnormalManager.instance
                .report(
                    reportData = apmReportData,
                    abnormalData = abnormalInfo,
                    ifReportNow = CommonAbnormalManager.AbnormalDealStrategy.ReportNow
                )
        }
    }

    /**
     * Lines are scanned in order and the first match wins. Group 1 excludes any directory, so
     * "/data/app/lib/arm64/libfoo.so (bar+8)" yields "libfoo.so". Returns null if no line matches.
     */
    private fun findFirstCrashSoFile(nativeStacks: List<String>): String? {
        nativeStacks.forEach { stackLine ->
            val soFile = nativeSoFileRegex.find(stackLine)?.groupValues?.getOrNull(1)
            if (soFile != null) {
                return soFile
            }
        }
        return null
    }

    /**
     * The pattern is compiled once, on first use, and shared by every later callback.
     */
    private val nativeSoFileRegexLazy = lazy {
        TraceLogger.traceEnter("okskaa0_1693364399384")
        val regex = Regex("([^\\s/]+.so)")
        TraceLogger.traceEnd("eiktjd3_1693364399384")
        regex
    }

    private val nativeSoFileRegex: Regex
        get() {
            val value = nativeSoFileRegexLazy.value
            TraceLogger.traceBegin("hpytyb1_1693364399384")
            return value
        }

    /**
     * For the main thread, it uses the main Looper's thread directly. For any other thread, it
     * takes the first live thread whose name equals threadName, so with duplicate names the map's
     * iteration order decides. Any exception is logged and gives (null, null).
     */
    private fun getJavaStackTraceByThreadName(isMainThread: Boolean, threadName: String?): Pair<Thread?, Array<StackTraceElement>?> {
        TraceLogger.traceEnd("dhniad3_1693364399384")
        val pair: Pair<Thread?, Array<StackTraceElement>?> = try {
            if (!isMainThread) {
                Thread.getAllStackTraces()
                    .firstNotNullOfOrNull { entry ->
                        entry.takeIf { e -> e.key.name == threadName }
                    }?.toPair() ?: (null to null)
            } else {
                val mainThread = Looper.getMainLooper().thread
                mainThread to mainThread.stackTrace
            }
        } catch (e: Exception) {
            ApmLog.instance.logError("APM_CRASH", "Find Stack Track error: $e")
            null to null
        }
        TraceLogger.traceEnd("dhniad3_1693364399384")
        return pair
    }

    /**
     * This is set only after loadLibrary succeeds. init checks it so that native methods are never
     * called when the library is absent.
     */
    private var libraryLoaded = false

    /**
     * This runs once, when the object is first accessed, so the library load happens before init
     * or any native call can run.
     */
    init {
        try {
            // A load failure is only logged, and init then leaves the native handler off.
            System.loadLibrary("xcrash")
            libraryLoaded = true
        } catch (e: Throwable) {
            ApmLog.instance.logError("APM_CRASH", "NativeCrash handler 初始化失败: ${e.message}")
        }
    }

    private const val NATIVE_CRASH_TITLE = "native_crash"

    /**
     * The run state starts false. It is exposed through the Startable state property.
     */
    private val runState: AtomicBoolean = AtomicBoolean(false)
    override val state: AtomicBoolean
        get() {
            TraceLogger.traceEnd("ktdrvd3_1693364399384")
            val state = runState
            TraceLogger.traceEnd("ktdrvd3_1693364399384")
            return state
        }

    /**
     * Each value is passed to nativeInit by position, so this argument order must match the
     * external declaration exactly. appLibDir becomes "" when no application is available.
     */
    fun init(params: NativeCrashParameters) {
        if (!libraryLoaded) return
        val apiLevel: Int = Build.VERSION.SDK_INT
        val osVersion: String = Build.VERSION.RELEASE
        val abiList: String = DeviceInfo.instance.getAbiList()
        val manufacturer: String = Build.MANUFACTURER
        val brand: String = Build.BRAND
        val model: String = DeviceInfo.instance.getModel()
        val buildFingerPrint: String = Build.FINGERPRINT
        val appId: String = params.appId
        val appVersion: String = params.appVersion
        val appLibDir: String = IKApm.instance.application?.applicationInfo?.nativeLibraryDir ?: ""
        val logDir: String = params.logDir
        val crashEnable: Boolean = params.enableNativeCrashHandler
        val crashRethrow: Boolean = params.nativeRethrow
        val crashLogcatSystemLines: Int = params.nativeLogcatSystemLines
        val crashLogcatEventsLines: Int = params.nativeLogcatEventsLines
        val crashLogcatMainLines: Int = params.nativeLogcatMainLines
        val crashDumpElfHash: Boolean = params.nativeDumpElfHash
        val crashDumpMap: Boolean = params.nativeDumpMap
        val crashDumpFds: Boolean = params.nativeDumpFds
        val crashDumpNetworkInfo: Boolean = params.nativeDumpNetworkInfo
        val crashDumpAllThreads: Boolean = params.nativeDumpAllThreads
        val crashDumpAllThreadsCountMax: Int = params.nativeDumpAllThreadsCountMax
        val crashDumpAllThreadsWhiteList: Array<String> = params.nativeDumpAllThreadsWhiteList
        // The trace settings are fixed here rather than read from params, and trace_enable is
        // always false.
        val trace_enable: Boolean = false
        val trace_rethrow: Boolean = true
        val trace_logcat_system_lines: Int = 0
        val trace_logcat_events_lines: Int = 0
        val trace_logcat_main_lines: Int = 0
        val trace_dump_fds: Boolean = false
        val trace_dump_network_info: Boolean = false

        this.nativeInit(
            apiLevel,
            osVersion,
            abiList,
            manufacturer,
            brand,
            model,
            buildFingerPrint,
            appId,
            appVersion,
            appLibDir,
            logDir,
            crashEnable,
            crashRethrow,
            crashLogcatSystemLines,
            crashLogcatEventsLines,
            crashLogcatMainLines,
            crashDumpElfHash,
            crashDumpMap,
            crashDumpFds,
            crashDumpNetworkInfo,
            crashDumpAllThreads,
            crashDumpAllThreadsCountMax,
            crashDumpAllThreadsWhiteList,
            trace_enable,
            trace_rethrow,
            trace_logcat_system_lines,
            trace_logcat_events_lines,
            trace_logcat_main_lines,
            trace_dump_fds,
            trace_dump_network_info
        )
    }

    /**
     * The native side receives these 30 arguments in this order. Reordering, adding or removing
     * one here means the native side has to change too.
     */
    private external fun nativeInit(
        apiLevel: Int,
        osVersion: String,
        abiList: String,
        manufacturer: String,
        brand: String,
        model: String,
        buildFingerprint: String,
        appId: String,
        appVersion: String,
        appLibDir: String,
        logDir: String,
        crashEnable: Boolean,
        crashRethrow: Boolean,
        crashLogcatSystemLines: Int,
        crashLogcatEventsLines: Int,
        crashLogcatMainLines: Int,
        crashDumpElfHash: Boolean,
        crashDumpMap: Boolean,
        crashDumpFds: Boolean,
        crashDumpNetworkInfo: Boolean,
        crashDumpAllThreads: Boolean,
        crashDumpAllThreadsCountMax: Int,
        crashDumpAllThreadsWhiteList: Array<String>,
        traceEnable: Boolean,
        traceRethrow: Boolean,
        traceLogcatSystemLines: Int,
        traceLogcatEventsLines: Int,
        traceLogcatMainLines: Int,
        traceDumpFds: Boolean,
        traceDumpNetworkInfo: Boolean,
    ): Int

    private external fun nativeNotifyJavaCrashed()

    external fun nativeTestCrash(runInNewThread: Int)
}
