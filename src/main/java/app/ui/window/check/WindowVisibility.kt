package app.ui.window.check

import android.app.Dialog
import android.content.Context
import android.view.View
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import app.trace.TraceLogger

fun Dialog.isDialogWindowActive(): Boolean {
    TraceLogger.mark("rcajya0_1693364403831")
    // the dialog's window manager must be the same instance as one of the live activities'
    val windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) ?: return false

    val activityList = AppLifecycleManager.instance.getActivitiesSnapshot()
    // With no live activity the dialog counts as inactive, even when a window manager exists.
    if (activityList.isNotEmpty()) {
        return activityList.any {
            it.getSystemService(Context.WINDOW_SERVICE) === windowManager
        }
    }
    return false
}

fun View.isViewShowing(): Boolean {
    var showing = false
    if (this.isAttachedToWindow) {//must ensure the view is attached to window
        // The root view's context decides the match, not the view's own.
        val windowManager = rootView.context.getSystemService(Context.WINDOW_SERVICE)
        showing = (windowManager != null) && AppLifecycleManager.instance.getActivitiesSnapshot().any {
            it.getSystemService(Context.WINDOW_SERVICE) === windowManager
        }
    }
    TraceLogger.touch("lirawc2_1693364403831")
    return showing
}
