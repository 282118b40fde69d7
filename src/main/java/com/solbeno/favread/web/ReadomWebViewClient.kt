/*
 * Connects a WebView's page lifecycle to its hosting activity. It shows and dismisses the loading
 * indicator, shows or hides the network-error view, and hands links that RouterController
 * recognizes to the in-app router instead of letting the WebView load them. On SSL errors it asks
 * the user through a two-button dialog whether to continue. The activity is held weakly, so every
 * callback does nothing for it once it is collected. Both the request-based and the string-based
 * forms of the error and URL-override callbacks are handled.
 */
package com.solbeno.favread.web

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.net.ShowBeAuthorEvent
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.ui.dialog.DialogTwoButton

import app.config.DomainConfig
import app.login.LoginManager2
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper

import app.trace.TraceLogger

import java.lang.ref.WeakReference

/**
 * A sourceType of 2 sends a tracking event on each page finish. pageFinishedCallback, when given,
 * runs after every finished page.
 */
class ReadomWebViewClient(activity: BaseWebActivity<*>, private val sourceType: Int = 0, private val pageFinishedCallback:(() -> Unit)? = null): WebViewClient() {

    /**
     * Held weakly so the WebView client does not keep a finished activity alive. get() may return
     * null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * A one-shot flag set from outside. The next history update clears the WebView history and
     * resets it, so only that first update clears.
     */
    var needClearHistory = false

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        if (needClearHistory) {
            needClearHistory = false
            view.clearHistory()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Dismisses on every finish, even for pages where onPageStarted never showed loading.
        activityRef.get()?.dismissLoading()
        if (sourceType == 2) {//作者认证
            Trackers.sendTrackData(ShowBeAuthorEvent(LoginManager2.uid))
        }
        pageFinishedCallback?.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Blank pages neither hide the error view nor show loading. String?.equals returns false
        // for a null url.
        if (url.equals("about:blank")) return
        activityRef.get()?.hideNetworkError()
        // This is a substring match anywhere in the url, query string included. Other hosts still
        // get the error view hidden, but no loader.
        if (url != null && url.contains(DomainConfig.getH5Domain())) {
            activityRef.get()?.showLoading()
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only main-frame failures replace the page with the error view. Subresource failures are
        // ignored, and a null request counts as not main frame.
        if (request?.isForMainFrame == true) {
            activityRef.get()?.dismissLoading()
            activityRef.get()?.showNetWorkError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let { req ->
            req.url?.let {uri ->
                if (RouterController.hasRoute(uri)) {
                    activityRef.get()?.let {
                        RouterController.routeUri(it, uri, needCheckModule = false, from = "inAppWeb")
                        TraceLogger.record("khoftc2_1693364400478")
                        TraceLogger.record("xogukc2_1693364400478")
                        // Returning true stops the WebView from loading a URL the router has
                        // taken. If the activity is gone, control falls through and the WebView
                        // loads it itself.
                        return true
                    }
                }
            }
        }
        TraceLogger.record("khoftc2_1693364400478")
        TraceLogger.record("xogukc2_1693364400478")
        return false
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        TraceLogger.trace("cjxkpa0_1693364400478")
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Acts only below API 23, where the request-based overload is not called. This avoids
        // showing the error twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // 6.0 及以上由 WebResourceRequest 版本处理
            activityRef.get()?.dismissLoading()
            activityRef.get()?.showNetWorkError()
        }
        TraceLogger.trace("cjxkpa0_1693364400478")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        TraceLogger.mark("qlgbhd3_1693364400478")
        val activity = activityRef.get()
        // With no live activity to host the dialog, the load is cancelled at once.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            handler?.cancel()
            return
        }
        activityRef.get()?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                DialogHelper.showSafely(object : DialogTwoButton(it, content = "notification error: ssl cert invalid", cancelText = "cancel", confirmText = "continue"), ClassNameProvider {
                    override fun onCancelClick() {
                        TraceLogger.record("gihwyc2_1693364400479")
                        TraceLogger.trace("qnwtda0_1693364400479")
                        // Each button resolves the handler exactly once, then dismisses the
                        // dialog.
                        handler?.cancel()
                        DialogHelper.dismissSafely(this)
                    }

                    override fun onConfirmClick() {
                        TraceLogger.trace("uyheda0_1693364400479")
                        handler?.proceed()
                        DialogHelper.dismissSafely(this)
                    }

                    override fun getClassName(): String {
                        TraceLogger.mark("tqdyod3_1693364400479")
                        return String(charArrayOf('c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
                                '.', 'w', 'e', 'b', '.', 'R', 'e', 'a', 'd', 'o', 'm', 'W', 'e', 'b', 'V', 'i', 'e', 'w', 'C', 'l', 'i',
                                'e', 'n', 't', '$', 'o', 'n', 'R', 'e', 'c', 'e', 'i', 'v', 'e', 'd', 'S', 's', 'l', 'E', 'r', 'r', 'o',
                                'r', '$', '1', '$', '1'))
                    }
                })
            }
        }
    }

    /**
     * String form of the override. A null url yields hasRoute false and falls to super, as does a
     * missing activity.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val hasRoute = url?.let { RouterController.hasRoute(Uri.parse(it)) } ?: false
        if (hasRoute) {
            activityRef.get()?.let {
                url?.let { link -> RouterController.routeUriString(it, link, runCheckList = false, from = "inAppWeb") }
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
