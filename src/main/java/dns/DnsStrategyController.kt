/*
 * Switches between DNS strategies 1 and 2. Under strategy 2, and while DnsConfigHelper is active,
 * an observer is attached to every HTTP call. It records the address the call connected to. When
 * the call then fails with a timeout or connect error, it drops that IP from AppPingHelper's cache
 * and stops live OkHttp clients from opening new streams to it. setStrategy unregisters the old
 * strategy's factory before storing and registering the new one.
 */
package dns

import android.util.Log
import app.net.httpdns.OkHttpClientRegistry
import app.net.util.NetAddressUtils
import com.galleza.bradanex.httpdns.core.AppPingHelper
import com.galleza.bradanex.httpdns.core.DnsConfigHelper
import com.galleza.bradanex.httpdns.hook.HttpNoNewStream
import com.quavatro.ingkee.network.quality.HttpEventListener
import com.quavatro.ingkee.network.quality.observer.HttpEventObserver
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Protocol
import java.io.IOException
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException

object DnsStrategyController {

    /**
     * Starts at 0, which isValidStrategy rejects, so no observer factory exists until setStrategy
     * is first called with 1 or 2.
     */
    @Volatile
    private var strategy: Int = 0

    private var observerFactory: HttpEventObserver.Factory? = null

    /**
     * Evaluated on each event, so observers already attached to calls do nothing once the config
     * is inactive or the strategy leaves 2.
     */
    @JvmStatic
    val isEnabled: Boolean
        get() = DnsConfigHelper.isActive && strategy == 2

    private fun createObserver(call: Call): HttpEventObserver {
        return object : HttpEventObserver {

            /**
             * Per-call state: the address from the latest failed connect attempt or acquired
             * connection, with each later event overwriting the earlier one.
             */
            var resolvedHost: String? = null
            override fun connectFailed(
                call: Call,
                socketAddress: InetSocketAddress,
                proxy: Proxy?,
                protocol: Protocol?,
                e: IOException?
            ) {
                if (isEnabled) {
                    resolvedHost = NetAddressUtils.getHostAddress(socketAddress)
                }
            }

            override fun connectionAcquired(call: Call, connection: Connection) {
                if (isEnabled) {
                    resolvedHost = NetAddressUtils.getRemoteHost(connection)
                }
            }

            override fun callFailed(call: Call, e: IOException) {
                // Only timeouts and connect errors count. Any other IOException leaves the cache
                // untouched.
                if (!isEnabled || (e !is SocketTimeoutException && e !is ConnectException)) {
                    return
                }

                val host: String? = NetAddressUtils.getCallHost(call)
                if (host == null || host.isEmpty()) {
                    return
                }

                val resolvedHost = resolvedHost
                if (resolvedHost == null || resolvedHost.isEmpty()) {
                    return
                }

                // The IP is removed only while AppPingHelper still treats it as usable for this
                // host, so repeated failures do not act twice on an IP already dropped.
                if (AppPingHelper.isUsableIp(host, resolvedHost)) {
                    AppPingHelper.removeCachedIp(host, resolvedHost)
                    // 假如禁用这个IP新建Connection，下次请求会自动去掉这个IP
                    disableNewStream(resolvedHost)
                }
            }
        }
    }

    private fun unregisterObserver(strategy: Int) {
        if (strategy == 2) {
            if (observerFactory != null) {
                HttpEventListener.unregisterObserverFactory(observerFactory!!)
            }
            observerFactory = null
        }
    }

    private fun registerObserver(strategy: Int) {
        if (strategy == 2) {
            observerFactory = object : HttpEventObserver.Factory {
                override fun create(call: Call): HttpEventObserver {
                    return createObserver(call)
                }
            }
            if (observerFactory != null) {
                HttpEventListener.registerObserverFactory(observerFactory!!)
            }
        }
    }

    /**
     * 更新策略时会先解绑当前策略，再更新并绑定新策略
     */
    fun setStrategy(strategy: Int) {
        if (!isValidStrategy(strategy)) {
            Log.e("B_NET_DNS", "no such strategy, your strategy: $strategy")
            return
        }
        // Returning on an unchanged value keeps strategy 2 from registering a second factory.
        if (DnsStrategyController.strategy == strategy) {
            return
        }
        // Unregistering uses the old value: going from 2 to 1 removes the factory, and going from
        // 1 to 2 registers a new one.
        unregisterObserver(DnsStrategyController.strategy)
        DnsStrategyController.strategy = strategy
        registerObserver(DnsStrategyController.strategy)
    }

    /**
     * 禁止host绑定的ip建立新的连接
     *
     * @param host 需要禁止ip新建连接的host
     */
    private fun disableNewStream(host: String) {
        HttpNoNewStream.markNoNewStreams(host, OkHttpClientRegistry.getLiveClients())
    }


    private fun isValidStrategy(strategy: Int): Boolean {
        return strategy == 1 || strategy == 2
    }
}
