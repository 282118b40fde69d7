/*
 * Plugin entry point that logs the environment flag and passes the application, that flag and the
 * shared OkHttpClient on to DynamicDomain.init.
 */
package app.bradanex.dynamicdomain.plugin

import android.app.Application
import android.util.Log
import app.trace.TraceLogger
import com.galleza.bradanex.base.plugin.BasePlugin
import com.galleza.common.dynamicdomain.DynamicDomain
import okhttp3.OkHttpClient

class DynamicDomainPlugin : BasePlugin() {

    /**
     * The getter runs its trace call on every read, including when onInit uses name as the log
     * tag.
     */
    override val name: String
        get() {
            TraceLogger.record("akcrnb1_1693364399205")
            return "BETTER_NET_DYNAMIC_DOMAIN"
        }

    override fun onInit(application: Application, testEnv: Boolean, okHttpClient: OkHttpClient) {
        TraceLogger.note("ffmlhc2_1693364399205")
        Log.d(name, "onInit: isTestEnv=$testEnv")
        DynamicDomain.init(application, testEnv, okHttpClient)
        TraceLogger.note("ffmlhc2_1693364399205")
    }
}
