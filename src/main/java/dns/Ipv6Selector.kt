/*
 * Orders one host's cached IPv4 and IPv6 addresses into the list CustomDns returns. With a single
 * cost entry it returns just that address; with none it returns an empty list. When IPv6 is
 * preferred, IPv6 stays first unless it is slower than IPv4 beyond both a fixed leeway and a
 * percentage. Otherwise the strictly faster family goes first. Both leeway values are process-wide
 * and change only through their setters, which log each change.
 */
package dns

import app.logging.LogProxy
import com.galleza.bradanex.httpdns.core.IPCost
import java.net.InetAddress
import java.net.UnknownHostException

object Ipv6Selector {
    private var ipv6AcceptableLeeway: Long = 25

    private var ipv6AcceptableLeewayPercent: Double = 0.2

    fun selectAddresses(
        ipv4Cost: IPCost?,
        ipv6Cost: IPCost?,
        ipv6First: Boolean
    ): List<InetAddress> {
        val addresses: MutableList<InetAddress> = ArrayList<InetAddress>()
        if (ipv4Cost == null && ipv6Cost == null) {
            return addresses
        }

        if (ipv4Cost == null) {
            addResolvedAddress(ipv6Cost!!.ip, addresses)
            return addresses
        }

        if (ipv6Cost == null) {
            addResolvedAddress(ipv4Cost.ip, addresses)
            return addresses
        }

        if (ipv6First) {
            // 优先走ipv6的话就需要尽量满足ipv6的耗时, 只有ipv6太慢才走ipv4
            if (isWithinLeeway(ipv6Cost.cost, ipv4Cost.cost)) {
                addResolvedAddress(ipv6Cost.ip, addresses)
                addResolvedAddress(ipv4Cost.ip, addresses)
            } else {
                addResolvedAddress(ipv4Cost.ip, addresses)
                addResolvedAddress(ipv6Cost.ip, addresses)
            }
        } else {
            // 一般情况就是谁准备时间短, 则优先建立那个链接
            if (isFaster(ipv6Cost.cost, ipv4Cost.cost)) {
                addResolvedAddress(ipv6Cost.ip, addresses)
                addResolvedAddress(ipv4Cost.ip, addresses)
            } else {
                addResolvedAddress(ipv4Cost.ip, addresses)
                addResolvedAddress(ipv6Cost.ip, addresses)
            }
        }

        return addresses
    }

    private fun isWithinLeeway(candidate: Long, reference: Long): Boolean {
        // The larger limit decides. With reference 100, leeway 25 and percent 0.2, the bounds are
        // 125 and 120, so IPv6 up to 125 stays first; at reference 200 they are 225 and 240, so up
        // to 240 passes.
        val cost = reference * (1 + ipv6AcceptableLeewayPercent)
        return candidate <= reference + ipv6AcceptableLeeway || candidate <= cost
    }

    /**
     * Strict comparison: equal costs return false, so a tie without IPv6 preference puts IPv4
     * first.
     */
    private fun isFaster(candidate: Long, reference: Long): Boolean {
        return candidate < reference
    }

    private fun addResolvedAddress(ip: String, addresses: MutableList<InetAddress>) {
        // An empty IP adds nothing, so the result can hold fewer addresses than there are cost
        // entries, even none.
        if (ip.isEmpty()) {
            return
        }
        try {
            // A conversion failure is logged and only that address is skipped; the other family is
            // still added.
            val inetAddress = InetAddress.getByName(ip)
            inetAddress?.let { addresses.add(it) }
        } catch (e: UnknownHostException) {
            LogProxy.logger.e("B_NET_DNS", "$ip convert to InetAddress UnknownHostException")
        } catch (e: SecurityException) {
            LogProxy.logger.e("B_NET_DNS", "$ip convert to InetAddress SecurityException")
        }
    }

    /**
     * Assigns and logs only when the value differs from the current one.
     */
    fun setIpv6AcceptableLeeway(ipv6AcceptableLeeway: Long) {
        if (this.ipv6AcceptableLeeway != ipv6AcceptableLeeway) {
            Ipv6Selector.ipv6AcceptableLeeway = ipv6AcceptableLeeway
            LogProxy.logger.i(
                "B_NET_DNS",
                String.format(
                    "setIpv6AcceptableLeeway = %s ms",
                    ipv6AcceptableLeeway
                )
            )
        }
    }

    fun setIpv6AcceptableLeewayPercent(ipv6AcceptableLeewayPercent: Double) {
        if (this.ipv6AcceptableLeewayPercent != ipv6AcceptableLeewayPercent) {
            Ipv6Selector.ipv6AcceptableLeewayPercent = ipv6AcceptableLeewayPercent
            LogProxy.logger.i(
                "B_NET_DNS",
                String.format(
                    "setIpv6AcceptableLeewayPercent = %s",
                    ipv6AcceptableLeewayPercent
                )
            )
        }
    }
}
