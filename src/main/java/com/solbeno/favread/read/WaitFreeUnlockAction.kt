/*
 * On invoke, sets the activity's current novel isCollect flag to 1 and shows the collected toast,
 * the same steps CollectNovelAction performs.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import app.util2.ToastHelper
import com.solbeno.favread.R

class WaitFreeUnlockAction(
    val activity: ReadingActivity
) : () -> Unit {
    override fun invoke() {
        TraceLogger.touch("gpdlvd3_1693364400724")
        TraceLogger.touch("tewufd3_1693364400724")
        activity.novel.isCollect = 1
        ToastHelper.showResId(R.string.collected)
        TraceLogger.probe("vlwqpc2_1693364400724")
    }
}
