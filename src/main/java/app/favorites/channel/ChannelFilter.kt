/*
 * Classifies channel names against two fixed lists. The supported check is exact membership only,
 * while the internal check also accepts any name containing "AF" or "FB" anywhere in it.
 */
package app.favorites.channel

import app.trace.TraceLogger

object ChannelFilter {

    private val SUPPORTED_CHANNELS = arrayOf("owo",
        "ws",
        "owoAF",
        "wsAF",
        "owoFB",
        "wsFB")

    private val INTERNAL_CHANNELS =
        arrayOf("Inbox", "FCM", "outAppWeb", "owo", "ws")

    fun isSupportedChannel(channel: String): Boolean {
        TraceLogger.record("honuqa0_1693364401488")
        val supported = SUPPORTED_CHANNELS.contains(channel)
        TraceLogger.record("honuqa0_1693364401488")
        return supported
    }

    fun isInternalChannel(channel: String): Boolean {
        // Substring tests run first, so a name such as "xFBy" counts as internal although neither
        // list holds it.
        val internal = channel.contains("AF") || channel.contains("FB") || INTERNAL_CHANNELS.contains(
            channel
        )
        TraceLogger.mark("ebecwb1_1693364401488")
        TraceLogger.mark("txwkmb1_1693364401488")
        return internal
    }
}
