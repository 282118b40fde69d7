/*
 * Reuse pool for mutable bitmaps, kept oldest-first in a deque with a running byte total. get
 * takes out the first exact match and clears it, or allocates a new bitmap. put appends, then
 * trimTo recycles bitmaps from the oldest end until the total fits the limit.
 */
package app.imageloader.core.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import app.imageloader.core.util.Decoder

/**
 * Keeps mutable bitmaps by size and config, up to maxSize bytes (as the decoder counts them); the
 * oldest go first when it is full.
 */
class PoolingBitmapPool(private val decoder: Decoder, private val maxSize: Int = 8 * 1024 * 1024) : BitmapPool {
    private val bitmaps = ArrayDeque<Bitmap>()
    private var size = 0

    @Synchronized
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Only an exact match on width, height and config is reused. A larger bitmap is not cut
        // down to fit.
        val match = bitmaps.firstOrNull { it.width == width && it.height == height && it.config == config }
        if (match != null) {
            bitmaps.remove(match)
            size -= decoder.sizeOf(match)
            // Cleared to transparent so the previous pixels do not show through.
            match.eraseColor(0)
            return match
        }
        return Bitmap.createBitmap(width, height, config)
    }

    @Synchronized
    override fun put(bitmap: Bitmap) {
        val bytes = decoder.sizeOf(bitmap)
        // Recycled, immutable, or larger than the whole pool: recycled right away instead of kept.
        if (bitmap.isRecycled || !bitmap.isMutable || bytes > maxSize) {
            bitmap.recycle()
            return
        }
        bitmaps.addLast(bitmap)
        size += bytes
        trimTo(maxSize)
    }

    override fun trimMemory(level: Int) {
        // Any level below BACKGROUND halves the limit, for example 8 MiB down to 4 MiB with the
        // default size.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) clear() else trimTo(maxSize / 2)
    }

    override fun clear() = trimTo(0)

    @Synchronized
    private fun trimTo(limit: Int) {
        while (size > limit && bitmaps.isNotEmpty()) {
            val oldest = bitmaps.removeFirst()
            size -= decoder.sizeOf(oldest)
            oldest.recycle()
        }
    }
}
