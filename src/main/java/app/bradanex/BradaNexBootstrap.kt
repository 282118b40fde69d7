/*
 * Records a trace mark and then passes the application, the OkHttp client and the settings to
 * IKBradaNex.init, and @JvmStatic lets Java call it as a static method.
 */
package app.bradanex

import android.app.Application
import app.trace.TraceLogger
import com.galleza.bradanex.IKBradaNex
import okhttp3.OkHttpClient

object BradaNexBootstrap {
    @JvmStatic
    fun initBradaNex(settings: BradaNexSettings, app: Application, okHttpClient: OkHttpClient) {
        TraceLogger.record("ctcbxd3_1693364399358")
        IKBradaNex.init(app, okHttpClient, settings)
    }
}
