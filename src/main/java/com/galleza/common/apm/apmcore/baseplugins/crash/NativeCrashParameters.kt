/*
 * Holds the settings for native crash capture: the app identity, the log directory, handler and
 * rethrow switches, how many logcat lines to keep from the system, events and main buffers, and
 * which extra data to dump. The app id and version defaults read IKApm.instance.application each
 * time an instance is built without them. When no application is set, they fall back to "unknown"
 * and "". Three fields are private, and their public getters call TraceLogger before returning the
 * stored value.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import androidx.annotation.Keep
import com.galleza.common.apm.apmcore.IKApm
import app.trace.TraceLogger
import apm.device.DeviceInfo

@Keep
data class NativeCrashParameters(
    val appId: String = IKApm.instance.application?.packageName ?: "unknown",
    val appVersion: String = IKApm.instance.application?.let(DeviceInfo::getAppVersionName) ?: "",
    private val _logDir: String,
    val enableNativeCrashHandler: Boolean = true,
    private val _nativeRethrow: Boolean = true,
    val nativeLogcatSystemLines: Int = 50,
    val nativeLogcatEventsLines: Int = 50,
    val nativeLogcatMainLines: Int = 200,
    val nativeDumpElfHash: Boolean = true,
    private val _nativeDumpMap: Boolean = true,
    val nativeDumpFds: Boolean = true,
    val nativeDumpNetworkInfo: Boolean = true,
    val nativeDumpAllThreads: Boolean = true,
    val nativeDumpAllThreadsCountMax: Int = 1,
    val nativeDumpAllThreadsWhiteList: Array<String> = arrayOf()
) {
    /**
     * Each read records two trace markers first, so reading this property has side effects. The
     * let block only returns _nativeDumpMap.
     */
    val nativeDumpMap: Boolean
        get() {
        TraceLogger.record("vumwwc2_1693364399386")
        TraceLogger.mark("rbzond3_1693364399386")
        this.let { return _nativeDumpMap }
    }
    /**
     * Logs the same trace tag twice on every read, then returns the directory passed to the
     * constructor.
     */
    val logDir: String
        get() {
        TraceLogger.log("rrpqea0_1693364399386")
        TraceLogger.log("rrpqea0_1693364399386")
        return _logDir
    }
    /**
     * Returns the constructor flag after one trace call.
     */
    val nativeRethrow: Boolean
        get() {
        TraceLogger.trace("sbrpxb1_1693364399386")
        return _nativeRethrow
    }

    // Lists the fields under their public property names.
    override fun toString(): String =
        "NativeCrashParameters(appId=$appId, appVersion=$appVersion, logDir=$_logDir, " +
            "enableNativeCrashHandler=$enableNativeCrashHandler, nativeRethrow=$_nativeRethrow, " +
            "nativeLogcatSystemLines=$nativeLogcatSystemLines, nativeLogcatEventsLines=$nativeLogcatEventsLines, " +
            "nativeLogcatMainLines=$nativeLogcatMainLines, nativeDumpElfHash=$nativeDumpElfHash, " +
            "nativeDumpMap=$_nativeDumpMap, nativeDumpFds=$nativeDumpFds, " +
            "nativeDumpNetworkInfo=$nativeDumpNetworkInfo, nativeDumpAllThreads=$nativeDumpAllThreads, " +
            "nativeDumpAllThreadsCountMax=$nativeDumpAllThreadsCountMax, " +
            "nativeDumpAllThreadsWhiteList=${nativeDumpAllThreadsWhiteList.contentToString()})"
}
