/*
 * Contract for interstitial ads keyed by ad id: read a state, preload, or check and show.
 */
package com.garralor.isolatebase.ads.callback

import android.app.Activity

interface IInterAd {
    fun adState(adId: String):Int

    fun load(activity:Activity, adId:String, contentUrl:String? = null, callback: IInterAdCallBack? = null, loadForShow:Boolean = false)

    /**
     * waitLoad uses the same name as the flag that IInterAdCallBack.onPlayFailed receives.
     */
    fun checkLoadAndPlay(adId:String, activity: Activity, callback: IInterAdCallBack, waitLoad: Boolean, contentUrl: String?=null):Boolean

    fun onDestroy()
}
