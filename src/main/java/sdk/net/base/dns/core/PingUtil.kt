package sdk.net.base.dns.core

import java.util.concurrent.TimeUnit

/**
 * One ICMP echo to an IP through the system's ping command.
 */
object PingUtil {

    private val timeRegex = Regex("time[=<]([0-9.]+) ?ms")

    /**
     * The round trip in whole milliseconds, or -1 when the IP doesn't answer or ping can't run.
     */
    @JvmStatic
    fun ping(ip: String): Int = try {
        val cmd = if (ip.contains(':')) "ping6" else "ping"
        val process = ProcessBuilder(cmd, "-c", "1", "-W", "1", ip).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().use { it.readText() }
        if (!process.waitFor(3, TimeUnit.SECONDS)) process.destroy()
        timeRegex.find(output)?.groupValues?.get(1)?.toDoubleOrNull()?.toInt() ?: -1
    } catch (e: Exception) {
        -1
    }
}
