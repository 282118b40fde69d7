/*
 * Tracks an open ad for one page. Load results go out as AppAdPreload records stamped with the
 * current time, marked "101" for success or "100" for failure. Display events go out as AppAdsShow
 * records with codes 102 to 106 and no novel id. Each onAdShowed call also adds one to a stored
 * counter in ReadomConfig, which outlives this object.
 */
package app.ads

import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.IOpenAdCallBack
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppAdPreload
import com.solbeno.favread.net.AppAdsShow
import com.solbeno.favread.storage.ReadomConfig
import app.eldalix.EldaLix
import app.trace.TraceLogger

/**
 * 开屏广告回调信息收集类
 * @param page 广告位id
 */
open class OpenAdTracker(private val page: String) :
    IOpenAdCallBack {
    override fun onAdDismissed() {
        val tag = "adsManager"
        EldaLix.warnWithTag(tag, "OpenAd, $page, onAdDismissed")
        val appAdsShow = AppAdsShow(102, page, 0, null, null)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdFailToLoad(code: Int, desc: String?) {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "OpenAd, $page, onLoadFail")
        // The failure record adds the error code and description after the "100" marker; the
        // success record leaves them out.
        val appAdsShow: AppAdPreload = AppAdPreload(
            page,
            System.currentTimeMillis().toString(),
            "100",
            code,
            desc
        )
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdFailedToShow(code: Int, desc: String?) {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "OpenAd, $page, onAdFailedToShow")
        val appAdsShow = AppAdsShow(103, page, code, desc, null)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdLoaded() {
        TraceLogger.note("umxjnc2_1693364399047")
        val tag = "adsManager"
        EldaLix.infoWithTag(tag, "OpenAd, $page, onLoaded")
        val appAdsShow: AppAdPreload =
            AppAdPreload(page, System.currentTimeMillis().toString(), "101")
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdShowNotLoaded() {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "OpenAd, $page, onAdShowNotLoaded")
        val appAdsShow = AppAdsShow(104, page, 0, null, null)
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.record("oftmga0_1693364399047")
    }

    override fun onAdShowed() {
        val tag = "adsManager"
        EldaLix.errorWithTag(tag, "OpenAd, $page, onAdShowed")
        val appAdsShow = AppAdsShow(105, page, 0, null, null)
        Trackers.sendTrackData(appAdsShow)
        // Reads the stored count and writes it back one higher, e.g. 3 becomes 4.
        val readomConfig: ReadomConfig = ReadomConfig
        readomConfig.setOAdTimes(readomConfig.getOAdTimes() + 1)
    }

    override fun onPaidEvent(adType: Int, adValue: CopyAdValue) {
        EldaLix.errorWithTag("adsManager", "OpenAd, $page, onPaidEvent, $adValue")
        // As in the other paid handlers, the position slot carries adValue.code, not page, and the
        // micros amount is sent as a string.
        val appAdsShow = AppAdsShow(
            106,
            adValue.code,
            adValue.type,
            adValue.micros.toString(),
            null
        )
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.record("yvzhxa0_1693364399047")
    }
}
