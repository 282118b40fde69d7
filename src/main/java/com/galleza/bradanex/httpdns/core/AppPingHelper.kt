/*
 * Measures latency to each configured IP of every host and remembers, per host and per address
 * family, the fastest reachable IP with its rtt. applyConfig sets the switch threshold and starts
 * a background thread. That thread pings each valid config, updates ipv4Costs and ipv6Costs, then
 * stores both maps as JSON; loadCache restores them from storage. Callers query isUsableIp and
 * drop entries with removeCachedIp, which rewrites the stored copy. The maps are concurrent
 * because the ping thread writes while other threads read.
 */
package com.galleza.bradanex.httpdns.core

import com.galleza.bradanex.IKBradaNex
import com.galleza.bradanex.base.plugin.model.DnsNameIpsConfig
import com.galleza.bradanex.base.plugin.model.HttpDnsConfig
import com.galleza.bradanex.utils.defaultMoshi
import com.squareup.moshi.Types
import dns.PingListener
import sdk.net.base.dns.core.PingUtil
import app.logging.LogProxy
import app.logging.ThrowableFormatter
import app.trace.TraceLogger
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * Ping Helper for httpdns
 *
 */
object AppPingHelper {

    val ipv4Costs: MutableMap<String, IPCost> = ConcurrentHashMap()
    val ipv6Costs: MutableMap<String, IPCost> = ConcurrentHashMap()
    private var pingListener: PingListener? = null
    /**
     * This is the minimum rtt gain a new IP must show over the previously chosen one before it
     * replaces it. It is written by applyConfig and read on the ping thread, hence volatile.
     */
    @Volatile
    private var optimizeThreshold:Int = 2

    /**
     * A config needs a host name and a non-empty IPv4 list, so a host that lists only IPv6
     * addresses is skipped entirely, including its IPv6 pings.
     */
    private fun isValidConfig(config: DnsNameIpsConfig): Boolean {
        val valid = (config.hostName.isNotEmpty() &&  (!config.ip.isNullOrEmpty()))
        TraceLogger.leave("plwsgc2_1693364403094")
        return valid
    }

    private fun pingConfigs(list: List<DnsNameIpsConfig>) {
        if (list.isEmpty()) return
        for (config in list) {
            if(isValidConfig(config))
            {
                pingIpv4(config)
                pingIpv6(config)
            }
        }
        // Both caches are saved once after the whole list, not per host. An empty map is not
        // written here, so previously stored data stays until a forced save clears it.
        saveIpv4Cache()
        saveIpv6Cache()
    }

    private fun pingHostIps(host: String, ips: List<String>, costMap:MutableMap<String, IPCost>) {
        TraceLogger.note("eqhgmd3_1693364403094")
        TraceLogger.enter("xzyrta0_1693364403094")
        val lastOptimizeIp = costMap[host]?.ip
        var optimizeIp: String? = null
        var bestRtt: Int = Int.MAX_VALUE
        var lastIp2Rtt:Int=-1

        for (ip: String in ips) {
            if(ip.isEmpty())
            {
                continue
            }

            val rtt = PingUtil.ping(ip)
            pingListener?.onPing(host, ip, rtt)
            LogProxy.logger.d(
                "B_NET_DNS",
                String.format(Locale.US, "ping host=%s, ip=%s, rtt=%s", host, ip, rtt.toString())
            )
            // Only rtt values from 1 to 299 count as candidates; -1, 0 and 300 or more never
            // become the best IP.
            if (rtt in 1..299) {
                if (rtt < bestRtt) {
                    bestRtt = rtt
                    optimizeIp = ip
                }
            }

            if (ip == lastOptimizeIp) {
                lastIp2Rtt=rtt
                // A value of -1 means the previous choice did not answer, so the host entry is
                // dropped. With lastIp2Rtt now -1, the next usable rtt may take its place.
                if (rtt == -1) {
                    costMap.remove(host)
                    LogProxy.logger.i(
                        "B_NET_DNS",
                        String.format(
                            Locale.US,
                            "remove unusable ip=%s from host=%s",
                            lastOptimizeIp,
                            host
                        )
                    )
                }
            }

            // switch when the previous ip has no rtt yet or the best ip beats it by more than the threshold
            if(!optimizeIp.isNullOrEmpty() && ( lastIp2Rtt==-1 || ( (lastIp2Rtt - bestRtt) > optimizeThreshold))) {
                // The check runs after every IP, so the choice can change mid-loop. Example with
                // threshold 2, previous IP b and ips [b, a]: b answers 40 and becomes best with
                // lastIp2Rtt 40; 40-40 is not above 2, so nothing is written. Then a answers 30;
                // 40-30 = 10 > 2, so the host now maps to IPCost(a, 30).
                costMap[host] = IPCost(optimizeIp,bestRtt.toLong())
                LogProxy.logger.i(
                    "B_NET_DNS",
                    String.format(Locale.US, "host=%s, lastIp2Rtt=%s, optimizeIp=%s", host,lastIp2Rtt.toString(), optimizeIp)
                )
            }
        }
    }

    private fun pingIpv4(config: DnsNameIpsConfig) {
        if (!config.ip.isNullOrEmpty()) {
            pingHostIps(config.hostName, config.ip!!, ipv4Costs)
        }
    }

    private fun pingIpv6(config: DnsNameIpsConfig) {
        if (!config.ipv6.isNullOrEmpty()) {
            pingHostIps(config.hostName, config.ipv6!!, ipv6Costs)
        }
    }

    /**
     * Drops the host's entry only if the given IP is the one chosen for it. IPv4 is checked first
     * and the method returns there. It force-saves, so an emptied map blanks the stored copy.
     */
    fun removeCachedIp(host: String?, ip: String?) {
        if (host.isNullOrEmpty() || ip.isNullOrEmpty()) return
        var ipCost = ipv4Costs[host];
        if (ipCost != null && ipCost.ip == ip) {
            ipv4Costs.remove(host)
            saveIpv4Cache(true)
            return
        }
        ipCost = ipv6Costs[host];
        if (ipCost != null && ipCost.ip == ip) {
            ipv6Costs.remove(host)
            saveIpv6Cache(true)
        }
    }

    fun clearPingCache() {
        IKBradaNex.save(key = "httpDns_ping_v4", value = "")
        IKBradaNex.save(key = "httpDns_ping_v6", value = "")
    }

    /**
     * Merges stored maps into memory with putAll, so existing entries survive unless the stored
     * JSON has the same host. An empty or unparsable string leaves the map unchanged, and parse
     * errors are logged.
     */
    fun loadCache() {
        IKBradaNex.get("httpDns_ping_v4")?.let { json ->
            if (json.isNotEmpty()) {
                val mapData = try {
                    val mapType =
                        Types.newParameterizedType(
                            MutableMap::class.java,
                            String::class.java,
                            IPCost::class.java
                        )
                    defaultMoshi.adapter<MutableMap<String, IPCost>>(mapType).fromJson(json)
                } catch (e: Throwable) {
                    LogProxy.logger.e(
                        "B_NET_CORE",
                        "$json, Json parse fail\n${ThrowableFormatter.format(e)}"
                    )
                    null
                }
                mapData?.also { ipv4Costs.putAll(it) }
            }
        }
        IKBradaNex.get("httpDns_ping_v6")?.let { json ->
            if (json.isNotEmpty()) {
                val mapData = try {
                    val mapType =
                        Types.newParameterizedType(
                            MutableMap::class.java,
                            String::class.java,
                            IPCost::class.java
                        )
                    defaultMoshi.adapter<MutableMap<String, IPCost>>(mapType).fromJson(json)
                } catch (e: Throwable) {
                    LogProxy.logger.e(
                        "B_NET_CORE",
                        "$json, Json parse fail\n${ThrowableFormatter.format(e)}"
                    )
                    null
                }
                mapData?.also { ipv6Costs.putAll(it) }
            }
        }
    }

    fun isUsableIp(host: String?, ip: String?): Boolean {
        if (ip.isNullOrEmpty() || host.isNullOrEmpty()) return false
        ipv4Costs[host]?.also { cost ->
            if (cost.ip == ip) return true
        }
        ipv6Costs[host]?.also { cost ->
            if (cost.ip == ip) return true
        }
        return false
    }

    private fun saveIpv4Cache(force: Boolean = false) {
        TraceLogger.mark("cdyhwb1_1693364403094")
        TraceLogger.note("crmwud3_1693364403094")
        // A non-empty map is serialized whole and stored, and a failed serialization is logged and
        // leaves storage untouched. An empty map clears storage only when force is set, as
        // removeCachedIp does.
        if (ipv4Costs.isNotEmpty()) {
            val json = try {
                val mapType =
                    Types.newParameterizedType(
                        MutableMap::class.java,
                        String::class.java,
                        IPCost::class.java
                    )
                defaultMoshi.adapter<MutableMap<String, IPCost>>(mapType).toJson(ipv4Costs)
            } catch (e: Throwable) {
                LogProxy.logger.e(
                    "B_NET_CORE",
                    "$ipv4Costs, Json parse fail\n${ThrowableFormatter.format(e)}"
                )
                null
            }
            if (json != null) {
                IKBradaNex.save(key = "httpDns_ping_v4", value = json)
            }
        } else if (force) {
            IKBradaNex.save(key = "httpDns_ping_v4", value = "")
        }
    }

    private fun saveIpv6Cache(force: Boolean = false) {
        if (ipv6Costs.isNotEmpty()) {
            val json = try {
                val mapType =
                    Types.newParameterizedType(
                        MutableMap::class.java,
                        String::class.java,
                        IPCost::class.java
                    )
                defaultMoshi.adapter<MutableMap<String, IPCost>>(mapType).toJson(ipv6Costs)
            } catch (e: Throwable) {
                LogProxy.logger.e(
                    "B_NET_CORE",
                    "$ipv6Costs, Json parse fail\n${ThrowableFormatter.format(e)}"
                )
                null
            }
            if (json != null) {
                IKBradaNex.save(key = "httpDns_ping_v6", value = json)
            }
        } else if (force) {
            IKBradaNex.save(key = "httpDns_ping_v6", value = "")
        }
    }

    fun setOnPingListener(pingListener: PingListener?) {
        this.pingListener = pingListener
    }

    /**
     * An empty or missing host list clears both maps and their stored copies and skips pinging.
     * Otherwise a positive buffer replaces the threshold: with a buffer of 10, a new IP must beat
     * the old one's rtt by more than 10. A non-positive buffer keeps the old value.
     */
    fun applyConfig(dnsConfig: HttpDnsConfig) {
        val hostNames = dnsConfig.hostNames
        if (hostNames.isNullOrEmpty()) {
            ipv4Costs.clear()
            ipv6Costs.clear()
            clearPingCache()
            return
        }
        dnsConfig.buffer?.also {
            val intBufferValue = it.toInt()
            if(intBufferValue>0){
                optimizeThreshold=intBufferValue
            }
        }
        // Pinging blocks on each IP, so it runs on a new thread per call. Two quick calls can
        // therefore ping at the same time, both writing the concurrent maps.
        thread(name = "HttpDns-ping") {
            TraceLogger.enter("aqddia0_1693364403093")
            TraceLogger.enter("ecowda0_1693364403093")
            pingConfigs(dnsConfig.hostNames!!)
        }
    }
}
