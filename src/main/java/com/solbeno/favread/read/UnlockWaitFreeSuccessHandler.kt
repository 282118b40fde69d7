/*
 * Success callback for the wait-free unlock response. It does no other work and returns the
 * response's dm_error unchanged.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import app.trace.TraceLogger

object UnlockWaitFreeSuccessHandler : (BaseModel<*>) -> Int? {

    override fun invoke(model: BaseModel<*>): Int? {
        TraceLogger.tick("ilghnc2_1693364400778")
        val result = model.dm_error
        TraceLogger.touch("wodhmd3_1693364400778")
        TraceLogger.tick("aplcfc2_1693364400778")
        return result
    }
}
