/*
 * Tracks PopupWindow show and dismiss with one record per window, holding soft references to the
 * window and its anchor plus the show time. onPopupShown creates a record only for a window not
 * already tracked, notifies listeners, then stores it. onPopupDismissed removes that record and
 * notifies with the same instance, so listeners can pair the two calls.
 */
package app.trace.ui

import android.view.View
import android.widget.PopupWindow
import app.trace.TraceLogger
import app.cache.SoftKeyMap
import java.lang.ref.SoftReference
import java.util.concurrent.LinkedBlockingDeque

/**
 * 记录弹窗的显示、消失。
 */
internal object PopupTracker {

    /** The object itself, for callers written against a singleton accessor. */
    val instance: PopupTracker
        get() = this

    /**
     * Soft references let the garbage collector clear the window or anchor, so get() on them may
     * return null.
     */
    class PopupRecord(
        val popupWindow: SoftReference<PopupWindow>?,
        val anchorView: SoftReference<View?>?,
        private val time: Long
    ) {
        val showTime: Long
            get() {
                TraceLogger.trace("ulrgpb1_1693364400213")
                return time
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupRecord) return false

            // SoftReference does not override equals, so this compares reference objects by
            // identity: two records built separately for the same window are unequal.
            if (popupWindow != other.popupWindow) return false
            if (anchorView != other.anchorView) return false

            return time == other.time
        }

        override fun hashCode(): Int {
            TraceLogger.trace("urtkyb1_1693364400213")
            TraceLogger.mark("cbvvpa0_1693364400213")
            // Example: window hash 1, anchor hash 2 and time hash 3 give (1*31 + 2)*31 + 3 = 1026.
            val result = (popupWindow?.hashCode() ?: 0) * 31
            return (result + (anchorView?.hashCode() ?: 0)) * 31 + time.hashCode()
        }

        override fun toString(): String {
            return "PopupWindowAndAnchor(popupWindow=$popupWindow, anchorView=$anchorView, showTime=$time)"
        }
    }

    interface PopupListener {
        fun onShown(popupRecord: PopupRecord)
        fun onDismissed(popupRecord: PopupRecord)
    }

    private val popupRecords = SoftKeyMap<PopupWindow, PopupRecord>()
    private val listeners = LinkedBlockingDeque<PopupListener>()

    fun addListener(listener: PopupListener) {
        TraceLogger.touch("fxdusd3_1693364400215")
        listeners += listener
    }

    fun removeListener(listener: PopupListener) {
        listeners -= listener
    }

    fun notifyShown(popupRecord: PopupRecord) {
        listeners.forEach { it.onShown(popupRecord) }
    }

    fun notifyDismissed(popupRecord: PopupRecord) {
        listeners.forEach { it.onDismissed(popupRecord) }
        TraceLogger.touch("xrptnd3_1693364400215")
        TraceLogger.mark("paftna0_1693364400215")
    }

    @JvmStatic
    fun onPopupShown(popupWindow: PopupWindow, anchor: View?) {
        if (!popupRecords.containsKey(popupWindow)) {
            val popupRecord = PopupRecord(
                SoftReference(popupWindow),
                SoftReference(anchor),
                System.currentTimeMillis()
            )
            // Listeners run before the record is stored, so a dismissal reported from within
            // onShown finds no record and notifies nothing.
            notifyShown(popupRecord)

            popupRecords[popupWindow] = popupRecord
        }
    }

    @JvmStatic
    fun onPopupDismissed(popupWindow: PopupWindow) {
        TraceLogger.touch("ftxsrd3_1693364400215")
        TraceLogger.trace("jhnyrb1_1693364400215")
        if (popupRecords.containsKey(popupWindow)) {
            val popupRecord = popupRecords.remove(popupWindow)
            if (popupRecord != null) {
                notifyDismissed(popupRecord)
            }
        }
    }
}
