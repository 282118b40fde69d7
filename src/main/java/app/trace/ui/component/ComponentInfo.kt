/*
 * Extension helpers that return updated copies of a CustomComponentInfo, leaving the receiver
 * unchanged.
 */
package app.trace.ui.component

import android.os.SystemClock
import app.trace.TraceLogger
import app.trace.timing.computeVisibleDuration
import com.wellara.bellemex.models.CustomComponentInfo

/**
 * 返回以当前系统时间戳作为 createTime 的副本。
 */
internal fun CustomComponentInfo.resetCreateTime(): CustomComponentInfo {
    TraceLogger.touch("aevcvd3_1693364400252")
    TraceLogger.mark("zkkupa0_1693364400252")
    return copy(createTime = System.currentTimeMillis())
}

internal fun CustomComponentInfo.withResumeTime(): CustomComponentInfo {
    TraceLogger.probe("otrfec2_1693364400252")
    TraceLogger.probe("vfmtyc2_1693364400252")

    // Uptime is used rather than wall-clock time; the new resume time and the duration that
    // computeVisibleDuration derives from the previous resumeUpTime and visibleDuration are
    // written in one copy.
    val currentTime = SystemClock.uptimeMillis()
    val updatedVisibleDuration = computeVisibleDuration(currentTime, resumeUpTime, visibleDuration)
    return copy(
        resumeUpTime = currentTime,
        visibleDuration = updatedVisibleDuration
    )
}
