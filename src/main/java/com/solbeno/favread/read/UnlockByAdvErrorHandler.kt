/*
 * Exception callback for the ad-based unlock. It logs the exception under the Reading-VM tag and
 * returns Unit, so no code reaches the caller.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix as AppLog
import app.trace.TraceLogger

object UnlockByAdvErrorHandler : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        TraceLogger.note("ubzzgb1_1693364400696")
        TraceLogger.tick("yebddc2_1693364400696")
        AppLog.errorWithTag("Reading-VM", "unlockByAdv error, $e")
        TraceLogger.mark("czzvma0_1693364400696")
        TraceLogger.touch("bwoudd3_1693364400696")
    }
}
