package app.imageloader.core.cache

import android.graphics.Bitmap

/**
 * Keeps bitmaps that are no longer shown so that new ones of the same size and config can reuse them.
 */
interface BitmapPool {
    /** A bitmap of this size and config: a pooled one when there is one, else a new one. */
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun put(bitmap: Bitmap)

    fun trimMemory(level: Int)

    fun clear()
}
