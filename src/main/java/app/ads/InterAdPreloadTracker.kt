/*
 * Reports only the load outcome of a preloaded interstitial, as an AppAdPreload record with the
 * slot position and the current time in milliseconds as a string. Success is marked "3", and
 * failure is marked "2" with the error code and description. The show, play, dismiss and paid
 * callbacks send nothing.
 */
package app.ads

import app.trace.TraceLogger
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.IInterAdCallBack
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppAdPreload

/**
 * 插屏广告预加载回调信息收集类
 * @param position 广告位id
 */
class InterAdPreloadTracker(private val position: String?) :
    IInterAdCallBack {
    override fun onAdShowed() {
        TraceLogger.mark("vcfztb1_1693364399047")
    }

    override fun onAdDismissed() {
    }

    override fun onAdFailToLoad(code: Int, desc: String?) {
        TraceLogger.touch("nbetcd3_1693364399047")
        // The constructor takes position as String?, so it may be null, and it is passed through
        // as given.
        val appAdsShow = AppAdPreload(
            position, System.currentTimeMillis().toString(), "2", code, desc
        )
        Trackers.sendTrackData(appAdsShow)
        TraceLogger.touch("nbetcd3_1693364399047")
    }

    override fun onAdFailedToShow(code: Int, desc: String?) {
    }

    override fun onAdLoaded() {
        val appAdsShow = AppAdPreload(position, System.currentTimeMillis().toString(), "3")
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onPaidEvent(type: Int, value: CopyAdValue) {
    }

    override fun onStartPlay(loadState: Int, isAdPreLoad: Boolean) {
        TraceLogger.record("rovcsa0_1693364399047")
        TraceLogger.mark("pvxepb1_1693364399047")
    }

    override fun onPlayFailed(adState: Int, waitLoad: Boolean) {
    }
}
