/*
 * Opens the login screen for the login route with the link's from value and the inherited source,
 * sets the flag to true and finishes a splash context.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.login.LoginActivity
import com.solbeno.favread.start.SplashActivity
import app.trace.TraceLogger

class LoginRouter : BaseRoute() {
    companion object {
        const val NAME = "login"
    }

    init {
        preRoute = arrayOf(HomeRouter.NAME)
    }

    override fun getName(): String {
        TraceLogger.record("zltiid3_1693364401546")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        // A link without a from parameter, such as a bare login link, is reported as other_link.
        val from = uri.getQueryParameter("from") ?: "other_link"
        LoginActivity.start(context, from, source)

        flag.value = true
        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.record("tfosyd3_1693364401546")
        TraceLogger.trace("lfhwla0_1693364401546")
    }
}
