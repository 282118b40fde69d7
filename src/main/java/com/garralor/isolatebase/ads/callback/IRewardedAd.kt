/*
 * Contract for rewarded ads keyed by ad id: initialize with an optional callback that gets a
 * string map, then read state, preload or check and show.
 */
package com.garralor.isolatebase.ads.callback

import android.app.Activity
import android.content.Context

import java.util.HashMap

interface IRewardedAd {

    fun initialize(context: Context, callback: ((HashMap<String, String>) -> Unit)? = null)

    fun adState(adId:String):Int

    /**
     * callbackExtra is opaque here; IRewardedAdCallBack.getCustomData takes a value with the same
     * name.
     */
    fun load(activity: Activity, adId:String, contentUrl:String? = null, callback: IRewardedAdCallBack? = null, callbackExtra: Any? = null, loadForShow:Boolean = false)

    fun checkLoadAndPlay(adId: String, activity: Activity, callback: IRewardedAdCallBack, callbackExtra: Any? = null, contentUrl: String? = null)

    fun onDestroy()
}
