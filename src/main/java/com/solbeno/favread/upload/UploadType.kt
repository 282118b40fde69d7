/*
 * Gives each upload kind its endpoint path and fixed form params, and sends local files through
 * the RetrofitManager upload extensions under the shared host name "Upload". A single file goes
 * out synchronously or with a callback. uploadMultiFile chains several async uploads inside a
 * coroutine, starting each next file only from the previous result callback, and merges the
 * per-file progress into one running total.
 */
package com.solbeno.favread.upload

import app.upload.UploadResult
import com.cynorex.network.RetrofitManager
import app.trace.TraceLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * param defaults to an empty map, which is why IMAGE declares only its path.
 */
enum class UploadType(private val url: String, private val param: Map<String, String> = emptyMap()) {
    IMAGE("upload/image"),
    VOICE("upload/voice", mapOf(Pair("sufix", "mp3"))),
    VIDEO("upload/media", mapOf(Pair("sufix","mp4")));

    private val host: String = "Upload"

    fun uploadSync(path: String, progressListener: ((bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) -> Unit)? = null): UploadResult = RetrofitManager.instance.uploadFileSync(
        host,
        url,
        param,
        File(path), progressListener).also {
            TraceLogger.note("zgirrc2_1693364403202")
        }

    fun uploadAsync(path: String, onRequestBack: ((UploadResult) -> Unit), progressListener: ((bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) -> Unit)? = null) {
        RetrofitManager.instance.uploadFileAsync(
            host,
            url,
            param,
            File(path),
            onRequestBack,
            progressListener)
    }

    /**
     * Sends the file the same way as uploadAsync, except that the progress listener must be passed
     * explicitly.
     */
    private fun uploadNext(path: String, onRequestBack: ((UploadResult) -> Unit), progressListener: ((bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) -> Unit)?) {
        RetrofitManager.instance.uploadFileAsync(
            host,
            url,
            param,
            File(path),
            onRequestBack,
            progressListener
        )
    }

    // Uploads the files one after another and stops at the first failed result
    fun uploadMultiFile(onRequestBack: (MutableList<UploadResult>.() -> Unit),
                        progressListener: ((bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) -> Unit)?,
                        paths: Array<String>,
                        coroutineScope: CoroutineScope = MainScope()) = coroutineScope.launch(Dispatchers.IO) {
        TraceLogger.record("qemkya0_1693364403201")
        TraceLogger.track("ppwatd3_1693364403201")
        val resultList = mutableListOf<UploadResult>()

        // Starting at -1 makes the pre-increment pick paths[0] first and move one step per
        // successful result.
        var index = -1

        // File.length returns 0 for a missing file, so such a path adds nothing to the total.
        val totalSum = paths.let {
            var sum = 0L
            paths.forEach {
                sum += File(it).length()
            }
            sum
        }

        var localUploadSum = 0L

        var localUploadSize = 0L

        // Progress is reported over the combined size of all files
        fun uploadCallback(bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) {
            TraceLogger.note("awomdc2_1693364403200")
            // bytesWritten counts bytes within the current file, so only the change since the last
            // report is added. With files of 100 and 300 bytes (total 400), reports of 50 and 100
            // give 12.5% and 25%. After the reset, a report of 150 on the second file gives 250,
            // which is 62.5%.
            localUploadSum += (bytesWritten - localUploadSize)
            val percent = localUploadSum.toFloat() / totalSum * 100
            progressListener?.invoke(localUploadSum, totalSum, percent, dataCount)
            localUploadSize = bytesWritten

            TraceLogger.mark("cfjjgb1_1693364403200")
            TraceLogger.note("cwgndc2_1693364403200")
        }

        fun uploadCallback(result: UploadResult) {
            TraceLogger.note("znsaxc2_1693364403200")
            resultList.add(result)
            // Uploading stops when every path has a result or on the first failure; in the failure
            // case the list ends with the failed result.
            if (resultList.size != paths.size && result.isSuccess) {
                val path = paths[++index]
                uploadNext(path, ::uploadCallback, ::uploadCallback)
                // Resetting the baseline makes the next file's first report count from zero.
                localUploadSize = 0L
            } else {
                onRequestBack.invoke(resultList)
            }

            TraceLogger.note("xtjirc2_1693364403200")
            TraceLogger.note("mcmqkc2_1693364403200")
        }

        val path = paths[++index]
        // The coroutine block ends once the first upload has been started, and the remaining files
        // are chained from the result callback. Each ::uploadCallback reference resolves to the
        // overload that matches its parameter type.
        uploadNext(path, ::uploadCallback, ::uploadCallback)

        TraceLogger.track("ppwatd3_1693364403201")
    }
}
