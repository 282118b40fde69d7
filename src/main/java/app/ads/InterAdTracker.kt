/*
 * Reports interstitial ad events as AppAdsShow records with codes from 401 to 409, tagged with
 * adPosition and novelId. Both are mutable properties read at the moment each callback runs, so a
 * caller sets them before the ad starts. If they are left untouched, records go out with an empty
 * position and a null novel id. Shown and loaded events are only logged, not sent.
 */
package app.ads

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.IInterAdCallBack
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppAdsShow

/**
 * 插屏广告回调信息收集类
 */
open class InterAdTracker : IInterAdCallBack {
    var adPosition: String = ""
    var novelId: String? = null

    override fun onAdShowed() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "InterAd, $adPosition, onAdShowed")
    }

    override fun onAdDismissed() {
        val tag = "adsManager"
        EldaLix.warnWithTag(tag, "InterAd, $adPosition, onAdDismissed")
        val appAdsShow = AppAdsShow(407, adPosition, 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdFailToLoad(code: Int, desc: String?) {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "InterAd, $adPosition, onLoadFail, $code, $desc")
        val appAdsShow = AppAdsShow(401, adPosition, code, desc, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdFailedToShow(code: Int, desc: String?) {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "InterAd, $adPosition, onAdFailedToShow, $code, $desc")
        val appAdsShow = AppAdsShow(406, adPosition, code, desc, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdLoaded() {
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "InterAd, $adPosition, onLoaded")
        TraceLogger.note("uebhcc2_1693364399034")
        TraceLogger.touch("vygxxd3_1693364399034")
    }

    override fun onStartPlay(loadState: Int, isAdPreLoad: Boolean) {
        val tag = "adsManager"
        EldaLix.warnWithTag(tag, "InterAd, $adPosition, onStartPlay")
        // Any loadState other than 2 gives 402. A loadState of 2 gives 403 when the ad was
        // preloaded and 404 otherwise, e.g. (2, false) yields 404. loadState itself is also sent
        // in the third slot.
        var code = 402
        if (loadState == 2) {
            code = if (isAdPreLoad) 403 else 404
        }
        val appAdsShow = AppAdsShow(code, adPosition, loadState, null, novelId)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onPlayFailed(adState: Int, waitLoad: Boolean) {
        EldaLix.errorWithTag("adsManager", "InterAd, $adPosition, onPlayFailed")
        // adState is not sent; only waitLoad picks the code, 409 when true and 405 when false.
        val code = if (waitLoad) 409 else 405
        val appAdsShow = AppAdsShow(code, adPosition, 0, null, novelId)
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.touch("wvvidd3_1693364399034")
        TraceLogger.touch("qmopud3_1693364399034")
    }

    override fun onPaidEvent(type: Int, value: CopyAdValue) {
        EldaLix.errorWithTag("adsManager", "OpenAd, $adPosition, onPaidEvent, $value")
        // The paid record sends null in place of novelId and fills the position slot with
        // value.code.
        val appAdsShow = AppAdsShow(
            408,
            value.code,
            value.type,
            value.micros.toString(),
            null
        )
        Trackers.sendTrackData(appAdsShow)
    }
}
