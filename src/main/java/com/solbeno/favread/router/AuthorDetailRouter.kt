/*
 * Opens the author page for a link named "authorDetail", but only for registered users; anyone
 * else is sent to the login screen with the original link passed as the referral. The flag is set
 * true only on the author-page path. A splash screen that started the route is closed. The route
 * lists "home" as its pre-route.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.author.AuthorDetailActivity
import com.solbeno.favread.login.LoginActivity
import com.solbeno.favread.start.SplashActivity
import app.login.LoginManager2
import app.trace.TraceLogger

class AuthorDetailRouter : BaseRoute() {
    companion object {
        const val NAME = "authorDetail"
        const val AUTHOR_ID = "authorId"
    }

    override fun getName(): String {
        TraceLogger.note("dyuubc2_1693364401547")
        TraceLogger.record("ufcelb1_1693364401547")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        TraceLogger.mark("xnwnka0_1693364401547")
        if (LoginManager2.isRegisteredUser) {
            // A missing or non-numeric authorId falls back to 0, so "authorId=abc" still opens the
            // page, with id 0L.
            val id = uri.getQueryParameter(AUTHOR_ID)?.toLongOrNull() ?: 0L
            AuthorDetailActivity.start(context, id)
            flag.value = true
            if (context is SplashActivity) {
                context.finish()
            }
        } else {
            // The flag is never set on this path, so observers of it receive no value.
            LoginActivity.start(context, "author_profile", refer = uri.toString())
        }
        TraceLogger.mark("xnwnka0_1693364401547")
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
