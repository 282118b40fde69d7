/*
 * Keeps one process-wide share-result callback taking an AppChannel and an Int state. Setting a
 * new callback replaces the old one, and null clears it; JvmStatic exposes static accessors to
 * Java.
 */
package app.share

import com.solbeno.favread.invitation.AppChannel
import app.trace.TraceLogger

object ShareCallbackHolder {
    @JvmStatic
    var callback: ((appChannel: AppChannel, state: Int) -> Unit)? = null
        get() {
            TraceLogger.trace("qbsgbd3_1693364401349")
            val value = field
            TraceLogger.trace("qbsgbd3_1693364401349")
            return value
        }
        set(value) {
            field = value
            TraceLogger.mark("imynsa0_1693364401349")
        }
}
