/*
 * Drives the task progress bar from a flow of pairs, where the second value is the maximum and the
 * first is the current progress.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class ProgressTaskCollector(
    val activity: ReadingActivity
) : FlowCollector<Pair<Int, Int>> {
    suspend fun updateTaskProgress(value: Pair<Int, Int>) {
        // A maximum of 0 or less hides the bar. For example, (3, 10) shows it at 3 of 10, while
        // (0, 0) hides it.
        if (value.second > 0) {
            activity.mViewBinding.progressBarTask.visibility = android.view.View.VISIBLE
            activity.mViewBinding.progressBarTask.progress = value.first
            activity.mViewBinding.progressBarTask.max = value.second
        } else {
            activity.mViewBinding.progressBarTask.visibility = android.view.View.GONE
        }
        TraceLogger.probe("kbtjxc2_1693364400673")
        TraceLogger.record("sekbnb1_1693364400673")
    }

    override suspend fun emit(value: Pair<Int, Int>) {
        TraceLogger.probe("olofwc2_1693364400673")
        updateTaskProgress(value)
        TraceLogger.probe("olofwc2_1693364400673")
    }
}
