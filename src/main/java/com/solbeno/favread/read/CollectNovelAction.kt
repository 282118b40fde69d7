/*
 * On invoke, marks the activity's current novel as collected by setting isCollect to 1, then shows
 * the collected toast.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import app.util2.ToastHelper
import com.solbeno.favread.R

class CollectNovelAction(
    val activity: ReadingActivity
) : () -> Unit {
    override fun invoke() {
        TraceLogger.mark("phtkva0_1693364400709")
        activity.novel.isCollect = 1
        ToastHelper.showResId(R.string.collected)
        TraceLogger.probe("nwtdfc2_1693364400709")
    }
}
