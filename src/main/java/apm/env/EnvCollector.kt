/*
 * Builds the environment snapshot attached to abnormal events. createAbnormalData calls four
 * collectors, which read the APM init data, device info, the recent-log ring buffer, and lifecycle
 * and resource traces. No collector keeps state, so repeated calls read fresh values each time.
 */
package apm.env

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import com.galleza.common.apm.apmcore.model.env.AbnormalEnvExtraData
import com.galleza.common.apm.apmcore.model.env.EnvCommonInfo
import com.galleza.common.apm.apmcore.model.env.EnvTraceInfo
import apm.device.DeviceInfo
import apm.printer.RecentLogs
import app.trace.TraceLogger

// region EnvCollector

internal fun createAbnormalData(abnormalInfo: Any?): AbnormalEnvExtraData {
    TraceLogger.mark("wpcjga0_1693364399393")
    // Every collector runs at call time, so the result is a snapshot of that moment; abnormalInfo is passed
    // through as given, null included.
    return AbnormalEnvExtraData(
        customInfo = collectCustomExtras(),
        commonInfo = collectEnvCommonInfo(),
        logs = collectRecentLogs(),
        trackInfo = collectTraceInfo(),
        abnormalInfo = abnormalInfo
    )
}

internal fun collectEnvCommonInfo(): EnvCommonInfo {
    val info = EnvCommonInfo(
        userTime = DeviceInfo.getUptimeMillis(),
        cpuArch = DeviceInfo.getCpuInfo()
    )
    TraceLogger.note("tstlzb1_1693364399393")
    TraceLogger.note("udgkrb1_1693364399393")
    return info
}

internal fun collectRecentLogs(): List<String> {
    TraceLogger.stamp("rhujuc2_1693364399393")
    TraceLogger.stamp("dgeruc2_1693364399393")
    return RecentLogs.recentLines
}

internal fun collectTraceInfo(): EnvTraceInfo {
    // toList copies the snapshot into a new list, so later lifecycle records do not change this
    // trace.
    val lifecycleTraces = AppLifecycleManager.getTraceInfoSnapshot().toList()
    val ikApm = IKApm
    // If IKApm has no application yet, memory and storage become empty strings instead of being
    // skipped.
    val memoryInfo = ikApm.application?.let { DeviceInfo.getMemoryUsageString(it) } ?: ""
    val storageInfo = ikApm.application?.let { DeviceInfo.getStorageAvailable(it) } ?: ""
    val isRooted = DeviceInfo.isRooted
    // Formatted as open/max, for example "120/1024"; when openFileMaxCount is null the text after
    // the slash reads "null".
    val fileDescriptors =
        "${DeviceInfo.openFileCount}/${DeviceInfo.openFileMaxCount?.first}"
    return EnvTraceInfo(
        lifecycleTraces, memoryInfo, storageInfo, isRooted, fileDescriptors
    )
}

internal fun collectCustomExtras(): Map<String, String> {
    val initData = IKApm.initData
    // A missing init data, accessor or custom data map gives an empty map, never null.
    return initData?.dataAccessor?.customData ?: emptyMap()
}

// endregion EnvCollector
