/*
 * Handles a thrown exception by logging it with EldaLix.de and returning null.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix

internal object FetchUrgeTimes5 : (Exception) -> Int? {
  override fun invoke(it: Exception): Int? {
    EldaLix.de("Reading-VM", "fetchUrgeTimes error, $it")
    return null
  }
}
