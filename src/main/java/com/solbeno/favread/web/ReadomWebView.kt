/*
 * Configures a WebView for the app's pages once, in setUp, whichever constructor runs. The setup
 * covers JavaScript, DOM storage, file access, zoom, a user agent carrying the app version, and a
 * JavaScript bridge object. The bridge shares a coroutine scope owned by the view, which is
 * cancelled when the view leaves its window. setCallback and setFrom hand values to that bridge,
 * so they rely on setUp having created it. Extra WebSettings options are applied by reflection,
 * each in its own try, so one failure does not stop the rest.
 */
package com.solbeno.favread.web

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.eldalix.EldaLix
import app.util2.ToastHelper
import com.solbeno.favread.storage.ReadomConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ReadomWebView : WebView {
    companion object {
        const val TAG = "ReadomWebView"
        
        /**
         * Returning true consumes every long click, so the WebView's own long-press handling does
         * not run.
         */
        private var handleLongClick = View.OnLongClickListener {
            true
        }

        fun createConfigContext(context: Context): Context {
            // Builds a context from an empty Configuration; only the three-argument constructor
            // passes its context through this.
            return context.createConfigurationContext(Configuration())
        }
    }
    
    /**
     * SupervisorJob keeps one failed bridge coroutine from cancelling the others; the whole scope
     * is cancelled in onDetachedFromWindow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var jsBridge: ReadomJsBridge

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(createConfigContext(context), attrs, defStyleAttr) {
        setUp()
    }

    private fun setUp() {
        // 基本设置
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY

        // WebView 设置
        val webSettings = settings
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes each load come from the network rather than the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.defaultFontSize = 16
        webSettings.defaultFixedFontSize = 13
        webSettings.blockNetworkImage = false
        webSettings.setNeedInitialFocus(false)
        webSettings.allowContentAccess = false
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true
        enableCrossDomain(webSettings)

        // 调试设置
        val config = ReadomConfig.instance
        // Debugging of page contents is switched on only in the dev environment;
        // setWebContentsDebuggingEnabled applies to all WebViews in the process.
        if (config.isDevEnvironment) {
            setWebContentsDebuggingEnabled(true)
        }

        // 用户代理设置
        webSettings.userAgentString = webSettings.userAgentString + " " + config.getAppVersion()

        // 设置显示控件
        val packageManager = context.packageManager
        val hasMultiTouch = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) ||
            packageManager.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT)
        // On a multitouch device pinch zoom is available, so the on-screen zoom buttons are
        // hidden; builtInZoomControls stays on either way.
        webSettings.displayZoomControls = !hasMultiTouch

        // 地理位置设置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android N the geolocation database is placed in a private app directory; on N
            // and later this call is skipped.
            webSettings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).path)
        }

        // 长按监听
        isLongClickable = true
        setOnLongClickListener(handleLongClick)

        // 初始化 JavaScript 桥接
        jsBridge = ReadomJsBridge(scope)
        // The bridge is exposed to page scripts under the name its bridge property gives; every
        // constructor calls setUp, so jsBridge exists before setCallback or setFrom can run.
        addJavascriptInterface(jsBridge, jsBridge.bridge)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun enableCrossDomain(webSettings: WebSettings) {
        // Mixed content compatibility mode lets an HTTPS page load some HTTP content such as
        // images; an exception here is only printed.
        try {
            val setter = WebSettings::class.java.getMethod(
                "setMixedContentMode",
                Int::class.javaPrimitiveType
            )
            setter.invoke(webSettings, WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The check is above P, so dark rendering is turned off only on Android 10 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                val setter = WebSettings::class.java.getMethod(
                    "setForceDark",
                    Int::class.javaPrimitiveType
                )
                setter.invoke(webSettings, WebSettings.FORCE_DARK_OFF)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Pages loaded from file URLs are denied access to other origins and to other files, while
        // the plain allowFileAccess set in setUp stays on.
        try {
            val setter = WebSettings::class.java.getMethod(
                "setAllowUniversalAccessFromFileURLs",
                Boolean::class.javaPrimitiveType
            )
            setter.invoke(webSettings, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val setter = WebSettings::class.java.getMethod(
                "setAllowFileAccessFromFileURLs",
                Boolean::class.javaPrimitiveType
            )
            setter.invoke(webSettings, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        // Logs each URL after handing it to WebView; only this single-argument overload is logged.
        EldaLix.warnWithTag(TAG, "loadUrl: $url")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the bridge's running coroutines when the view is removed; the scope is
        // not recreated if the view is attached again.
        scope.cancel()
    }

    fun setCallback(callback: ReadomJsBridge.Callback) {
        jsBridge.callback = callback
    }

    fun setFrom(from: String?) {
        jsBridge.from = from
    }

    override fun setOverScrollMode(mode: Int) {
        try {
            // Any exception from the platform call is caught and a toast is shown instead, so this
            // method never throws.
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            ToastHelper.showText("")
        }
    }
}
