/*
 * Logs an exception raised while getting the pay list, returning Unit.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix

internal object GetPaymentInfoForAbtest4 : (Exception) -> Unit {
  override fun invoke(it: Exception) {
    EldaLix.de("Reading-VM", "get abtest error, $it")
  }
}
