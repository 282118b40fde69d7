/*
 * Stateless response handler that ignores its input and always returns false.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel

private object AddAllToLibNoOp : (BaseModel<*>) -> Boolean {
    override fun invoke(it: BaseModel<*>): Boolean {
        return false
    }
}
