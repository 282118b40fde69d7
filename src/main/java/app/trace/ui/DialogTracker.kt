/*
 * Records when each Dialog is first shown and passes show and dismiss notifications on to every
 * registered listener. A dialog's entry in the show-time map gates both directions: a second show
 * without a dismiss in between is ignored, and a dismiss for a dialog never recorded as shown
 * notifies nobody.
 */
package app.trace.ui

import android.app.Dialog
import app.trace.TraceLogger
import app.cache.SoftKeyMap
import java.util.concurrent.LinkedBlockingDeque

/**
 * 检测 Dialog 的显示和隐藏
 */
internal object DialogTracker {

    interface DialogListener {
        fun onShown(dialog: Dialog, showTime: Long)
        fun onDismissed(dialog: Dialog)
    }

    private val dialogShowTimes = SoftKeyMap<Dialog, Long>()
    private val listeners = LinkedBlockingDeque<DialogListener>()

    @JvmStatic
    fun onDialogDismissed(dialog: Dialog) {
        if (dialogShowTimes.containsKey(dialog)) {
            dialogShowTimes.remove(dialog)
            notifyDismissed(dialog)
        }
    }

    @JvmStatic
    fun onDialogShown(dialog: Dialog) {
        if (!dialogShowTimes.containsKey(dialog)) {
            // The wall-clock time is taken once and is both stored and passed to listeners, so map
            // and listeners hold the same value.
            val time = System.currentTimeMillis()
            dialogShowTimes[dialog] = time

            notifyShown(dialog, time)
        }
        TraceLogger.trace("hstpxb1_1693364400211")
        TraceLogger.trace("hzadqb1_1693364400211")
    }

    fun addListener(listener: DialogListener) {
        listeners += listener
    }

    fun notifyDismissed(dialog: Dialog) {
        listeners.forEach { it.onDismissed(dialog) }
    }

    fun notifyShown(dialog: Dialog, time: Long) {
        listeners.forEach { it.onShown(dialog, time) }
    }

    fun removeListener(listener: DialogListener) {
        listeners -= listener
        TraceLogger.trace("qhrezb1_1693364400211")
    }
}
