/*
 * Handles an exception from fetchRecChapterRules by passing its text to EldaLix.e, then making
 * four TraceLogger calls; returns nothing.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger

private val FetchRecChapterRulesError: (Exception) -> Unit = {
    EldaLix.e("Reading-VM", "fetchRecChapterRules error, $it")
    TraceLogger.record("vyribb1_1693364400723")
    TraceLogger.mark("jklzja0_1693364400723")
    TraceLogger.track("mhvqgc2_1693364400723")
    TraceLogger.track("qmoqwc2_1693364400723")
}
