/*
 * Handles a failed pay list response by passing its dm_error and error_msg to EldaLix.de under the
 * Reading-VM tag, returning nothing.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.pay.PayListModel

internal object GetPaymentInfoForAbtest3 : (BaseModel<PayListModel>) -> Unit {
  override fun invoke(it: BaseModel<PayListModel>) {
    EldaLix.de("Reading-VM", "get abtest fail, ${it.dm_error}, ${it.error_msg}")
  }
}
