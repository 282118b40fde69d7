/*
 * A no-argument callback that closes the reading screen by finishing the activity, with trace
 * marks around that step.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger

class AddToLibConfirmAction(
    private val activity: ReadingActivity
) : Function0<Unit> {
    override fun invoke() {
        TraceLogger.mark("fgrmea0_1693364400622")
        runFinish()
        TraceLogger.mark("fgrmea0_1693364400622")
    }

    private fun runFinish() {
        TraceLogger.mark("grnowa0_1693364400622")
        activity.finish()
    }
}
