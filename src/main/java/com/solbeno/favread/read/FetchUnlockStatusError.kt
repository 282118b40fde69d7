/*
 * Handles an exception from the unlock-status request by passing its text to EldaLix.e between
 * TraceLogger calls; returns nothing.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger

private val FetchUnlockStatusError: (Exception) -> Unit = {
    TraceLogger.trace("qdwgrd3_1693364400768")
    TraceLogger.mark("bhdjva0_1693364400768")
    TraceLogger.record("cufgxb1_1693364400768")
    EldaLix.e("Reading-VM", "fetchBalance error, $it")
    TraceLogger.record("cufgxb1_1693364400768")
}
