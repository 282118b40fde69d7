/*
 * Wraps the Google Mobile Ads AdView behind IBannerAd. loadAd creates a view, attaches the
 * caller's callbacks through the two wrapper classes and adds the view to the container. It then
 * defers sizing and the ad request until the posted block runs. Sizes are cached in adSizeList,
 * with slot 0 for the anchored adaptive size and slot 1 for the inline size. If the cache methods
 * were not called first, each slot is filled from the container on first use. Only the latest
 * AdView is kept in the adView field, and the lifecycle methods act on that field.
 */
package com.garralor.isolate

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.ViewGroup
import com.garralor.isolatebase.ads.Ads
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.AdCallback
import com.garralor.isolatebase.ads.callback.IBannerAd
import com.garralor.isolatebase.ads.callback.PayCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import app.trace.TraceLogger
import java.util.ArrayList

class BannerAd: IBannerAd {
    /**
     * Slot 0 holds the anchored size and slot 1 the inline size; null means not yet computed. Once
     * a slot is filled, later loads reuse that size even if the container width has changed.
     */
    private val adSizeList = ArrayList<AdSize?>(2).apply {
        add(null) // normal
        add(null) // inline
    }
    private var adView: AdView? = null

    private val testBannerAdId = "ca-app-pub-3940256099942544/9214589741"

    /**
     * When Ads.useTest is set, every load uses testBannerAdId instead of the caller's id.
     */
    private fun getAdId(adId: String): String {
        return if (Ads.useTest) testBannerAdId else adId
    }

    override fun cacheAdSize(context: Context, width: Int): Int {
        // Converts pixels to dp with the system density and truncates, e.g. 1080 px at density 3.0
        // gives 360 dp.
        val widthDp = width / Resources.getSystem().displayMetrics.density
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context, widthDp.toInt()
        )
        adSizeList[0] = adSize
        // Returns the banner height in pixels as density times (height in dp plus 0.5), truncated.
        // For example, a 50 dp height at density 3.0 gives 3.0 × 50.5 = 151.5, which becomes 151.
        return (Resources.getSystem().displayMetrics.density * (0.5f + adSize.height)).toInt()
    }

    /**
     * width is in pixels and is converted to dp; maxHeight is already in dp.
     */
    override fun cacheInlineAdSize(width: Int, maxHeight: Int) {
        val widthDp = width / Resources.getSystem().displayMetrics.density
        // The inline size is only cached here; the method returns nothing, unlike cacheAdSize.
        adSizeList[1] = AdSize.getInlineAdaptiveBannerAdSize(widthDp.toInt(), maxHeight)
    }

    override fun loadAd(context: Context, adId: String, container: ViewGroup,
                        isInline: Boolean, adCb: AdCallback?, payCb: PayCallback?,
                        contentUrl: String?) {
        // Each listener is attached only when its callback is non-null, so with no callbacks the
        // view loads without reporting events.
        val adView = AdView(context)
        if (adCb != null) {
            adView.adListener = AdCbWrapper(adCb)
        }
        if (payCb != null) {
            adView.onPaidEventListener = PayCbWrapper(payCb)
        }
        container.addView(adView)
        this.adView = adView

        // The block runs later on the UI thread, so container.width and container.height are read
        // when it runs rather than at call time.
        container.post {
            val adSize: AdSize
            if (isInline) {
                if (adSizeList[1] == null) {
                    // The maximum height is passed in dp, converted from the container's pixel
                    // height, e.g. 300 px at density 2.0 gives 150 dp.
                    cacheInlineAdSize(container.width, (container.height / Resources.getSystem().displayMetrics.density).toInt())
                }
                // The !! relies on the cache call just above having filled this slot.
                adSize = adSizeList[1]!!
            } else {
                if (adSizeList[0] == null) {
                    cacheAdSize(context, container.width)
                }
                adSize = adSizeList[0]!!
            }
            // The ad unit id and size are set before loadAd, because the request is sent with
            // whatever the view holds at that moment.
            adView.adUnitId = getAdId(adId)
            adView.setAdSize(adSize)
            adView.loadAd(RewardedAd.adRequestBuilder(contentUrl).build())
        }
        TraceLogger.logStart("duybra0_1693364399285")
        TraceLogger.logEnd("xlorpb1_1693364399285")
    }

    override fun onResume() {
        TraceLogger.logPulse("hqfrvc2_1693364399285")
        adView?.resume()
        TraceLogger.logPulse("hqfrvc2_1693364399285")
    }

    override fun onPause() {
        TraceLogger.logEnd("xvfykb1_1693364399285")
        TraceLogger.logPulse("merplc2_1693364399285")
        adView?.pause()
    }

    /**
     * The field is cleared after destroy, so later onResume and onPause calls do nothing until the
     * next loadAd.
     */
    override fun onDestroy() {
        adView?.destroy()
        adView = null
    }

    /**
     * Copies the SDK AdValue into a CopyAdValue and passes it with the fixed first argument 3.
     */
    class PayCbWrapper(private val payCb: PayCallback) : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            payCb.onPaidEvent(3, adValue.run {
                CopyAdValue(precisionType, currencyCode, valueMicros)
            })
            TraceLogger.logEnd("ndypdb1_1693364399282")
        }
    }

    /**
     * Forwards each AdListener event to the same-named AdCallback method. On a load failure it
     * also logs the error and passes only its code and message.
     */
    class AdCbWrapper(private val adCb: AdCallback) : AdListener() {
        override fun onAdClicked() {
            TraceLogger.logCheck("jzlsyd3_1693364399279")
            TraceLogger.logEnd("zqgmrb1_1693364399279")
            adCb.onAdClicked()
        }

        override fun onAdClosed() {
            adCb.onAdClosed()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.e("adsManager", "BannerAd, onAdFailedToLoad, $error")
            adCb.onAdFailedToLoad(error.code, error.message)
        }

        override fun onAdImpression() {
            adCb.onAdImpression()
        }

        override fun onAdLoaded() {
            TraceLogger.logPulse("nwlecc2_1693364399279")
            adCb.onAdLoaded()
        }

        override fun onAdOpened() {
            adCb.onAdOpened()
        }

        override fun onAdSwipeGestureClicked() {
            TraceLogger.logPulse("poiruc2_1693364399279")
            adCb.onAdSwipeGestureClicked()
        }

    }
}
