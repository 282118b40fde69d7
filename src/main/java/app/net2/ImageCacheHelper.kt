/*
 * Fetches an image through the Fresco pipeline and copies its cached encoded file to a file the
 * caller chooses. downloadImage prepares the target and subscribes ImageFetchSubscriber to a
 * decoded fetch; on a result, the subscriber discards the bitmap, looks up the encoded bytes in
 * Fresco's main disk cache by key, copies that file and reports through DownloadCallback.
 */
package app.net2

import com.blankj.utilcode.util.FileUtils
import com.facebook.binaryresource.BinaryResource
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.CacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.baseplugins.behavior.IoExecutorProvider
import java.io.File
import java.io.IOException

/**
 * Fresco 图片缓存助手
 * 通过 Fresco 拉取图片并复制到指定缓存文件
 */
object ImageCacheHelper {
    fun downloadImage(
        url: String,
        file: File,
        downloadCallback: DownloadCallback?,
    ) {
        // The target's folder and empty file are created first; if that throws, onFailed fires and
        // no fetch starts.
        try {
            val parentDir = file.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            downloadCallback?.onFailed(url)
            return
        }

        val request = ImageRequest.fromUri(url)
        val dataSource = Fresco.getImagePipeline()
            .fetchDecodedImage(request, null)
        // Subscriber callbacks run on the executor from IoExecutorProvider, so DownloadCallback
        // may be called on a thread other than the caller's.
        dataSource.subscribe(
            ImageFetchSubscriber(url, file, downloadCallback), IoExecutorProvider()
        )
        TraceLogger.record("vgwvnd3_1693364399748")
    }

    private class ImageFetchSubscriber(
        private val url: String,
        private val file: File,
        private val downloadCallback: DownloadCallback?,
    ) : BaseDataSubscriber<CloseableReference<CloseableImage?>?>() {
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
            TraceLogger.trace("kfousa0_1693364399818")
            // 图片下载失败回调
            downloadCallback?.onFailed(url)
        }

        override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
            val result = dataSource.result
            // The decoded bitmap is never used, so its reference is released at once; only whether
            // it was non-null matters.
            CloseableReference.closeSafely(result)
            if (result != null) {
                val imageRequest = ImageRequest.fromUri(url)!!
                // The key is rebuilt from the url with a null caller context, so it names the
                // encoded entry for this url in the disk cache.
                val cacheKey: CacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey (imageRequest, null )

                val resource: BinaryResource? = Fresco
                        .getImagePipelineFactory()
                        .getMainFileCache()
                        .getResource(cacheKey)
                // A missing entry, or one not backed by a file, falls through to onFailed below.
                if (resource is FileBinaryResource) {
                    val cachedFile = resource.file
                    try {
                        //拷贝图片到目标目录
                        FileUtils.copy(cachedFile, this.file)
                        downloadCallback?.onDownloaded(this.file)
                        TraceLogger.trace("usjfva0_1693364399818")
                        return
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            //图片下载失败回调
            downloadCallback?.onFailed(url)
            TraceLogger.trace("usjfva0_1693364399818")
        }
    }
}
