/*
 * Handles a failed times response by passing its dm_error and error_msg to EldaLix.de under the
 * Reading-VM tag, then returning null instead of a count.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.UrgeTimesResp

internal object FetchUrgeTimes4 : (BaseModel<UrgeTimesResp>) -> Int? {
  override fun invoke(it: BaseModel<UrgeTimesResp>): Int? {
    EldaLix.de("Reading-VM", "fetchUrgeTimes fail, ${it.dm_error}, ${it.error_msg}")
    return null
  }
}
