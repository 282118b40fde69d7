/*
 * Success mapper for read record responses that hands back the same response, so callers keep the
 * full wrapper.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadRecordModel

internal object GetReadRecordResult2 : (BaseModel<ReadRecordModel>) -> BaseModel<ReadRecordModel> {
  override fun invoke(it: BaseModel<ReadRecordModel>): BaseModel<ReadRecordModel> {
    return it
  }
}
