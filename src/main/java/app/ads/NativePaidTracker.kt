/*
 * Handles only the paid event for native ads and sends code 307 with the constructor's novelId.
 * The slots hold adValue.code, adValue.type and the micros amount as a string, in that order.
 */
package app.ads

import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.PayCallback
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppAdsShow
import app.eldalix.EldaLix
import app.trace.TraceLogger

/**
 * native广告回调信息收集类
 */
class NativePaidTracker(private val novelId: String) :
    PayCallback {
    override fun onPaidEvent(adType: Int, adValue: CopyAdValue) {
        TraceLogger.record("wliata0_1693364399050")
        EldaLix.errorWithTag("adsManager", "NativeAd, onPaidEvent, $adValue")
        val appAdsShow = AppAdsShow(
            307,
            adValue.code,
            adValue.type,
            adValue.micros.toString(),
            novelId
        )
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.record("wliata0_1693364399050")
    }
}
