/*
 * A no-argument callback that refreshes reading state: it unlocks the current chapter when one is
 * set, reloads the chapter list, requests the task bonus and, when wait-free is available, adds
 * the novel to the library.
 */
package com.solbeno.favread.read

import android.view.View
import com.solbeno.favread.R
import app.util2.ToastHelper
import app.trace.TraceLogger

class DownloadRetryAction(
    private val activity: ReadingActivity
) : Function0<Unit> {
    override fun invoke() {
        TraceLogger.record("jzdvtb1_1693364400721")
        TraceLogger.note("gppcoc2_1693364400721")
        runRetry()
    }

    private fun runRetry() {
        TraceLogger.stamp("bxfbzd3_1693364400721")
        // A chapter id of 0L skips the unlock.
        if (activity.currentChapterId != 0L) {
            activity.getReadBookSource().unlockChapter(activity.currentChapterId, true)
        }
        activity.viewModel.refreshChapterList(activity.novel)
        activity.viewModel.requestTaskBonus()
        if (activity.getReadBookSource().isWaitFreeAvailable()) {
            val addMethod = "auto_add_wait_free"
            val source = "10"
            // When add2Lib calls this trailing lambda, it sets isCollect to 1, shows the
            // added-to-library toast and hides the title text.
            activity.viewModel.add2Lib(activity.novel, source, addMethod, {
                TraceLogger.mark("gchpua0_1693364400710")
                TraceLogger.record("qqbxub1_1693364400710")
                activity.novel.isCollect = 1
                ToastHelper.showResId(R.string.add_to_lib_ok)
                activity.mViewBinding.titleText.visibility = View.GONE
            })
        }
    }
}
