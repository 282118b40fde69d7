/*
 * Result callback for saving a read record that ignores the response.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel

internal object SaveRecordResultLogger :
    (BaseModel<*>) -> Unit {
    override fun invoke(it: BaseModel<*>) {
        // 成功时无需处理
    }
}
