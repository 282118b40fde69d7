/*
 * Receives optional messages from a flow; each non-empty one is shown in a ToastDialog, then a
 * WebRefreshEvent is posted on the default EventBus.
 */
package com.solbeno.favread.read

import android.text.TextUtils
import app.ui.window.DialogHelper
import com.solbeno.favread.event.WebRefreshEvent
import app.trace.TraceLogger
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.FlowCollector

class ToastEventCollector(
    private val activity: ReadingActivity
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        showToastAndRefresh(value)
        TraceLogger.mark("aadeqa0_1693364400628")
    }

    private suspend fun showToastAndRefresh(data: String?) {
        TraceLogger.stamp("verzgd3_1693364400628")
        // TextUtils.isEmpty treats both null and "" as empty, so neither shows a dialog or posts
        // the event.
        if (!TextUtils.isEmpty(data)) {
            DialogHelper.showSafely(ToastDialog(activity, data))
            EventBus.getDefault().post(WebRefreshEvent())
        }
        TraceLogger.stamp("verzgd3_1693364400628")
    }
}
