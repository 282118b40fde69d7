/*
 * Exception callback for the wait-free unlock request. It logs the exception under the Reading-VM
 * tag and returns a fixed code.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix as AppLog
import app.trace.TraceLogger

object UnlockWaitFreeErrorHandler : (Exception) -> Int? {

    override fun invoke(it: Exception): Int? {
        TraceLogger.mark("fpcyba0_1693364400800")
        AppLog.errorWithTag("Reading-VM", "unlockWaitFree error, $it")
        // Every exception gives -1, whatever its type or message.
        val result = -1
        TraceLogger.touch("wgyocd3_1693364400800")
        TraceLogger.mark("fpcyba0_1693364400800")
        return result
    }
}
