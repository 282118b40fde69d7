/*
 * Hosts a web page in a WebView with a title bar whose right-hand icon depends on a numeric page
 * type, and links page requests to native actions: titles, a network error view, store reviews,
 * sharing and rewarded ads. Companion helpers build a launch Intent carrying URL, TYPE and from
 * extras, optionally passing the URL through AtomDelegate.appendParams, and onCreate reads the
 * same keys back. The activity registers with EventBus in onCreate and unregisters in onDestroy to
 * receive refresh and email-binding events. Ad progress reaches the page as onAdResult codes sent
 * from adCallBack, and a store visit of at least five seconds is reported through onReviewsResult
 * on resume.
 */
package com.solbeno.favread.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.RewardedAdTracker
import app.eldalix.EldaLix
import app.login.LoginManager2
import app.trace.ui.ClassNameProvider
import app.tracelog.logDebugV2
import app.tracelog.logEventV2
import app.tracelog.logInfoV2
import app.tracelog.logVerboseV2
import app.util2.ToastHelper
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.ads.CustomRewardData
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.databinding.ActivityWebBinding
import com.solbeno.favread.event.BindEmailEvent
import com.solbeno.favread.event.WebRefreshEvent
import com.solbeno.favread.net.AppRechargeGpShow
import com.solbeno.favread.net.BeAuthorShareEvent
import com.solbeno.favread.storage.ReadomConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class WebActivity : BaseWebActivity<ActivityWebBinding>(), ClassNameProvider {
    companion object {
        /**
         * Page types stored in the TYPE extra; any value above zero shows the right title icon,
         * and these two also pick its image and click action.
         */
        const val TYPE_TASK: Int = 0x1
        const val TYPE_BE_AUTHOR: Int = 0x2

        /**
         * Codes sent to onAdResult by adCallBack: load states 0 and 1 both map to PREPARING, state
         * 2 to START_PLAY, and a dismissal with a reward sends DISMISS and then REWARD_FINISH.
         */
        private const val AD_RESULT_PREPARING = -1

        private const val AD_RESULT_START_PLAY = 0x0
        private const val AD_RESULT_REWARD_FINISH = 0x1

        private const val AD_RESULT_PLAYING = 0x2
        private const val AD_RESULT_PLAY_ERROR = 0x3
        private const val AD_RESULT_DISMISS = 0x4
        private const val AD_RESULT_LOAD_FAIL = 0x5

        fun showHelp(context: Context) {
            // Uses the default withAtom of true, so the help URL gets AtomDelegate parameters.
            start(context, addHost("/help/index.html"))
            "tkvcoa0_1693364400466".logInfoV2()
        }

        fun showPolicy(context: Context) {
            // Opened with withAtom false and type 0, so the URL is passed unchanged and the right
            // icon stays invisible.
            start(context, "https://reader-site.example/favread/privacy-policy.html", false)
        }

        fun showReport(context: Context, novelId: Long, chapterId: Long) {
            // The ids go into the query before the hash route; for example, novelId 12 and
            // chapterId 7 give ?novel_id=12&chapter_id=7#/story.
            start(context, addHost("/feedback/index.html?novel_id=${novelId}&chapter_id=${chapterId}#/story"))
            "urjybd3_1693364400466".logDebugV2()
            "saxnac2_1693364400466".logEventV2()
        }

        fun showRewardRule(context: Context) {
            // Same page the TYPE_TASK rules icon opens; type 0 means this page shows no right
            // icon.
            start(context,addHost("/task/index.html#/rules"), false)
        }

        fun showRewards(
            context: Context,
            fromForWeb: String = "-1"
        ) {
            // The default fromForWeb of "-1" is non-empty, so the task page gets a from parameter
            // unless a caller passes an empty string.
            start(context, addHost("/task/index.html"), true, TYPE_TASK, fromForWeb = fromForWeb)
        }

        fun showService(context: Context) {
            start(context, "https://reader-site.example/favread/terms-of-service.html", false)
        }

        /**
         * type selects the right icon and click action, from is stored as a plain extra, and
         * fromForWeb matters only when withAtom is true.
         */
        fun start(
            context: Context,
            url: String,
            withAtom: Boolean = true,
            type: Int = 0,
            from: String = "",
            fromForWeb: String = "",
        ) {
            "cdwhfd3_1693364400466".logDebugV2()
            "wastjc2_1693364400466".logEventV2()
            Intent(context, WebActivity::class.java).apply {
                putExtra("TYPE", type)
                putExtra("from", from)

                if (withAtom) {
                    // With an empty fromForWeb only the AtomDelegate defaults are appended;
                    // otherwise a from entry is passed as well.
                    val paramUrl = if (fromForWeb.isEmpty()) {
                        AtomDelegate.appendParams(url)
                    } else {
                        AtomDelegate.appendParams(url, mapOf("from" to fromForWeb))
                    }
                    putExtra("URL", paramUrl)
                } else {
                    putExtra("URL", url)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Read from the TYPE extra in onCreate; 0 leaves the right icon invisible.
     */
    private var type = 0
    /**
     * -1 means no store visit is pending; jumpStore sets it to the launch time and onResume resets
     * it after reporting.
     */
    private var goAppStoreTime = -1L
    /**
     * Page to load; if it is empty, onCreate finishes the activity at once.
     */
    private var url: String = ""
    /**
     * Registered in onCreate, because result launchers must be registered before the activity is
     * started.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun getWebView(): ReadomWebView {
        return mViewBinding.webView
    }

    override fun finishWebActivity() {
        doFinishFilter()
    }

    override fun hideNetworkError() {
        mViewBinding.errorView.visibility = View.GONE
    }

    override fun onClick(v: View, id: Int) {
        when (v) {
            mViewBinding.titleBar.firstImage -> {
                // The back icon walks back through the WebView history first and leaves the screen
                // only when there is no history.
                if (mViewBinding.webView.canGoBack()) {
                    mViewBinding.webView.goBack()
                } else {
                    onBackPressed()
                }
            }
            mViewBinding.titleBar.secondImage -> {
                when (type) {
                    TYPE_TASK -> {
                        showRewardRule(this)
                    }

                    TYPE_BE_AUTHOR -> {
                        // Shares the current page URL as plain text through the system chooser.
                        shareBySystem(url)
                        Trackers.sendTrackData(BeAuthorShareEvent(LoginManager2.uid))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                lifecycleScope.launch {
                    "opwiua0_1693364400475".logInfoV2()
                    "rlxuxc2_1693364400475".logEventV2()
                    "qytixb1_1693364400475".logVerboseV2()
                    "hacstb1_1693364400475".logVerboseV2()
                    delay(5000L)
                }
            }
        // Registration happens before the empty-URL check, so a finish there still reaches the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this)
        url = intent?.getStringExtra("URL").orEmpty()
        if (url.isEmpty()) {
            finish()
            return
        }
        type = intent.getIntExtra("TYPE", 0)

        val rightIcon = mViewBinding.titleBar.secondImage
        // A positive type shows the icon and attaches the click listener; only types 1 and 2 set
        // an image here.
        if (type > 0) {
            rightIcon.visibility = View.VISIBLE
            ClickGlobalListener.attachClickListener(rightIcon, this)
            when (type) {
                TYPE_TASK -> {
                    rightIcon.setImageResource(R.drawable.ic_rules)
                }

                TYPE_BE_AUTHOR -> {
                    rightIcon.setImageResource(R.drawable.ic_share)
                }
            }
        } else {
            // INVISIBLE keeps the icon's layout space, where GONE would remove it.
            rightIcon.visibility = View.INVISIBLE
        }
        var load: Boolean
        mViewBinding.webView.apply {
            setFrom(from.orEmpty())
            webChromeClient = ReadomWebChromeClient(this@WebActivity)
            // The client gets the page type and a callback run when a page finishes loading, which
            // ends in onPageFinish.
            webViewClient = ReadomWebViewClient(this@WebActivity, type) {
                "ogxhyd3_1693364400477".logDebugV2()
                "mpmkna0_1693364400477".logInfoV2()
                onPageFinish()
                "vynmza0_1693364400477".logInfoV2()
                "fbogmc2_1693364400477".logEventV2()
            }
            ClickGlobalListener.attachClickListener(mViewBinding.titleBar.firstImage, this@WebActivity)
            setCallback(this@WebActivity)
            // If loadUrl throws, load stays false, and the user sees a toast before the activity
            // finishes.
            try {
                loadUrl(this@WebActivity.url)
                EldaLix.debugWithTag("webView", "load Url: ${this@WebActivity.url}")
                load = true
            } catch (e: Exception) {
                e.printStackTrace()
                load = false
            }
            if (!load) {
                ToastHelper.showText("Can't load url")
                finish()
            }
            // URLs with either recharge route set needFinishFilter; finishWebActivity always goes
            // through doFinishFilter.
            if (this@WebActivity.url.contains("/recharge/index.html#/main")) needFinishFilter = true
            if (this@WebActivity.url.contains("/recharge/index.html#/dialog")) needFinishFilter = true
        }

        // The retry button reloads the original url, not the about:blank page that
        // showNetWorkError loaded.
        mViewBinding.errorView.setOnRefreshClickListener {
            try {
                mViewBinding.webView.loadUrl(url)
                load = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the rewarded ad held by AdsProxy, which onStart may have preloaded for the task
        // page.
        AdsProxy.destroyRewardedAd()
    }

    override fun onGetProductInfo(channel: String) {
        "bzucld3_1693364400467".logDebugV2()
        "dnggia0_1693364400467".logInfoV2()
        Trackers.sendTrackData(AppRechargeGpShow(from, channel))
    }

    @Subscribe
    fun onRefresh(event: WebRefreshEvent) {
        mViewBinding.webView.reload()
    }

    override fun onResume() {
        super.onResume()
        // Reports only after a visit of at least five seconds; for example, leaving at t and
        // resuming at t+3000 keeps waiting, and a later resume at t+6000 reports and resets.
        if (goAppStoreTime > 0) {
            if (System.currentTimeMillis() - goAppStoreTime >= 5000) {
                onReviewsResult()
                goAppStoreTime = -1L
            }
        }
    }

    override fun onStart() {
        "rmicxa0_1693364400467".logInfoV2()
        super.onStart()
        // Preloading in onStart repeats each time the task page comes back to the foreground.
        if (type == TYPE_TASK) {
            AdsProxy.preLoadRewardedAd(this, "ca-app-pub-0000000000000000/0000000000", "task_center")
        }
        "rmicxa0_1693364400467".logInfoV2()
    }

    override fun playAd(times: Int, rewards: String, rewardTaskType: Int, site: String) {
        // Packs app version, site, user id, task type and times into JSON that travels with the
        // ad; adCallBack.getCustomData hands it back when it is a String.
        val customData = CustomRewardData(
            ReadomConfig.appVersion,
            site,
            LoginManager2.uid,
            rewardTaskType.toLong(),
            times.toLong()
        ).toGson()
        AdsProxy.playRewardedAd("ca-app-pub-0000000000000000/0000000000", this, adCallBack, customData)
    }

    override fun setTitle(title: String) {
        //设置标题
        mViewBinding.titleBar.titleText.text = title
    }

    override fun setTitleBar(status: Int) {
        //TitleBar 显示处理
        mViewBinding.titleBar.root.visibility = if (status == 1) View.VISIBLE else View.GONE
    }

    /**
     * Fills the title only when it is empty, so a title already set by setTitle is kept.
     */
    override fun setWebTitle(title: String) {
        "umspka0_1693364400467".logInfoV2()
        "mfstod3_1693364400467".logDebugV2()
        mViewBinding.titleBar.titleText.run {
            if (text.toString().isEmpty()) {
                text = title
            }
        }
    }

    override fun showNetWorkError() {
        // Blanking the WebView keeps the failed page from showing behind the error view.
        mViewBinding.webView.loadUrl("about:blank")
        mViewBinding.errorView.visibility = View.VISIBLE
    }

    override fun startReviews() {
        jumpStore()
    }

    /**
     * Tries the market scheme first and then the web store URL; goAppStoreTime is set only when an
     * activity was started.
     */
    private fun jumpStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("market://details?id=com.solbeno.favread")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            goAppStoreTime = System.currentTimeMillis()
        } else {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.solbeno.favread")
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                goAppStoreTime = System.currentTimeMillis()
            } else {
                ToastHelper.showText("You don't have an app market installed, not even a browser!")
            }
        }
    }

    @Subscribe
    fun onRefresh(event: BindEmailEvent) {
        onBindEmailResult(event.status)
    }

    private fun shareBySystem(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        try {
            startActivity(Intent.createChooser(shareIntent, "Share To"))
        } catch (e: Exception) {
            EldaLix.error("分享失败：$e")
        }
    }

    override fun getBookIdText(): String {
        return ""
    }

    override fun getBookTypeText(): String {
        return ""
    }

    /**
     * Returns a fixed class name string instead of reading it by reflection.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.web.WebActivity"
    }

    private val adCallBack: RewardedAdTracker = object : RewardedAdTracker("task_center") {
        // Returns the JSON string that playAd passed as the callback extra, and null for any other
        // type.
        override fun getCustomData(responseId: String?, callbackExtra: Any?): String? {
            return if (callbackExtra is String) {
                callbackExtra
            } else {
                null
            }
        }

        override fun onStartPlay(loadState: Int, isAdPreLoad: Boolean) {
            "ekjyqa0_1693364400557".logInfoV2()
            "cmspbd3_1693364400557".logDebugV2()
            super.onStartPlay(loadState, isAdPreLoad)
            when (loadState) {
                0 -> {
                    onAdResult(AD_RESULT_PREPARING)
                }

                1 -> {
                    onAdResult(AD_RESULT_PREPARING)
                }

                2 ->{
                    onAdResult(AD_RESULT_START_PLAY)
                }
            }
        }

        override fun onAdShowed() {
            super.onAdShowed()
            onAdResult(AD_RESULT_PLAYING)
            // The loading indicator is hidden only after PLAYING is reported.
            dismissLoading()
            "tziyjc2_1693364400557".logEventV2()

        }

        override fun onPlayFailed(adState: Int) {
            "eqyboa0_1693364400557".logInfoV2()
            "shtcnc2_1693364400557".logEventV2()
            super.onPlayFailed(adState)
            // Only hides loading; no onAdResult code is sent for this failure.
            dismissLoading()

        }

        override fun onAdFailedToShow(code: Int, desc: String?) {
            super.onAdFailedToShow(code, desc)
            dismissLoading()
            onAdResult(AD_RESULT_PLAY_ERROR, code, desc)

        }

        override fun onAdFailToLoad(code: Int, desc: String?) {
            super.onAdFailToLoad(code, desc)
            dismissLoading()
            onAdResult(AD_RESULT_LOAD_FAIL, code, desc)

            // After the page gets LOAD_FAIL, AdsProxy also shows the error to the user.
            AdsProxy.showAdError(code, desc)
        }

        override fun onAdDismissed(earnedReward: Boolean) {
            super.onAdDismissed(earnedReward)
            onAdResult(AD_RESULT_DISMISS)
            // DISMISS always comes first, and REWARD_FINISH follows only when a reward was earned.
            if (earnedReward) onAdResult(AD_RESULT_REWARD_FINISH)
        }
    }

    /**
     * Empty here; the webViewClient page-finish callback ends in this method, so it is where a
     * subclass can react to page loads.
     */
    override fun onPageFinish() {}
}
