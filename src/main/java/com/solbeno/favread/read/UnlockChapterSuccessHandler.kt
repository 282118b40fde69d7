/*
 * No-argument success callback for a chapter unlock that shows the unlock-success string resource
 * as a toast.
 */
package com.solbeno.favread.read

import app.util2.ToastHelper
import app.trace.TraceLogger

object UnlockChapterSuccessHandler : () -> Unit {

    override fun invoke() {
        TraceLogger.touch("dpuaxd3_1693364400674")
        showToast()
    }

    private fun showToast() {
        TraceLogger.tick("wjkmhc2_1693364400674")
        TraceLogger.note("bagmjb1_1693364400674")
        // A resource id is passed rather than text, so the message follows the app's localized
        // strings.
        ToastHelper.showResId(com.solbeno.favread.R.string.unlock_chapter_success)
    }
}
