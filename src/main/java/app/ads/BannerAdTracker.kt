/*
 * Turns each banner ad callback into one log line under the "adsManager" tag and one AppAdsShow
 * record for Trackers.sendTrackData. Every record carries the novelId given at construction. Each
 * event has its own code from 200 to 207, so the record alone tells which callback fired. The
 * class is both an AdCallback and a PayCallback, so one instance can serve a banner's lifecycle
 * events and its paid events. It keeps no state besides novelId, so callbacks may arrive in any
 * order.
 */
package app.ads

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.AdCallback
import com.garralor.isolatebase.ads.callback.PayCallback
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.net.AppAdsShow

/**
 * banner广告回调信息收集类
 */
open class BannerAdTracker(private val novelId: String) :
    AdCallback, PayCallback {

    open override fun onAdClicked() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "BannerAd, onAdClicked")
        // The empty second argument and the zero third argument fill slots that only the failure
        // and paid events use; here they carry no data.
        val appAdsShow = AppAdsShow(203, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdClosed() {
        TraceLogger.mark("xmrbfb1_1693364399048")
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "BannerAd, onAdClosed")
        val appAdsShow = AppAdsShow(206, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.mark("xmrbfb1_1693364399048")
    }

    open override fun onAdFailedToLoad(code: Int, msg: String) {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "BannerAd, onAdFailedToLoad, $code, $msg")
        // Only the failure puts real values in the third and fourth slots, e.g. code 3 and "no
        // fill" go out as AppAdsShow(200, "", 3, "no fill", novelId).
        val appAdsShow = AppAdsShow(200, "", code, msg, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdImpression() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "BannerAd, onAdImpression")
        val appAdsShow = AppAdsShow(202, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdLoaded() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "BannerAd, onAdLoaded")
        val appAdsShow = AppAdsShow(201, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    open override fun onAdOpened() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "BannerAd, onAdOpened")
        val appAdsShow = AppAdsShow(205, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
        // Opening also sets AdsProxy.notShowThisTime, unlike the other banner events.
        AdsProxy.notShowThisTime = true
    }

    open override fun onAdSwipeGestureClicked() {
        TraceLogger.note("vzoptc2_1693364399050")
        TraceLogger.touch("xfuawd3_1693364399050")
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "BannerAd, onAdSwipeGestureClicked")
        val appAdsShow = AppAdsShow(204, "", 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onPaidEvent(adType: Int, adValue: CopyAdValue) {
        EldaLix.errorWithTag("adsManager", "BannerAd, onPaidEvent, $adValue")
        // The paid record uses the same slots differently: the second holds adValue.code, the
        // third adValue.type and the fourth the micros amount as a string.
        val appAdsShow = AppAdsShow(
            207,
            adValue.code,
            adValue.type,
            adValue.micros.toString(),
            novelId
        )
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.record("yobgea0_1693364399050")
    }
}
