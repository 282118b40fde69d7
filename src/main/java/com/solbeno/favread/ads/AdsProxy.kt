/*
 * A single app-wide object that puts one front over five ad formats: open, banner, native,
 * interstitial and rewarded. It adds checks on remote config, network and Firebase state before a
 * request reaches an ad instance. initialize should run first, because it sets the library-wide
 * Ads options and registers the object for foreground events; after that, each return to the
 * foreground may show an open ad. Play methods report local failures through the caller's callback
 * with codes 10086 and 10087, and showAdError turns such codes into a toast.
 */
package com.solbeno.favread.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.garralor.isolate.BannerAd
import com.garralor.isolate.InterAd
import com.garralor.isolate.NativeAd
import com.garralor.isolate.OpenAd
import com.garralor.isolate.RewardedAd
import com.garralor.isolatebase.ads.Ads
import com.garralor.isolatebase.ads.callback.IInterAdCallBack
import com.garralor.isolatebase.ads.callback.IOpenAdCallBack
import com.garralor.isolatebase.ads.callback.IRewardedAdCallBack
import com.garralor.isolatebase.ads.callback.NativeAdLoadCallback
import com.quavatro.ingkee.tracker.ForegroundCallback
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger
import app.eldalix.EldaLix
import app.billing2.FirebaseHolder
import app.ads.BannerAdTracker
import app.ads.InterAdPreloadTracker
import app.ads.NativePaidTracker
import app.ads.NativeAdTracker
import app.ads.OpenAdTracker
import app.ads.RewardedAdPreloadTracker
import app.util2.ToastHelper

@Keep
object AdsProxy : ProguardKeep, ForegroundCallback {
    /**
     * One-shot switch: when true, the next onMoveToForeground skips the open ad and clears the
     * flag, so it suppresses exactly one foreground return.
     */
    var notShowThisTime = false
    /**
     * Starts at object creation and is reset on each foreground open-ad attempt.
     * onMoveToForeground needs more than 60 seconds to have passed since this time.
     */
    private var initTime = System.currentTimeMillis()
    /**
     * The banner, native, interstitial and open instances are lazy, so each is built on its first
     * .value. The pause, resume, stop and destroy helpers check isInitialized so they do not build
     * an instance only to tear it down.
     */
    private val openAd = lazy {
        TraceLogger.verbose("bdnbza0_1693364399047")
        val ad = OpenAd()
        TraceLogger.debug("cobjbb1_1693364399047")
        ad
    }
    private val bannerAd = lazy {
        TraceLogger.warn("kbdpmd3_1693364399047")
        TraceLogger.warn("xliubd3_1693364399047")
        val ad = BannerAd()
        TraceLogger.warn("rqgxhd3_1693364399047")
        ad
    }
    private val nativeAd = lazy {
        TraceLogger.verbose("wuqiha0_1693364399034")
        TraceLogger.verbose("onsrca0_1693364399034")
        TraceLogger.debug("opfrcb1_1693364399034")
        NativeAd()
    }
    private val interAd = lazy {
        TraceLogger.info("xmozic2_1693364399046")
        TraceLogger.warn("etmejd3_1693364399046")
        InterAd()
    }
    /**
     * Built eagerly rather than lazily, since initialize hands the context and callback straight
     * to it.
     */
    private val rewardedAd = RewardedAd()

    /**
     * Sets the library options Ads.useTest and Ads.httpTimeoutMillis (15 s), then registers this
     * object with Trackers so that onMoveToForeground is called.
     */
    fun initialize(context: Context, callback: ((HashMap<String, String>) -> Unit)?) {
        rewardedAd.initialize(context, callback)
        Ads.useTest = false
        Ads.httpTimeoutMillis = 15000
        Trackers.addForegroundCallback(this)
        Log.e("adsManager", "initialize finish")
    }

    /**
     * For example, if the last attempt was at 0 s and the app returns at 45 s, diff is 45000,
     * which is not above 60000, so it only logs. At 61 s it shows and moves initTime to 61 s.
     * Reading openAd.value here creates the OpenAd if it does not exist yet.
     */
    override fun onMoveToForeground(act: Activity) {
        // Remote switch; when it is off, notShowThisTime stays set for a later return.
        if (!ReadomConfig.getPublicSetting().oAdEn) return
        if (AdsProxy.notShowThisTime) {
            Log.w("adsManager", "onMoveToForeground, notShowThisTime")
            AdsProxy.notShowThisTime = false
        } else {
            val now = System.currentTimeMillis()
            val diff = now - initTime
            val isShowing = openAd.value.isShowingAd()
            if (!isShowing && diff > 60 * 1000) {
                Log.w("adsManager", "onMoveToForeground load")
                // Reset before showing, so the 60-second window counts from the attempt, whether
                // or not an ad was available.
                initTime = now
                openAd.value.showAdIfAvailable(
                    act,
                    "ca-app-pub-0000000000000000/0000000000",
                    OpenAdTracker(act.javaClass.simpleName)
                )
            } else {
                Log.w(
                    "adsManager",
                    "onMoveToForeground, showing: $isShowing, interval: $diff"
                )
            }
        }
    }

    /** for banner ad  **/
    fun cacheAdSize(context: Context, width: Int) = bannerAd.value.cacheAdSize(context, width)
    fun cacheInlineAdSize(width: Int, height: Int) = bannerAd.value.cacheInlineAdSize(width, height)
    fun loadBannerAd(
        context: Context,
        adUnitId: String,
        listener: BannerAdTracker,
        container: ViewGroup,
        useVector: Boolean,
        pos: String?
    ) {
        // The same tracker is passed for two listener parameters.
        bannerAd.value.loadAd(context, adUnitId, container, useVector, listener, listener, pos)
        TraceLogger.warn("kccrdd3_1693364399038")
    }
    /**
     * When no banner was ever created, the else branch makes the expression return Unit, so the
     * call does nothing.
     */
    fun pauseBannerAd() = if (bannerAd.isInitialized()) bannerAd.value.onPause() else Unit
    fun resumeBannerAd() = if (bannerAd.isInitialized()) bannerAd.value.onResume() else Unit
    fun destroyBannerAd() = if (bannerAd.isInitialized()) bannerAd.value.onDestroy() else Unit

    /** for native ad **/
    fun loadNativeAd(act: Activity, adId: String, novelId: String, callback: NativeAdLoadCallback?, tracker: NativeAdTracker?, pos: String?) {
        nativeAd.value.loadAd(act, adId, callback, tracker, pos)
        // After the load request, installs a paid-event callback keyed by the given novelId.
        nativeAd.value.setCallback(NativePaidTracker(novelId))
    }
    fun populateNativeAdView(container: ViewGroup, nativeAdView: View, mediaView: View,
                             tvHeadline: TextView, tvBody: TextView, tvBtn: TextView, ivAppIcon: ImageView, tvAdvertiser: TextView
    ) = nativeAd.value.populateNativeAdView(container, nativeAdView, mediaView, tvHeadline, tvBody, tvBtn, ivAppIcon, tvAdvertiser)
    fun stopNativeAd() = if (nativeAd.isInitialized()) nativeAd.value.stopVideo() else Unit
    fun destroyNativeAd() = if (nativeAd.isInitialized()) nativeAd.value.destroy() else Unit

    /** for inter ad **/
    fun preLoadInterAd(activity: Activity, adId: String, pos: String? = null) {
        // Preloading happens only while FirebaseHolder reports enabled; otherwise the call does
        // nothing.
        if (validate()) {
            EldaLix.warnWithTag("adsManager", "InterAd, preLoadAd: ${activity.javaClass.simpleName}")
            interAd.value.load(activity, adId, null, InterAdPreloadTracker(pos))
        }
    }
    /**
     * Returns the raw state integer from InterAd for this unit id, creating the instance if
     * needed.
     */
    fun isInterLoading(adId: String): Int = interAd.value.adState(adId)
    /**
     * Returns false after calling onAdFailToLoad on local failures; otherwise it returns whatever
     * checkLoadAndPlay reports. Network is checked before validation, so an offline device gets
     * 10086 even if validation would also fail.
     */
    fun playInterAd(adId: String, activity: Activity, callback: IInterAdCallBack, waitLoad: Boolean): Boolean {
        val ret = if (!NetworkUtils.isConnected()) {
            callback.onAdFailToLoad(10086, "Network connection error. Please check your network settings and try again.")
            false
        } else if (!validate()) {
            callback.onAdFailToLoad(10087, "Ad Service: Unsupported client type. Please check for product updates.")
            false
        } else {
            EldaLix.warnWithTag("adsManager", "InterAd, playAd: ${activity.javaClass.simpleName}")
            interAd.value.checkLoadAndPlay(adId, activity, callback, waitLoad, null)
        }
        return ret
    }
    fun destroyInterAd() = interAd.value.onDestroy()

    /** for reward ad **/
    fun preLoadRewardedAd(activity: Activity, adId: String, pos: String? = null) {
        if (validate()) {
            EldaLix.warnWithTag("adsManager", "preLoadAd: ${activity.javaClass.simpleName}")
            rewardedAd.load(activity, adId, null, RewardedAdPreloadTracker(pos))
        }
    }
    /**
     * Same checks and order as playInterAd, but it returns nothing; customData is passed through
     * unchanged.
     */
    fun playRewardedAd(adId: String,
                       activity: Activity, callback: IRewardedAdCallBack, customData: String = "") {
        if (!NetworkUtils.isConnected()) {
            callback.onAdFailToLoad(10086, "Network connection error. Please check your network settings and try again.")
        } else if (!validate()) {
            callback.onAdFailToLoad(10087, "Ad Service: Unsupported client type. Please check for product updates.")
        } else {
            EldaLix.warnWithTag("adsManager", "playAd: ${activity.javaClass.simpleName}")
            rewardedAd.checkLoadAndPlay(adId, activity, callback, customData)
        }
    }
    fun destroyRewardedAd() = rewardedAd.onDestroy()

    /** for open ad **/
    fun loadOpenAd(context: Context, adId: String, callback: IOpenAdCallBack)
        = if (ReadomConfig.getOAdTimes() < ReadomConfig.getPublicSetting().oAdTimes) openAd.value.loadAd(context, adId, callback) else Unit
    /**
     * Both open-ad calls run only while the stored count getOAdTimes is below the configured
     * oAdTimes cap. With a cap of 3 and a count of 3, each returns Unit without touching OpenAd.
     * The foreground path checks only oAdEn and the interval, not this count.
     */
    fun showAdIfAvailable(act: Activity, adId: String, callback: IOpenAdCallBack) =
        if (ReadomConfig.getOAdTimes() < ReadomConfig.getPublicSetting().oAdTimes) openAd.value.showAdIfAvailable(act, adId, callback) else Unit
    fun isOpenAdShowing(): Boolean {
        TraceLogger.warn("bixryd3_1693364399038")
        return openAd.value.isShowingAd()
    }

    /** helpers **/
    private fun validate(): Boolean = FirebaseHolder.isEnabled()
    fun showAdError(code: Int, message: String?) {
        // 10086 and 10087 are the local network and validation failures reported above
        val msg = when (code) {
            10086, 10087 ->
                message ?: ""
            // Code 2 shows the app's ad_not_fill string. Other codes show the number and message,
            // and a null message appears as "null" there.
            2 ->
                Utils.getApp().getString(R.string.ad_not_fill)
            else -> "Google error: $code, $message"
        }
        ToastHelper.showText(msg)
        TraceLogger.warn("curkqd3_1693364399038")
    }
}
