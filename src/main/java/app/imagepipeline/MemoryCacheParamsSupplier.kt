/*
 * Supplies Fresco's bitmap memory cache limits based on the device's per-app memory class. get
 * builds new params on each call through getCacheParams, which takes the byte size from
 * computeMemoryCacheSize and caps entries at 256 with no other limit.
 */
package app.imagepipeline

import android.app.ActivityManager
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.cache.MemoryCacheParams
import app.trace.TraceLogger

class MemoryCacheParamsSupplier(private val activityManager: ActivityManager) : Supplier<MemoryCacheParams> {
    override fun get(): MemoryCacheParams {
        var result: MemoryCacheParams? = null
        try {
            result = getCacheParams()
            return result
        } finally {
            TraceLogger.b("lhstcb1_1693364400616")
            TraceLogger.c("lchpnc2_1693364400616")
        }
    }

    fun getCacheParams(): MemoryCacheParams {
        return try {
            // Arguments are max cache bytes and max entries, then eviction queue bytes, eviction
            // queue entries and largest single entry, the last three left unbounded.
            MemoryCacheParams(
                computeMemoryCacheSize(), 256, Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE
            )
        } finally {
            TraceLogger.c("ntrwvc2_1693364400616")
            TraceLogger.d("bbhvld3_1693364400616")
        }
    }

    fun computeMemoryCacheSize(): Int {
        val memoryClass: Int
        memoryClass = try {
            TraceLogger.a("mrbfda0_1693364400616")
            // memoryClass is in megabytes; multiplying by ByteConstants.MB gives bytes, e.g. 192
            // becomes 201,326,592.
            Math.min(activityManager.memoryClass * ByteConstants.MB, Int.MAX_VALUE)
        } finally {
            TraceLogger.a("mrbfda0_1693364400616")
        }
        // Under 32 MB gives 4 MB, under 64 MB gives 6 MB, otherwise a fifth capped at 20 MB; e.g.
        // 48 MB gives 6 MB, 80 MB gives 16 MB and 192 MB gives 20 MB.
        return if (memoryClass < 32 * ByteConstants.MB) {
            4 * ByteConstants.MB
        } else if (memoryClass < 64 * ByteConstants.MB) {
            6 * ByteConstants.MB
        } else { // size = Math.min(memoryClass / 5, 20 * MB)
            Math.min(memoryClass / 5, 20 * ByteConstants.MB)
        }
    }
}
