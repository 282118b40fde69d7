/*
 * Turns an exception thrown by the shelf recommendation request into a null result. It first logs
 * the exception under the ShelfFragment tag, so the caller gets no mall data.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import com.solbeno.favread.net.service.MallData
import app.trace.TraceLogger

object RecommendErrorHandler : (Exception) -> MallData? {
    override fun invoke(error: Exception): MallData? {
        TraceLogger.record("ypnwzd3_1693364399607")
        EldaLix.errorWithTag("ShelfFragment", "getShelfRecommend error, $error")
        TraceLogger.record("ypnwzd3_1693364399607")
        TraceLogger.note("qhybdc2_1693364399606")
        TraceLogger.record("jjqdad3_1693364399606")
        return null
    }
}
