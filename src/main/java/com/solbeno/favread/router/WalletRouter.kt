/*
 * Route named "wallet" that opens WalletActivity through the launchActivity extension, ignores the
 * URI and posts true unconditionally. When navigation starts from SplashActivity, the splash
 * screen is finished after the launch; "home" in preRoute has dispatchRoute run the home route's
 * preRoute first.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.util2.launchActivity
import app.trace.TraceLogger
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.wallet.WalletActivity

/**
 * 现金首页路由器
 */
class WalletRouter : BaseRoute() {

    init {
        preRoute = arrayOf("home")
    }

    companion object {
        const val NAME = "wallet"
    }

    override fun getName(): String {
        TraceLogger.note("xiqxvc2_1693364401525")
        return NAME
    }

    override fun handle(
        context: Context,
        uri: Uri,
        flag: MutableLiveData<Boolean>,
        launchFromHome: Boolean
    ) {
        context.launchActivity(WalletActivity::class.java)
        flag.postValue(true)
        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.trace("fznwgd3_1693364401525")
        TraceLogger.record("phluyb1_1693364401525")
    }
}
