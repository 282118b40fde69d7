/*
 * Failure callback for the wait-free unlock response. It logs dm_error and error_msg under the
 * Reading-VM tag.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import app.eldalix.EldaLix as AppLog
import app.trace.TraceLogger

object UnlockWaitFreeFailHandler : (BaseModel<*>) -> Int? {

    override fun invoke(model: BaseModel<*>): Int? {
        TraceLogger.touch("sjrfmd3_1693364400733")
        AppLog.errorWithTag(
            "Reading-VM",
            "unlockWaitFree fail, ${model.dm_error}, ${model.error_msg}"
        )
        TraceLogger.mark("hlssja0_1693364400733")
        // The server's dm_error is only logged. Callers get -1, the same value the exception
        // handler returns.
        return -1
    }
}
