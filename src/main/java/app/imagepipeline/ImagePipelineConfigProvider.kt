/*
 * Builds and installs Fresco's image pipeline configuration. createConfigBuilder wires in the
 * shared OkHttp client, a memory cache sized from the device, RGB_565 bitmaps, downsampling,
 * custom executors, two disk caches and a trim registry. initializeFresco builds that
 * configuration and passes it to Fresco.initialize. Both disk caches live under CacheManager's
 * cache directory with the same size limits but in separate folders.
 */
package app.imagepipeline

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.util.ByteConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.solbeno.favread.common.OkHttpManager
import app.cache2.CacheManager
import app.trace.TraceLogger
import java.io.File

object ImagePipelineConfigProvider {
    /**
     * 创建 Fresco 配置构建器
     */
    fun createConfigBuilder(context: Context): ImagePipelineConfig.Builder {
        TraceLogger.a("sgitxa0_1693364400614")
        TraceLogger.c("gvkhbc2_1693364400614")
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A new registry is created and registered with the context on each call, so calling this
        // twice registers two sets of callbacks.
        val trimRegistry: AppMemoryTrimRegistry = AppMemoryTrimRegistry()
        context.registerComponentCallbacks(trimRegistry)

        // Images are fetched with OkHttpManager's client, so its settings apply to image
        // downloads.
        return OkHttpImagePipelineConfigFactory.newBuilder(context, OkHttpManager.getClient())
            .setBitmapMemoryCacheParamsSupplier(MemoryCacheParamsSupplier(activityManager)) // 设置内存配置
            .setBitmapsConfig(Bitmap.Config.RGB_565)    // RGB_565 内存小一半
            .setDownsampleEnabled(true) //预缩放
            .setExecutorSupplier(PipelineExecutorSupplier()) // Task 执行线程池控制
            .setMainDiskCacheConfig(createMainDiskCacheConfig(context)) // 主磁盘缓存配置
            .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig(context)) // 小图片磁盘缓存配置
            .setMemoryTrimmableRegistry(trimRegistry)
    }

    fun createMainDiskCacheConfig(context: Context): DiskCacheConfig {
        val cacheDir = CacheManager.getCacheDirectory()
        val imageCacheDir = File(cacheDir, "imageCache")
        // The folder is created beforehand; the base path and name set below must match it.
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs()
        }
        // Limits are 40 MB normally, 20 MB when disk space is low and 10 MB when very low;
        // ByteConstants.MB is 1024*1024 bytes, so 40 MB is 41,943,040 bytes.
        val config = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(cacheDir) // 图片缓存的磁盘位置
            .setBaseDirectoryName("imageCache") // 图片缓存的文件名
            .setMaxCacheSize(40 * ByteConstants.MB.toLong()) // 默认图片缓存的最大值
            .setMaxCacheSizeOnLowDiskSpace(20 * ByteConstants.MB.toLong()) // 磁盘空间不足时的最大缓存大小
            .setMaxCacheSizeOnVeryLowDiskSpace(10 * ByteConstants.MB.toLong()) // 磁盘空间极度不足时的最大缓存大小
            .setVersion(0) // 更改 Version 可以清空现有所有缓存图片，慎用~
            .build()
        TraceLogger.d("mgspld3_1693364400614")
        return config
    }

    fun createSmallDiskCacheConfig(context: Context): DiskCacheConfig {
        val cacheDir = CacheManager.getCacheDirectory()
        val imageCacheDir = File(cacheDir, "imageCacheSmall")
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs()
        }
        // Same limits as the main cache but in its own imageCacheSmall folder, used for images
        // Fresco sends to the small-image cache.
        val config = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(cacheDir) // 图片缓存的磁盘位置
            .setBaseDirectoryName("imageCacheSmall") // 图片缓存的文件名
            .setMaxCacheSize(40 * ByteConstants.MB.toLong()) // 默认图片缓存的最大值
            .setMaxCacheSizeOnLowDiskSpace(20 * ByteConstants.MB.toLong()) // 磁盘空间不足时的最大缓存大小
            .setMaxCacheSizeOnVeryLowDiskSpace(10 * ByteConstants.MB.toLong()) // 磁盘空间极度不足时的最大缓存大小
            .setVersion(0) // 图片缓存文件版本
            .build()
        TraceLogger.c("zbmrqc2_1693364400614")
        return config
    }

    /**
     * 初始化 Fresco 配置
     */
    fun initializeFresco(context: Context) {
        // Must run before any Fresco view, such as the floating banner, loads an image.
        Fresco.initialize(context, createConfigBuilder(context).build())
    }
}
