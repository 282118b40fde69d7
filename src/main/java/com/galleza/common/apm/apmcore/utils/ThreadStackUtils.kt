/*
 * Turns stack traces into text reports and MD5 fingerprints: whole stacks are joined into a
 * report, single traces are trimmed and capped near 100 frames, and frame class names are hashed
 * through md5 and hex.
 */
package com.galleza.common.apm.apmcore.utils

import java.io.IOException
import java.security.MessageDigest

fun formatStackTraces(
    currentMainStack: List<StackTraceElement>,
    traces: List<List<String>>
): String {
    // Returns empty only when both currentMainStack and traces are empty.
    if (currentMainStack.isEmpty() && traces.isEmpty()) return ""

    return StringBuilder().run {
        append("下面是当前主线程栈:")
        appendLine()
        currentMainStack.forEach {
            append(it)
            appendLine()
        }
        traces.forEach { stacks ->
            appendLine()
            append("下面是耗时超过300ms的堆栈:")
            appendLine()
            stacks.forEach {
                append(it)
                appendLine()
            }
        }
        toString()
    }
}

private const val LIMIT = 100

fun Array<StackTraceElement>?.buildClassNameDigest(start: Int = 2, offset: Int = 2, className: String? = null): String {
    if (this == null || size < offset) return ""
    return StringBuilder().run {
        // Class names from index start up to size minus offset, capped at 100, are hashed. If that
        // range is empty, frames 0 up to min(size, 100) are used. For example, with size 3, end is
        // 1, which is not above start 2, so indices 0 to 2 are used.
        var end = Math.min(size - offset, LIMIT)
        var startPtr = start
        if (end <= startPtr) {
            startPtr = 0
            end = Math.min(size, LIMIT)
        }
        for (i in startPtr until end) {
            append(this@buildClassNameDigest[i].className)
        }
        var truncate = true
        className?.let {
            if (it.isNotEmpty()) truncate = false
        }
        // A non-empty className is appended after the frames, so identical frames with different
        // class names give different digests.
        if (!truncate) append(className)
        toString()
    }.let(::md5)
}

fun formatStackTrace(stackTrace: Array<StackTraceElement>?, start: Int = 2, offset: Int = 2, onlyThreadDump: Boolean = false): String? {
    val stackSize = stackTrace?.size ?: 0
    return if (stackTrace != null && stackSize > offset + offset) {
        StringBuilder().run {
            var end = stackSize - offset
            val threshold = 100
            // With onlyThreadDump and more than 100 frames between the offsets, indices start to
            // 49 and size minus 50 up to size minus offset are printed around a marker. Otherwise
            // printing stops before min(size, 100) minus offset.
            if (onlyThreadDump && end - offset > threshold) {
                for (i in start until threshold / 2) append("${stackTrace[i].toString()}\n")
                append("... ...\n")
                for (i in stackSize - threshold / 2 until end) append("${stackTrace[i]}\n")
            } else {
                end = Math.min(stackSize, threshold)
                for (i in start until end - offset) append("${stackTrace[i]}\n")
            }
            toString()
        }
    } else null
}

@Throws(IOException::class)
fun ByteArray.hex(): String = joinToString(separator = "") { eachByte -> "%02X".format(eachByte) }

fun md5(value: String): String = MessageDigest.getInstance("MD5").digest(value.toByteArray()).hex()
