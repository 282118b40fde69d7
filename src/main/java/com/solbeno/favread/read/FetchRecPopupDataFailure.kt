/*
 * Handles an unsuccessful popup mall-data response by passing its dm_error and error_msg to
 * EldaLix.e between TraceLogger calls; returns Unit, so no data comes back.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData

private val FetchRecPopupDataFailure: (BaseModel<MallData>) -> Unit = {
    TraceLogger.track("muixkc2_1693364400673")
    TraceLogger.mark("vpgfxa0_1693364400673")
    EldaLix.e("Reading-VM", "fetchRecPopupData fail, ${it.dm_error}, ${it.error_msg}")
    TraceLogger.mark("bbjwwa0_1693364400673")
}
