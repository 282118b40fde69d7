/*
 * Logs, under the Reading-VM tag, any exception thrown by the bonus query.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix

internal object RequestUnGetBonusErrorLogger :
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        EldaLix.errorWithTag("Reading-VM", "queryBonus error, $it")
    }
}
