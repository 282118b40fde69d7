/*
 * Opens the delayed-unlock screen, passing the shared from field. It always sets the flag to true
 * and finishes a launching splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.home.delaylock.DelayUnlockActivity
import com.solbeno.favread.start.SplashActivity
import app.trace.TraceLogger

/**
 * 延时解锁
 */
class DelayUnlockRouter : BaseRoute() {
    companion object {
        const val NAME = "delayUnlock"
    }

    override fun getName(): String {
        TraceLogger.trace("ncnodd3_1693364401487")
        TraceLogger.trace("ncnodd3_1693364401487")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        TraceLogger.trace("yzxpzd3_1693364401487")
        // from here is the base field: "scheme" if parseCommonParam ran on a link without from, or
        // empty if it never ran on this instance.
        DelayUnlockActivity.start(context, from)
        flag.value = true

        if (context is SplashActivity) {
            context.finish()
        }
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
