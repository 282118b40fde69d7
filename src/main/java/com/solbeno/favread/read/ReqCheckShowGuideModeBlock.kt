/*
 * Fetches the guide theme mode from the mall API and returns the response as it is.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.GuideThemeMode

class ReqCheckShowGuideModeBlock {

    /**
     * The data type is nullable, so callers must handle a response that carries no mode. The class
     * holds no state, so an instance can be reused.
     */
    suspend operator fun invoke(mallApi: NovelMallApi): BaseModel<GuideThemeMode?> {
        TraceLogger.info("otkfzc2_1693364400769")
        val result = mallApi.getGuideThemeMode()
        TraceLogger.trace("cvhnra0_1693364400769")
        TraceLogger.warn("bbyiud3_1693364400769")
        TraceLogger.debug("nenkfb1_1693364400769")
        return result
    }
}
