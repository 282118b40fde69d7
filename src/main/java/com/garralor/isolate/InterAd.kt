/*
 * Manages interstitial ads per resolved ad id in adMap, where each AdData carries an atomic state.
 * A load moves that state from 0 to 1, and it becomes 2 when loaded or 0 again on failure.
 * checkLoadAndPlay sets 3 before showing and the show callback sets 4. Dismissal sets 0 and
 * removes the entry, and a failed show returns it to 2. load sends a request only when
 * compareAndSet(0, 1) succeeds, and AdLoadCallback calls checkLoadAndPlay again after a load when
 * loadForShow or playWhenLoading is set. Callbacks and the activity are held through
 * WeakReferences, so events stop reaching a caller once it is collected.
 */
package com.garralor.isolate

import android.app.Activity
import android.util.Log
import com.garralor.isolatebase.ads.Ads
import com.garralor.isolatebase.ads.bean.CopyAdValue
import com.garralor.isolatebase.ads.callback.IInterAd
import com.garralor.isolatebase.ads.callback.IInterAdCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.trace.TraceLogger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class InterAd : IInterAd {
    private val testInterAdId = "ca-app-pub-3940256099942544/1033173712"
    /**
     * Under Ads.useTest every adId resolves to testInterAdId, so all placements share one adMap entry
     * and one state.
     */
    private fun getAdId(adId: String): String {
        return if (Ads.useTest) testInterAdId else adId
    }

    /**
     * state: 0 empty, 1 loading, 2 loaded, 3 playing, 4 showing
     */
    class AdData(val adId: String,
                 val state: AtomicInteger,
                 var callback: WeakReference<IInterAdCallBack>
    ) {
        /** 不同的调用，同一个bean不同的true或false */
        var loadForShow = false
            set(value) {
                TraceLogger.logCheck("ftxphd3_1693364399286")
                TraceLogger.logPulse("wkztzc2_1693364399286")
                field = value
            }

        /** state变化后才能读取的属性 */
        var interAd: InterstitialAd? = null
            get() {
                // 必须 state 获取后 再去读取
                TraceLogger.logCheck("wzagrd3_1693364399286")
                TraceLogger.logCheck("jskdsd3_1693364399286")
                return field
            }

        /** 加载完成后直接播放 */
        var playWhenLoading = false
            set(value) {
                TraceLogger.logCheck("qwjrrd3_1693364399287")
                field = value
            }
    }

    /**
     * Keys are ids already passed through getAdId, which equal AdData.adId, so removal by
     * adData.adId finds the same entry.
     */
    private var adMap = ConcurrentHashMap<String, AdData>()


    override fun adState(adId: String): Int {
        // An id with no entry reports 0, the same as an empty entry.
        val state = adMap.get(getAdId(adId))?.run {
            state.get()
        } ?: 0
        TraceLogger.logStart("umqkra0_1693364399316")
        TraceLogger.logStart("mffgla0_1693364399316")
        return state
    }

    inner class AdLoadCallback(
        private val adData: AdData,
        private val actRef: WeakReference<Activity>
    ) : InterstitialAdLoadCallback() {

        /**
         * Resetting to 0 lets the next load pass compareAndSet(0, 1). Clearing playWhenLoading
         * stops a later load from showing automatically on behalf of this waiter.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.e("adsManager", "InterAd, onAdFailedToLoad, ${adError.code}, ${adError.message}")
            adData.state.set(0)
            adData.playWhenLoading = false
            adData.callback.get()?.apply {
                onAdFailToLoad(adError.code, adError.message)
            }
            TraceLogger.logStart("pokzqa0_1693364399297")
            TraceLogger.logPulse("kybapc2_1693364399297")
        }

        override fun onAdLoaded(interAd: InterstitialAd) {
            TraceLogger.logCheck("qvnfnd3_1693364399297")
            Log.i("adsManager", "InterAd, onAdLoaded, ${adData.loadForShow}, ${adData.playWhenLoading}, ${adData.callback.get()}")
            // If interAd is still null when case 2 of checkLoadAndPlay reads it, that branch
            // reports a failure and removes the entry.
            adData.state.set(2)
            adData.interAd = interAd
            // If the callback has been collected, both onAdLoaded and the automatic show are
            // skipped, and the ad stays in state 2 for a later checkLoadAndPlay.
            adData.callback.get()?.apply {
                onAdLoaded()
                if (adData.loadForShow || adData.playWhenLoading) {
                    actRef.get()?.also {
                        // waitLoad is false here, so with the state now 2 the call shows the ad;
                        // in any other state it only reports a failure.
                        checkLoadAndPlay(adData.adId, it, this, false)
                    }
                }
            }
            TraceLogger.logCheck("qvnfnd3_1693364399297")
        }
    }

    class AdShowCallback(
        private val adData: AdData,
        private val adMap: ConcurrentHashMap<String, AdData>
    ) : FullScreenContentCallback(), OnPaidEventListener {
        /**
         * Dismissal ends this entry: state 0 plus removal means the next load builds a new AdData.
         */
        override fun onAdDismissedFullScreenContent() {
            Log.i("adsManager", "InterAd, onAdDismissed")
            adData.state.set(0)
            adMap.remove(adData.adId)
            adData.callback.get()?.onAdDismissed()
            TraceLogger.logCheck("dfpdrd3_1693364399315")
            TraceLogger.logPulse("ufnbkc2_1693364399315")
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.e("adsManager", "InterAd, onAdFailedToShow, ${adError.code}, ${adError.message}")
            // The state goes back to 2, so the same loaded ad can be shown again by a later
            // checkLoadAndPlay.
            adData.state.set(2)
            adData.callback.get()?.apply {
                onAdFailedToShow(adError.code, adError.message)
            }
        }

        override fun onAdShowedFullScreenContent() {
            TraceLogger.logEnd("rugasb1_1693364399315")
            TraceLogger.logStart("ohcpta0_1693364399315")
            Log.i("adsManager", "InterAd, onAdShowed")
            adData.state.set(4)
            adData.callback.get()?.onAdShowed()
        }

        override fun onPaidEvent(adValue: AdValue) {
            TraceLogger.logCheck("avkzld3_1693364399315")
            TraceLogger.logPulse("utargc2_1693364399315")
            Log.i("adsManager", "InterAd, onPaidEvent: ${adValue.valueMicros}")
            // Copies the SDK AdValue into a CopyAdValue and passes it with the fixed first
            // argument 5.
            adData.callback.get()?.onPaidEvent(5, adValue.run {
                CopyAdValue(precisionType, currencyCode, valueMicros)
            })
        }
    }

    /**
     * @return true when the ad is being shown or a load for showing was started
     */
    override fun checkLoadAndPlay(adId: String, activity: Activity,
                                  callback: IInterAdCallBack, waitLoad: Boolean,
                                  contentUrl: String?
    ): Boolean {
        val adInsideId = getAdId(adId)
        val adData = adMap[adInsideId]
        // With no entry and waitLoad, a load marked loadForShow starts, so AdLoadCallback shows
        // the ad when it arrives. Without waitLoad the call fails with -1, which sets a missing
        // entry apart from state 0.
        if (adData == null) {
            return if (waitLoad) {
                Log.i("adsManager", "InterAd, checkLoadAndPlay, adData is null, $adInsideId")
                callback.onStartPlay(0, false)
                load(activity, adInsideId, contentUrl, callback, true)
                true
            } else {
                callback.onPlayFailed(-1, false)
                false
            }
        }
        val state = adData.state.get()
        // The callback is replaced before branching, so every later load or show event for this
        // entry goes to this caller.
        adData.callback = WeakReference(callback)
        Log.i("adsManager", "InterAd, checkLoadAndPlay, state: $state, $adInsideId, callback: $callback")
        when (state) {
            // 无加载失败的状态，加载中的话可以等待广告加载
            0 -> {
                return if (waitLoad) {
                    callback.onStartPlay(0, false)
                    load(activity, adInsideId, contentUrl, callback, true)
                    true
                } else {
                    callback.onPlayFailed(state, false)
                    false
                }
            }
            // While loading, the method returns false even when waitLoad is set. In that case
            // playWhenLoading makes AdLoadCallback show the ad once it loads.
            1 -> {
                if (waitLoad) {
                    callback.onStartPlay(1, !adData.loadForShow)
                    adData.playWhenLoading = true
                } else {
                    callback.onPlayFailed(state, false)
                }
                return false
            }
            2 -> {
                // State 3 is set before showing, so a concurrent call sees the ad as playing and
                // fails in the 3, 4 branch.
                adData.state.set(3)
                val interAd = adData.interAd
                if (interAd != null) {
                    callback.onStartPlay(2, !adData.loadForShow)
                    show(adData, activity, interAd)
                    return true
                }
                // With no InterstitialAd held, the entry is dropped and a later load starts from a
                // fresh AdData.
                callback.onPlayFailed(state, waitLoad)
                adMap.remove(adData.adId)
                return false
            }
            // The ad is already playing or on screen, so the call fails, with waitLoad passed
            // through to the callback.
            3, 4 -> {
                callback.onPlayFailed(state, waitLoad)
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * @param callback 需要在监听load结果时使用，不设置则无法监听
     */
    override fun load(activity: Activity, adId: String, contentUrl: String?,
                      callback: IInterAdCallBack?, loadForShow: Boolean
    ) {
        val adInsideId = getAdId(adId)
        var adData = adMap[adInsideId]
        if (adData == null) {
            // A new entry starts in state 0; the callback may be null, and it is still wrapped in
            // a WeakReference.
            adData = AdData(adInsideId, AtomicInteger(0), WeakReference(callback))
            adMap[adInsideId] = adData
        } else if (callback != null) {
            adData.callback = WeakReference(callback)
        }
        // loadForShow is overwritten on every call, even when the state is not 0 and no request is
        // sent.
        adData.loadForShow = loadForShow
        // Only the caller that moves the state from 0 to 1 sends a request; calls while the state
        // is 1 to 4 change just the flags and the callback.
        if (adData.state.compareAndSet(0, 1)) {
            val adCb = AdLoadCallback(adData, WeakReference(activity))
            Log.i("adsManager", "InterAd, start load, $adInsideId, callback: $callback")
            // The request uses the application context, while the activity is held only weakly for
            // the later show.
            InterstitialAd.load(
                activity.application, adInsideId,
                RewardedAd.adRequestBuilder(contentUrl).build(), adCb)
        }
    }


    /**
     * One AdShowCallback serves as both the full-screen callback and the paid listener, so both
     * update the same AdData.
     */
    private fun show(adData: AdData, activity: Activity, interAd: InterstitialAd) {
        val adShowCallback = AdShowCallback(adData, adMap)
        Log.i("adsManager", "InterAd, show, callback: ${adData.callback.get()}")
        interAd.fullScreenContentCallback = adShowCallback
        interAd.onPaidEventListener = adShowCallback
        interAd.show(activity)
        TraceLogger.logStart("zqcida0_1693364399316")
    }

    /**
     * Detaches the full-screen callback from every loaded ad before clearing the map, so a later
     * dismissal cannot reset or remove entries.
     */
    override fun onDestroy() {
        TraceLogger.logPulse("ggawgc2_1693364399316")
        TraceLogger.logStart("rhvhwa0_1693364399316")
        for (adData in adMap.values) {
            adData.interAd?.apply {
                fullScreenContentCallback = null
            }
        }
        adMap.clear()
    }
}
