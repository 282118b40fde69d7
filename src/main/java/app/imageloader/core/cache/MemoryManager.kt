/*
 * Two-level memory lookup for decoded SVGA drawables. set puts an entry into a byte-bounded
 * LruCache, and any entry the cache drops is handed to the weakly held MemoryStore. get tries the
 * cache first, then the store. trimMemory empties or halves the cache depending on the level, then
 * passes the level on to the bitmap pool.
 */
package app.imageloader.core.cache

import android.content.ComponentCallbacks2
import android.util.LruCache
import app.imageloader.core.memory.MemoryStore
import app.imageloader.core.util.Decoder
import com.opensource.svgaplayer.SVGADrawable

/**
 * The memory cache of loaded animations: the most recently used, up to maxSize bytes (as the decoder
 * counts them). What falls out is kept weakly in the store.
 */
class MemoryManager private constructor(
    private val pool: BitmapPool,
    private val store: MemoryStore,
    maxSize: Int,
    private val decoder: Decoder
) {
    /**
     * A maxSize of 0 or less becomes 1, because LruCache rejects a non-positive size. Each entry
     * counts at least 1, so no entry is free.
     */
    private val cache = object : LruCache<String, SVGADrawable>(maxSize.coerceAtLeast(1)) {
        override fun sizeOf(key: String, value: SVGADrawable): Int = decoder.sizeOf(value).coerceAtLeast(1)

        override fun entryRemoved(evicted: Boolean, key: String, oldValue: SVGADrawable, newValue: SVGADrawable?) {
            // This runs for evictions, removals and replacements alike, so a replaced drawable
            // also stays findable in the store while something still references it.
            store[key] = oldValue
        }
    }

    /**
     * A hit in the store is not put back into the cache.
     */
    operator fun get(key: String): SVGADrawable? = cache.get(key) ?: store[key]

    operator fun set(key: String, value: SVGADrawable) {
        cache.put(key, value)
    }

    fun trimMemory(level: Int) {
        // BACKGROUND and higher levels clear the cache. Levels from RUNNING_LOW up to BACKGROUND
        // halve it, for example a maximum of 1000 trims to 500. Milder levels leave it untouched.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.evictAll()
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            cache.trimToSize(cache.maxSize() / 2)
        }
        pool.trimMemory(level)
    }

    companion object {
        fun create(pool: BitmapPool, store: MemoryStore, maxSize: Int, decoder: Decoder): MemoryManager =
            MemoryManager(pool, store, maxSize, decoder)
    }
}
