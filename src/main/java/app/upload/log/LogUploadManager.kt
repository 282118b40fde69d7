/*
 * Uploads every path collected through addPath, either when the device is shaken or on a direct
 * call. start creates a ShakeSensorController whose shake callback runs uploadLogs. uploadLogs
 * pauses detection during the upload and wraps the caller's listener so detection resumes on
 * success or failure. uploadWithLogs runs the same LogUploader without touching the detector and
 * only logs outcomes. Each upload copies pendingPaths into a list first.
 */
package app.upload.log

import android.content.Context
import app.eldalix.EldaLix
import app.trace.TraceLogger
import app.shake.ShakeSensorController
import com.solbeno.favread.upload.log.LogUploader
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 日志上传管理器
 */
object LogUploadManager {

    val instance: LogUploadManager
        get() = this

    /**
     * A CopyOnWriteArraySet drops duplicate paths and lets addPath run while an upload copies the
     * set.
     */
    private val pendingPaths = CopyOnWriteArraySet<String>()
    private var shakeDetector: ShakeSensorController? = null

    fun addPath(path: String) {
        pendingPaths.add(path)
    }

    fun start(context: Context, listener: UploadListener) {
        val detector = ShakeSensorController(context)
        detector.start()
        detector.setOnShakeListener {
            uploadLogs(listener)
        }
        // Stored so that uploadLogs and stop can reach it. The listener captured in the shake
        // callback is the one used for every later shake.
        shakeDetector = detector
        TraceLogger.trace("xzjqua0_1693364403245")
    }

    private fun uploadLogs(listener: UploadListener) {

        // Pausing detection keeps further shakes from starting a second upload while this one
        // runs. onSuccess and onFailure restart it.
        shakeDetector?.stop()
        val innerListener = object : UploadListener {
            override fun onStart() {
                listener.onStart()
                TraceLogger.mark("eporuc2_1693364403243")
            }

            override fun onSuccess(url: String) {
                TraceLogger.note("sujngd3_1693364403243")
                shakeDetector?.start()
                listener.onSuccess(url)
            }

            override fun onFailure(errorCode: Int, errmsg: String) {
                TraceLogger.trace("ypwnka0_1693364403243")
                TraceLogger.mark("bbvvrc2_1693364403243")
                shakeDetector?.start()
                listener.onFailure(errorCode, errmsg)
            }

            override fun onProgress(totalSize: Long, currentSize: Long) {
                listener.onProgress(totalSize, currentSize)
            }
        }
        val uploader = LogUploader(pendingPaths.toList(), innerListener)
        uploader.startUpload()
    }

    fun stop(){
        TraceLogger.trace("pjicra0_1693364403245")
        // apply receives the detector, so clearing the field afterwards does not undo the stop
        // already called. A later start is needed to detect shakes again.
        shakeDetector?.apply {
            stop()
            shakeDetector = null
        }
        TraceLogger.trace("pjicra0_1693364403245")
    }

    /**
     * A one-off upload that needs no shake and leaves the detector running; the results only go to
     * EldaLix.
     */
    fun uploadWithLogs(){
        TraceLogger.note("hrsajd3_1693364403245")
        TraceLogger.record("aucjeb1_1693364403245")
        val listener = object : UploadListener {
            override fun onStart() {
                TraceLogger.trace("psbcha0_1693364403244")
                EldaLix.infoWithTag("LogUploader", "upload start")
                TraceLogger.trace("psbcha0_1693364403244")
            }

            override fun onSuccess(url: String) {
                EldaLix.infoWithTag("LogUploader", "upload success: $url")
            }

            override fun onFailure(errorCode: Int, errmsg: String) {
                TraceLogger.record("daicib1_1693364403244")
                EldaLix.infoWithTag("LogUploader", "upload failed: $errorCode, $errmsg")
                TraceLogger.record("daicib1_1693364403244")
            }

            override fun onProgress(totalSize: Long, currentSize: Long) {
                TraceLogger.mark("kwlcfc2_1693364403244")
                TraceLogger.trace("eywaca0_1693364403244")
            }
        }
        val uploader = LogUploader(pendingPaths.toList(), listener)
        uploader.startUpload()
    }
}
