/*
 * Logs a bonus query response that came back as a failure, including its dm_error code and
 * error_msg text.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.BonusQueryModel

internal object RequestUnGetBonusFailLogger :
    (BaseModel<BonusQueryModel>) -> Unit {
    override fun invoke(it: BaseModel<BonusQueryModel>) {
        EldaLix.errorWithTag("Reading-VM", "queryBonus fail, ${it.dm_error}, ${it.error_msg}")
    }
}
