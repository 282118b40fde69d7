/*
 * Contract for a native ad: setCallback registers a paid-event listener, loadAd takes a load
 * listener and an ad-event listener, and populateNativeAdView fills views the caller supplies.
 * stopVideo and destroy end playback and the ad.
 */
package com.garralor.isolatebase.ads.callback

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

interface INativeAd {

    fun setCallback(payCb: PayCallback?)

    fun loadAd(
        act: Activity,
        adId: String,
        callback: NativeAdLoadCallback?,
        adCb: AdCallback?,
        contentUrl:String?
    )

    /**
     * Takes the container, the root ad view, a media view and separate views for headline, body,
     * button text, app icon and advertiser.
     */
    fun populateNativeAdView(
        container: ViewGroup,
        nativeAdView: View,
        mediaView: View,
        tvHeadline: TextView,
        tvBody: TextView,
        tvBtn: TextView,
        ivAppIcon: ImageView,
        tvAdvertiser: TextView
    )

    fun stopVideo()

    fun destroy()
}
