/*
 * Loads one native ad, tracks its progress in an atomic state so each loaded ad is bound into
 * views at most once, and forwards paid events and optional listener events to the caller. loadAd
 * moves the state from idle or shown to loading. The loader's forNativeAd callback stores the new
 * ad, destroys the one before it and marks the state loaded. populateNativeAdView then moves
 * loaded to shown, fills the supplied views and places the NativeAdView in the container. destroy
 * releases the ad and returns to idle, and setCallback decides where later paid events go.
 */
package com.garralor.isolate

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garralor.isolatebase.ads.Ads
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.AdCallback
import com.garralor.isolatebase.ads.callback.INativeAd
import com.garralor.isolatebase.ads.callback.NativeAdLoadCallback
import com.garralor.isolatebase.ads.callback.PayCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicInteger

class NativeAd : INativeAd, OnPaidEventListener {

    /**
     * Receives paid events from onPaidEvent; while null, they are dropped.
     */
    private var payCb: PayCallback? = null
    /**
     * Holds the latest loaded ad, which is replaced and destroyed by the next successful load and
     * cleared by destroy.
     */
    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    /**
     * 0 idle 1 loading 2 loaded 4 shown
     */
    private var adState = AtomicInteger(0)

    /**
     * When Ads.useTest is set, a fixed test unit id replaces the caller's id.
     */
    private fun getAdId(adId: String): String {
        TraceLogger.mark("qixnjb1_1693364399322")
        return if (Ads.useTest) {
            "ca-app-pub-3940256099942544/2247696110"
        } else adId
    }

    /**
     * Works in any state, and because the state returns to 0, the next loadAd is accepted.
     */
    override fun destroy() {
        TraceLogger.track("jiakvd3_1693364399322")
        nativeAd?.destroy()
        nativeAd = null
        adState.set(0)
    }

    override fun loadAd(
        act: Activity,
        adId: String,
        callback: NativeAdLoadCallback?,
        adCb: AdCallback?,
        contentUrl: String?
    ) {
        // Only idle or shown start a request. While loading (1), or while a loaded ad has not been
        // shown (2), the call does nothing, so an undisplayed ad is never replaced. For example,
        // two quick calls make the second fail both compareAndSets, because the state is already
        // 1.
        if (adState.compareAndSet(0, 1) || adState.compareAndSet(4, 1)) {
            val builder =
                AdLoader.Builder(act, getAdId(adId)).forNativeAd {
                    // If the activity is going away, the ad is discarded and the state goes back
                    // to idle so a later loadAd can retry.
                    if (act.isFinishing || act.isChangingConfigurations) {
                        it.destroy()
                        adState.compareAndSet(1, 0)
                        return@forNativeAd
                    }
                    // Releases the ad from an earlier cycle before its reference is overwritten.
                    nativeAd?.destroy()
                    nativeAd = it
                    // Routes this ad's paid events to onPaidEvent.
                    it.setOnPaidEventListener(this)
                    adState.set(2)
                    callback?.onNativeAdLoaded()
                }
            // Video starts muted and only one image is requested.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()

            val adOptions = NativeAdOptions.Builder()
                .setRequestMultipleImages(false)
                .setVideoOptions(videoOptions)
                .build()
            // Without adCb only a failed load is handled, returning to idle, so load results,
            // clicks and impressions go unreported.
            val adLoader = if (adCb == null) {
                builder.withNativeAdOptions(adOptions).withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Returning to idle lets the next loadAd send a request. compareAndSet
                        // leaves any other state untouched.
                        adState.compareAndSet(1, 0)
                    }
                }).build()
            } else {
                builder.withNativeAdOptions(adOptions).withAdListener(object : AdCbWrapper(adCb) {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        adState.compareAndSet(1, 0)
                        // The state is reset before forwarding, so a callback that calls loadAd
                        // again sees idle.
                        super.onAdFailedToLoad(error)
                    }
                }).build()
            }
            // The request comes from RewardedAd's shared builder, with the optional content URL.
            adLoader.loadAd(RewardedAd.Companion.adRequestBuilder(contentUrl).build())
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Copies precision, currency and micros into CopyAdValue and passes them with the fixed
        // first argument 4.
        payCb?.onPaidEvent(4, CopyAdValue(adValue.precisionType, adValue.currencyCode, adValue.valueMicros))
    }

    override fun populateNativeAdView(
        container: ViewGroup,
        nativeAdView: View,
        mediaView: View,
        tvHeadline: TextView,
        tvBody: TextView,
        tvBtn: TextView,
        ivAppIcon: ImageView,
        tvAdvertiser: TextView
    ) {
        // Only a loaded, not yet shown ad is bound. A second call does nothing until another load
        // completes.
        if (adState.compareAndSet(2, 4)) {
            val nativeAd = this.nativeAd
            if (nativeAd != null) {
                // These casts throw if the passed views are not a NativeAdView and a MediaView.
                val adView: NativeAdView = nativeAdView as NativeAdView
                val mediaView: MediaView = mediaView as MediaView
                //Set the media view.
                adView.mediaView = mediaView

                // Set other ad assets.
                adView.headlineView = tvHeadline
                adView.bodyView = tvBody
                adView.callToActionView = tvBtn
                adView.iconView = ivAppIcon
                adView.advertiserView = tvAdvertiser
                // The headline is set without a null check, unlike the assets below.
                tvHeadline.text = nativeAd.headline
                // These assets may be missing, so check before trying to display them.
                nativeAd.mediaContent?.also {
                    mediaView.setMediaContent(it)
                }
                // Each optional asset hides its view when absent and makes it visible again when
                // present, so reused views take the right visibility for the current ad.
                if (nativeAd.body == null) {
                    tvBody.visibility = View.GONE
                } else {
                    tvBody.visibility = View.VISIBLE
                    tvBody.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    tvBtn.visibility = View.GONE
                } else {
                    tvBtn.visibility = View.VISIBLE
                    tvBtn.text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    ivAppIcon.visibility = View.GONE
                } else {
                    // The drawable is read again through a safe call, even though icon was checked
                    // just above.
                    ivAppIcon.setImageDrawable(nativeAd.icon?.drawable)
                    ivAppIcon.visibility = View.VISIBLE
                }
                if (nativeAd.advertiser == null) {
                    tvAdvertiser.visibility = View.GONE
                } else {
                    tvAdvertiser.text = nativeAd.advertiser
                    tvAdvertiser.visibility = View.VISIBLE
                }
                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(nativeAd)
                // Ensure that the parent view doesn't already contain an ad view.
                container.removeAllViews()
                // Place the ad view into the parent.
                container.addView(adView)
            }
        }
    }

    override fun setCallback(payCb: PayCallback?) {
        // Replaces any earlier callback; it applies to paid events from then on.
        this.payCb = payCb
        TraceLogger.note("pxmocc2_1693364399322")
    }

    override fun stopVideo() {
        // Does nothing if there is no ad, no media content or no video controller.
        nativeAd?.mediaContent?.videoController?.stop()
    }

    /**
     * Forwards each listener event to AdCallback. It is open so loadAd can override
     * onAdFailedToLoad to reset the state as well.
     */
    open class AdCbWrapper(private val adCb: AdCallback) : AdListener() {

        override fun onAdClicked() {
            adCb.onAdClicked()
        }

        override fun onAdClosed() {
            adCb.onAdClosed()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            TraceLogger.record("ywrzea0_1693364399320")

            // Logs the error, then passes only its code and message on.
            Log.e("adsManager", "NativeAd, onAdFailedToLoad, $error")

            adCb.onAdFailedToLoad(error.code, error.message)
            TraceLogger.record("ywrzea0_1693364399320")
        }

        override fun onAdImpression() {
            adCb.onAdImpression()
            TraceLogger.mark("xdpfwb1_1693364399320")
            TraceLogger.note("qftuzc2_1693364399320")
        }

        override fun onAdLoaded() {
            TraceLogger.mark("inqolb1_1693364399320")
            adCb.onAdLoaded()
        }

        override fun onAdOpened() {
            adCb.onAdOpened()
        }

        override fun onAdSwipeGestureClicked() {
            adCb.onAdSwipeGestureClicked()
        }

    }
}
