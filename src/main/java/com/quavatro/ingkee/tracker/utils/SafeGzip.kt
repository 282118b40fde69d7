package com.quavatro.ingkee.tracker.utils

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object SafeGzip {
    /** The gzip of bytes, or null when compressing fails. */
    fun gzip(bytes: ByteArray): ByteArray? = try {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(bytes) }
        out.toByteArray()
    } catch (e: Exception) {
        null
    }
}
