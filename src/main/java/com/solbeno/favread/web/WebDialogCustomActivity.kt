/*
 * Shows a web page in a full-width, screen-height window that slides in and out like a dialog, on
 * top of the shared web activity base. launch builds the recharge page address with query
 * parameters and starts the activity with it in the "URL" extra. onCreate reads that extra, wires
 * the WebView clients and callback, and loads the page. The activity stays registered with
 * EventBus from creation until onDestroy, so a WebRefreshEvent reloads the page and a charge event
 * closes it. Network failures swap the page for an error view whose refresh button loads the same
 * address again.
 */
package com.solbeno.favread.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import app.trace.TraceLogger
import app.util2.ToastHelper
import app.trace.ui.ClassNameProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solbeno.favread.R
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.databinding.ActivityWebDialogCustomBinding
import com.solbeno.favread.event.CoinsChangeEvent
import com.solbeno.favread.event.WebRefreshEvent
import com.solbeno.favread.home.shelf.ShelfFragment
import com.solbeno.favread.storage.ReadomConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebDialogCustomActivity : BaseWebActivity<ActivityWebDialogCustomBinding>(), ClassNameProvider {
    /**
     * Value of the "TYPE" extra, 0 when absent, handed to the web view client.
     */
    private var webType = 0

    /**
     * The title bar, title and book hooks of the base class do nothing here, and the book getters
     * return empty strings.
     */
    override fun setTitleBar(status: Int) {

    }

    override fun getBookIdText(): String {
        return ""
    }

    override fun getBookTypeText(): String {
        TraceLogger.note("ldkwtb1_1693364400472")
        return ""
    }

    override fun setTitle(title: String) {
        TraceLogger.record("ljmhvd3_1693364400472")
        TraceLogger.record("ljmhvd3_1693364400472")
    }

    override fun getWebView(): WebView {
        TraceLogger.mark("axevea0_1693364400472")
        TraceLogger.mark("yxjxga0_1693364400472")
        return mViewBinding.webView
    }

    override fun getViewBinding(): ActivityWebDialogCustomBinding =
        ActivityWebDialogCustomBinding.inflate(layoutInflater)

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_null, R.anim.dialog_exit)
    }

    override fun finishWebActivity() {
        doFinishFilter()
    }

    override fun setWebTitle(title: String) {}
    /**
     * Page address from the "URL" extra, kept so the error view can load it again.
     */
    private var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate and finish sets the matching exit
        // animation, so the window appears and leaves like a dialog.
        overridePendingTransition(R.anim.dialog_enter, R.anim.anim_null)
        super.onCreate(savedInstanceState)

        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is the full screen height from ScreenUtils rather than MATCH_PARENT.
        layoutParams.height = ScreenUtils.getScreenHeight()
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
        // Registration happens before the empty-address check, and finishing early still reaches
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this)
        url = intent?.getStringExtra("URL") ?: ""
        // With no address there is nothing to show, so the activity closes at once.
        if (url.isEmpty()) {
            finish()
            return
        }
        webType = intent.getIntExtra("TYPE", 0)
        from = intent.getStringExtra("FROM") ?: ""
        val webView = mViewBinding.webView
        // A fully transparent background lets the window behind show through wherever the page
        // draws nothing.
        webView.setBackgroundColor(Color.parseColor("#00000000"))
        var loadSuccess = false
        webView.setFrom(from)
        webView.webChromeClient = ReadomWebChromeClient(this@WebDialogCustomActivity)
        webView.webViewClient = ReadomWebViewClient(this@WebDialogCustomActivity, webType)
        webView.setCallback(this)

        // loadSuccess only turns true if loadUrl returns without throwing; otherwise a toast is
        // shown and the activity closes.
        try {
            webView.loadUrl(url)
            loadSuccess = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!loadSuccess) {
            ToastHelper.showText("Can't load url")
            finish()
        }
        // Retry loads the saved address rather than calling reload, because showNetWorkError has
        // already replaced the page with about:blank.
        mViewBinding.errorView.setOnRefreshClickListener {
            try {
                webView.loadUrl(url)
                showLoading()
                loadSuccess = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The navigation bar is hidden only on devices that have one.
        if (BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(window, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onMessageEvent(event: WebRefreshEvent) {
        mViewBinding.webView.reload()
    }

    /**
     * A charge closes the dialog; coin changes without a charge leave it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinsChangeEvent) {
        if (event.isCharge) {
            finish()
        }
    }

    /**
     * Loading about:blank clears the failed page before the error view is shown over it.
     */
    override fun showNetWorkError() {
        mViewBinding.webView.loadUrl("about:blank")
        mViewBinding.errorView.visibility=View.VISIBLE
    }

    override fun hideNetworkError() {
        mViewBinding.errorView.visibility = View.GONE
    }

    override fun onGetProductInfo(channel: String) {
    }

    override fun getClassName(): String = "com.solbeno.favread.web.WebDialogCustomActivity"


    companion object {
        /**
         * Process-wide flag shared by every instance, read and written only through isCharging.
         */
        private var chargeFlag = false

        var isCharging: Boolean
            get() {
                val flag = chargeFlag
                TraceLogger.note("wqbctb1_1693364400559")
                return flag
            }
            set(flag) {
                chargeFlag = flag
                TraceLogger.trace("iinilc2_1693364400559")
                TraceLogger.trace("rbwcec2_1693364400559")
            }

        /**
         * Marks the shelf as needing a refresh, then opens this activity on the limit recharge
         * page with from=home and the installed payment types as channelInfo.
         */
        fun launch(
            context: Context
        ) {
            TraceLogger.note("vkhvdb1_1693364400559")
            ShelfFragment.setRefreshRequired(true)
            // 生成 URL（带参数）
            val url = AtomDelegate.appendParams(
                BaseWebActivity.addHost("/recharge/index.html#/limit"),
                mapOf(
                    "from" to "home",
                    "channelInfo" to ReadomConfig.getInstalledPaymentTypes()
                )
            )

            // 构造 Intent
            Intent(context, WebDialogCustomActivity::class.java).apply {
                // The intent carries only "URL", so onCreate reads TYPE as 0 and FROM as an empty
                // string.
                putExtra("URL", url)
                context.startActivity(this)
            }
        }

    }
}
