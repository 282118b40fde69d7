/*
 * Logs an unlockByAdv response reported as failed, with its dm_error and error_msg fields, under
 * the Reading-VM tag.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.UnlockByAdvReq

internal object UnlockByAdvFailLogger : (BaseModel<UnlockByAdvReq>) -> Unit {
    override fun invoke(it: BaseModel<UnlockByAdvReq>) {
        EldaLix.errorWithTag("Reading-VM", "unlockByAdv fail, ${it.dm_error}, ${it.error_msg}")
    }
}
