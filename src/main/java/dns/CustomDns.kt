/*
 * OkHttp DNS resolver. While DnsConfigHelper is active, it answers a host from AppPingHelper's
 * per-host IPv4 and IPv6 cost entries, ordered by Ipv6Selector under the shared ipv6First flag. In
 * every other case it defers to the system resolver.
 */
package dns

import app.logging.LogProxy
import com.galleza.bradanex.httpdns.core.AppPingHelper
import com.galleza.bradanex.httpdns.core.DnsConfigHelper
import okhttp3.Dns
import java.net.InetAddress

class CustomDns : Dns {

    override fun lookup(host: String): List<InetAddress> {
        if (host.isEmpty()) {
            return Dns.SYSTEM.lookup(host)
        }

        if (DnsConfigHelper.isActive) {
            val ipv4Costs = AppPingHelper.ipv4Costs
            val ipv6Costs = AppPingHelper.ipv6Costs
            val ipv4Cost = ipv4Costs[host]
            val ipv6Cost = ipv6Costs[host]
            val addresses = Ipv6Selector.selectAddresses(ipv4Cost, ipv6Cost, isIpv6First())
            // An empty list means the host has no cost entries or no IP converted, and it falls
            // through to the system lookup, so this branch never returns an empty list.
            if (addresses.isNotEmpty()) {
                LogProxy.logger.v("B_NET_DNS", "$host --> Dns解析结果: $addresses")
                return addresses
            }
        }

        return Dns.SYSTEM.lookup(host)
    }


    companion object Ipv6Settings {
        private var ipv6First = false

        @JvmStatic
        fun setIpv6First(ipv6First: Boolean) {
            Ipv6Settings.ipv6First = ipv6First
        }

        @JvmStatic
        fun isIpv6First(): Boolean {
            return ipv6First
        }

        /**
         * Writes and logs only when the value changes, so repeating the current value logs
         * nothing.
         */
        fun setIpv6FirstValue(ipv6First: Boolean) {
            if (isIpv6First() != ipv6First) {
                CustomDns.setIpv6First(ipv6First)
                LogProxy.logger.i("B_NET_DNS", "setIpv6First = $ipv6First")
            }
        }
    }
}
