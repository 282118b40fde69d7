package com.solbeno.favread.read

import app.pay.flow.PayApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.pay.PayListModel

// Only the third argument is passed; the first two keep their defaults.
suspend fun PayApi.getPaymentInfoForAbtest1(): BaseModel<PayListModel>{
 // Named argument, so reordering getPayList parameters cannot shift this value.
 return getPayList(isAb = 1)
}
