/*
 * Listener for the events of a loaded ad, from load success or failure through clicks,
 * impressions, opening and closing.
 */
package com.garralor.isolatebase.ads.callback

interface AdCallback {
    fun onAdFailedToLoad(code: Int, msg: String)

    fun onAdLoaded()

    fun onAdClicked()

    fun onAdImpression()

    fun onAdOpened()

    fun onAdClosed()

    fun onAdSwipeGestureClicked()
}
