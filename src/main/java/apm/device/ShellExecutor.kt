/*
 * Runs an external process, optionally feeds it input, and collects its standard output and error
 * concurrently.
 */
package apm.device

import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.log.ApmLog
import java.io.InputStream
import kotlin.concurrent.thread

/**
 * Runs a command and returns (stdout, null) on success, (null, stderr) when stderr is not blank,
 * or (null, null) when execution fails.
 */
fun execute(
    cmd: String,
    args: Array<String>,
    stream: InputStream? = null
): Pair<String?, String?> {
    TraceLogger.tag("tzezkc2_1693364399767")
    TraceLogger.note("ezljjb1_1693364399767")
    val fullCmd = StringBuilder(cmd).also { command ->
        args.forEach {
            command.append(" $it")
        }
    }.toString()

    return try {
        // Runtime.exec(String) splits on whitespace, so an argument containing spaces becomes
        // several tokens.
        val proc = Runtime.getRuntime().exec(fullCmd)
        // Closing stdin after copying signals end of input to the process.
        stream?.use { input ->
            proc.outputStream.use { stdin -> input.copyTo(stdin) }
        }
        var err = ""
        // Reading stderr on its own thread keeps either pipe from filling and stalling the
        // process.
        val errThread = thread {
            err = proc.errorStream.reader().use { reader ->
                reader.readText()
            }
        }
        val out = proc.inputStream.reader().use { reader ->
            reader.readText()
        }
        errThread.join()
        // Any stderr text outranks stdout, whatever the exit code.
        if (err.isNotBlank()) {
            ApmLog.logWarn("APM", "Execute $fullCmd error: $err")
            null to err
        } else {
            out to null
        }
    } catch (e: Exception) {
        ApmLog.logWarn("APM", "Execute cmd: $fullCmd, error.", e)
        null to null
    }
}
