/*
 * Works like the banner tracker for native ads: each AdCallback event writes a log line under
 * "adsManager" and sends one AppAdsShow with the novelId given at construction. Codes 300 to 306
 * follow the banner's 200 to 206, so the same event ends in the same digit, e.g. a click is 203
 * for a banner and 303 here. Paid events are not handled, since the class implements only
 * AdCallback; NativePaidTracker sends those with code 307.
 */
package app.ads

import com.garralor.isolatebase.ads.callback.AdCallback
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.net.AppAdsShow
import app.eldalix.EldaLix
import app.trace.TraceLogger

/**
 * native广告回调信息收集类
 */
open class NativeAdTracker(private val novelId: String) :
    AdCallback {
    open override fun onAdClicked() {
        TraceLogger.mark("fljlyb1_1693364399045")
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "NativeAd, onAdClicked")
        val appAdsShow = AppAdsShow(303, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.mark("fljlyb1_1693364399045")
    }

    open override fun onAdClosed() {
        TraceLogger.note("kzzodc2_1693364399045")
        TraceLogger.note("cibkgc2_1693364399045")
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "NativeAd, onAdClosed")
        val appAdsShow = AppAdsShow(306, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdFailedToLoad(code: Int, msg: String) {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "NativeAd, onAdFailedToLoad, $code, $msg")
        // Only the load failure fills the third and fourth slots with the error code and message;
        // the other events send 0 and null.
        val appAdsShow = AppAdsShow(300, "", code, msg, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdImpression() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "NativeAd, onAdImpression")
        val appAdsShow = AppAdsShow(302, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.mark("kmgcpb1_1693364399045")
    }

    open override fun onAdLoaded() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "NativeAd, onAdLoaded")
        val appAdsShow = AppAdsShow(301, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdOpened() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "NativeAd, onAdOpened")
        val appAdsShow = AppAdsShow(305, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
        // Opening also sets AdsProxy.notShowThisTime, as the banner tracker does.
        AdsProxy.notShowThisTime = true
    }

    open override fun onAdSwipeGestureClicked() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "NativeAd, onAdSwipeGestureClicked")
        val appAdsShow = AppAdsShow(304, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }
}
