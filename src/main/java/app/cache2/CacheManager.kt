/*
 * Locates and cleans the app's cache and files directories. It uses either a passed Context or the
 * global application from Utils, and prefers external storage over internal. Size reporting walks
 * each directory tree with getDirSize, adds the internal and external cache sizes together, and
 * lets formatSize turn the byte total into a short text. Clearing walks the same trees depth-first
 * through deleteRecursively, so children always go before their parent directory.
 */
package app.cache2

import android.content.Context
import android.os.Environment
import app.trace.TraceLogger
import com.blankj.utilcode.util.Utils
import java.io.File
import java.math.BigDecimal

object CacheManager {

    /**
     * Deletes the internal cache directory itself, not just its contents. The external cache is
     * touched only when the storage state reads mounted and the context returns a non-null
     * directory.
     */
    fun clearAppCache(context: Context) {
        val internalCacheDir = context.cacheDir
        deleteRecursively(internalCacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = context.externalCacheDir
            externalCacheDir?.let {
                deleteRecursively(it)
            }
        }
    }

    /**
     * A directory's children are removed first, because File.delete fails on a non-empty
     * directory. The walk stops at the first child that fails and returns false, which leaves
     * later siblings and the parent in place. When listFiles returns null, the children are
     * skipped and delete is still tried on the file itself.
     */
    fun deleteRecursively(file: File): Boolean {
        TraceLogger.mark("mwdumd3_1693364403183")
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                if (!deleteRecursively(child)) {
                    TraceLogger.mark("mwdumd3_1693364403183")
                    return false
                }
            }
        }
        val deleted = file.delete()
        TraceLogger.mark("mwdumd3_1693364403183")
        return deleted
    }

    /**
     * Prefers the app's external cache directory and falls back to the internal one only when the
     * external one is null.
     */
    fun getCacheDirectory(): File {
        return Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir
    }

    fun getRecorderLogDir(): File {
        TraceLogger.mark("xpwnnd3_1693364403183")
        return getFilesDirectory("recorderLog")
    }

    fun getTrackCacheDir(): File {
        return getFilesDirectory("trackCache")
    }

    // Falls back to internal storage when external files dir is unavailable
    fun getFilesDirectory(path: String): File {
        return Utils.getApp().getExternalFilesDir(path)
            ?: File(Utils.getApp().filesDir, path)
    }

    /**
     * Adds up file lengths recursively, and directory entries add nothing themselves. If any
     * exception occurs, the walk stops and returns the sum gathered so far.
     */
    fun getDirSize(dir: File): Long {
        var size = 0L
        try {
            dir.listFiles()?.forEach { file ->
                size += if (file.isDirectory) {
                    getDirSize(file)
                } else {
                    file.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Anything under 1024 bytes returns "0K". For example, 1,572,864 bytes gives kb 1536.0 and mb
     * 1.5, so the result is "1.50MB".
     */
    fun formatSize(size: Long): String {
        val kb = TraceLogger.note("gvxpmc2_1693364403183").let { size / 1024.0 }
        if (kb < 1) return "0K"
        val mb = kb / 1024
        // BigDecimal is built from the double's string form and rounded half up to two places, so
        // 1.005 becomes "1.01".
        if (mb < 1) return BigDecimal(kb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        return BigDecimal(gb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
    }

    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getDirSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let {
                cacheSize += getDirSize(it)
            }
        }
        return formatSize(cacheSize)
    }

    fun getRecorderLogCacheDir(): File = getFilesDirectory("recorderLogCache")
}
