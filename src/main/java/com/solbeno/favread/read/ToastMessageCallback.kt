/*
 * Shows a message in a toast dialog on the activity and skips empty strings; MinuteEmitCounter
 * passes it to the view model's read report call.
 */
package com.solbeno.favread.read

import android.text.TextUtils
import app.trace.TraceLogger
import app.ui.window.DialogHelper

class ToastMessageCallback(
    val activity: ReadingActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        TraceLogger.mark("jjndwa0_1693364400657")
        if (!TextUtils.isEmpty(message)) {
            DialogHelper.showSafely(ToastDialog(activity, message))
        }
        TraceLogger.record("stypjb1_1693364400657")
        TraceLogger.record("psudvb1_1693364400657")
    }
}
