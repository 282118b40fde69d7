/*
 * Holds the HTTP DNS settings: a buffer size, an on/off switch, host entries, a refresh timeout
 * and IPv6 preference values. Each field is read from a JSON key prefixed "httpdns_", and the
 * class is marked for Moshi adapter generation. The refresh timeout is taken as a plain
 * constructor parameter and stored in a private backing field. Only the public getter goes through
 * TraceLogger, while the component, copy, equality, hashing and toString members read the backing
 * field directly. The remaining data-class members are written by hand over all seven values.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
public class HttpDnsConfig(
    @Json(name = "httpdns_buffer")
    val buffer: Int?,
    @Json(name = "httpdns_switch")
    val open: Boolean,
    @Json(name = "httpdns_hostnames")
    val hostNames: MutableList<DnsNameIpsConfig>?,
    @Json(name = "httpdns_refresh_timeout")
    refreshTimeOut: Int,
    @Json(name = "httpdns_ipv6_first")
    val ipv6First: Boolean = false,
    @Json(name = "httpdns_ipv6_leeway")
    val ipv6Leeway: String?,
    @Json(name = "httpdns_ipv6_leeway_percent")
    val ipv6LeewayPercent: String?,
) {
    // Backing value so members other than the getter read it without tracing
    private val _refreshTimeOut: Int = refreshTimeOut

    /**
     * The getter returns the stored constructor value unchanged.
     */
    val refreshTimeOut: Int
        get() {
            TraceLogger.mark("cpxoia0_1693364400302")
            val refreshTimeOut = _refreshTimeOut
            TraceLogger.mark("cpxoia0_1693364400302")
            return refreshTimeOut
        }

    operator fun component1(): Int? = buffer

    operator fun component2(): Boolean = open

    operator fun component3(): MutableList<DnsNameIpsConfig>? = hostNames

    /**
     * The component reads the backing field, so destructuring the config never passes through the
     * traced getter.
     */
    operator fun component4(): Int = _refreshTimeOut

    operator fun component5(): Boolean = ipv6First

    operator fun component6(): String? {
        TraceLogger.record("edipid3_1693364400302")
        return ipv6Leeway
    }

    operator fun component7(): String? {
        val ipv6LeewayPercent = this.ipv6LeewayPercent
        TraceLogger.probe("diueyb1_1693364400302")
        TraceLogger.record("lhmlsd3_1693364400302")
        return ipv6LeewayPercent
    }

    fun copy(
        @Json(name = "httpdns_buffer")
        buffer: Int? = this.buffer,
        @Json(name = "httpdns_switch")
        open: Boolean = this.open,
        @Json(name = "httpdns_hostnames")
        hostNames: MutableList<DnsNameIpsConfig>? = this.hostNames,
        @Json(name = "httpdns_refresh_timeout")
        refreshTimeOut: Int = this._refreshTimeOut,
        @Json(name = "httpdns_ipv6_first")
        ipv6First: Boolean = this.ipv6First,
        @Json(name = "httpdns_ipv6_leeway")
        ipv6Leeway: String? = this.ipv6Leeway,
        @Json(name = "httpdns_ipv6_leeway_percent")
        ipv6LeewayPercent: String? = this.ipv6LeewayPercent,
    ): HttpDnsConfig =
        HttpDnsConfig(buffer, open, hostNames, refreshTimeOut, ipv6First, ipv6Leeway, ipv6LeewayPercent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpDnsConfig) return false
        if (buffer != other.buffer) return false
        if (open != other.open) return false
        // Host lists are compared with the list's own equals, so two configs with the same entries
        // in the same order count as equal.
        if (hostNames != other.hostNames) return false
        if (_refreshTimeOut != other._refreshTimeOut) return false
        if (ipv6First != other.ipv6First) return false
        if (ipv6Leeway != other.ipv6Leeway) return false
        if (ipv6LeewayPercent != other.ipv6LeewayPercent) return false
        return true
    }

    /**
     * This follows the usual 31-multiplier scheme, where null counts as 0 and a Boolean counts as
     * 1 or 0, and large values wrap around in Int. For example, buffer null, open true, no host
     * names and refreshTimeOut 30, with the rest false or null, gives 0, 1, 31, 991, 30721, 952351
     * and then 29522881.
     */
    override fun hashCode(): Int {
        var result = buffer?.hashCode() ?: 0
        result = result * 31 + (if (open) 1 else 0)
        result = result * 31 + (hostNames?.hashCode() ?: 0)
        result = result * 31 + _refreshTimeOut
        result = result * 31 + (if (ipv6First) 1 else 0)
        result = result * 31 + (ipv6Leeway?.hashCode() ?: 0)
        result = result * 31 + (ipv6LeewayPercent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The timeout is read from the backing field, so printing a config does not trigger the
        // getter's tracing.
        return "HttpDnsConfig(buffer=$buffer, open=$open, hostNames=$hostNames, refreshTimeOut=" +
            "$_refreshTimeOut, ipv6First=$ipv6First, ipv6Leeway=$ipv6Leeway, ipv6LeewayPercent=" +
            "$ipv6LeewayPercent)"
    }
}
