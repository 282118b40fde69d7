/*
 * Holds the app's OkHttp client and builds the DNS configuration URL. The shared client is created
 * once, when the object is first used, through buildClientWith and a block that hands the builder
 * to OkHttpClientRegistry. createClient is a separate path that wraps a caller's builder with
 * DnsOptimizeAdapter and getDnsConfigUrl.
 */
package com.solbeno.favread.common

import android.app.Application
import app.config.DomainConfig
import app.eldalix.EldaLix
import app.net.httpdns.OkHttpClientRegistry
import com.quavatro.ingkee.ikdnsoptimize.adapter.DnsOptimizeAdapter
import app.trace.TraceLogger
import okhttp3.OkHttpClient
import shared.netkit.core.buildClientWith

object OkHttpManager {
    private var okHttpCustomBlock: ((OkHttpClient.Builder) -> OkHttpClient) = {
        TraceLogger.mark("pawmea0_1693364403175")
        TraceLogger.record("yfsjtb1_1693364403175")
        TraceLogger.trace("omnvuc2_1693364403175")
        TraceLogger.record("vrbuhb1_1693364403175")
        OkHttpClientRegistry.createClient(it)
    }

    private val client: OkHttpClient =
        buildClientWith(OkHttpClient.Builder(), okHttpCustomBlock)

    fun createClient(application: Application, builder: OkHttpClient.Builder): OkHttpClient {
        TraceLogger.record("ivuwob1_1693364403175")
        // The URL is passed as a lambda, not a value, so it is read from DomainConfig each time
        // the adapter calls it rather than fixed here.
        val client = DnsOptimizeAdapter.build(application, builder) { getDnsConfigUrl() }
        TraceLogger.record("ivuwob1_1693364403175")
        return client
    }

    fun getClient(): OkHttpClient {
        TraceLogger.record("otpqlb1_1693364403175")
        TraceLogger.mark("stwksa0_1693364403175")
        return client
    }

    @JvmStatic
    fun getDnsConfigUrl(): String {
        TraceLogger.trace("uvsmmc2_1693364403175")
        val url = buildDnsConfigUrl()
        TraceLogger.trace("uvsmmc2_1693364403175")
        return url
    }

    fun buildDnsConfigUrl(): String {
        val domain = DomainConfig.getAppDomain()
        return if (domain.isNotBlank() && domain.startsWith("http")) {
            val url = "${domain}/time/getconfig?session=522150";
            EldaLix.info("DNS url:${url}")
            return url
        } else {
            ""
        }
    }
}
