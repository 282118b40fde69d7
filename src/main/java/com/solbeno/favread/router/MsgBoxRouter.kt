/*
 * Starts Inbox2Activity for the box route through launchActivity without reading the link's query,
 * then sets the flag to true and finishes the context if it is the splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.inbox.Inbox2Activity
import com.solbeno.favread.start.SplashActivity
import app.util2.launchActivity
import app.trace.TraceLogger

class MsgBoxRouter : BaseRoute() {
    companion object {
        const val NAME = "box"
    }

    init {
        preRoute = arrayOf(HomeRouter.NAME)
    }

    override fun getName(): String {
        TraceLogger.note("rkloac2_1693364401523")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        TraceLogger.mark("sowcob1_1693364401523")
        TraceLogger.trace("vzpija0_1693364401523")
        launchActivity(context, Inbox2Activity::class.java)

        // The flag is set only after the launch call returns, so it turns true once the start has
        // been requested.
        flag.value = true
        if (context is SplashActivity) {
            context.finish()
        }
    }
}
