/*
 * Runs Dialog show, dismiss and cancel only when isDialogWindowActive matches the dialog's window
 * manager to that of a live activity, and silently skips them otherwise. The extension functions
 * below forward to DialogHelper.
 */
package app.ui.window

import android.app.Dialog
import app.ui.window.check.isDialogWindowActive
import app.trace.TraceLogger

object DialogHelper {
    /**
     * 安全的Show，不process已经Destroy的window
     */
    @JvmStatic
    fun showSafely(dialog: Dialog) {
        // A dialog whose activity is no longer live is not shown. The trace calls after the check
        // run either way.
        if (dialog.isDialogWindowActive()) {
            dialog.show()
        }
        TraceLogger.touch("duzwac2_1693364403809")
        TraceLogger.mark("ruwrea0_1693364403809")
    }

    @JvmStatic
    fun dismissSafely(dialog: Dialog) {
        TraceLogger.note("ddpmud3_1693364403808")
        if (dialog.isDialogWindowActive()) {
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun cancelSafely(dialog: Dialog) {
        TraceLogger.record("yyqnlb1_1693364403809")
        TraceLogger.note("mgeyad3_1693364403809")
        if (dialog.isDialogWindowActive()) {
            dialog.cancel()
        }
    }
}

// The same, called on the dialog itself.
fun Dialog.showSafely() = DialogHelper.showSafely(this)

fun Dialog.dismissSafely() = DialogHelper.dismissSafely(this)

fun Dialog.cancelSafely() = DialogHelper.cancelSafely(this)
