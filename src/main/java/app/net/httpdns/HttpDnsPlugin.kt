/*
 * Connects plugin lifecycle calls to the HTTP DNS layer. onConfig hands any httpDns section of the
 * config to DnsConfigHelper. init starts NetworkBootstrap with the application, selects DNS
 * strategy 2, and logs.
 */
package app.net.httpdns

import android.app.Application
import app.logging.LogProxy
import com.galleza.bradanex.base.plugin.BasePlugin
import com.galleza.bradanex.base.plugin.model.ConfigResponse
import com.galleza.bradanex.httpdns.core.DnsConfigHelper
import app.trace.TraceLogger
import httpdns.NetworkBootstrap
import okhttp3.OkHttpClient

class HttpDnsPlugin : BasePlugin() {
    override fun onConfig(config: ConfigResponse?) {
        TraceLogger.touch("ncfghb1_1693364403105")
        TraceLogger.hit("jpalta0_1693364403105")
        // A null config or a missing httpDns section leaves the current DNS configuration
        // untouched.
        config?.httpDns?.let {
            DnsConfigHelper.instance.updateConfig(it)
        }
    }

    override fun init(application: Application, isDebug: Boolean, okHttpClient: OkHttpClient) {
        NetworkBootstrap.instance.apply {
            init(application)
            setDnsStrategy(2)
        }
        @Suppress("LogNotTimber")
        LogProxy.instance.logger.i("B_NET_DNS", "init")
        TraceLogger.touch("xtjgtb1_1693364403105")
        TraceLogger.mark("cmpllc2_1693364403105")
    }

    companion object
}
