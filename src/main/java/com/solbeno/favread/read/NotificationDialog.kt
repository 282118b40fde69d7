/*
 * Shows a modal prompt whose "go" button opens the system app-details settings screen for this
 * app, and whose close button only dismisses it. The caller should use showDialog, which sets
 * hasAddLib before show() so that onCreate picks one of two title strings. showDialog then sends a
 * show event, and each button sends a click event with a "go" or "close" label. The novel and
 * chapter ids are passed to every event as strings.
 */
package com.solbeno.favread.read

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.window.DialogHelper
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.util2.setOnSafeClickListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.databinding.DialogNotificationTurnBinding
import com.solbeno.favread.net.NotificationDialogClick
import com.solbeno.favread.net.NotificationDialogShow
import com.solbeno.favread.ui.dialog.CommonDialog

class NotificationDialog(
    activity: Activity,
    val novelId: Long = 0,
    chapterId: Long = 0,
    var hasAddLib: Boolean = false,
) : CommonDialog<DialogNotificationTurnBinding>(activity), ClassNameProvider {

    /**
     * Fixed at construction. Every read goes through this getter, so each read also writes a trace
     * note.
     */
    val chapterId: Long = chapterId
        get() {
            TraceLogger.note("qyyttb1_1693364400768")
            return field
        }

    override fun getViewBinding(): DialogNotificationTurnBinding {
        TraceLogger.note("fzvdsb1_1693364400768")
        TraceLogger.log("tgczxd3_1693364400768")
        return DialogNotificationTurnBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching outside the dialog does nothing, so the only ways to close it are the two
        // buttons and the system back action.
        setCanceledOnTouchOutside(false)
        // This title is chosen only in onCreate. A later change to hasAddLib has no effect on the
        // title once the dialog has been created.
        dialogVB.titleText.text = if (hasAddLib) {
            context.getString(2131886793)
        } else {
            context.getString(2131886791)
        }
        dialogVB.tvGo.setOnSafeClickListener {
            TraceLogger.note("qflidb1_1693364400709")
            TraceLogger.record("lbkzqc2_1693364400709")
            TraceLogger.record("sdhoyc2_1693364400709")
            TraceLogger.record("iqahic2_1693364400709")
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from the dialog's context. The
            // package URI makes the screen show this app's own details page.
            context.startActivity(Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", context.packageName, null)
            })
            // The event is sent before dismissal, and it reads novelId and chapterId as they are
            // at click time.
            Trackers.sendTrackData(NotificationDialogClick(novelId.toString(), chapterId.toString(), "go"))
            DialogHelper.dismissSafely(this)
        }

        dialogVB.ivDialogClose.setOnSafeClickListener {
            TraceLogger.record("ofrrvc2_1693364400767")
            TraceLogger.log("yvcncd3_1693364400767")
            Trackers.sendTrackData(NotificationDialogClick(novelId.toString(), chapterId.toString(), "close"))
            DialogHelper.dismissSafely(this)
            TraceLogger.note("gviayb1_1693364400767")
        }

    }

    /**
     * The flag must be stored before show(), because onCreate reads it on the first show.
     */
    fun showDialog(hasAddLib: Boolean) {
        this.hasAddLib = hasAddLib
        show()
        Trackers.sendTrackData(NotificationDialogShow(novelId.toString(), chapterId.toString()))
    }

    override fun getClassName(): String = "com.solbeno.favread.read.NotificationDialog"
}
