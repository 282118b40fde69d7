/*
 * Opens the rewards web page for the task route without reading the link's query, then sets the
 * flag to true and finishes the launching screen when it is the splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.web.WebActivity
import app.trace.TraceLogger

class MissionRouter : BaseRoute() {
    companion object {
        const val NAME = "task"
    }

    /**
     * As in the other routes here, preRoute lists the home route by name.
     */
    init {
        preRoute = arrayOf(HomeRouter.NAME)
    }

    override fun getName(): String {
        TraceLogger.mark("ixoivb1_1693364401544")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        WebActivity.showRewards(context)

        flag.value = true
        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.note("yyfxsc2_1693364401544")
        TraceLogger.note("brhprc2_1693364401544")
    }
}
