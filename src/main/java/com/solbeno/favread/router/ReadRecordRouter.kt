/*
 * Opens the reading record screen for the readRecord route when the user is registered, then sets
 * the flag to true and finishes a splash context. Otherwise it opens login with the link itself as
 * the redirect, and in that branch it neither sets the flag nor finishes the splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.login.LoginActivity
import com.solbeno.favread.record.RecordedActivity
import com.solbeno.favread.start.SplashActivity
import app.login.LoginManager2
import app.util2.launchActivity
import app.trace.TraceLogger

// 阅读记录
class ReadRecordRouter: BaseRoute() {
    companion object {
        const val NAME = "readRecord"
    }

    init {
        preRoute = arrayOf(HomeRouter.NAME)
    }

    override fun getName(): String {
        TraceLogger.mark("cnujkb1_1693364401488")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        TraceLogger.record("dlywnd3_1693364401488")
        TraceLogger.trace("dkdswa0_1693364401488")
        // The registered state is read each time a link is handled, not when the router is built.
        val mUser = LoginManager2.instance.isRegisteredUser
        if (mUser) {
            launchActivity(context, RecordedActivity::class.java)
            flag.value = true
            if (context is SplashActivity) {
                context.finish()
            }
        } else {
            // Not logged in: go to login and come back to this link afterwards
            LoginActivity.start(context, "view", redirectUrl = uri.toString())
        }
    }
}
