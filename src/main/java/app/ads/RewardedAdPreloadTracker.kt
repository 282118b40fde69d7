/*
 * Reports whether a rewarded video ad for the given position finished preloading, as an
 * AppAdPreload stamped with the current time in milliseconds. A load is marked "1" and a failure
 * "0", with the error code and description. Show, dismiss, reward and play callbacks send nothing,
 * so these records do not show whether the ad was watched or the reward earned.
 */
package app.ads

import app.trace.TraceLogger
import com.garralor.isolatebase.ads.bean.CopyRewardItem
import com.garralor.isolatebase.ads.callback.IRewardedAdCallBack
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppAdPreload

/**
 * 激励视频广告预加载回调信息收集类
 * @param position 激励视频广告位id
 */
class RewardedAdPreloadTracker(private val position: String?) :
    IRewardedAdCallBack {
    override fun onAdLoaded() {
        val appAdsShow: AppAdPreload =
            AppAdPreload(position, System.currentTimeMillis().toString(), "1")
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onAdShowed() {
        TraceLogger.mark("pgurdb1_1693364399048")
        TraceLogger.record("qosgaa0_1693364399048")
    }

    override fun onAdDismissed(earnedReward: Boolean) {
        TraceLogger.touch("jfjpxd3_1693364399048")
        TraceLogger.mark("zmaqcb1_1693364399048")
    }

    override fun onAdFailedToShow(code: Int, desc: String?) {
    }

    override fun onAdFailToLoad(code: Int, desc: String?) {
        val appAdsShow: AppAdPreload =
            AppAdPreload(position, System.currentTimeMillis().toString(), "0", code, desc)
        Trackers.sendTrackData(appAdsShow)
    }

    override fun onEarnedReward(rewardItem: CopyRewardItem) {
        TraceLogger.note("bewzuc2_1693364399047")
    }

    override fun onPlayFailed(adState: Int) {
    }

    override fun onStartPlay(loadState: Int, isAdPreLoad: Boolean) {
    }

    /**
     * Always returns null, so this tracker supplies no custom data for any response.
     */
    override fun getCustomData(responseId: String?, callbackExtra: Any?): String? {
        return null
    }
}
