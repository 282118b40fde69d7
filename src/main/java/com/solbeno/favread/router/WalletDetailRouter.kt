/*
 * Route named "walletDetail" that opens WalletActivity without reading the URI, posts true, and
 * finishes SplashActivity when launched from it; listing "home" in preRoute makes dispatchRoute
 * run the home route's preRoute step first.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.trace.TraceLogger
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.wallet.WalletActivity

/**
 * 现金详情页路由器
 */
class WalletDetailRouter : BaseRoute() {

    init {
        preRoute = arrayOf("home")
    }

    companion object {
        const val NAME = "walletDetail"
    }

    override fun getName(): String {
        TraceLogger.mark("zglqha0_1693364401544")
        return NAME
    }

    override fun handle(
        context: Context,
        uri: Uri,
        flag: MutableLiveData<Boolean>,
        launchFromHome: Boolean
    ) {
        TraceLogger.record("mqybrb1_1693364401544")
        WalletActivity.start(context)
        flag.postValue(true)
        if (context is SplashActivity) {
            context.finish()
        }
    }
}
