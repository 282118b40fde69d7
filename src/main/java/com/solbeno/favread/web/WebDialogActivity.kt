/*
 * Shows a recharge web page as a bottom sheet that takes 89% of the app screen height. showCharge
 * adds the night flag, novel id and source as query params to a given URL or the default dialog
 * route, then start carries those along with book, chapter and title data as intent extras.
 * onCreate reads the extras into fields before calling super.onCreate, then styles the sheet,
 * wires up the WebView clients and loads the URL. The close button and taps outside the window
 * step back through web history or close the sheet. A title from the intent or setTitle takes
 * priority over titles reported by the page.
 */
package com.solbeno.favread.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.databinding.ActivityWebDialogBinding
import com.solbeno.favread.login.RegisterGuideActivity
import com.solbeno.favread.net.AppRechargeGpShow
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger
import web.bridge.api.callback.WebViewCallback

class WebDialogActivity : BaseWebActivity<ActivityWebDialogBinding>(), WebViewCallback {
    companion object {

        /**
         * needFinishFilter is passed as true only when url is null or empty, that is, when the
         * default dialog route is used. A non-blank fromForWeb replaces from in the page's "from"
         * param.
         */
        fun showCharge(
            context: Context,
            bookId: Long,
            bookType: Int,
            bookTitle: String,
            from: String,
            fromForWeb: String = "",
            chapterId: String? = null,
            url: String? = null
        ) {

            // Example: day theme, bookId 42, from "3a" and fromForWeb "" give the params
            // isNight=0, novel_id=42 and from=3a.
            val params = HashMap<String, String>().apply {
                put("isNight", if (ReadomConfig.isNightTheme) "1" else "0")
                put("novel_id", bookId.toString())
                if (fromForWeb.isNotBlank()) put("from", fromForWeb) else put("from", from)
            }

            val chargeUrl = url ?: BaseWebActivity.addHost("/recharge/index.html#/dialog")
            start(
                context,
                AtomDelegate.appendParams(chargeUrl, params),
                bookId,
                bookType,
                bookTitle,
                "Top Up",
                from,
                chapterId,
                TextUtils.isEmpty(url),
                fromForWeb
            )
            TraceLogger.note("jjnfvb1_1693364400476")
        }

        fun start(
            context: Context,
            url: String,
            bookId: Long,
            bookType: Int,
            bookTitle: String,
            title: String?,
            from: String,
            chapterId: String?,
            needFinishFilter: Boolean,
            fromForWeb: String,
        ) {
            TraceLogger.note("rcilvb1_1693364400476")
            TraceLogger.mark("cijxqa0_1693364400476")
            val intent = Intent(context, WebDialogActivity::class.java).apply {
                putExtra("URL", url)
                putExtra("BOOK_ID", bookId)
                putExtra("BOOK_TYPE", bookType)
                putExtra("BOOK_TITLE", bookTitle)
                // When title is null, no TITLE extra is set, so onCreate reads null and
                // setWebTitle may then fill in the page's own title.
                title?.let { putExtra("TITLE", title) }
                putExtra("from", from)
                putExtra("fromForWeb", fromForWeb)
                putExtra("CHAPTER_ID", chapterId)
                putExtra("needFinishFilter", needFinishFilter)
            }

            context.startActivity(intent)
        }
    }

    private var title: String? = null

    override fun getViewBinding(): ActivityWebDialogBinding =
        ActivityWebDialogBinding.inflate(layoutInflater)

    /**
     * The enter animation is set first, and a missing or empty URL finishes the activity before
     * super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_null)
        val url = intent?.getStringExtra("URL")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        intent?.run {
            // Missing extras fall back to -1 or an empty string. getBookIdText and getBookTypeText
            // turn -1 into an empty string, and needFinishFilter defaults to true.
            bookId = getLongExtra("BOOK_ID", -1)
            bookType = getIntExtra("BOOK_TYPE", -1)
            bookTitle = getStringExtra("BOOK_TITLE") ?: ""
            title = getStringExtra("TITLE")
            chapterId = getStringExtra("CHAPTER_ID") ?: ""
            needFinishFilter = getBooleanExtra("needFinishFilter", true)

        }

        super.onCreate(savedInstanceState)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Example: an app screen height of 2000 px gives a window 1780 px tall, at full width and
        // pinned to the bottom.
        attributes.height = ScreenUtils.getAppScreenHeight() * 89 / 100
        window.attributes = attributes
        window.setGravity(Gravity.BOTTOM)

        // Day style only outside night mode and for an empty source or one starting with "1" or "3"
        mViewBinding.run {
            // Example: a from of "2x" in day theme still gets the night drawables and the white
            // title.
            if (!ReadomConfig.isNightTheme && from.orEmpty().let { it.isEmpty() || it.startsWith("1") || it.startsWith("3") }) {
                contentLayout.setBackgroundResource(R.drawable.bg_coin_recharge_dialog_content)
                titleText.setTextColor(ContextCompat.getColor(this@WebDialogActivity, R.color._ff251410))
                closeButton.setImageResource(R.drawable.ic_base_web_close_dialog)
            } else {
                contentLayout.setBackgroundResource(R.drawable.bg_coin_recharge_dialog_content_night)
                titleText.setTextColor(ContextCompat.getColor(this@WebDialogActivity, R.color._ffffffff))
                closeButton.setImageResource(R.drawable.ic_base_web_close_dialog_night)
            }
        }

        title?.let {
            mViewBinding.titleText.text = it
        }

        mViewBinding.webView.run {
            setFrom(this@WebDialogActivity.from)
            webChromeClient = ReadomWebChromeClient(this@WebDialogActivity)
            // Each finished page load asks RegisterGuideActivity whether to show its guide.
            webViewClient = ReadomWebViewClient(
                this@WebDialogActivity,
                pageFinishedCallback = {
                    TraceLogger.tick("tyruoc2_1693364400556")
                    TraceLogger.mark("qixhua0_1693364400556")
                    RegisterGuideActivity.tryShow(this@WebDialogActivity, "payType", false)
                }
            )
            mViewBinding.closeButton.setOnClickListener(this@WebDialogActivity)
            setCallback(this@WebDialogActivity)

            // A failed load is only printed here; the refresh button on the error view retries the
            // same URL.
            try {
                loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mViewBinding.errorView.setOnRefreshClickListener {
            try {
                mViewBinding.webView.loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View, id: Int) {
        when (v) {
            mViewBinding.closeButton -> {
                // Close walks back through the web history first and acts like Back only once no
                // earlier page remains.
                if (mViewBinding.webView.canGoBack()) {
                    mViewBinding.webView.goBack()
                } else {
                    onBackPressed()
                }
            }
        }
    }

    override fun getWebView(): ReadomWebView = mViewBinding.webView

    override fun setTitle(title: String) {
        this.title = title
        mViewBinding.titleText.text = title
    }

    override fun setWebTitle(title: String) {
        // A page title is shown only while no title has come from the intent or from setTitle.
        if (this.title == null) {
            mViewBinding.titleText.text = title
        }
    }

    override fun showNetWorkError() {
        TraceLogger.probe("zpjbld3_1693364400558")
        TraceLogger.probe("agqegd3_1693364400558")
        // The WebView loads about:blank to clear the failed page before the error view is shown
        // over it.
        mViewBinding.webView.loadUrl("about:blank")
        mViewBinding.errorView.visibility = View.VISIBLE
    }

    override fun hideNetworkError() {
        mViewBinding.errorView.visibility = View.GONE
    }

    override fun setTitleBar(status: Int) {
        // Status 1 shows the whole content layout; any other value hides it, including the title
        // and close button.
        mViewBinding.contentLayout.visibility = if (status == 1) View.VISIBLE else View.GONE
    }

    /**
     * -1 is the value left when no BOOK_ID extra was given, and it is reported as an empty string.
     */
    override fun getBookIdText(): String = if (bookId == -1L) "" else bookId.toString()

    override fun getBookTypeText(): String {
        TraceLogger.tick("gxcdqc2_1693364400558")
        return if (bookType == -1) "" else bookType.toString()
    }

    override fun finishWebActivity() {
        TraceLogger.tick("xpgdhc2_1693364400558")
        TraceLogger.tick("ndemac2_1693364400558")
        doFinishFilter()
    }

    /**
     * overridePendingTransition is called after super.finish so the slide-out replaces the default
     * exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_null, R.anim.slide_out_bottom)
    }

    /**
     * Left empty because the slide-in and slide-out are already set in onCreate and finish.
     */
    override fun inAnim() {

    }

    override fun outAnim() {
    }

    override fun onGetProductInfo(channel: String) {
        Trackers.sendTrackData(AppRechargeGpShow(from, channel))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lifting a finger outside the window, beyond the touch slop, acts as Back.
        if (event.action == MotionEvent.ACTION_UP && isOutOfBounds(this, event)) {
            onBackPressed()
        }
        return super.onTouchEvent(event)
    }

    override fun getClassName(): String = "com.solbeno.favread.web.WebDialogActivity"

    /**
     * Touch coordinates are relative to the window, so a point counts as outside when it is below
     * -slop or beyond the decor size plus slop. Example: with a slop of 16 and a width of 1080, x
     * = 1100 is outside and x = 1090 is inside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        if (window == null) {
            return false
        }
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView: View = window.decorView
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }


}
