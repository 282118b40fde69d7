package app.dialog.trace

import android.os.SystemClock
import app.trace.TraceLogger
import com.wellara.bellemex.models.DialogInfo

/**
 * Converts the dialog info to dismissed dialogs, it will set the dismiss time and the visible duration.
 */
fun DialogInfo.withDismissTime(): DialogInfo {
    TraceLogger.onMethodBegin("vtzoaa0_1693364400258")
    // Both visible-duration operands come from uptimeMillis. Shown at uptime 10000 and dismissed at
    // 13500 gives visibleDuration 3500 ms.
    val info = this.copy(
        dismissTime = System.currentTimeMillis(),
        visibleDuration = SystemClock.uptimeMillis() - this.showUpTime
    )
    TraceLogger.onMethodBegin("vtzoaa0_1693364400258")
    return info
}
