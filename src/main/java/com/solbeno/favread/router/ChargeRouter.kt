/*
 * Opens the web charge page with a from value taken from the link. It always reports success and
 * closes a launching splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.web.WebChargeActivity
import app.trace.TraceLogger

/**
 * 充值
 */
class ChargeRouter : BaseRoute() {
    companion object {
        const val NAME = "charge"
    }

    override fun getName(): String {
        TraceLogger.mark("vhstka0_1693364401486")
        TraceLogger.mark("gvvbda0_1693364401486")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        // This reads the query directly, with its own default of "5", instead of the base from
        // field, whose default is "scheme".
        val from = uri.getQueryParameter("from") ?: "5"

        // The third argument is always passed as an empty string.
        WebChargeActivity.showCharge(context, from, "")
        flag.value = true

        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.note("dciysc2_1693364401486")
        TraceLogger.trace("lacird3_1693364401486")
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
