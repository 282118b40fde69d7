/*
 * Handles a recommendation response that reports failure. It logs the response's dm_error code and
 * error_msg under the ShelfFragment tag, then returns null instead of mall data.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData
import app.trace.TraceLogger

object RecommendFailHandler : (BaseModel<MallData>) -> MallData? {
    override fun invoke(response: BaseModel<MallData>): MallData? {
        TraceLogger.note("ngkipc2_1693364399636")
        TraceLogger.tag("odromb1_1693364399636")
        TraceLogger.tag("zrzyqb1_1693364399636")
        EldaLix.errorWithTag("ShelfFragment", "getShelfRecommend fail, ${response.dm_error}, ${response.error_msg}")
        return null
    }
}
