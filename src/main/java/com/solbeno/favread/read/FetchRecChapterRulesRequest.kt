/*
 * Wraps the suspending ConfigApi.getChapterTailConfig call that supplies chapter rules and returns
 * its BaseModel unchanged, with TraceLogger calls around it.
 */
package com.solbeno.favread.read

import app.net.api.ConfigApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterRuleModel

internal suspend fun ConfigApi.fetchRecChapterRulesRequest(): BaseModel<ChapterRuleModel> {
    TraceLogger.trace("mmhwkd3_1693364400801")
    TraceLogger.track("doyvic2_1693364400801")
    TraceLogger.record("ciwctb1_1693364400801")
    // Nothing here catches a thrown exception, so it reaches the caller.
    val result = getChapterTailConfig()
    TraceLogger.record("ciwctb1_1693364400801")
    TraceLogger.record("umhxvb1_1693364400801")
    return result
}
