/*
 * Closes the reading screen without animation one second after the callback runs.
 */
package com.solbeno.favread.read

import androidx.lifecycle.lifecycleScope
import app.trace.TraceLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnBackPressedAction(
    private val dialog: ReadRecommendDialog, private val activity: ReadingActivity
) : Function0<Unit> {
    override fun invoke() {
        TraceLogger.note("nfqofc2_1693364400652")
        TraceLogger.record("cwgyzb1_1693364400652")
        runFinishDelayed()
    }

    private fun runFinishDelayed() {
        TraceLogger.stamp("zpcvad3_1693364400652")
        // Runs in the dialog's lifecycle scope, so if that scope is cancelled before the 1000 ms
        // delay ends, the activity is not finished.
        dialog.lifecycleScope.launch {
            delay(1000)
            activity.finishWithoutAnim()
        }
        TraceLogger.stamp("zpcvad3_1693364400652")
    }
}
