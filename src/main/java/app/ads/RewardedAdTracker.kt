/*
 * Reports rewarded-ad lifecycle callbacks for one page. Each callback writes a tagged log line,
 * and the play, failure and dismissal callbacks also send an AppAdsShow event with a numeric type,
 * the page and the current novelId. novelId is read at the moment each event is built, so it must
 * be set before the callback fires if the event is to carry it.
 */
package app.ads

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.garralor.isolatebase.ads.bean.CopyRewardItem
import com.garralor.isolatebase.ads.callback.IRewardedAdCallBack
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppAdsShow

open class RewardedAdTracker(private val page: String) : IRewardedAdCallBack {

    /**
     * Mutable and nullable. Events built while it is still null carry a null novel_id.
     */
    var novelId: String? = null
        set(value) {
            field = value
            TraceLogger.note("pwmysc2_1693364399048")
        }

    override fun getCustomData(responseId: String?, callbackExtra: Any?): String? {
        TraceLogger.trace("kevfrd3_1693364399048")
        TraceLogger.mark("ebbnia0_1693364399048")
        return null
    }

    override fun onAdDismissed(earnedReward: Boolean) {
        EldaLix.warnWithTag("adsManager", "RewardedAd, $page, onAdDismissed")

        // Dismissal maps earnedReward true to type 1 and false to type 2.
        val type = if (earnedReward) {
            1
        } else {
            2
        }
        val event = AppAdsShow(type, page, novel_id = novelId)
        Trackers.sendTrackData(event)

    }

    override fun onAdFailToLoad(code: Int, desc: String?) {
        EldaLix.errorWithTag("adsManager", "RewardedAd, $page, onLoadFail, $code, $desc")

        // Load failures use type 5 and forward the SDK code and description. Show failures below
        // use type 6, and onPlayFailed uses type 4.
        val event = AppAdsShow(5, page, code, desc, novelId)
        Trackers.sendTrackData(event)
    }

    override fun onAdFailedToShow(code: Int, desc: String?) {
        EldaLix.errorWithTag("adsManager", "RewardedAd, $page, onAdFailedToShow, $code, $desc")

        val event = AppAdsShow(6, page, code, desc, novelId)
        Trackers.sendTrackData(event)
    }

    override fun onAdLoaded() {
        EldaLix.infoWithTag("adsManager", "RewardedAd, $page, onLoaded")
    }

    override fun onAdShowed() {
        EldaLix.infoWithTag("adsManager", "RewardedAd, $page, onAdShowed")

        TraceLogger.note("iggmfc2_1693364399048")
    }

    override fun onEarnedReward(rewardItem: CopyRewardItem) {
        EldaLix.warnWithTag("adsManager", "RewardedAd, $page, onEarnedReward")
    }

    override fun onPlayFailed(adState: Int) {
        EldaLix.errorWithTag("adsManager", "RewardedAd, $page, onPlayFailed")

        val event = AppAdsShow(4, page, novel_id = novelId)
        Trackers.sendTrackData(event)
    }

    override fun onStartPlay(loadState: Int, isAdPreLoad: Boolean) {
        EldaLix.warnWithTag("adsManager", "RewardedAd, $page, onStartPlay")

        // Only loadState 2 yields a non-negative type: 0 when the ad was preloaded, 3 otherwise.
        // Any other state gives -1; for example, loadState 1 sends type -1 with 1 passed in the
        // code position.
        val type = when (loadState) {
            2 -> if (isAdPreLoad) {
                0
            } else {
                3
            }
            else -> -1
        }
        val event = AppAdsShow(type, page, loadState, novel_id = novelId)
        Trackers.sendTrackData(event)
    }
}
