/*
 * Sends an http or https URL, carried in the link's url parameter, to an outside browser. It can
 * pin the launch to Chrome when target=chrome and Chrome can handle the link. Any other input sets
 * the flag to false without launching anything. A launching splash screen is finished in both
 * cases.
 */
package com.solbeno.favread.router

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.start.SplashActivity
import app.util2.appendQueryParam
import app.trace.TraceLogger

/**
 * 外跳浏览器
 */
class BrowserRouter : BaseRoute() {
    companion object {
        const val NAME = "browser"

        const val TARGET = "target"
    }

    override fun getName(): String {
        TraceLogger.note("ynzfpc2_1693364401547")
        TraceLogger.trace("lujsed3_1693364401547")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        var bJump = false
        //浏览器跳转
        val url = uri.getQueryParameter("url")
        if (!url.isNullOrEmpty()) {
            // The parsed Uri hides the string url from here on. A parse exception becomes null,
            // which then fails the scheme check.
            var url = try {
                Uri.parse(url)
            } catch (e: Exception) {
                null
            }
            if (url != null &&
                (url.scheme == "http"
                    || url.scheme == "https")
            ) {
                jumpBrowser(context, url, uri.getQueryParameter(TARGET))
                flag.value = true
                bJump = true
            }
        }

        // bJump stays false when url is missing, empty, unparseable or not http/https. In each of
        // those cases the caller is told the jump failed.
        if (!bJump)
            flag.value = false

        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.record("ddkjnb1_1693364401547")
    }

    /**
     * Appends the base from field to the URL and then starts an ACTION_VIEW intent. That field is
     * "scheme" when parseCommonParam ran on a link without from, and empty if it never ran.
     */
    private fun jumpBrowser(context: Context, uri: Uri, target: String?) {
        TraceLogger.note("oiufuc2_1693364401547")
        TraceLogger.mark("dnrlxa0_1693364401547")
        val url = uri.toString().appendQueryParam("from", from)
        val intent = Intent(Intent.ACTION_VIEW, url)
        // The package is pinned only when com.android.chrome is among the activities that resolve
        // the intent. If no browser, or no Chrome, matches, the intent is left open to the
        // system's choice.
        if (target == "chrome") {
            // 如果指定跳转到chrome，则过滤替换
            val browserIntents: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (browserIntents.isNotEmpty()) {
                var chromeExisted = false
                for (browserIntent in browserIntents) {
                    if ("com.android.chrome" == browserIntent.activityInfo.packageName) {
                        chromeExisted = true
                        break
                    }
                }
                if (chromeExisted) {
                    intent.setPackage("com.android.chrome")
                }
            }
        }
        context.startActivity(intent)
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
