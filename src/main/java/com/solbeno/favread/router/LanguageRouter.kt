/*
 * Opens the language settings screen for the language route, passing the inherited from value,
 * then sets the flag to true. preRoute lists the home route by name.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.setting.language.LanguageActivity
import com.solbeno.favread.start.SplashActivity
import app.trace.TraceLogger

class LanguageRouter : BaseRoute() {
    companion object {
        const val NAME = "language"
    }

    init {
        preRoute = arrayOf(HomeRouter.NAME)
    }

    override fun getName(): String {
        TraceLogger.mark("drgzeb1_1693364401485")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        LanguageActivity.start(context, from)

        flag.value = true
        // Only a SplashActivity context is finished, and any other caller stays on the stack.
        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.mark("lsqdrb1_1693364401485")
        TraceLogger.note("shsfwc2_1693364401485")
    }
}
