/*
 * Defines the contract for loading an SVGARequest into an SvgaResult, and a Builder that turns
 * mutable settings into a RealSvgaLoader. Builder fields start with defaults and can be changed
 * before build. build derives the memory cache size from memoryPercent and creates the bitmap
 * pool, MemoryStore and MemoryManager from the same pool and decoder. It then fills any unset call
 * factory, listener factory or component registry with a default. create is a shortcut that builds
 * with every default.
 */
package com.galleza.svgaplayer

import android.content.Context
import app.imageloader.core.ComponentRegistry
import app.imageloader.core.RequestListener.ListenerFactory
import app.imageloader.core.cache.BitmapPool
import app.imageloader.core.cache.MemoryManager
import app.imageloader.core.cache.NoPool
import app.imageloader.core.cache.PoolingBitmapPool
import app.imageloader.core.memory.MemoryStore
import app.imageloader.core.util.CacheSupport
import app.imageloader.core.util.Decoder
import app.imageloader.core.util.Encodings
import app.imageloader.core.util.Factories
import app.imageloader.core.request.LoadStrategy
import svga.request.SVGARequest
import app.imageloader.core.request.SvgaResult
import app.trace.TraceLogger
import app.net.httpdns.OkHttpClientRegistry
import okhttp3.Call
import okhttp3.OkHttpClient

interface SvgaLoader {
    companion object {
        fun create(context: Context): SvgaLoader {
            TraceLogger.log("gfqhxc2_1693364402095")
            val loader = Builder(context).build()
            TraceLogger.log("gfqhxc2_1693364402095")
            return loader
        }
    }

    fun load(request: SVGARequest): SvgaResult

    class Builder(context: Context) {
        /**
         * Only the application context is kept, so the loader does not hold on to an Activity that
         * is passed in.
         */
        private val context = context.applicationContext
        var callFactory: Call.Factory? = null
        var decoder: Decoder = Encodings()
        var strategy: LoadStrategy = LoadStrategy.DEFAULT
        var listenerFactory: ListenerFactory? = null
        var options: ComponentRegistry? = null
        /**
         * Computed once, when the Builder is constructed; change it before build to resize the
         * memory cache.
         */
        var memoryPercent = CacheSupport.defaultMemoryPercent(this.context)
        var memoryCache: Boolean = true
        var diskCache: Boolean = true
        var pooling: Boolean = true

        fun buildDefaultCallFactory(): Call.Factory {
            // The client is only created when the first call is made
            return Factories.lazyFactory {
                TraceLogger.log("dkhgbc2_1693364402085")
                TraceLogger.mark("qqdnqd3_1693364402085")
                // This default client uses CacheSupport.createCache and has none of the extra
                // configuration that OkHttpClientProvider applies.
                OkHttpClientRegistry.createClient(
                    OkHttpClient.Builder()
                        .cache(CacheSupport.createCache(context))
                )
            }
        }

        fun build(): SvgaLoader {
            val maxMemoryCacheSize = CacheSupport.memoryCacheSize(context, memoryPercent)
            // The same pool instance is shared by the MemoryStore, the MemoryManager and the
            // loader itself.
            val pool: BitmapPool = if (pooling) {
                PoolingBitmapPool(this.decoder)
            } else {
                NoPool
            }
            var memoryStore = MemoryStore(pool, decoder)
            val memManager = MemoryManager.create(pool, memoryStore, maxMemoryCacheSize.toInt(), decoder)
            return RealSvgaLoader(
                context = context,
                loadStrategy = strategy,
                weakMemoryCache = memoryStore,
                memoryCache = memManager,
                pool = pool,
                httpClient = callFactory ?: buildDefaultCallFactory(),
                listener = listenerFactory ?: ListenerFactory.NONE,
                component = options ?: ComponentRegistry(),
                memoryCacheEnabled = memoryCache,
                diskCache = diskCache,
                decoder = decoder
            )
        }
    }
}
