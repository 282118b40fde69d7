package com.galleza.common.apm.apmcore.baseplugins.anr

import com.galleza.common.apm.apmcore.log.ApmLog
import java.io.File
import java.io.IOException

internal object TraceUtils {

    /**
     * Logs a trace file that the native side wrote, line by line, and returns its text; a missing
     * or empty path gives "".
     */
    @Throws(IOException::class)
    fun printFileByLine(tag: String, path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val file = File(path)
        if (!file.isFile) return ""
        val text = StringBuilder()
        file.forEachLine { line ->
            ApmLog.instance.logInfo(tag, line)
            text.append(line).append('\n')
        }
        return text.toString()
    }
}
