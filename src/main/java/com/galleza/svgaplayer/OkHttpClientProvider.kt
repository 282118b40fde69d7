/*
 * Builds an OkHttpClient with a disk cache, a dispatcher and response-header rewriting, wrapped in
 * trace logging. invoke lets the provider be passed wherever a () -> OkHttpClient is expected.
 * buildClient assembles a plain builder, runs it through the timeout, retry and cookie helpers,
 * adds the header interceptor, and hands the result to OkHttpClientRegistry to produce the client.
 */
package com.galleza.svgaplayer

import app.imageloader.core.NoopComponent
import app.imageloader.core.util.CacheSupport
import app.imageloader.core.util.ClientBuilders
import app.net.tls.HeaderInterceptor
import app.trace.TraceLogger
import app.net.httpdns.OkHttpClientRegistry
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class OkHttpClientProvider(private val component: NoopComponent) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        TraceLogger.log("itzuwc2_1693364402055")
        val client = buildClient()
        TraceLogger.log("itzuwc2_1693364402055")
        return client
    }

    private fun buildClient(): OkHttpClient {
        TraceLogger.mark("imshhd3_1693364402055")
        TraceLogger.log("eygirc2_1693364402055")
        // Long.MAX_VALUE as the maximum size means the cache is never trimmed for size.
        val cache = Cache(CacheSupport.cacheDir(NoopComponent.getContext(component)), Long.MAX_VALUE)
        // Forces responses to be cached for a year regardless of server headers
        val headers = HeaderInterceptor("Cache-Control", "max-age=31536000,public")
        val dispatcher = Dispatcher().apply {
            // No separate per-host limit: a single host may use all request slots
            maxRequestsPerHost = maxRequests
        }
        // The helpers nest innermost first, so timeouts apply before retries and retries before
        // cookies; the network interceptor is then added to whatever builder applyCookies returns.
        return OkHttpClientRegistry.createClient(
            ClientBuilders.applyCookies(
                    ClientBuilders.applyRetries(
                        ClientBuilders.applyTimeouts(
                            OkHttpClient.Builder()
                                .cache(cache)
                                .dispatcher(dispatcher)
                        )
                    )
                )
                .addNetworkInterceptor(headers)
        )
    }
}
