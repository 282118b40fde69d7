/*
 * Contract for a banner ad placed in a ViewGroup: size caching, loading with an ad listener and a
 * paid-event listener, and resume, pause and destroy hooks.
 */
package com.garralor.isolatebase.ads.callback

import android.content.Context
import android.view.ViewGroup

interface IBannerAd {
    fun cacheAdSize(context: Context, width: Int): Int

    fun onResume()

    fun onPause()

    fun onDestroy()

    /**
     * contentUrl defaults to null, so callers may leave it out.
     */
    fun loadAd(
        context: Context,
        adId: String,
        container: ViewGroup,
        isInline: Boolean,
        adCb: AdCallback?,
        payCb: PayCallback?,
        contentUrl:String? = null
    )

    fun cacheInlineAdSize(width:Int, maxHeight:Int)
}
