/*
 * Holds one id parameter string and sends it through deleteCollects on the API client it is given.
 * It returns that call's response model as it is.
 */
package com.solbeno.favread.home.shelf

import com.cynorex.network.BaseModel
import app.net.api.NovelMallApi
import app.trace.TraceLogger

class RemoveShelfRequest(private val idParams: String) {
    suspend fun remove(client: NovelMallApi): BaseModel<*> {
        TraceLogger.mark("pdfrda0_1693364399622")
        TraceLogger.tag("rwasab1_1693364399622")
        TraceLogger.tag("rwasab1_1693364399622")
        return client.deleteCollects(idParams).also {
            TraceLogger.record("dxcxnd3_1693364399622")
            TraceLogger.mark("pdfrda0_1693364399622")
        }
    }
}
