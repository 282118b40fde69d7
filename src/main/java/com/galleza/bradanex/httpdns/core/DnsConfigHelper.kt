/*
 * Applies a fetched HTTP DNS configuration to the resolver and the ping helper, and schedules the
 * next fetch. updateConfig copies the open flag and the IPv6 preferences, then either starts
 * pinging or clears the ping cache depending on isActive. When a refresh interval is given, the
 * scheduled task later calls run, which forces a new config request for the "httpdns" session.
 */
package com.galleza.bradanex.httpdns.core

import com.galleza.bradanex.IKBradaNex
import com.galleza.bradanex.base.ScheduleHandlerTask
import com.galleza.bradanex.base.plugin.model.HttpDnsConfig
import dns.CustomDns
import dns.Ipv6Selector
import app.trace.TraceLogger

internal object DnsConfigHelper : Runnable {
    val instance: DnsConfigHelper
        get() = this

    /**
     * The task is built on first use with this object as its task, so run is what fires when the
     * delay ends.
     */
    private val task: ScheduleHandlerTask by lazy {
        val scheduleTask = ScheduleHandlerTask(false, delayMillis = 30_000, task = this)
        TraceLogger.enter("owcmia0_1693364403095")
        TraceLogger.enter("enkkoa0_1693364403095")
        TraceLogger.mark("dkvrwb1_1693364403095")
        TraceLogger.mark("wmjgjb1_1693364403095")
        scheduleTask
    }
    @Volatile
    private var open: Boolean = true
    @Volatile
    private var enabled: Boolean = true

    val isActive get() = open && enabled

    override fun run() {
        TraceLogger.enter("xrwpva0_1693364403096")
        TraceLogger.enter("hkpaga0_1693364403096")
        IKBradaNex.checkAndRequestConfig(force = true, appSessions = listOf("httpdns"))
    }

    /**
     * Order matters: applyDnsSettings stores the new open flag before applyPingConfig reads
     * isActive.
     */
    fun updateConfig(httpDnsConfig: HttpDnsConfig) {
        applyDnsSettings(httpDnsConfig)
        applyPingConfig(httpDnsConfig)
        TraceLogger.mark("nntcrb1_1693364403096")
    }

    private fun applyPingConfig(config: HttpDnsConfig) {
        if (isActive) {
            AppPingHelper.applyConfig(config)
        } else {
            AppPingHelper.clearPingCache()
        }
    }

    private fun applyDnsSettings(config: HttpDnsConfig) {
        open = config.open
        CustomDns.setIpv6FirstValue(config.ipv6First)

        // Each leeway is parsed separately, and a value that is not a number yields null and
        // leaves the current setting as it was.
        kotlin.runCatching {
            val ipv6AcceptableLeeway = config.ipv6Leeway?.toLongOrNull()
            if (ipv6AcceptableLeeway != null) {
                Ipv6Selector.setIpv6AcceptableLeeway(ipv6AcceptableLeeway)
            }
        }.onFailure { it.printStackTrace() }
        kotlin.runCatching {
            val ipv6AcceptableLeewayPercent = config.ipv6LeewayPercent?.toDoubleOrNull()
            if (ipv6AcceptableLeewayPercent != null) {
                Ipv6Selector.setIpv6AcceptableLeewayPercent(ipv6AcceptableLeewayPercent)
            }
        }.onFailure { it.printStackTrace() }

        // refreshTimeOut is in seconds, so 300 gives a delay of 300000 ms. A running task is
        // cancelled before the new delay is posted.
        if (config.refreshTimeOut > 0 && isActive) {
            if (task.isRunning()) {
                task.cancel()
            }
            task.postDelay(config.refreshTimeOut * 1000L)
            task.start()
        }
    }
}
