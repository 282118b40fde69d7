/*
 * Logs a failed theme-guide check under the Reading-VM tag, with the response's dm_error and
 * error_msg.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.GuideThemeMode

/**
 * The object keeps no state, so the same instance handles every failure. Its only effect besides
 * trace calls is the one error log entry.
 */
object ReqCheckShowGuideModeOnFailure : (BaseModel<GuideThemeMode>) -> Unit {

    override fun invoke(it: BaseModel<GuideThemeMode>) {
        EldaLix.errorWithTag(
            "Reading-VM",
            "checkShowThemeGuide fail, " + it.dm_error + ", " + it.error_msg
        )
        TraceLogger.info("lrdtqc2_1693364400776")
        TraceLogger.debug("sotbzb1_1693364400776")
        TraceLogger.info("bdxhbc2_1693364400776")
        TraceLogger.warn("vthiud3_1693364400776")
    }
}
