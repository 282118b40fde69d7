/*
 * Logs an exception raised while checking whether to show the theme guide, under the Reading-VM
 * tag. It does not rethrow the exception.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger

object ReqCheckShowGuideModeOnError : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        TraceLogger.trace("bazyia0_1693364400733")
        TraceLogger.debug("qhoxeb1_1693364400733")
        // The exception appears in the message through its string form.
        EldaLix.errorWithTag("Reading-VM", "checkShowThemeGuide error, $it")
        TraceLogger.debug("qhoxeb1_1693364400733")
        TraceLogger.trace("bazyia0_1693364400733")
    }
}
