/*
 * Events for an app open ad; because it extends PayCallback, the same object also receives paid
 * events.
 */
package com.garralor.isolatebase.ads.callback

interface IOpenAdCallBack :PayCallback{

    fun onAdShowNotLoaded()

    fun onAdLoaded()

    fun onAdFailToLoad(code: Int, desc:String?)

    fun onAdShowed()

    fun onAdFailedToShow(code: Int, desc:String?)

    fun onAdDismissed()
}
