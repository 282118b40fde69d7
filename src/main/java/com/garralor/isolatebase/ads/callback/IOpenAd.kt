/*
 * Contract for an app open ad: a showing flag that callers can read and set, loading by ad id, and
 * showAdIfAvailable.
 */
package com.garralor.isolatebase.ads.callback

import android.app.Activity
import android.content.Context

interface IOpenAd {

    fun isShowingAd(): Boolean

    fun setShowingAd(showing: Boolean)

    fun loadAd(context: Context, adId:String, callback: IOpenAdCallBack, contentUrl:String? = null)

    fun showAdIfAvailable(
        act: Activity,
        adId: String,
        callback: IOpenAdCallBack
    )
}
