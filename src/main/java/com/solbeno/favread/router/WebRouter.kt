/*
 * Route named "web" that opens WebActivity for the http or https address carried, URL-decoded, in
 * the url query parameter, adding the route's from value as a from parameter. It posts true after
 * starting the page and false for a missing, empty or non-web address; in either case a launching
 * SplashActivity is finished.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.util2.appendQueryParam as addParamUri
import app.trace.TraceLogger
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.web.WebActivity

/**
 * 打开网页
 */
class WebRouter : BaseRoute() {

    init {
        preRoute = arrayOf("home")
    }


    override fun getName(): String {
        TraceLogger.mark("wsrpza0_1693364401547")
        TraceLogger.note("azkzrc2_1693364401547")
        return NAME
    }

    override fun handle(
        context: Context,
        uri: Uri,
        flag: MutableLiveData<Boolean>,
        launchFromHome: Boolean
    ) {
        val url = uri.getQueryParameter(URL)
        var handleSuccess = false
        if (url != null && url.isNotEmpty()) {
            val safeUri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                null
            }
            if (safeUri != null &&
                (safeUri.scheme == "http" || safeUri.scheme == "https")) {
                // 在地址追加来源参数
                val append = safeUri.toString().addParamUri("from", from).toString()
                WebActivity.start(context, append)
                flag.postValue(true)
                handleSuccess = true
            }
        }
        if (!handleSuccess) {
            flag.postValue(false)
        }

        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.record("vnkhsb1_1693364401547")
    }

    companion object {
        const val NAME = "web"
        const val URL = "url"
    }
}
