/*
 * Handles an unsuccessful BaseModel<StatusParams> response by passing its dm_error and error_msg
 * to EldaLix.e between TraceLogger calls; it returns nothing and emits no flag.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.StatusParams

private val FetchUnlockStatusFailure: (BaseModel<StatusParams>) -> Unit = {
    TraceLogger.track("mbacrc2_1693364400757")
    TraceLogger.mark("jkzsna0_1693364400757")
    EldaLix.e("Reading-VM", "fetchBalance fail, ${it.dm_error}, ${it.error_msg}")
    TraceLogger.record("culwxb1_1693364400757")
    TraceLogger.trace("mzvned3_1693364400757")
}
