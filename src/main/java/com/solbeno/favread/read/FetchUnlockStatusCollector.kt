/*
 * Turns an unlock-status response into a boolean on the view model's collectedFlag.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import com.solbeno.favread.net.service.StatusParams

private suspend fun ReadingViewModel.fetchUnlockStatusCollector(data: StatusParams) {
    TraceLogger.trace("fozjyd3_1693364400652")
    TraceLogger.record("qudkpb1_1693364400652")
    // Only a status of exactly 1 emits true; every other value emits false.
    collectedFlag.emit(data.status == 1)
    TraceLogger.track("dhawkc2_1693364400652")
}
