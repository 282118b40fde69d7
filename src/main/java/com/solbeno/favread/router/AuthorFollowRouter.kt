/*
 * Opens the follow list for registered users, and sends everyone else to the login screen with the
 * source tag "follow" and the original link as the referral. The flag becomes true and a launching
 * splash screen is finished only when the follow screen actually opens. The link's own parameters
 * are used only as the login referral.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.author.FollowActivity
import com.solbeno.favread.login.LoginActivity
import com.solbeno.favread.start.SplashActivity
import app.login.LoginManager2
import app.util2.launchActivity
import app.trace.TraceLogger

class AuthorFollowRouter : BaseRoute() {
    companion object {
        const val NAME = "authorFollow"
    }

    override fun getName(): String {
        TraceLogger.trace("qrnzpd3_1693364401544")
        TraceLogger.mark("aukmaa0_1693364401544")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        TraceLogger.record("turmab1_1693364401544")
        TraceLogger.note("izajgc2_1693364401544")
        if (LoginManager2.isRegisteredUser) {
            context.launchActivity(FollowActivity::class.java)
            flag.value = true
            if (context is SplashActivity) {
                context.finish()
            }
        } else {
            // The flag stays unset here, so a waiting observer gets nothing rather than false.
            LoginActivity.start(context, "follow", refer = uri.toString())
        }
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
