/*
 * Drives the reading screen's ads from reader events. Page changes feed a counter that triggers an
 * interstitial, locked-chapter taps start a rewarded ad, and chapter-list navigation leaves a
 * placement to be shown later. The settings are read once at construction. Both callback objects
 * are shared across calls, so each play overwrites their position and novel id. The rewarded
 * callback unlocks the chapter id stored by the latest showRewardAd, and the interstitial callback
 * preloads the next ad after a dismissal or after certain play failures.
 */
package app.adapter

import android.util.Log
import app.ads.InterAdTracker
import app.ads.RewardedAdTracker
import app.read.page.TextPage
import app.trace.TraceLogger
import com.garralor.isolatebase.ads.bean.CopyRewardItem
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.storage.ReadomConfig

/**
 * 阅读页广告管理器：统一管理 ReadingActivity 中的广告策略。
 *   1. 间隔广告：记录的页数达到 iAdFreq 后展示插屏
 *   2. 看广告解锁：锁章点击后弹激励视频
 *   3. 章节切换广告：从目录切换章节后弹插屏
 * 所有频控参数读自 [com.solbeno.favread.storage.PublicSetting]。
 */
class ReadingAdsManager(private val activity: ReadingActivity) {

    /** 广告频控配置 */
    private val settings = ReadomConfig.getPublicSetting()
    /**
     * The size is only a capacity hint; the list holds the distinct page indexes seen since the
     * last interstitial that was shown.
     */
    private val recordedPages = ArrayList<Int>(settings.iAdFreq)
    /** 记录的 TextPage，用于判断页面是否变化 */
    private var lastTextPage: TextPage? = null

    /** 即将解锁的章节 ID，通过 RewardAd 成功后用于调用 activity.unlockByAdv */
    private var rewardChapterId: Long = 0
    /**
     * Placement waiting for showPendingInterAd; the empty string means nothing is pending.
     */
    private var pendingAdPlacement = ""
    /**
     * 看广告解锁章节：弹出激励视频广告前先显示 loading，成功后解锁。
     */
    fun showRewardAd(bookId:Long,chapterId: Long) {
        // Kept in a field because the reward arrives later in rewardAdCallback; a second call
        // before then replaces it.
        rewardChapterId = chapterId
        activity.showLoading()
        rewardAdCallback.novelId = bookId.toString()
        AdsProxy.playRewardedAd("YOUR_REWARDED_AD_UNIT_ID", activity, rewardAdCallback)
    }

    /**
     * 阅读页滑动/页面文本变化回调，负责记录当前阅读章节并按条件触发插屏。
     */
    fun onReadViewCurrentTextChanged(textPage: TextPage) {
        // When both free and charge interstitials are off, pages are neither stored nor counted.
        if (settings.iAdEnFree || settings.iAdEnCharge) {
            val lastRead = lastTextPage
            // The first page is only stored here, not compared. After that, a page with the same
            // pageIndex as the stored one is skipped, and any other page replaces the stored one.
            if (lastRead == null) {
                lastTextPage = textPage
            } else {
                val nextPageIndex = textPage.pageIndex
                if (lastRead.pageIndex == nextPageIndex) {
                    TraceLogger.track("jfhetc2_1693364400749")
                    return
                }
                lastTextPage = textPage
            }
            recordAdChapter(textPage, recordedPages)
        }
        TraceLogger.track("jfhetc2_1693364400749")
    }

    /**
     * 间隔插屏逻辑：记录当前页 pageIndex，记录数达到 iAdFreq 后触发一次插屏。
     * @param textPage 当前阅读页
     * @param recordedPages 已记录的 pageIndex 列表
     */
    fun recordAdChapter(textPage: TextPage, recordedPages: ArrayList<Int>) {
        val pageIndex = textPage.pageIndex
        // Example with iAdFreq 3: after pages 0, 1 and 2 are recorded, a new page 3 tries an ad.
        // If the ad is shown, the list is cleared and then holds only 3; if not, it grows to four
        // entries and the next new page tries again. A pageIndex already in the list is not
        // counted again.
        if (recordedPages.indexOf(pageIndex) < 0) {
            if (recordedPages.size >= settings.iAdFreq) {
                Log.w("adsManager", "going show $pageIndex")
                val bookId = textPage.textChapter.chapter.bookId
                var shown = false
                //免费章
                if (textPage.isFreeChapter) {
                    if (settings.iAdEnFree) {
                        shown = showInterAd("change_chapters", bookId)
                    }
                    //需付费章节
                } else {
                    if (settings.iAdEnCharge) {
                        shown = showInterAd("change_chapters", bookId)
                    }
                }
                //成功则清空计数，重新累计
                if (shown) recordedPages.clear()
            }
            Log.w("adsManager", "add $pageIndex")
            recordedPages.add(pageIndex)
        }
        TraceLogger.track("lcmxdc2_1693364400749")
    }

    /**
     * 设置接下来要展示的插屏广告来源（如：详情页、阅读章节列表）。
     */
    fun setDetailChapterListSource() {
        // Without iAdShowChapter the pending placement is left as it was.
        if (settings.iAdShowChapter) {
            pendingAdPlacement = "detail_chapter_list"
        }
    }

    fun setReadingChapterListSource() {
        if (settings.iAdShowChapter) {
            pendingAdPlacement = "reading_chapter_list"
        }
    }

    fun showPendingInterAd(bookId: Long) {
        TraceLogger.mark("iiofob1_1693364400749")
        // The placement is cleared after one attempt, whether or not the ad actually played.
        if (pendingAdPlacement.isNotEmpty()) {
            showInterAd(pendingAdPlacement, bookId)
            pendingAdPlacement = ""
        }
        TraceLogger.mark("iiofob1_1693364400749")
    }

    /**
     * 激励广告回调：成功看完解锁本章，错误场景提示广告错误。
     */
    private val rewardAdCallback = object : RewardedAdTracker("reading") {
        override fun onAdFailToLoad(code: Int, desc: String?) {
            TraceLogger.track("fdooac2_1693364400619")
            super.onAdFailToLoad(code, desc)
            activity.dismissLoading()
            AdsProxy.showAdError(code, desc)
        }

        override fun onAdFailedToShow(code: Int, desc: String?) {
            super.onAdFailedToShow(code, desc)
            activity.dismissLoading()
            AdsProxy.showAdError(code, desc)
            TraceLogger.mark("eiwdvb1_1693364400619")
        }

        override fun onAdShowed() {
            super.onAdShowed()
            activity.dismissLoading()
        }

        override fun onEarnedReward(rewardItem: CopyRewardItem) {
            // Uses the chapter id saved by the most recent showRewardAd call.
            activity.unlockByAdv(rewardChapterId)
        }

        override fun onPlayFailed(adState: Int) {
            super.onPlayFailed(adState)
            activity.dismissLoading()
            TraceLogger.mark("rpnqbb1_1693364400619")
        }
    }

    /**
     * 插屏广告回调：
     *   - 关闭后预加载下一个
     *   - 展示失败且需等待加载时，在特定广告状态下触发重新加载
     */
    private val interAdCallback = object : InterAdTracker() {
        override fun onAdDismissed() {
            TraceLogger.record("swvlka0_1693364400696")
            super.onAdDismissed()
            AdsProxy.preLoadInterAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", null)
        }

        override fun onPlayFailed(adState: Int, waitLoad: Boolean) {
            TraceLogger.track("obtvzc2_1693364400696")
            super.onPlayFailed(adState, waitLoad)
            // Preloads again only when waitLoad is true and adState is -1, 0 or 2.
            if (waitLoad && (adState == -1 || adState == 0 || adState == 2)) {
                AdsProxy.preLoadInterAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", null)
            }
            TraceLogger.track("obtvzc2_1693364400696")
        }
    }

    /**
     * 展示插屏广告：统一入口，所有调用方通过指定 placement 区分来源。
     */
    fun showInterAd(placement: String, bookId: Long): Boolean {
        Log.w("adsManager", "InterAdManager, showInterAd")
        // These values are set on the shared callback just before playing, so callbacks report the
        // placement and book of the latest call.
        interAdCallback.adPosition = placement
        interAdCallback.novelId = bookId.toString()
        // The returned Boolean is what recordAdChapter uses to decide whether to reset its page
        // count.
        return AdsProxy.playInterAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity, interAdCallback, false)
    }
}
