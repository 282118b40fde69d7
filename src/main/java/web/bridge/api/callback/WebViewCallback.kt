package web.bridge.api.callback

import android.webkit.WebView

/**
 * What a page hosting the recharge and other H5 pages provides: its web view, the book it was
 * opened for, and the network-error view shown when the main frame fails to load.
 */
interface WebViewCallback {
    fun getWebView(): WebView

    fun getBookIdText(): String

    fun getBookTypeText(): String

    fun showNetWorkError()

    fun hideNetworkError()

    /**
     * Called when the page has finished loading; empty unless the host acts on it.
     */
    fun onPageFinish() {}
}
