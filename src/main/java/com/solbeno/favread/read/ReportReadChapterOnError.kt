/*
 * Logs an exception from the read-chapter report under the Reading-VM tag, including the
 * exception's string form. It does not rethrow the exception.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger

object ReportReadChapterOnError : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        TraceLogger.warn("jhkyvd3_1693364400690")
        TraceLogger.info("sqqwcc2_1693364400690")
        EldaLix.errorWithTag("Reading-VM", "reportReadChapter error, $it")
        TraceLogger.info("sqqwcc2_1693364400690")
    }
}
