/*
 * Manages a single app-open ad using plain fields that are changed both by callers and by SDK
 * callbacks. loadAd sends a request unless one is pending or a fresh ad is already held.
 * AdLoadCallback stores the ad and its load time. showAdIfAvailable shows an ad that is under four
 * hours old and attaches AdShowCallback and paid-event forwarding. When the ad is dismissed or
 * fails to show, it is dropped and a new load begins, so the cycle repeats.
 */
package com.garralor.isolate

import android.app.Activity
import android.content.Context
import android.util.Log
import com.garralor.isolatebase.ads.Ads
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.IOpenAd
import com.garralor.isolatebase.ads.callback.IOpenAdCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import app.trace.TraceLogger
import java.util.Date

class OpenAd : IOpenAd {

    /**
     * The ad ready to show; it is null before the first load and after each show ends.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Prevents overlapping requests and is cleared on both load outcomes.
     */
    private var isLoadingAd = false
    private var isShowingAd = false
    /**
     * Load time in epoch milliseconds. It starts at 0, but a null ad already fails isAdAvailable.
     */
    private var loadTime : Long = 0

    private fun getAdId(adId: String): String {
        return if (Ads.useTest) {
            "ca-app-pub-3940256099942544/3419835294"
        } else adId
    }

    /** Check if ad exists and can be shown.  */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /** Check if ad was loaded less than n hours ago.  */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded at 10:00 and checked at 13:59 gives 14,340,000 < 14,400,000, so it
        // counts as fresh. At exactly 14:00 it does not.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if a ad is being shown.  */
    override fun isShowingAd(): Boolean {
        return isShowingAd
    }

    /**
     * Load an App Open Ad.
     *
     * @param context the context of the activity that loads the ad
     */
    override fun loadAd(context: Context, adId: String, callback: IOpenAdCallBack, contentUrl: String?) {
        // Returns early without telling the callback anything.
        if (isLoadingAd || isAdAvailable) {
            TraceLogger.note("xaqajc2_1693364399325")
            TraceLogger.record("jsqdka0_1693364399325")
            return
        }
        // Set before the asynchronous request, so calls made while it is pending return at the
        // check above.
        isLoadingAd = true
        val finalAdId = getAdId(adId)
        Log.w("adsManager", "load adId: $finalAdId")
        // AdLoadCallback is an inner class, so its result updates this instance's fields.
        AppOpenAd.load(
            context, finalAdId, RewardedAd.Companion.adRequestBuilder(contentUrl).build(),
            AdLoadCallback(callback)
        )

        TraceLogger.note("xaqajc2_1693364399325")
        TraceLogger.record("jsqdka0_1693364399325")
    }

    override fun setShowingAd(isShowingAd: Boolean) {
        TraceLogger.mark("qqxgob1_1693364399325")
        this.isShowingAd = isShowingAd
        TraceLogger.mark("qqxgob1_1693364399325")
    }

    /**
     * Show the ad if one isn't already showing.
     *
     */
    override fun showAdIfAvailable(act: Activity, adId: String, callback: IOpenAdCallBack) {
        // Stops a second show while one is full screen.
        if (isShowingAd()) {
            Log.d("adsManager", "The app open ad is already showing.")
            return
        }
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable) {
            Log.d("adsManager", "The app open ad is not ready yet.")
            callback.onAdShowNotLoaded()
            loadAd(act, adId, callback)
            return
        }
        Log.d("adsManager", "Will show ad.")
        // Set before show, so a call that arrives during the show returns early.
        setShowingAd(true)
        val fullScreenContentCallback: FullScreenContentCallback = AdShowCallback(act, adId, callback)
        // This is non-null because isAdAvailable has just been checked.
        val ad = appOpenAd!!
        ad.fullScreenContentCallback = fullScreenContentCallback
        // Paid events go to the callback with the fixed first argument 2 and a copy of the value.
        ad.onPaidEventListener = OnPaidEventListener { valueAd ->
            callback.onPaidEvent(2, CopyAdValue(valueAd.precisionType, valueAd.currencyCode, valueAd.valueMicros))
        }
        ad.show(act)
    }

    inner class AdLoadCallback(private val callback: IOpenAdCallBack): AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.e(
                "adsManager",
                "onOpenAdFailedToLoad, ${adError.code}, ${adError.message}"
            )
            // appOpenAd is left as it was, and a later loadAd can retry.
            isLoadingAd = false
            callback.onAdFailToLoad(adError.code, adError.message)
            TraceLogger.record("ueklfa0_1693364399323")
            TraceLogger.note("zhtgyc2_1693364399323")
        }

        override fun onAdLoaded(ad: AppOpenAd) {
            TraceLogger.record("inhhqa0_1693364399323")
            TraceLogger.track("dkyffd3_1693364399323")
            TraceLogger.record("vhuwba0_1693364399323")
            TraceLogger.note("anhuxc2_1693364399323")
            Log.w("adsManager", "onOpenAdLoaded")

            TraceLogger.note("yfkvxc2_1693364399325")
            TraceLogger.mark("lqhexb1_1693364399325")

            // Storing the ad and the time makes isAdAvailable true for the next four hours.
            appOpenAd = ad
            isLoadingAd = false
            loadTime = Date().time
            callback.onAdLoaded()
        }
    }

    /**
     * Keeps the activity and ad id so it can reload once the show ends.
     */
    inner class AdShowCallback (private val act: Activity,
                                private val adId: String, private val callback: IOpenAdCallBack): FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            // Set the reference to null so isAdAvailable() returns false.

            TraceLogger.mark("sqjcdb1_1693364399324")
            TraceLogger.mark("ztsulb1_1693364399324")

            Log.w("adsManager", "onOpenAdDismissed")

            TraceLogger.note("yfkvxc2_1693364399325")
            TraceLogger.mark("lqhexb1_1693364399325")

            // This must be cleared before the reload below, or loadAd would return early because a
            // fresh ad still counts as available.
            appOpenAd = null
            setShowingAd(false)
            callback.onAdDismissed()
            loadAd(act, adId, callback)
        }
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            // Set the reference to null so isAdAvailable() returns false.
            Log.e(
                "adsManager",
                "onOpenAdFailedToShow, ${adError.code}, ${adError.message}"
            )

            TraceLogger.note("yfkvxc2_1693364399325")
            TraceLogger.mark("lqhexb1_1693364399325")

            // Cleared for the same reason as on dismissal, so the reload is not skipped.
            appOpenAd = null
            setShowingAd(false)
            callback.onAdFailedToShow(adError.code, adError.message)
            loadAd(act, adId, callback)
            TraceLogger.mark("ntpeab1_1693364399324")
            TraceLogger.track("drbxid3_1693364399324")
        }
        override fun onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            TraceLogger.record("zqhoda0_1693364399324")
            Log.w("adsManager", "onOpenAdShowed")
            // isShowingAd stays true until the ad is dismissed or fails to show.
            callback.onAdShowed()
            TraceLogger.record("zqhoda0_1693364399324")
        }
    }

}
