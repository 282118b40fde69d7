/*
 * Opens the email-binding screen with no login check and always reports success on the flag. If a
 * splash screen launched the route, that screen is finished afterwards.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.login.mail.BindEmailActivity
import com.solbeno.favread.start.SplashActivity
import app.util2.launchActivity
import app.trace.TraceLogger

/**
 * 绑定邮箱
 */
class BindMailRouter : BaseRoute() {
    companion object {
        const val NAME = "bindEmail"
    }

    override fun getName(): String {
        TraceLogger.note("vpqtcc2_1693364401488")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        TraceLogger.trace("bqtbqd3_1693364401488")
        context.launchActivity(BindEmailActivity::class.java)
        flag.value = true
        // Only a splash context is finished, so any other caller stays on the back stack.
        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.trace("bqtbqd3_1693364401488")
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
