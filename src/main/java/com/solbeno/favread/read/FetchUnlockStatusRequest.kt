/*
 * Asks PaymentApi for a book's auto-unlock status in one suspending call and returns the
 * BaseModel<StatusParams> unchanged, with TraceLogger calls before and after it.
 */
package com.solbeno.favread.read

import app.net.api.PaymentApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.StatusParams

internal suspend fun PaymentApi.fetchUnlockStatusRequest(bookId: Long): BaseModel<StatusParams> {
    TraceLogger.trace("kxstbd3_1693364400734")
    // bookId is passed on unchanged, and nothing here catches a thrown exception.
    val result = getAutoUnlock(bookId)
    TraceLogger.mark("rdouna0_1693364400734")
    TraceLogger.track("tmjyic2_1693364400734")
    TraceLogger.record("ssgyfb1_1693364400734")
    TraceLogger.trace("kxstbd3_1693364400734")
    return result
}
