/*
 * Handles an exception from fetchRecPopupData by passing its text to EldaLix.e between TraceLogger
 * calls; returns nothing.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger

private val FetchRecPopupDataError: (Exception) -> Unit = {
    TraceLogger.mark("rsinda0_1693364400627")
    TraceLogger.trace("ixkqjd3_1693364400627")
    EldaLix.e("Reading-VM", "fetchRecPopupData error, $it")
    TraceLogger.track("zxljbc2_1693364400627")
    TraceLogger.trace("vuvfbd3_1693364400627")
}
