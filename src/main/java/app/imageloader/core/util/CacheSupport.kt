package app.imageloader.core.util

import android.app.ActivityManager
import android.content.Context
import okhttp3.Cache
import java.io.File

/**
 * Sizes and places of the loader's caches.
 */
object CacheSupport {
    private const val DISK_CACHE_BYTES = 50L * 1024 * 1024

    /** The share of the app's memory class given to the memory cache: less on a low-RAM device. */
    fun defaultMemoryPercent(context: Context): Double {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (manager?.isLowRamDevice == true) 0.15 else 0.2
    }

    /** The memory cache size in bytes: that share of the memory class. */
    fun memoryCacheSize(context: Context, percent: Double): Double {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryClassMb = manager?.memoryClass ?: 64
        return memoryClassMb * 1024.0 * 1024.0 * percent
    }

    fun cacheDir(context: Context): File = File(context.cacheDir, "svga_cache").apply { mkdirs() }

    /** The HTTP disk cache of downloaded files. */
    fun createCache(context: Context): Cache = Cache(cacheDir(context), DISK_CACHE_BYTES)
}
