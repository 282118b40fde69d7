/*
 * Runs the launch sequence up to the home screen. It reads a deep link or a brought-to-front flag
 * from the intent, waits for DynamicDomain to be ready, settles storage permission, and then goes
 * home either directly or after an open-screen ad. Domain readiness reaches checkPermissions
 * either directly or through HostCallback.onFinish. The permission paths that continue startup end
 * in launchApp, which calls checkAdAndStart. Three flags shared by the activity and its ad
 * listeners (startupReady, waitTimeUp, adLoadedOrFailed) decide whether startup, the ad load
 * result or the timeout calls navigateToHome, which finishes this activity.
 */
package com.solbeno.favread.start

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.galleza.common.dynamicdomain.DynamicDomain
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivitySplashBinding
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.AppLanguageUseAction
import com.solbeno.favread.push.FirebaseManager
import com.solbeno.favread.setting.language.LanguageContextWrapper
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.DialogOneButton
import com.solbeno.favread.ui.dialog.DialogTwoButton
import app.ads.OpenAdTracker
import app.analytics.AppsFlyerTracker
import app.banner.BannerHelper
import app.startup2.ComponentCenter
import app.bradanex.dynamicdomain.DomainListener
import app.ui.window.DialogHelper
import app.ui.window.dismissSafely
import app.ui.window.showSafely
import app.trace.TraceLogger
import app.eldalix.EldaLix
import app.trace.ui.ClassNameProvider
import java.lang.ref.WeakReference

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(), ClassNameProvider {
    private var permissionRequested = false
    /**
     * One instance lives as long as the activity, so the same object that is added to
     * DynamicDomain's listeners is the one removed in onFinish or onStop.
     */
    private val hostCallback = HostCallback(this)
    /**
     * Passed to HomeActivity. It is "FCM" for a link parsed by FirebaseManager; otherwise
     * navigateToHome may fill it from the link's "source" query parameter.
     */
    private var source: String? = null
    private var pendingUri: Uri? = null
    /**
     * Must be assigned before permissionDialog is first accessed, because the lazy block reads it
     * only once; showPermissionDialog assigns it right before showing.
     */
    private var permissionText = ""
    /**
     * Created on first show and reused afterwards; with cancelable off, back presses do not close
     * it, so one of the two buttons must be used.
     */
    private val permissionDialog by lazy {
        val dialog = object : DialogTwoButton(
            this,
            content = permissionText,
            confirmText = getString(R.string.setting),
        ), ClassNameProvider {
            // The cancel button opens the system app settings and sets returnFromSettings, so
            // onResume re-checks the permission when the user comes back.
            override fun onCancelClick() {
                returnFromSettings = true
                BannerHelper.openAppSettings(this@SplashActivity)
                dismissSafely()
                TraceLogger.mark("nktvla0_1693364400978")
            }

            // The confirm button continues startup through launchApp without the permission.
            override fun onConfirmClick() {
                TraceLogger.stamp("oiwksb1_1693364400978")
                TraceLogger.touch("mzzand3_1693364400976")
                launchApp()
                TraceLogger.touch("mzzand3_1693364400976")
                dismissSafely()
            }

            override fun getClassName(): String {
                val name = "com.solbeno.favread.start.SplashActivity\$permissionDialog\$1\$dialog\$1"
                TraceLogger.touch("bhtdxd3_1693364400978")
                TraceLogger.tag("yffacc2_1693364400978")
                return name
            }
        }
        dialog.setCancelable(false)
        TraceLogger.tag("wprpec2_1693364400974")
        TraceLogger.stamp("yqmnmb1_1693364400974")
        TraceLogger.touch("knzhpd3_1693364400974")
        TraceLogger.mark("anxkfa0_1693364400974")
        dialog
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * A link parsed by FirebaseManager skips the brought-to-front check. A brought-to-front
     * launch, or a live HomeActivity, goes home at once and skips the domain, permission and ad
     * steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // firebase 启动
        val uri = FirebaseManager.parseLinkUri(intent)
        if (uri != null) {
            EldaLix.i("Splash-Act", "firebase启动")
            source = "FCM"
            pendingUri = uri
        } else {
            pendingUri = intent?.data
            // 检查app是否是后台唤醒
            if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                EldaLix.i("Splash-Act", "后台启动")
                navigateToHome()
                return
            } else {
                EldaLix.i("Splash-Act", "正常冷启动")
            }
        }

        if (HomeActivity.instanceRef.get() != null) {
            navigateToHome()
            return
        }
        initDynamicDomain()
        // This reports the language extra on every full start. launchApp sends a second event,
        // with the stored language and the value 1, only on first launch.
        intent?.getStringExtra("language")?.let {
            Trackers.sendTrackData(
                AppLanguageUseAction(
                    LanguageContextWrapper.getLanguageStringForTrack(it),
                )
            )
        }
        ReadomConfig.cachedVersion = 0
        // The ad load starts before the domain and permission steps, so it runs in parallel with
        // them, and its timeout starts counting from here.
        loadOpenAd()
    }

    /**
     * requestCode is not checked. If storage permission is now held, startup continues; otherwise
     * the explanation dialog is shown. The logged value is 0 for granted and 1 for not granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (BannerHelper.hasStoragePermission()) {
            skipPermissionRequest()
            AppsFlyerTracker.logPermission(0)
        } else {
            showPermissionDialog()
            AppsFlyerTracker.logPermission(1)
        }
    }

    override fun updateBar() {
        ImmersionBar.with(this).statusBarDarkFont(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once, so only a return from the settings screen re-checks. The user
        // then continues, proceeds because denial is recorded, or sees the dialog again.
        if (returnFromSettings) {
            returnFromSettings = false
            // 检测状态是否符合预期
            if (BannerHelper.hasStoragePermission()) {
                onPermissionGranted()
            } else if (BannerHelper.isStartPermissionDenied()) {
                launchApp()
            } else {
                permissionDialog.showSafely()
            }
        }
    }

    override fun inAnim() {
    }

    override fun outAnim() {
        overridePendingTransition(0, 0)
    }

    /**
     * If the domain is not ready, hostCallback waits for onFinish or onStop. If it is ready,
     * checkPermissions is posted so it runs after onCreate returns. Both paths then call stop
     * followed by start.
     */
    private fun initDynamicDomain() {
        val domain = DynamicDomain
        if (!domain.isReady()) {
            domain.addUpdateListener(hostCallback)
        } else {
            // 如果动态域名已准备好，立即检查权限
            window.decorView.post { checkPermissions() }
        }
        domain.stop()
        domain.start()
    }

    /** 检查是否增加开屏广告 */
    private fun checkAdAndStart() {
        val oAdEnabled = ReadomConfig.getPublicSetting().oAdEn
        EldaLix.w("Splash-Act", "startUp, oAdEn: $oAdEnabled")
        // With the ad disabled, loadOpenAd returned early, so no timeout or load listener is
        // pending, and home is opened directly.
        if (!oAdEnabled) {
            navigateToHome()
            return
        }
        startupReady = true
        // Example: with a 5000 ms timeout, if the ad fails at 1 s and startup ends at 2 s,
        // adLoadedOrFailed is already true and home opens here. If startup ends first, the ad
        // listener or the timeout goes home instead.
        if (waitTimeUp || adLoadedOrFailed) {
            navigateToHome()
        }
    }

    private fun checkPermissions() {
        // Startup continues at once if the permission is held, or if a previous denial was
        // recorded; only otherwise is the system request made.
        val storageGranted = BannerHelper.hasStoragePermission()
        // 检查是否需要请求存储权限
        if (storageGranted) {
            launchApp()
            return
        }

        // 检查权限拒绝状态
        if (BannerHelper.isStartPermissionDenied()) {
            // 权限被拒绝，直接进入
            launchApp()
            return
        }

        // 动态请求
        permissionRequested = true
        val permissions: Array<String> = BannerHelper.getPermissions()
        EldaLix.e("Splash-Act", "[splash] request Permission: " + permissions.contentToString())
        if (permissions.isNotEmpty()) {
            // Below API 23 there are no runtime requests, so startup proceeds as if the request
            // had finished. On newer versions the answer arrives in onRequestPermissionsResult
            // with code 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, 100)
            } else {
                skipPermissionRequest()
            }
        }
    }

    private fun launchApp() {
        // 发送首次启动统计信息
        if (Trackers.isFirstLaunch) {
            AppsFlyerTracker.logInstall()

            Trackers.setFirstLaunch()

            // 发送首次启动事件
            val languageString =
                ReadomConfig.mmkv.value.getString("LANGUAGE", "en")
            Trackers.sendTrackData(
                AppLanguageUseAction(
                    LanguageContextWrapper.getLanguageStringForTrack(languageString),
                    1,
                )
            )
        }
        //启动配置
        ComponentCenter.onAppReady()
        checkAdAndStart()
    }

    private fun navigateToHome() {
        // An explicit source wins. An FCM link keeps "FCM" even when the link carries
        // ?source=share. A plain link with ?source=share passes "share".
        if (pendingUri != null) {
            // 参数 source 以调用指定的为主
            if (TextUtils.isEmpty(source)) {
                source = pendingUri?.getQueryParameter("source")
            }
            HomeActivity.start(this, uri = pendingUri, source = source)
        } else {
            // main界面
            val language: String?
            if (intent != null) {
                language = intent.getStringExtra("language")
            } else {
                language = null
            }
            HomeActivity.start(this, language = language)
        }
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish()
        TraceLogger.touch("hocxqd3_1693364400976")
        TraceLogger.stamp("sfsntb1_1693364400976")
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.start.SplashActivity"
    }

    /** companion object，用于启动该 Activity */
    companion object {
        fun start(context: Context) {
            TraceLogger.stamp("upznjb1_1693364400978")
            context.startActivity(Intent(context, SplashActivity::class.java))
            TraceLogger.stamp("upznjb1_1693364400978")
        }
    }

    /**
     * Set by the dialog's settings button and cleared by onResume.
     */
    private var returnFromSettings = false

    // 开屏广告超时处理
    private var waitTimeUp = false

    /** 主体启动 */
    private var startupReady = false
    /**
     * Set by AdLoadListener on either load success or failure.
     */
    private var adLoadedOrFailed = false

    private fun onOpenAdTimeout() {
        waitTimeUp = true
        // Home opens at the timeout only if the ad has neither loaded nor failed, startup has
        // finished, and no open ad is on screen. Otherwise checkAdAndStart or the ad-dismiss path
        // goes home.
        if (!adLoadedOrFailed && startupReady && !AdsProxy.isOpenAdShowing()) {
            navigateToHome()
        }
    }

    private fun loadOpenAd() {
        val publicSetting = ReadomConfig.getPublicSetting()

        if (!publicSetting.oAdEn) {
            return
        }

        // oAdWait is in seconds, so a value of 3 gives 3000 ms.
        val waitTime = publicSetting.oAdWait * 1000L
        Log.e("adsManager", "start load, waitTime:$waitTime")

        val unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // AdLoadListener holds the activity weakly, so a pending load does not keep a finished
        // activity alive.
        AdsProxy.loadOpenAd(this, unitId, AdLoadListener(this))

        // 设置超时回调
        mViewBinding.root.postDelayed({
            onOpenAdTimeout()
        }, waitTime)
    }

    // --------------------------------------权限--------------------------------------
    // 启动权限检查结果处理
    private fun onPermissionGranted() {
        skipPermissionRequest()
    }

    private fun showPermissionDialog() {
        // Resets the stored denied state to false, then loads the hint text before the lazy dialog
        // is first built.
        BannerHelper.setStartPermissionDenied(false)
        permissionText = BannerHelper.getStoragePermissionHint(this)

        // Showing a dialog on a finishing or destroyed activity is avoided.
        if (!isFinishing && !isDestroyed) {
            permissionDialog.showSafely()
        }
    }

    private fun skipPermissionRequest() {
        // The ComponentCenter permission step runs before launchApp, so it is done before the ad
        // check and the move to home.
        permissionRequested = true
        // 权限检查完成后进行启动检查
        ComponentCenter.requestPermissionStartup()
        launchApp()
    }

    // --------------------------------------权限 end--------------------------------------

    /**
     * 域名监听事件
     * @param activity 宿主
     */
    class HostCallback(activity: SplashActivity) : DomainListener {
        /**
         * A weak reference keeps the global DynamicDomain listener list from holding the activity
         * alive.
         */
        private val activityRef: WeakReference<SplashActivity> = WeakReference(activity)

        override fun onResponse(value: String, code: Int, costTime: Long, domain: String) {
            super.onResponse(value, code, costTime, domain)
            TraceLogger.mark("cpckpa0_1693364400978")
        }

        override fun onFinish() {
            // On success, checkPermissions is posted to the UI thread only if the activity is
            // still alive. The listener is removed either way.
            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.window.decorView.post { activity.checkPermissions() }
            }
            DynamicDomain.removeUpdateListener(this)
        }

        override fun onRetry() {
            super.onRetry()
            TraceLogger.tag("wnmerc2_1693364400978")
        }

        override fun onDomainsChanged(domainChain: Map<String, String>) {
            TraceLogger.tag("hcrzcc2_1693364400978")
            TraceLogger.touch("fncjnd3_1693364400978")
            super.onDomainsChanged(domainChain)
        }

        override fun onStop() {
            // If the domain lookup stops, an error dialog is shown on the UI thread. Its only
            // button finishes the activity, so startup ends there.
            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    showConfigError(activity)
                }
            }
            DynamicDomain.removeUpdateListener(this)
        }

        /** 展示错误 */
        private fun showConfigError(activity: SplashActivity) {
            DialogHelper.showSafely(object : DialogOneButton(
                activity,
                "Config failed",
                "Network connection error. Please check your network settings and restart app.",
                dismissOutside = false,
            ), ClassNameProvider {
                override fun onConfirm() {
                    dismissSafely()
                    activity.finish()
                    TraceLogger.mark("zonhha0_1693364400977")
                }

                override fun getClassName(): String {
                    val name =
                        "com.solbeno.favread.start.SplashActivity\$HostCallback\$onRefreshFail\$1\$1\$1"
                    TraceLogger.tag("uurflc2_1693364400977")
                    return name
                }
            })
        }
    }

    /**
     * Holds a strong reference and is created only when onAdLoaded shows the ad. Both a dismissed
     * ad and an ad that was not loaded at show time lead home.
     */
    class AdDismissListener(
        private val activity: SplashActivity,
    ) : OpenAdTracker(Companion::class.java.simpleName) {
        override fun onAdDismissed() {
            TraceLogger.stamp("rcowib1_1693364400976")
            super.onAdDismissed()
            activity.navigateToHome()
            TraceLogger.stamp("rcowib1_1693364400976")
        }

        override fun onAdShowNotLoaded() {
            super.onAdShowNotLoaded()
            activity.navigateToHome()
            TraceLogger.tag("xzvrmc2_1693364400977")
        }
    }

    class AdLoadListener(activity: SplashActivity) :
        OpenAdTracker(Companion::class.java.simpleName) {
        private val activityRef = WeakReference(activity)

        override fun onAdLoaded() {
            super.onAdLoaded()
            val activity = activityRef.get()
            if (activity != null) {
                TraceLogger.touch("tsqxdd3_1693364400976")
                // The flag is set before the check. If startup is not ready yet, the ad is not
                // shown here, and checkAdAndStart later sees the flag and goes home.
                activity.adLoadedOrFailed = true
                if (!activity.waitTimeUp && activity.startupReady) {
                    val unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    AdsProxy.showAdIfAvailable(
                        activity,
                        unitId,
                        AdDismissListener(activity),
                    )
                }
            }
            TraceLogger.touch("llrjrd3_1693364400977")
        }

        override fun onAdFailToLoad(code: Int, desc: String?) {
            super.onAdFailToLoad(code, desc)
            val activity = activityRef.get()
            if (activity != null) {
                TraceLogger.touch("tsqxdd3_1693364400976")
                // On failure, home opens here only if startup is done and the timeout has not
                // fired; in the other cases checkAdAndStart or onOpenAdTimeout does it.
                activity.adLoadedOrFailed = true
                if (!activity.waitTimeUp && activity.startupReady) {
                    activity.navigateToHome()
                }
            }
            TraceLogger.stamp("bszlob1_1693364400977")
            TraceLogger.stamp("vuekgb1_1693364400977")
        }
    }
}
