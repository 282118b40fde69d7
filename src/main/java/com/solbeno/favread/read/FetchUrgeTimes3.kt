/*
 * Maps a response to the times value of its data, yielding null when data is null.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.UrgeTimesResp

internal object FetchUrgeTimes3 : (BaseModel<UrgeTimesResp>) -> Int? {
  override fun invoke(response: BaseModel<UrgeTimesResp>): Int? {
    return response.data?.times
  }
}
