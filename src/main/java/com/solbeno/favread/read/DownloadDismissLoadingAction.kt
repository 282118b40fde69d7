/*
 * The counterpart of DownloadShowLoadingAction: a no-argument callback that hides the activity's
 * loading indicator, with only trace calls after it.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger

class DownloadDismissLoadingAction(
    private val activity: ReadingActivity
) : Function0<Unit> {
    override fun invoke() {
        runDismissLoading()
        TraceLogger.record("gugchb1_1693364400767")
    }

    private fun runDismissLoading() {
        activity.dismissLoading()
        TraceLogger.record("cejukb1_1693364400767")
        TraceLogger.note("fehmxc2_1693364400767")
    }
}
