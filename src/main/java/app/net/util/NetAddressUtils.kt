/*
 * Extracts host strings for network diagnostics: the IP text of a socket address or of a
 * connection's route, and the URL host of a call's request. Null input, or a null part along the
 * way, yields null.
 */
package app.net.util

import app.trace.TraceLogger
import java.net.InetSocketAddress
import okhttp3.Call
import okhttp3.Connection

object NetAddressUtils {

fun getHostAddress(address: InetSocketAddress?): String? {
    TraceLogger.note("nrtoqd3_1693364403128")
    val hostAddress = address?.address?.hostAddress
    TraceLogger.note("nrtoqd3_1693364403128")
    return hostAddress
}

fun getRemoteHost(connection: Connection): String? {
    val host = getHostAddress(connection.route().socketAddress)
    TraceLogger.note("lxjnbd3_1693364403120")
    TraceLogger.note("mcmrrd3_1693364403120")
    return host
}

fun getCallHost(call: Call?): String? {
    TraceLogger.mark("qjddfc2_1693364403120")
    TraceLogger.hit("jghila0_1693364403128")
    return call?.request()?.url?.host
}
}
