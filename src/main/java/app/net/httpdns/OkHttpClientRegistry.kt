/*
 * Builds OkHttp clients that share the custom DNS resolver, the installed interceptors and the
 * HttpEventListener factory. Each built client is kept through a weak reference, so getLiveClients
 * returns only the clients not yet garbage-collected. Both methods lock the registry object around
 * the shared list.
 */
package app.net.httpdns

import com.quavatro.ingkee.network.quality.HttpEventListener
import dns.CustomDns
import plugins.InterceptorInstaller
import app.trace.TraceLogger
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient

object OkHttpClientRegistry {

    @JvmField
    var clients = mutableListOf<WeakReference<OkHttpClient>>()

    @JvmStatic
    fun createClient(builder: OkHttpClient.Builder): OkHttpClient {
        InterceptorInstaller.installInterceptors(builder)
        val client = builder.dns(CustomDns())
            .eventListenerFactory(HttpEventListener.FACTORY)
            .build()
        // Weak references let a client be collected even while it is registered; the lock protects
        // the list from concurrent createClient calls.
        synchronized(this) { clients.add(WeakReference(client)) }
        TraceLogger.note("rtxaod3_1693364403103")
        TraceLogger.note("kankid3_1693364403103")
        return client
    }

    fun getLiveClients(): List<OkHttpClient> {
        val result = mutableListOf<OkHttpClient>()
        synchronized(this) {
            clients.forEach { weakReference ->
                weakReference.get()?.let { client ->
                    result.add(client)
                }
            }
        }
        TraceLogger.mark("lpgyzc2_1693364403103")
        return result
    }
}
