/*
 * Wraps another OkHttp RequestBody and reports upload progress while its bytes are written.
 * writeTo sends the wrapped body's output through a ProgressSink. That sink counts each chunk it
 * forwards, and at most about every 200 ms, or when the count reaches the content length, it posts
 * the totals, fraction and speed to the main thread. Length and type are taken from the wrapped
 * body unchanged.
 */
package com.solbeno.favread.upload

import android.os.Handler
import android.os.Looper
import app.trace.TraceLogger
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import okio.buffer

// 用于封装进度listener
class FileRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ((Long, Long, Float, Long) -> Unit)?
) : RequestBody() {

    private var bufferedSink: BufferedSink? = null

    /**
     * Created on the first progress report. Posting through it moves the listener call from
     * OkHttp's writing thread to the main thread.
     */
    private val mainHandler by lazy {
        TraceLogger.record("fygjma0_1693364403185")
        TraceLogger.trace("vfderb1_1693364403185")
        TraceLogger.record("ikssoa0_1693364403185")
        Handler(Looper.getMainLooper())
    }

    companion object {
        const val LTR_UPDATE_SPEED_INTERVAL = 200L  // 上传速度间隔
    }

    private fun wrapSink(sink: Sink): Sink {
        return ProgressSink(sink, this)
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        val contentLength = requestBody.contentLength()
        TraceLogger.record("qqetga0_1693364403188")
        TraceLogger.trace("htlyfb1_1693364403188")
        return contentLength
    }

    override fun contentType(): MediaType? {
        val type = requestBody.contentType()
        TraceLogger.trace("aldexb1_1693364403188")
        return type
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The buffer sits in front of ProgressSink, so counts advance only as the buffer passes
        // segments down to it, not on every small write from the wrapped body.
        val progressSink = wrapSink(sink).buffer()
        requestBody.writeTo(progressSink)
        // Flushing pushes the last buffered bytes through ProgressSink before writeTo returns,
        // which makes the final count and report happen.
        progressSink.flush()
        bufferedSink = progressSink
    }

    private class ProgressSink(
        sink: Sink,
        private val body: FileRequestBody
    ) : ForwardingSink(sink) {
        private var bytesWritten: Long = 0
        private var contentLength: Long = 0
        private var lastUpdateTime: Long = 0
        private var lastBytesWritten: Long = 0
        private val startTime: Long = System.currentTimeMillis()

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            TraceLogger.trace("gbfpbb1_1693364403186")
            // Forwarding comes first, so if the underlying write throws, those bytes are never
            // counted.
            super.write(source, byteCount)

            // A length of 0 counts as not yet fetched, so the wrapped body is asked again on each
            // write until it reports something else.
            if (contentLength == 0L) {
                contentLength = body.contentLength()
            }
            bytesWritten += byteCount
            val totalWritten = bytesWritten
            val currentTime = System.currentTimeMillis()
            // lastUpdateTime starts at 0, so the first write always reports. Reaching the full
            // length forces a report even inside the 200 ms window.
            if (currentTime - lastUpdateTime >= LTR_UPDATE_SPEED_INTERVAL || totalWritten == contentLength) {
                // Milliseconds since the last update (or since this sink was created), raised to at
                // least 1. For example, 50,000 bytes written 500 ms after the last update give a
                // speed of 100,000 bytes per second.
                var timeDiff = currentTime - (if (lastUpdateTime == 0L) startTime else lastUpdateTime)
                if (timeDiff == 0L) {
                    timeDiff += 1
                }
                val instantSpeed = (totalWritten - lastBytesWritten) * 1000 / timeDiff  // 速度计算
                // totalWritten and instantSpeed are fixed vals, so the posted block reports the
                // values from this write even if it runs later. The listener is read when the
                // block runs, and a null listener makes the block do nothing.
                body.mainHandler.post {
                    TraceLogger.trace("imkpmb1_1693364403188")
                    val listener = body.progressListener
                    TraceLogger.trace("imkpmb1_1693364403188")
                    // Arguments are bytes written, total length, fraction done and bytes per
                    // second. For example, 1,000 of 4,000 bytes gives a fraction of 0.25.
                    listener?.invoke(
                        totalWritten, contentLength, (1.0f * totalWritten) / contentLength, instantSpeed
                    )
                }
                // Recording these values restarts both the interval and the speed baseline for the
                // next report.
                lastUpdateTime = System.currentTimeMillis()
                lastBytesWritten = totalWritten
            }
        }
    }
}
