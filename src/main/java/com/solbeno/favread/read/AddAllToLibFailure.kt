/*
 * Handles a failed batch-add response: reports every id with dm_error and error_msg, then returns
 * false, matching the exception path's result.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import app.eldalix.EldaLix

private class AddAllToLibFailure(
    private val ids:LongArray
) : (BaseModel<*>) -> Boolean {
    override fun invoke(it: BaseModel<*>): Boolean {
        EldaLix.errorWithTag(
            "Reading-VM",
            "book:${ids.contentToString()} addAll2Lib fail, ${it.dm_error}, ${it.error_msg}"
        )
        return false
    }
}
