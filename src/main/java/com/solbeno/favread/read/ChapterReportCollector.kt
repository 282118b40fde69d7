/*
 * Handles each chapter report response from a flow: it shows the toast tip in a dialog and, when a
 * tip is shown and the task is marked finished, posts a web refresh event.
 */
package com.solbeno.favread.read

import android.text.TextUtils
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import com.solbeno.favread.event.WebRefreshEvent
import com.solbeno.favread.net.service.ReadChapterReportResp
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class ChapterReportCollector(
    val activity: ReadingActivity
) : FlowCollector<ReadChapterReportResp> {
    suspend fun handleChapterReport(value: ReadChapterReportResp) {
        TraceLogger.touch("ssfnud3_1693364400777")
        // Nothing happens for an empty tip, and because the finish check is nested, task_finish of
        // 1 with an empty tip posts no event.
        if (!TextUtils.isEmpty(value.toast_tip)) {
            DialogHelper.showSafely(ToastDialog(activity, value.toast_tip))
            if (value.task_finish == 1) {
                EventBus.getDefault().post(WebRefreshEvent())
            }
        }
        TraceLogger.touch("ssfnud3_1693364400777")
    }

    override suspend fun emit(value: ReadChapterReportResp) {
        handleChapterReport(value)
        TraceLogger.probe("bbukbc2_1693364400777")
        TraceLogger.record("fpzkhb1_1693364400777")
    }
}
