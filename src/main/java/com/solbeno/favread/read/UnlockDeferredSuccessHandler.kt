/*
 * Success callback for the chapter purchase. It has the view model refresh the coin balance and
 * request the task bonus, then returns the response's dm_error.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import app.trace.TraceLogger

class UnlockDeferredSuccessHandler(private val viewModel: ReadingViewModel) : (BaseModel<Any>) -> Int? {

    override fun invoke(it: BaseModel<Any>): Int? {
        // Both view model calls run before the code is read. No other part of the response is
        // used.
        viewModel.refreshCoinBalance()
        viewModel.requestTaskBonus()
        val result = it.dm_error
        TraceLogger.mark("cldwua0_1693364400647")
        TraceLogger.tick("bdceuc2_1693364400647")
        TraceLogger.note("nvwcub1_1693364400647")
        return result
    }
}
