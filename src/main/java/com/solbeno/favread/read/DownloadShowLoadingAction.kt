/*
 * The counterpart of DownloadDismissLoadingAction: a no-argument callback that shows the
 * activity's loading indicator, followed by trace calls.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger

class DownloadShowLoadingAction(
    private val activity: ReadingActivity
) : Function0<Unit> {
    override fun invoke() {
        runShowLoading()
        TraceLogger.mark("cnojpa0_1693364400709")
        TraceLogger.stamp("shisod3_1693364400709")
    }

    private fun runShowLoading() {
        activity.showLoading()
        TraceLogger.stamp("wadwcd3_1693364400709")
        TraceLogger.record("wyiphb1_1693364400709")
    }
}
