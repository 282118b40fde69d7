/*
 * Events reported while an interstitial starts, loads, shows and is dismissed, plus paid events
 * carrying the ad type and a CopyAdValue.
 */
package com.garralor.isolatebase.ads.callback

import com.garralor.isolatebase.ads.bean.CopyAdValue

interface IInterAdCallBack {

    fun onStartPlay(loadState: Int, isAdPreLoad: Boolean)

    fun onPlayFailed(adState: Int, waitLoad:Boolean)

    fun onAdLoaded()

    fun onAdFailToLoad(code: Int, desc:String?)

    fun onAdShowed()

    fun onAdFailedToShow(code: Int, desc:String?)

    fun onAdDismissed()

    fun onPaidEvent(type: Int, value: CopyAdValue)
}
