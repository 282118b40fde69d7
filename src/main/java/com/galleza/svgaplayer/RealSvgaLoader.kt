/*
 * Turns an SVGA request into a drawable in one synchronous pass. load runs the request through the
 * interceptors, then map rewrites its data through the mappers, and the mapped data's toString
 * becomes the memory-cache key. On a miss, fetch gets bytes from a registered fetcher or falls
 * back to fetchUri, and decode hands them to a registered decoder or wraps them directly in an
 * SVGADrawable; the result is then stored under the key. The per-request event listener and the
 * request's own listener hear start, then success or error, and the finally block sends the event
 * listener onComplete.
 */
package com.galleza.svgaplayer

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.imageloader.core.ComponentRegistry
import app.imageloader.core.RequestListener.ListenerFactory
import app.imageloader.core.cache.BitmapPool
import app.imageloader.core.cache.MemoryManager
import app.imageloader.core.decode.DecodeOptions
import app.imageloader.core.fetch.FetchResult
import app.imageloader.core.fetch.Fetcher
import app.imageloader.core.map.Mapper
import app.imageloader.core.memory.MemoryStore
import app.imageloader.core.request.LoadStrategy
import app.imageloader.core.request.SvgaResult
import app.imageloader.core.util.Decoder
import com.galleza.svgaplayer.size.Size
import com.galleza.svgaplayer.target.SVGAImageViewTarget
import com.opensource.svgaplayer.SVGADrawable
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Request
import svga.request.Result2
import svga.request.SVGARequest
import java.io.File
import java.io.IOException

/**
 * Loads on the calling thread: the request passes the registry's interceptors and mappers, is looked
 * up in memory, else its bytes are read (a registered fetcher, or an asset, file, content or http(s)
 * Uri, the last through the HTTP client and its disk cache) and decoded (a registered decoder, or an
 * SVGA drawable of the bytes). The result goes to the request's view, which plays it while its
 * lifecycle is started, and to the listeners.
 */
class RealSvgaLoader(
    private val context: Context,
    private val loadStrategy: LoadStrategy,
    private val weakMemoryCache: MemoryStore,
    private val memoryCache: MemoryManager,
    private val pool: BitmapPool,
    private val httpClient: Call.Factory,
    private val listener: ListenerFactory,
    private val component: ComponentRegistry,
    private val memoryCacheEnabled: Boolean,
    private val diskCache: Boolean,
    private val decoder: Decoder
) : SvgaLoader {

    override fun load(request: SVGARequest): SvgaResult {
        // Each interceptor gets the request the previous one returned, so registry order matters;
        // with no interceptors the original request is used unchanged.
        val req = component.interceptors.fold(request) { r, interceptor -> interceptor.intercept(r) }
        // events gets every stage callback (size, mapping, fetch, decode), while req.listener
        // hears only start, success and error.
        val events = listener.create(req)
        // Without a view there is no target: the drawable is still loaded, cached and returned,
        // but shown nowhere.
        val target = req.imageView?.let { SVGAImageViewTarget(it) }
        events.onStart(req)
        req.listener?.onStart(req)
        target?.onStart()
        (req.imageView?.context as? LifecycleOwner)?.lifecycle?.let { lifecycle -> target?.let { lifecycle.addObserver(it) } }
        return try {
            // Missing data goes through the catch below and comes back as an Error result rather
            // than a thrown exception.
            val data = map(req.data ?: throw IllegalArgumentException("The request has no data"), req, events)
            // The key is the string form of the mapped data, so requests whose mapped data print
            // the same share one cache entry; for example, a String url and Uri.parse of that same
            // string give equal keys.
            val key = data.toString()
            // A view not yet laid out, or no view at all, gives 0x0, which Size reads as not known
            // yet.
            val size = Size(req.imageView?.width ?: 0, req.imageView?.height ?: 0)
            events.onSizeResolved(req, size)
            // With the memory cache disabled, every load fetches and decodes afresh, and nothing
            // is stored.
            val cached = if (memoryCacheEnabled) memoryCache[key] else null
            val drawable = cached ?: decode(fetch(data, req, events, DecodeOptions(context, size)), req, events, DecodeOptions(context, size))
            // Only a fresh decode is stored; a cache hit is not written back.
            if (memoryCacheEnabled && cached == null) {
                memoryCache[key] = drawable
            }
            target?.onSuccess(drawable)
            // The metadata carries the key and whether the drawable came from memory.
            val metadata = Result2.Metadata(key, cached != null)
            events.onSuccess(req, metadata)
            req.listener?.onSuccess(req, metadata)
            SvgaResult.Success(drawable, req, metadata)
        } catch (e: Exception) {
            target?.onError()
            events.onError(req, e)
            req.listener?.onError(req, e)
            SvgaResult.Error(e, req)
        } finally {
            // Runs on both paths, so onComplete always follows onSuccess or onError.
            events.onComplete(req)
        }
    }

    /** The loader's logger: none is set. */
    fun logger(): app.imageloader.core.network.NetworkStateMonitor.Logger? = null

    /** Drops cached animations and pooled bitmaps as the system asks for memory. */
    fun onTrimMemory(level: Int) {
        // The strong cache is trimmed at every level, by its own rules.
        memoryCache.trimMemory(level)
        // The weak store is kept until the level reaches TRIM_MEMORY_COMPLETE, the highest trim
        // level.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            weakMemoryCache.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun map(data: Any, request: SVGARequest, events: app.imageloader.core.RequestListener): Any {
        var mapped = data
        // Every mapper whose type matches the current value applies, in registry order, each
        // seeing the previous output; for example, a String mapped to a Uri can then match a Uri
        // mapper further down.
        for ((mapper, type) in component.mappers) {
            if (type.isInstance(mapped)) {
                mapped = (mapper as Mapper<Any, Any>).map(mapped)
                events.onTransformed(request, mapped)
            }
        }
        return mapped
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetch(
        data: Any,
        request: SVGARequest,
        events: app.imageloader.core.RequestListener,
        options: DecodeOptions
    ): FetchResult {
        // The first fetcher whose type accepts the data wins; later ones are not tried.
        val fetcher = component.fetchers.firstOrNull { (_, type) -> type.isInstance(data) }?.first as Fetcher<Any>?
        if (fetcher != null) {
            events.onFetchStart(request, fetcher, options)
            return fetcher.fetch(data, options).also { events.onFetchSuccess(request, fetcher, options, it) }
        }
        // Fallback with no registered fetcher: a File is read whole, a Uri or a String parsed as
        // one goes to fetchUri, and any other type is an error.
        return when (data) {
            is File -> FetchResult(data.readBytes(), data.path)
            is Uri -> fetchUri(data)
            is String -> fetchUri(Uri.parse(data))
            else -> throw IllegalArgumentException("No fetcher for ${data.javaClass.name}")
        }
    }

    private fun fetchUri(uri: Uri): FetchResult {
        val path = uri.path.orEmpty()
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE ->
                if (path.startsWith(ASSET_PREFIX)) {
                    val asset = path.removePrefix(ASSET_PREFIX)
                    FetchResult(context.assets.open(asset).use { it.readBytes() }, uri.toString())
                } else {
                    FetchResult(File(path).readBytes(), uri.toString())
                }
            // Content and android.resource Uris are read through the content resolver; a null
            // stream becomes an IOException.
            ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE ->
                FetchResult(
                    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        ?: throw IOException("Cannot open $uri"),
                    uri.toString()
                )
            "http", "https" -> {
                val builder = Request.Builder().url(uri.toString())
                // When diskCache is false, noStore keeps the response out of the HTTP client's
                // cache.
                if (!diskCache) {
                    builder.cacheControl(CacheControl.Builder().noStore().build())
                }
                // The call runs on the calling thread; use closes the response, and a non-2xx
                // status becomes an IOException.
                httpClient.newCall(builder.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $uri")
                    FetchResult(response.body?.bytes() ?: ByteArray(0), uri.toString())
                }
            }
            else -> throw IllegalArgumentException("Unsupported uri $uri")
        }
    }

    private fun decode(
        source: FetchResult,
        request: SVGARequest,
        events: app.imageloader.core.RequestListener,
        options: DecodeOptions
    ): SVGADrawable {
        events.onDecodeInput(request, source)
        // The first decoder that handles the source wins; with none, the bytes go straight into an
        // SVGADrawable and no decode-start or decode-success event is sent.
        val registered = component.decoders.firstOrNull { it.handles(source) }
            ?: return SVGADrawable(source.bytes)
        events.onDecodeStart(request, registered, options)
        val result = registered.decode(source, options)
        events.onDecodeSuccess(request, registered, options, result)
        return result.drawable
    }

    companion object {
        /**
         * Path prefix of asset files inside file Uris, the form AssetUri builds.
         */
        private const val ASSET_PREFIX = "/android_asset/"
    }
}
