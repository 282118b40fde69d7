/*
 * Handles an unsuccessful chapter-rules response and returns nothing. Unlike the mall-data
 * handlers, it puts the whole BaseModel into the EldaLix.e message through its toString.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterRuleModel

private val FetchRecChapterRulesFailure: (BaseModel<ChapterRuleModel>) -> Unit = {
    TraceLogger.record("bicwub1_1693364400797")
    TraceLogger.mark("sbkuia0_1693364400797")
    EldaLix.e("Reading-VM", "fetchRecChapterRules fail, $it")
    TraceLogger.mark("sbkuia0_1693364400797")
    TraceLogger.record("bicwub1_1693364400797")
}
