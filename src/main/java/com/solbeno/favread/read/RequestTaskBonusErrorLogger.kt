/*
 * Logs an exception raised while requesting task bonus status after unlocking.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix

internal object RequestTaskBonusErrorLogger :
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        EldaLix.errorWithTag("Reading-VM", "解锁后，请求任务奖励状态 error, $it")
    }
}
