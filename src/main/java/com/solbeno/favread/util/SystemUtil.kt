/*
 * Tells whether the code runs in the app's main process. It reads the process name from
 * /proc/self/cmdline and compares it with the application's package name, computing the result
 * once on the first isMainProcess call.
 */
package com.solbeno.favread.util

import com.blankj.utilcode.util.Utils
import java.io.FileInputStream

object SystemUtil {
    private val mainProcessLazy = lazy {
        val process = getProcessName()
        val packageName = Utils.getApp().packageName
        // Counts as main when the process name equals the package name.
        process == packageName

    }

    fun isMainProcess(): Boolean {
        return mainProcessLazy.value
    }

    private fun getProcessName(): String {
        var cmdLine = ""
        val cmdLineBytes = ByteArray(64)
        try {
            FileInputStream("/proc/self/cmdline").use { input ->
                var idx = 0
                var length = 0
                val read = input.read(cmdLineBytes)
                // The name ends at the first NUL byte in the 64-byte buffer; when none is found or
                // the name is empty, the byte count returned by read is used instead.
                while (idx < cmdLineBytes.size) {
                    if (cmdLineBytes[idx++] == 0.toByte()) {
                        length = idx - 1
                        break
                    }
                }
                if (length <= 0) {
                    length = read
                }
                cmdLine = String(cmdLineBytes, 0, length, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return cmdLine
    }
}
