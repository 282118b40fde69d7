/*
 * Closes a popup record by stamping the wall-clock dismissal time and setting visibleDuration to
 * the uptime elapsed since showUpTime.
 */
package bellemex.popup

import android.os.SystemClock
import app.trace.TraceLogger
import com.wellara.bellemex.models.PopupWindowInfo

fun PopupWindowInfo.finishPopupTrace(): PopupWindowInfo {
    TraceLogger.traceBoundary("ngprgc2_1693364400314")
    val upTime = SystemClock.uptimeMillis()
    return copy(dismissTime = System.currentTimeMillis(), visibleDuration = upTime - showUpTime)
}
