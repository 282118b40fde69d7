/*
 * Single-method listener for paid ad events, giving the ad type code and a CopyAdValue.
 */
package com.garralor.isolatebase.ads.callback

import com.garralor.isolatebase.ads.bean.CopyAdValue

interface PayCallback {
    fun onPaidEvent(adType:Int, adValue: CopyAdValue)
}
