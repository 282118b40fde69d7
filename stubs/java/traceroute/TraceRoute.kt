// Stand-in for the traceroute library (package traceroute, not served by any registry): runs the
// system's traceroute command with the arguments given and reports its output to the callback.
package traceroute

import java.util.concurrent.TimeUnit

class TraceRouteResult(val code: Int, val message: String)

class TraceRouteCallback {
    internal var onSuccess: ((TraceRouteResult) -> Unit)? = null
    internal var onUpdate: ((String) -> Unit)? = null
    internal var onFailed: ((Int, String) -> Unit)? = null

    fun success(block: (TraceRouteResult) -> Unit) {
        onSuccess = block
    }

    fun update(block: (String) -> Unit) {
        onUpdate = block
    }

    fun failed(block: (Int, String) -> Unit) {
        onFailed = block
    }
}

object TraceRoute {
    private var callback = TraceRouteCallback()

    fun setCallback(block: TraceRouteCallback.() -> Unit) {
        callback = TraceRouteCallback().apply(block)
    }

    /** args[0] is the command; an argument such as "-m 64" is split at its spaces. */
    fun traceRoute(args: Array<String>) {
        val command = args.flatMap { it.trim().split(Regex("\\s+")) }.filter { it.isNotEmpty() }
        val cb = callback
        try {
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            val output = StringBuilder()
            process.inputStream.bufferedReader().forEachLine { line ->
                output.append(line).append('\n')
                cb.onUpdate?.invoke(line)
            }
            if (!process.waitFor(5, TimeUnit.MINUTES)) process.destroy()
            val code = process.exitValue()
            if (code == 0) cb.onSuccess?.invoke(TraceRouteResult(code, output.toString()))
            else cb.onFailed?.invoke(code, output.toString())
        } catch (e: Exception) {
            cb.onFailed?.invoke(-1, e.toString())
        }
    }
}
