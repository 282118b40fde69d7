/*
 * Keeps one AdData per rewarded ad unit id in a concurrent map and moves it through an atomic
 * state: 0 idle, 1 loading, 2 loaded, 3 set just before showing, 4 showing. load creates or reuses
 * the entry and starts an AdMob request only from idle. AdLoadCallback stores the loaded ad and,
 * when a play was requested, re-enters checkLoadAndPlay. checkLoadAndPlay branches on the state
 * and calls show, whose AdShowCallback reports showing, the reward and dismissal. Dismissal resets
 * the entry to 0 and removes it, so the next load for that id starts from a fresh entry.
 */
package com.garralor.isolate

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import com.garralor.isolatebase.ads.Ads
import com.garralor.isolatebase.ads.bean.CopyRewardItem
import com.garralor.isolatebase.ads.callback.IRewardedAd
import com.garralor.isolatebase.ads.callback.IRewardedAdCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import app.trace.TraceLogger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * With Ads.useTest set, getAdId maps every id to the same fixed id, so all callers share one map
 * entry and one state.
 */
class RewardedAd : IRewardedAd {

    /**
     * 广告数据类。
     *
     * @constructor 创建广告数据类的构造函数。
     * @property adId 广告 ID。
     * @property state 广告状态。
     * @property callback 广告回调。
     * @property rewardedAd 广告对象。
     */
    class AdData(
        /** 广告 ID */
        val adId: String,
        private val stateHolder: AtomicInteger,
        var callback: WeakReference<IRewardedAdCallBack?>,
    ) {
        /**
         * Null until onAdLoaded stores the loaded ad; checkLoadAndPlay treats a loaded state with
         * a null ad as a failed play and drops the entry.
         */
        var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null

        // 加载成功后是否直接播放，默认是false
        var loadForShow: Boolean = false
            get() {
                val value = field
                TraceLogger.track("wytxqc2_1693364399325")
                TraceLogger.track("dqqpyc2_1693364399325")
                return value
            }
            set(value) {
                TraceLogger.record("nubsca0_1693364399325")
                field = value
            }

        /**
         * 加载时即播放, 默认false, loading时接受play调用时会设置为true.
         */
        var playWhenLoading: Boolean = false
        /**
         * Hands out the same AtomicInteger the entry was built with, so load, the load callback
         * and the show callback all read and write one shared state.
         */
        val state: AtomicInteger
            get() {
                TraceLogger.record("obgwwa0_1693364399325")
                TraceLogger.report("vjqqob1_1693364399325")
                return stateHolder
            }
    }

    /**
     * 广告加载回调，AdMob 广告加载回调接口
     *
     * @property adData 广告数据对象，用于更新广告状态
     * @property actRef 持有 Activity 上下文的弱引用，用于在加载完成后重新调用相关方法
     * @property callbackExtra 拓展参数
     */
    inner class AdLoadCallback(
        private val adData: AdData,
        private val actRef: WeakReference<Activity>,
        private val callbackExtra: Any?,
    ) : RewardedAdLoadCallback() {
        /** 广告加载失败回调 */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            TraceLogger.track("oxxodc2_1693364399328")
            Log.e(TAG, "onAdFailedToLoad, ${adError.code}, ${adError.message}")
            // Going back to idle lets the next load call pass its compareAndSet and send a new
            // request; clearing playWhenLoading stops a later successful load from playing because
            // of the request that failed.
            adData.state.set(STATE_IDLE)
            adData.playWhenLoading = false
            adData.callback.get()?.onAdFailToLoad(adError.code, adError.message)
        }

        /** 广告加载成功回调 */
        override fun onAdLoaded(rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd) {
            Log.w(TAG, "onAdLoaded")

            // 将广告状态设置为已加载状态
            adData.state.set(STATE_LOADED)

            // 将广告实例保存在广告数据结构中
            adData.rewardedAd = rewardedAd

            // 通知回调加载成功
            adData.callback.get()?.let { callback ->
                callback.onAdLoaded()
                // 加载完成后调用显示方法，显示广告
                if (adData.loadForShow || adData.playWhenLoading) {
                    // The Activity is held weakly; if it is gone the ad is kept loaded and a later
                    // checkLoadAndPlay can show it.
                    actRef.get()?.let {
                        // At this point the state is 2, so this call takes the loaded branch and
                        // shows the ad right away.
                        checkLoadAndPlay(
                            adData.adId, it,
                            callback, callbackExtra,
                        )
                    }
                }
            }
            TraceLogger.track("dxhotc2_1693364399328")
            TraceLogger.trace("bwelsd3_1693364399328")
        }
    }

    /**
     * 广告展示回调，AdMob 广告展示回调类
     *
     * @property adData 广告数据对象，用于更新广告状态
     * @property adMap 广告数据映射表，用于通过广告 ID 获取广告数据对象
     * @property callbackExtra 拓展参数
     */
    class AdShowCallback(
        private val adData: AdData, private val adMap: ConcurrentHashMap<String, AdData>,
        private val callbackExtra: Any?
    ) : FullScreenContentCallback(), OnUserEarnedRewardListener {

        /**
         * A new AdShowCallback is made for each show, so this flag only records whether a reward
         * came during this one display.
         */
        private var earned = false
        override fun onAdDismissedFullScreenContent() {
            Log.w(TAG, "onAdDismissed, earned: $earned")

            // 将广告状态设置为闲置状态
            adData.state.set(STATE_IDLE)

            // 从广告数据映射表中移除该广告
            adMap.remove(adData.adId)

            // 通知回调 onAdDismissed
            adData.callback.get()?.onAdDismissed(earned)
            TraceLogger.record("lydrua0_1693364399330")
            TraceLogger.track("mythbc2_1693364399330")
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            TraceLogger.track("stnvcc2_1693364399330")
            Log.e(TAG, "onAdFailedToShow, ${adError.code}, ${adError.message}")

            // 将广告状态设置为已加载状态
            adData.state.set(STATE_LOADED)

            // 通知回调 onAdFailedToShow
            adData.callback.get()?.onAdFailedToShow(adError.code, adError.message)
        }

        override fun onAdShowedFullScreenContent() {
            Log.w(TAG, "onAdShowed")

            // 将广告状态设置为展示中状态
            adData.state.set(STATE_SHOWING)

            // 通知回调 onAdShowed
            adData.callback.get()?.onAdShowed()
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            TraceLogger.track("pxgtnc2_1693364399330")
            Log.w(TAG, "onUserEarnedReward, amount: ${rewardItem.amount}, type: ${rewardItem.type}")
            // Read in onAdDismissedFullScreenContent, which passes it to onAdDismissed to tell
            // whether this showing granted a reward.
            earned = true

            // 通知回调 onEarnedReward
            adData.callback.get()?.let { cb ->
                cb.onEarnedReward(CopyRewardItem().apply {
                    amount = rewardItem.amount
                    type = rewardItem.type
                    // Looked up through the map rather than adData, so it is null if the entry was
                    // already removed, for example after dismissal.
                    responseId = adMap[adData.adId]?.rewardedAd?.responseInfo?.responseId
                    extra = callbackExtra
                })
            }
            TraceLogger.track("pxgtnc2_1693364399330")
        }
    }

    /** 广告数据映射表 */
    private var adMap = ConcurrentHashMap<String, AdData>()

    /** 测试模式下使用测试广告 ID。 */
    private fun getAdId(adId: String) = if (Ads.useTest) "ca-app-pub-3940256099942544/5224354917" else adId

    /** 根据广告 ID 获取广告状态。 */
    override fun adState(adId: String): Int {
        TraceLogger.record("zwrcxa0_1693364399340")
        TraceLogger.report("pwzphb1_1693364399340")
        // An id with no entry reports 0, the same value as idle.
        return adMap[getAdId(adId)]?.state?.get() ?: 0
    }

    override fun load(
        activity: Activity,
        adId: String,
        contentUrl: String?,
        callback: IRewardedAdCallBack?,
        callbackExtra: Any?,
        loadForShow: Boolean
    ) {
        // Each lookup and new entry uses the mapped id, so in test mode every caller's id resolves
        // to the same key.
        val finalAdId = getAdId(adId)
        // 尝试创建广告数据结构
        val adData = adMap[finalAdId]?.also { data ->
            callback?.run { data.callback = WeakReference(this) }
        } ?: AdData(finalAdId, AtomicInteger(0),
            WeakReference(callback)
        ).also { adMap[finalAdId] = it }
        // Overwritten on every call, even when no new request is sent because a load or show is
        // already in progress.
        adData.loadForShow = loadForShow
        // 如果广告状态为空闲，新请求
        if (adData.state.compareAndSet(STATE_IDLE, STATE_LOADING)) {
            // Only reached when the state moved from 0 to 1, so at most one request is in flight
            // per entry; in any other state the call just updates the callback and flag.
            val cb = AdLoadCallback(adData,
                WeakReference(activity), callbackExtra
            )
            Log.w(TAG, "start load, $finalAdId, callback: $callback")
            // Passes the application context to the SDK; the Activity is kept only weakly inside
            // the callback so it can be used later for showing.
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                activity.application,
                finalAdId, adRequestBuilder(contentUrl).build(), cb
            )
        }
    }

    override fun checkLoadAndPlay(
        adId: String,
        activity: Activity,
        callback: IRewardedAdCallBack,
        callbackExtra: Any?,
        contentUrl: String?
    ) {
        val finalAdId = getAdId(adId)
        (adMap[finalAdId] ?: run {
            // No entry yet: the caller is told the state is idle, and load is called with
            // loadForShow true so onAdLoaded plays the ad.
            Log.w(TAG, "checkLoadAndPlay, adData is null, $finalAdId")
            callback.onStartPlay(STATE_IDLE, false)
            load(activity, finalAdId, contentUrl, callback, callbackExtra, true)
            return
        }).run {
            val currentState = state.get()
            // The newest caller replaces the stored callback, so later load and show events go to
            // it and not to earlier callers.
            this.callback = WeakReference(callback)
            Log.w(TAG, "checkLoadAndPlay, state: $currentState, $finalAdId, callback: $callback")
            when (currentState) {
                STATE_LOADED -> {
                    // 播放前先标记为播放中
                    state.set(3)
                    val ad = rewardedAd
                    if (ad == null) {
                        callback.onPlayFailed(currentState)
                        adMap.remove(this.adId)
                        return
                    }
                    // The second argument is the negation of loadForShow: a preloaded ad
                    // (loadForShow false) reports true, while one loaded through checkLoadAndPlay
                    // reports false.
                    callback.onStartPlay(STATE_LOADED, !loadForShow)
                    show(this, activity, ad, callbackExtra)
                }

                STATE_LOADING -> {
                    callback.onStartPlay(STATE_LOADING, !loadForShow)
                    // onAdLoaded checks this flag, so the ad shows as soon as loading finishes
                    // even when it was loaded without loadForShow.
                    playWhenLoading = true
                }

                STATE_IDLE -> {
                    callback.onStartPlay(STATE_IDLE, false)
                    load(activity, finalAdId, contentUrl, callback, callbackExtra, true)
                }

                // 3 is set here right before show and 4 by onAdShowedFullScreenContent; both mean
                // this ad is already being shown.
                3, 4 -> {
                    // 正在播放或已展示，不能再次播放
                    callback.onPlayFailed(currentState)
                }
            }
        }
    }

    private fun show(
        adData: AdData,
        activity: Activity,
        rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd,
        callbackExtra: Any?
    ) {
        // Asks the current callback for server-side verification data tied to this response id and
        // the caller's extra value.
        val customData = adData.callback.get()?.getCustomData(rewardedAd.responseInfo.responseId, callbackExtra)
        // Null or empty data, including when the callback was collected, shows the ad without
        // server-side verification options.
        if (customData.isNullOrEmpty()) {
            Log.w(TAG, "customData is empty")
        } else {
            val options: ServerSideVerificationOptions =
                ServerSideVerificationOptions.Builder()
                    .setCustomData(customData)
                    .build()
            rewardedAd.setServerSideVerificationOptions(options)
        }
        // One object serves as both the full-screen callback and the reward listener, so the
        // earned flag it sets is the one it reports on dismissal.
        val showCallback = AdShowCallback(adData, adMap, callbackExtra)
        Log.w(TAG, "show, callback: ${adData.callback.get()}")
        rewardedAd.fullScreenContentCallback = showCallback
        rewardedAd.show(activity, showCallback)
    }

    override fun initialize(context: Context, listener: ((map: HashMap<String, String>) -> Unit)?) {
        MobileAds.initialize(context) {
            // On API levels below N the adapter map is never built and the listener is not
            // invoked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Any exception while building the map or inside the listener is caught and
                // ignored, so initialization completion never throws out of this block.
                runCatching {
                    // Each adapter name maps to a string of the form
                    // "des:<description>,state:<initialization state>".
                    val map = HashMap<String, String>(it.adapterStatusMap.size).apply {
                        it.adapterStatusMap.forEach { (key, value) ->
                            put(
                                key,
                                "des:" + value.description + ",state:" + value.initializationState
                            )
                        }
                    }
                    listener?.invoke(map)
                }
            }
        }
        TraceLogger.report("rdyqdb1_1693364399340")
        TraceLogger.record("yrieia0_1693364399340")
    }

    override fun onDestroy() {
        // Detaching the callbacks first stops shows still in progress from changing state or
        // calling the caller's callbacks after the map is cleared.
        adMap.values.forEach { it.rewardedAd?.fullScreenContentCallback = null }
        adMap.clear()
        TraceLogger.report("kvksbb1_1693364399340")
    }

    companion object {
        private const val TAG = "adsManager"
        private const val STATE_IDLE = 0
        private const val STATE_LOADING = 1
        private const val STATE_LOADED = 2
        /**
         * 3 has no constant; checkLoadAndPlay uses the number 3 directly for the step between
         * loaded and showing.
         */
        private const val STATE_SHOWING = 4

        /** 创建广告请求。 */
        fun adRequestBuilder(contentUrl: String?): AdRequest.Builder {
            TraceLogger.record("fbzrga0_1693364399331")
            TraceLogger.record("mlgdka0_1693364399331")
            // Returns the builder without calling build, so load can still call build on it after
            // any other options are added.
            return AdRequest.Builder()
                .setHttpTimeoutMillis(Ads.httpTimeoutMillis).also {
                    // Null and empty content URLs are both skipped, so the request is sent without
                    // any content URL.
                    if (!contentUrl.isNullOrEmpty()) {
                        it.setContentUrl(contentUrl)
                    }
                }
        }
    }
}
